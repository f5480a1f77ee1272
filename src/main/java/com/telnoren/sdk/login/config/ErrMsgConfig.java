/*
 * Maps integer result codes for account operations (login, registration, password recovery and
 * profile changes) to pairs of display texts. A static initializer fills one private HashMap when
 * the class is first initialized, with an entry for every integer from 0 to 159. After that,
 * getErrorMessage only reads the map. Each ErrMessage holds a code-specific text and a fallback
 * text, and each fallback in the map is one of the class's shared constant strings. No setup call
 * is needed, because class initialization runs before the first lookup returns.
 */
package com.telnoren.sdk.login.config;

import java.util.HashMap;
import java.util.Map;

/**
 * ErrMsgConfig itself is never instantiated by the shown code; all access goes through the static
 * map and the nested value type.
 */
@SuppressWarnings("unused")
public class ErrMsgConfig {
    /**
     * 空串
     */
    private static final String emptyMsg = "";
    /**
     * 登录，注册失败
     */
    private static final String loginFailedMsg = "登录失败，请稍后再试";
    /**
     * This is the fallback for the registration codes 70, 71 and 83 to 86, so all of them show the
     * same text when the fallback is used.
     */
    private static final String registerFailedMsg = "注册失败，请稍后再试";
    /**
     * This is the most common fallback: it backs request and server-side problems, and every code
     * whose errMsg is empty, so those entries still carry non-empty text in defaultMsg.
     */
    private static final String operationFailedMsg = "操作失败，请稍后再试";
    /**
     * 密码规则
     */
    private static final String passwordRuleMsg = "密码必须由长度6-16位的字母、数字或字符组成";
    /**
     * 修改原因提示信息
     */
    private static final String modifyReasonHintMsg = "请填写修改原因";
    /**
     * Keys are autoboxed Integer codes. In the shown code, the map is assigned and written only in
     * the static block below, and getErrorMessage is its only reader, so its contents do not
     * change after class initialization.
     */
    private static Map<Integer, ErrMessage> mapErrorMessage;


