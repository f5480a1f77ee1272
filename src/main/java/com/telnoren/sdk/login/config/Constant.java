/*
 * Shared codes for login types, handler messages and activity request/result pairs, plus countdown
 * timing and input length bounds.
 */
package com.telnoren.sdk.login.config;

public class Constant {

    public static final int WECHAT = 3;
    public static final int QQ = 2;
    public static final int SINA = 1;
    public static final int THREE_LOGIN = 10;

    /**
     * The string types spell the numeric login types as text, so TYPE_QQ "2" matches QQ 2 and
     * TYPE_SINA "1" matches SINA 1.
     */
    public static final String TYPE_QQ = "2";
    public static final String TYPE_QZONE = "2";
    public static final String TYPE_SINA = "1";
    public static final String TYPE_RENREN = "4";

    public static final int MSG_USERID_FOUND = 1;
    public static final int MSG_LOGIN = 2;
    public static final int MSG_AUTH_CANCEL = 3;
    public static final int MSG_AUTH_ERROR = 4;
    public static final int MSG_AUTH_COMPLETE = 5;

    /**
     * 1000 * 60 gives 60,000; stepping down by GAP_TIMES of 1,000 takes 60 steps to reach zero.
     */
    public static final int READY_TIMES = 1000 * 60;
    public static final int GAP_TIMES = 1000;

    /**
     * Request and result codes come in adjacent pairs, each result one above its request, e.g.
     * REQUEST_LOGIN 0x1001 pairs with RESULT_LOGIN 0x1002 and REQUEST_SET_BIND_PHONE 0x1053 with
     * RESULT_SET_BIND_PHONE 0x1054.
     */
    public static final int REQUEST_LOGIN = 0x1001;
    public static final int RESULT_LOGIN = 0x1002;
    public static final int REQUEST_REGISTER = 0x1011;
    public static final int RESULT_REGISTER = 0x1012;
    public static final int REQUEST_FORGET_PASSWORD = 0x1021;
    public static final int RESULT_FORGET_PASSWORD = 0x1022;
    public static final int REQUEST_MODIFY_PASSWORD = 0x1031;
    public static final int RESULT_MODIFY_PASSWORD = 0x1032;
    public static final int REQUEST_MODIFY_PHONE = 0x1051;
    public static final int RESULT_MODIFY_PHONE = 0x1052;
    public static final int REQUEST_SET_BIND_PHONE = 0x1053;
    public static final int RESULT_SET_BIND_PHONE = 0x1054;
    public static final int REQUEST_MODIFY_NAME = 0x1061;
    public static final int RESULT_MODIFY_NAME = 0x1062;
    public static final int REQUEST_BIND_PHONE = 0x1041;
    public static final int RESULT_BIND_PHONE = 0x1042;
    public static final int REQUEST_LOGIN_PROTECT = 0x1071;
    public static final int RESULT_LOGIN_PROTECT = 0x1072;

    public static final int MIN_NAME_LENGTH = 2;
    public static final int MAX_NAME_LENGTH = 24;

    public static final int MIN_PASSWORD_LENGTH = 6;
    public static final int MAX_PASSWORD_LENGTH = 16;

}
