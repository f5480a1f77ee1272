/*
 * Supplies RongIM with user info for an id, read only from the local UserCache and never from the
 * network. It returns null unless the logged-in user's entry under USER_INFO exists and a second
 * entry stored for the requested id also exists. The result is then built from that entry's
 * userId, memberName and headUrl.
 */
package com.telnoren.talentcloud.im.provider;

import android.net.Uri;

import com.telnoren.talentcloud.base.BaseApplication;
import com.telnoren.talentcloud.cache.UserCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class ZBJUserInfoProvider implements RongIM.UserInfoProvider {
    @Override
    public UserInfo getUserInfo(String userId) {
        UserInfo rongUserInfo = null;
        com.telnoren.talentcloud.model.UserInfo userInfo = UserCache.getInstance(BaseApplication.instance).getObject("USER_INFO",com.telnoren.talentcloud.model.UserInfo.class);
        if(userInfo != null){
            // The key is plain concatenation: id "42" reads "USER_INFO42".
            com.telnoren.talentcloud.model.UserInfo userInfo1 = UserCache.getInstance(BaseApplication.instance).getObject("USER_INFO"+userId,com.telnoren.talentcloud.model.UserInfo.class);
            if(userInfo1 != null)
                rongUserInfo = new UserInfo(""+userInfo1.userId,userInfo1.memberName, Uri.parse(userInfo1.headUrl));
        }
        return rongUserInfo;
    }
}