    static {
        // Each key is put exactly once, covering 0 to 159 without gaps. A second put with an
        // existing key would silently replace the earlier entry, so a new code needs a fresh
        // number such as 160.
        mapErrorMessage = new HashMap<>();
        // When defaultMsg is emptyMsg, the entry's whole text is in errMsg. For example, code 33
        // yields errMsg 账号或密码错误 with an empty defaultMsg.
        mapErrorMessage.put(0, new ErrMessage("请求成功", emptyMsg));
        mapErrorMessage.put(1, new ErrMessage("图片验证码错误", emptyMsg));
        mapErrorMessage.put(2, new ErrMessage("请用post提交参数", operationFailedMsg));//用post提交参数
        mapErrorMessage.put(3, new ErrMessage("操作太快，请稍后再试", emptyMsg));//访问频率限制
        mapErrorMessage.put(4, new ErrMessage("账户不能为空", emptyMsg));
        mapErrorMessage.put(5, new ErrMessage("密码不能为空", emptyMsg));
        // Code 6 falls back to loginFailedMsg, as do codes 30, 42, 44 and 62, so editing that
        // constant changes the fallback of all five.
        mapErrorMessage.put(6, new ErrMessage("开启了登录保护", loginFailedMsg));//开启了登录保护
        mapErrorMessage.put(7, new ErrMessage("参数不能为空", operationFailedMsg));
        mapErrorMessage.put(8, new ErrMessage("APPID不能为空", operationFailedMsg));//APPID不能为空
        mapErrorMessage.put(9, new ErrMessage("签名不能为空", operationFailedMsg));
        mapErrorMessage.put(10, new ErrMessage("签名错误", operationFailedMsg));
        mapErrorMessage.put(11, new ErrMessage("手机号格式错误", emptyMsg));
        mapErrorMessage.put(12, new ErrMessage("手机号未注册", emptyMsg));
        mapErrorMessage.put(13, new ErrMessage("动态码为空", emptyMsg));
        mapErrorMessage.put(14, new ErrMessage("手机号已注册", emptyMsg));
        mapErrorMessage.put(15, new ErrMessage("APPID错误", operationFailedMsg));
        mapErrorMessage.put(16, new ErrMessage("邮箱已注册", emptyMsg));
        mapErrorMessage.put(17, new ErrMessage("角色倾向为空", operationFailedMsg));
        // Codes 18 to 29, and likewise 46–49, 64–69, 87–89 and 98–99, have an empty errMsg. A
        // caller that shows only getErrMsg() displays nothing for them; their only text is
        // operationFailedMsg in defaultMsg.
        mapErrorMessage.put(18, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(19, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(20, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(21, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(22, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(23, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(24, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(25, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(26, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(27, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(28, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(29, new ErrMessage(emptyMsg, operationFailedMsg));
        //登录接口
        mapErrorMessage.put(30, new ErrMessage("登录接口内部错误", loginFailedMsg));//接口内部错误
        mapErrorMessage.put(31, new ErrMessage("当前ip禁止访问", emptyMsg));//当前ip禁止访问
        mapErrorMessage.put(32, new ErrMessage("账号不存在", emptyMsg));
        mapErrorMessage.put(33, new ErrMessage("账号或密码错误", emptyMsg));
        mapErrorMessage.put(34, new ErrMessage("账号异常，请联系客服", emptyMsg));
        mapErrorMessage.put(35, new ErrMessage("账号已锁定", emptyMsg));
        mapErrorMessage.put(36, new ErrMessage("账号有安全风险，重置密码", emptyMsg));
        mapErrorMessage.put(37, new ErrMessage("IP异常，限制登录", emptyMsg));
        mapErrorMessage.put(38, new ErrMessage("请重置密码", emptyMsg));
        mapErrorMessage.put(39, new ErrMessage("创建会话失败", operationFailedMsg));
        mapErrorMessage.put(40, new ErrMessage("子账号已锁定", emptyMsg));
        mapErrorMessage.put(41, new ErrMessage("子账号已停用", emptyMsg));
        mapErrorMessage.put(42, new ErrMessage("登录接口参数错误", loginFailedMsg));
        mapErrorMessage.put(43, new ErrMessage("账号存在交易风险", emptyMsg));
        mapErrorMessage.put(44, new ErrMessage("登录接口未知错误", loginFailedMsg));
        mapErrorMessage.put(45, new ErrMessage("请先获取动态码", emptyMsg));
        mapErrorMessage.put(46, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(47, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(48, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(49, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(50, new ErrMessage("登陆频率太快，稍后再试", emptyMsg));
        mapErrorMessage.put(51, new ErrMessage("发送频率太快，稍后再试", emptyMsg));
        mapErrorMessage.put(52, new ErrMessage("验证码已过期", emptyMsg));
        mapErrorMessage.put(53, new ErrMessage("输入验证码有误", emptyMsg));
        mapErrorMessage.put(54, new ErrMessage("超过验证次数", emptyMsg));
        mapErrorMessage.put(55, new ErrMessage("手机号无效", emptyMsg));
        mapErrorMessage.put(56, new ErrMessage("验证缓存已过期", operationFailedMsg));
        mapErrorMessage.put(57, new ErrMessage("发送安全登陆验证码内部错误", operationFailedMsg));
        mapErrorMessage.put(58, new ErrMessage("短信发送失败", operationFailedMsg));
        mapErrorMessage.put(59, new ErrMessage("创建验证码失败", operationFailedMsg));
        // Code 60 has the same errMsg text as code 39 under a different key, and so do codes 104
        // and 111. The text alone therefore cannot tell which code was returned.
        mapErrorMessage.put(60, new ErrMessage("创建会话失败", operationFailedMsg));
        mapErrorMessage.put(61, new ErrMessage("验证码失效", emptyMsg));
        mapErrorMessage.put(62, new ErrMessage("安全登陆接口错误", loginFailedMsg));
        mapErrorMessage.put(63, new ErrMessage("传入参数非法", operationFailedMsg));
        mapErrorMessage.put(64, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(65, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(66, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(67, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(68, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(69, new ErrMessage(emptyMsg, operationFailedMsg));
        //注册接口
        mapErrorMessage.put(70, new ErrMessage("创建账号失败", registerFailedMsg));
        mapErrorMessage.put(71, new ErrMessage("注册账号为空", registerFailedMsg));
        mapErrorMessage.put(72, new ErrMessage("未知账号类型", operationFailedMsg));
        mapErrorMessage.put(73, new ErrMessage("密码存在安全风险，请更改", emptyMsg));
        mapErrorMessage.put(74, new ErrMessage("用户名太长", emptyMsg));
        mapErrorMessage.put(75, new ErrMessage("用户名已存在",emptyMsg));
        mapErrorMessage.put(76, new ErrMessage("手机号为空",emptyMsg));
        mapErrorMessage.put(77, new ErrMessage("ip注册达到上限",emptyMsg));
        mapErrorMessage.put(78, new ErrMessage("ip注册频率过快",emptyMsg));
        mapErrorMessage.put(79, new ErrMessage("当前账号注册达到上限",emptyMsg));
        mapErrorMessage.put(80, new ErrMessage("当前账号注册频率过快",emptyMsg));
        // The IP codes 81 and 82 fall back to operationFailedMsg, while the IP limit codes 77 and
        // 78 keep an empty fallback and rely on errMsg alone.
        mapErrorMessage.put(81, new ErrMessage("IP地址无效",operationFailedMsg));//IP地址无效
        mapErrorMessage.put(82, new ErrMessage("IP管制中",operationFailedMsg));//IP管制中
        mapErrorMessage.put(83, new ErrMessage("注册接口内部错误", registerFailedMsg));//注册接口内部错误
        mapErrorMessage.put(84, new ErrMessage("注册接口未知错误", registerFailedMsg));
        mapErrorMessage.put(85, new ErrMessage("注册渠道不能为空", registerFailedMsg));
        mapErrorMessage.put(86, new ErrMessage("注册倾向不能为空", registerFailedMsg));
        mapErrorMessage.put(87, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(88, new ErrMessage(emptyMsg, operationFailedMsg));
        mapErrorMessage.put(89, new ErrMessage(emptyMsg, operationFailedMsg));
        //找回密码接口
        mapErrorMessage.put(90,new ErrMessage("找回密码内部接口错误",operationFailedMsg));
        mapErrorMessage.put(91,new ErrMessage("当前请求无效，请重新开始",operationFailedMsg));
        // The password codes 92, 139 and 159 share passwordRuleMsg as their fallback, so changing
        // that constant alters all three.
        mapErrorMessage.put(92,new ErrMessage("请输入正确的密码",passwordRuleMsg));
        mapErrorMessage.put(93,new ErrMessage("找回账号类型有误",operationFailedMsg));
        mapErrorMessage.put(94,new ErrMessage("找回账号次数超过限制",emptyMsg));
        mapErrorMessage.put(95,new ErrMessage("找回账号频率太快",emptyMsg));
        mapErrorMessage.put(96,new ErrMessage("无效的验证id",operationFailedMsg));
        mapErrorMessage.put(97,new ErrMessage("当前验证次数已达上限",emptyMsg));
        mapErrorMessage.put(98,new ErrMessage(emptyMsg,operationFailedMsg));
        mapErrorMessage.put(99,new ErrMessage(emptyMsg,operationFailedMsg));
        //修改账号信息
        mapErrorMessage.put(100,new ErrMessage("登录会话无效，请登录后提交",emptyMsg));
        mapErrorMessage.put(101,new ErrMessage("未设置登录保护",operationFailedMsg));
        mapErrorMessage.put(102,new ErrMessage("发送验证码失败",emptyMsg));
        mapErrorMessage.put(103,new ErrMessage("需要登录保护验证",emptyMsg));
        mapErrorMessage.put(104,new ErrMessage("接口内部错误",operationFailedMsg));
        mapErrorMessage.put(105,new ErrMessage("登录保护验证失败",emptyMsg));
        mapErrorMessage.put(106,new ErrMessage("新老密码不能相同",emptyMsg));
        mapErrorMessage.put(107,new ErrMessage("当前密码不能为空",emptyMsg));
        mapErrorMessage.put(108,new ErrMessage("新密码不能为空",emptyMsg));
        mapErrorMessage.put(109,new ErrMessage("密码长度有误,密码应为6-16个字符",emptyMsg));
        mapErrorMessage.put(110,new ErrMessage("距离上次修改未满6个月，暂时不能进行修改",emptyMsg));
        mapErrorMessage.put(111,new ErrMessage("接口内部错误",operationFailedMsg));
        mapErrorMessage.put(112,new ErrMessage("昵称不能为空",emptyMsg));
        // Codes 113 and 154 are the only entries whose fallback is modifyReasonHintMsg.
        mapErrorMessage.put(113,new ErrMessage("修改理由不能为空",modifyReasonHintMsg));
        mapErrorMessage.put(114,new ErrMessage("昵称不能包含联系方式",emptyMsg));
        mapErrorMessage.put(115,new ErrMessage("昵称未做任何改变",emptyMsg));
        mapErrorMessage.put(116,new ErrMessage("昵称长度应在2-24字之间",emptyMsg));
        mapErrorMessage.put(117,new ErrMessage("修改昵称字数异常",operationFailedMsg));
        mapErrorMessage.put(118,new ErrMessage("昵称包含敏感词汇",emptyMsg));
        mapErrorMessage.put(119,new ErrMessage("请输入正确的邮箱",emptyMsg));
        mapErrorMessage.put(120,new ErrMessage("不支持该类型验证",operationFailedMsg));
        mapErrorMessage.put(121,new ErrMessage("验证码校验失败",emptyMsg));
        mapErrorMessage.put(122,new ErrMessage("修改用户认证信息失败",operationFailedMsg));
        mapErrorMessage.put(123,new ErrMessage("请先认证原手机号",emptyMsg));
        mapErrorMessage.put(124,new ErrMessage("请先认证原邮箱",emptyMsg));
        mapErrorMessage.put(125,new ErrMessage("认证帐号不能为空",emptyMsg));
        mapErrorMessage.put(126,new ErrMessage("修改手机不能与原手机一致",emptyMsg));
        mapErrorMessage.put(127,new ErrMessage("修改邮箱不能与原邮箱一致",emptyMsg));
        mapErrorMessage.put(128,new ErrMessage("与第三方通讯失败",operationFailedMsg));
        mapErrorMessage.put(129,new ErrMessage("未绑定手机号",emptyMsg));
        mapErrorMessage.put(130,new ErrMessage("三方登录接口内部错误",operationFailedMsg));
        mapErrorMessage.put(131,new ErrMessage("认证码错误",emptyMsg));
        mapErrorMessage.put(132,new ErrMessage("认证类型不能为空",operationFailedMsg));
        mapErrorMessage.put(133,new ErrMessage("三方登录会话无效,请重新登录",emptyMsg));
        mapErrorMessage.put(134,new ErrMessage("该用户还未进行三方授权登录",emptyMsg));
        mapErrorMessage.put(135,new ErrMessage("示例平台帐号已绑定其他三方帐号，请更换示例平台帐号重新绑定",emptyMsg));
        mapErrorMessage.put(136,new ErrMessage("该三方帐号已绑定示例平台帐号，请返回重新登录",emptyMsg));
        mapErrorMessage.put(137,new ErrMessage("不能绑定子账号",emptyMsg));
        mapErrorMessage.put(138, new ErrMessage("绑定token不能为空",operationFailedMsg));
        mapErrorMessage.put(139, new ErrMessage("密码只能是数字、字母或字符",passwordRuleMsg));
        mapErrorMessage.put(140,new ErrMessage("OpenId不能为空",operationFailedMsg));
        mapErrorMessage.put(141,new ErrMessage("业务来源标识不能为空",operationFailedMsg));
        mapErrorMessage.put(142,new ErrMessage("未识别业务来源标识",operationFailedMsg));
        mapErrorMessage.put(143,new ErrMessage("请先进行验证",emptyMsg));
        mapErrorMessage.put(144,new ErrMessage("安全登录认证码错误，请返回重新登录",emptyMsg));
        mapErrorMessage.put(145,new ErrMessage("验签失败",operationFailedMsg));
        mapErrorMessage.put(146,new ErrMessage("手机型号不能为空",operationFailedMsg));
        mapErrorMessage.put(147,new ErrMessage("手机系统类型不能为空",operationFailedMsg));
        mapErrorMessage.put(148,new ErrMessage("生成设备唯一标识失败,请重试",operationFailedMsg));
        mapErrorMessage.put(149,new ErrMessage("设备唯一标识不能为空",operationFailedMsg));
        mapErrorMessage.put(150,new ErrMessage("设备唯一标识不合法",operationFailedMsg));
        mapErrorMessage.put(151,new ErrMessage("日志类型不能为空",operationFailedMsg));
        mapErrorMessage.put(152,new ErrMessage("日志记录失败",operationFailedMsg));
        mapErrorMessage.put(153, new ErrMessage("通用提示代码，直接展示即可", emptyMsg));
        mapErrorMessage.put(154, new ErrMessage("已入住类目,请输入修改昵称原因",modifyReasonHintMsg));
        // Codes 155 to 159 repeat the errMsg texts of 135 to 139. Their fallbacks match except for
        // 158, whose defaultMsg is emptyMsg while 138 uses operationFailedMsg.
        mapErrorMessage.put(155, new ErrMessage("示例平台帐号已绑定其他三方帐号，请更换示例平台帐号重新绑定", emptyMsg));
        mapErrorMessage.put(156, new ErrMessage("该三方帐号已绑定示例平台帐号，请返回重新登录", emptyMsg));
        mapErrorMessage.put(157, new ErrMessage("不能绑定子账号", emptyMsg));
        mapErrorMessage.put(158, new ErrMessage("绑定token不能为空", emptyMsg));
        mapErrorMessage.put(159, new ErrMessage("密码只能是数字、字母或字符", passwordRuleMsg));
    }

    /**
     * Autoboxes errCode and returns the shared ErrMessage stored for it, not a copy. Any code
     * outside 0–159, including negatives, has no entry and yields null, so callers must check
     * before calling getErrMsg() or getDefaultMsg(). For example, 20 returns an empty errMsg with
     * operationFailedMsg as defaultMsg, and 160 returns null.
     */
    public static ErrMessage getErrorMessage(int errCode) {
        return mapErrorMessage.get(errCode);
    }

    /**
     * Holds one code's text pair. No shown method changes the fields after construction, which
     * matters because a single instance per code is handed to every caller of getErrorMessage.
     */
    public static class ErrMessage {
        /**
         * Holds the code-specific text, which is the empty string for the codes listed above that
         * have no specific message.
         */
        private String errMsg;
        /**
         * Holds the fallback text; in the map it is always one of the shared constants, and it is
         * empty where errMsg carries all the text.
         */
        private String defaultMsg;

        /**
         * Sets defaultMsg to an empty string rather than leaving it null, so getDefaultMsg() on an
         * instance built this way returns an empty string.
         */
        public ErrMessage(String errMsg) {
            this.errMsg = errMsg;
            this.defaultMsg = "";
        }

        /**
         * Stores both arguments as given, with no null check; every call in the static block
         * passes non-null literals or constants.
         */
        public ErrMessage(String errMsg, String defaultMsg) {
            this.errMsg = errMsg;
            this.defaultMsg = defaultMsg;
        }


        /**
         * Returns the stored errMsg, which is an empty string for codes such as 18 to 29.
         */
        public String getErrMsg() {
            return errMsg;
        }

        /**
         * Returns the stored fallback: loginFailedMsg for code 6, and an empty string for code 33.
         */
        public String getDefaultMsg() {
            return defaultMsg;
        }
    }
}
