/*
 * Keeps login data in one UserCache chosen by host environment. The last user name is stored as
 * given, while session, user and device IDs pass through LoginKeyStoreUtils with the app files
 * directory and a per-field name on both write and read. init must run before any getter or
 * setter, since userCache is null until then.
 */
package com.telnoren.sdk.login.core.config;

import android.content.Context;

import com.telnoren.sdk.login.core.HostType;
import com.telnoren.sdk.login.core.cache.UserCache;
import com.telnoren.sdk.login.core.utils.LoginKeyStoreUtils;

public class SDKDataManager {

    private static UserCache userCache;
    private static String fileDir;

    private static final String LAST_USER_NAME = "last_user_name";

    private static final String SESSION_ID = "sessionId";
    private static final String USER_ID = "userId";
    private static final String DEVICE_ID = "deviceId";


    /**
     * 按host初始化TrayPreferences缓存
     * @param context
     */
    public static void init(Context context, HostType hostType){
        String hostName;
        // hostType must not be null, as equals is called on it.
        if(hostType.equals(HostType.Test)){
            hostName = CoreConfig.HOST_TEST;
        }else if(hostType.equals(HostType.MainTest)){
            hostName = CoreConfig.HOST_MAIN_TEST;
        }else if(hostType.equals(HostType.Public)){
            hostName = CoreConfig.HOST_PUB;
        }else {
            hostName = CoreConfig.HOST_PUB;
        }


        // Only the first init creates the cache; a later init with another host keeps the first
        // host's store but still updates fileDir.
        if(userCache == null){
            // Prefixing the module name with the host URL keeps separate stores for the test, main
            // test and public environments.
            userCache = new UserCache(context,hostName + "zbj_login_sdk");
        }
        fileDir = context.getFilesDir().getAbsolutePath();
    }

    public static void setLastUserName(String username){
        userCache.put(LAST_USER_NAME,username);
    }

    public static String getLastUserName(){
        return userCache.getString(LAST_USER_NAME, "");
    }

    public static void setSessionId(String sessionId){
        // The third argument must match the one given to decryptString in getSessionId.
        String temp = LoginKeyStoreUtils.encryptString(fileDir, sessionId, "sessionId");
        userCache.put(SESSION_ID,temp);
    }

    public static String getSessionId(){
        // An absent value reads as an empty string, which is then handed to decryptString.
        String temp  =  userCache.getString(SESSION_ID,"");
        return LoginKeyStoreUtils.decryptString(fileDir, temp, "sessionId");
    }

    public static void setUserId(String userId){
        String temp = LoginKeyStoreUtils.encryptString(fileDir, userId, "userId");
        userCache.put(USER_ID,temp);
    }

    public static String getUserId(){
        String temp = userCache.getString(USER_ID,"");
        return LoginKeyStoreUtils.decryptString(fileDir, temp, "userId");
    }

    public static void setDeviceId(String deviceId){
        String temp = LoginKeyStoreUtils.encryptString(fileDir, deviceId, "deviceId");
        userCache.put(DEVICE_ID,temp);
    }

    public static String getDeviceId(){
        String temp = userCache.getString(DEVICE_ID,"");
        return LoginKeyStoreUtils.decryptString(fileDir, temp, "deviceId");
    }



}
