/*
 * Chooses the message text and code text shown for a failed request, preferring entries configured
 * in ErrMsgConfig over the server's message and the caller's default.
 */
package com.telnoren.sdk.login.utils;

import android.text.TextUtils;

import com.telnoren.sdk.login.config.ErrMsgConfig;

public class ErrMsgUtils {
    /**
     * The first match wins: a non-empty config default message (with the code), then the server
     * errMessage (code ""), then the config errMsg (code ""), and otherwise defaultMsg (with the
     * code). Example: errCode 1001 with no config entry and server text "x" gives (defaultMsg,
     * "1001"), and "x" is ignored.
     */
    public static ErrMessage getErrorMsg(int errCode, String errMessage, String defaultMsg) {
         ErrMsgConfig.ErrMessage errMsgConfigInfo= getErrorMessage(errCode);

          if(null!=errMsgConfigInfo){
               if(!TextUtils.isEmpty(errMsgConfigInfo.getDefaultMsg())){
                   return new ErrMessage(errMsgConfigInfo.getDefaultMsg(),String.valueOf(errCode));
               }else if(!TextUtils.isEmpty(errMessage)){
                   return new ErrMessage(errMessage,"");
               }else if(!TextUtils.isEmpty(errMsgConfigInfo.getErrMsg())){
                   return new ErrMessage(errMsgConfigInfo.getErrMsg(),"");
               }
          }
          return new ErrMessage(defaultMsg,String.valueOf(errCode));

      }

    //根据errCode得到自定义errMsg文案
    public static ErrMsgConfig.ErrMessage getErrorMessage(int errCode) {
        return ErrMsgConfig.getErrorMessage(errCode);
    }

    /**
     * The result pair returned to views; errCode is a string and is empty when the text came from
     * the server or from the config errMsg.
     */
    public static class ErrMessage {
        /**
         * 错误描述
         */
        private String errMsg;

        /**
         * 错误码
         */
        private String errCode;

        public ErrMessage(String errMsg, String errCode) {
            this.errMsg = errMsg;
            this.errCode = errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public String getErrCode() {
            return errCode;
        }

        public void setErrCode(String errCode) {
            this.errCode = errCode;
        }
    }

}
