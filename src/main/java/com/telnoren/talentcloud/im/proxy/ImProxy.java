/*
 * Connects the app to RongIM and fetches IM data through Tina POST requests. doImConnect connects
 * with the token cached under RONG_CLOUD_ID. If no token is cached, or RongIM reports it as
 * incorrect, doGetImToken fetches a new one using the login TOKEN, caches it and calls doImConnect
 * again, so the two methods can call each other repeatedly. On success, afterImConnect runs
 * loadImInfoMessage on a Schedulers worker: it registers listeners, refreshes the unread count,
 * and stores names and faces for the current user and each conversation peer. doGetRongImId and
 * doIMFace hand responses to a UICallBack; on failure they do nothing, so the callback is not
 * called.
 */
package com.telnoren.talentcloud.im.proxy;

import android.content.Context;
import android.text.TextUtils;

import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.utils.Schedulers;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.callback.UICallBack;
import com.telnoren.talentcloud.im.model.GetIMUserRequest;
import com.telnoren.talentcloud.im.model.GetIMUserResponse;
import com.telnoren.talentcloud.im.model.GetRongCloudIdRequest;
import com.telnoren.talentcloud.im.model.GetRongCloudIdResponse;
import com.telnoren.talentcloud.im.model.IMToken;
import com.telnoren.talentcloud.im.model.IMUserInfo;
import com.telnoren.talentcloud.im.model.RongIMTokenRequest;
import com.telnoren.talentcloud.im.model.RongIMTokenResponse;
import com.telnoren.talentcloud.im.utils.ZBJImEvent;
import com.telnoren.talentcloud.model.UserInfo;
import com.telnoren.toolkit.ZbjLog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class ImProxy {

    Context context;
    public ImProxy(Context context){
        this.context = context;
    }

    /**
     * Counts onTokenIncorrect reports and is only ever incremented, so the limit covers the whole
     * life of this instance. With the check below, the first three reports (counts 0, 1 and 2)
     * fetch a new token, and later ones only log.
     */
    int retryCount;

    public void doImConnect(){

        String cacheToken = "";
        try{
            // An exception while reading the cache leaves the empty string, which leads to
            // fetching a new token instead of connecting.
            cacheToken = UserCache.getInstance(context).getString("RONG_CLOUD_ID");
        } catch (Exception e){

        }
        if (!TextUtils.isEmpty(cacheToken)) {
                /*
                 * IMKit SDK调用第一步 建立连接
                 */
            RongIM.connect(cacheToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                    ZbjLog.d("----im---","onTokenIncorrect");
                    if (retryCount < 3)
                        doGetImToken();
                    retryCount++;
                }

                @Override
                public void onSuccess(final String userId) {
                    ZbjLog.d("----im---","connect success:"+userId);
                    // userId is the Rong id of the connected account; it is used to store the
                    // current user's own name and face.
                    afterImConnect(userId);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Other connect errors are only logged and trigger no retry or token refresh.
                    ZbjLog.d("----im---","connect error "+errorCode.getValue()+":"+errorCode.getMessage());

                }
            });
        } else {
            doGetImToken();
        }
    }

    public void doGetImToken(){
        String token = "";
        try {
            token = UserCache.getInstance(context).getString("TOKEN");
        } catch (Exception e) {

        }
        // Without a login TOKEN no request is sent, so a call from doImConnect with no cached
        // token ends here.
        if(!TextUtils.isEmpty(token)) {
            RongIMTokenRequest request = new RongIMTokenRequest();
            Tina.build().call(request).callBack(new TinaSingleCallBack<RongIMTokenResponse >() {
                @Override
                public void onSuccess(RongIMTokenResponse responseData) {
                    if(responseData != null && responseData.data != null){
                        IMToken data = responseData.data;
                        if(!TextUtils.isEmpty(data.token)) {
                            // The token is stored under the same key doImConnect reads, replacing
                            // any token RongIM rejected, before the connect is retried.
                            UserCache.getInstance(context).put("RONG_CLOUD_ID",data.token);
                            doImConnect();
                        }
                    }
                }

                @Override
                public void onFail(TinaException e) {

                }
            }).request();
        }
    }

    /**
     * uid is sent unchanged. On success the response is forwarded even if it or its data is null,
     * so the callback must check both.
     */
    public void doGetRongImId(final String uid, final UICallBack<GetRongCloudIdResponse> uiCallBack){
        GetRongCloudIdRequest request = new GetRongCloudIdRequest();
        request.userId = uid;
        Tina.build().call(request).callBack(new TinaSingleCallBack<GetRongCloudIdResponse>() {
            @Override
            public void onSuccess(GetRongCloudIdResponse responseData) {
                if(uiCallBack != null)
                    uiCallBack.onComplete(responseData);
            }

            @Override
            public void onFail(TinaException e) {

            }
        }).request();
    }

    private void afterImConnect(final String rongCloudId){

        // Moves the loading onto a Schedulers worker so it does not run inside the connect
        // callback. Any exception is swallowed, which can leave only part of the user info
        // updated.
        Schedulers.subscribeOn(1001).run(new Schedulers.SNullRunnable() {
            @Override
            public void callable() {

                try {
                    loadImInfoMessage(rongCloudId);
                } catch(Exception e){

                }
            }
        });

    }

    /**
     * The listener setup and unread refresh run before the cached-user check, so they happen even
     * when the method then returns early for a missing user or an empty conversation list.
     */
    public void loadImInfoMessage(final String rongCloudId){

        ZBJImEvent.getInstance().setOtherListener();
        ZBJImEvent.getInstance().updateUnreadMsg();
        final UserInfo user =  UserCache.getInstance(context).getObject("USER_INFO",UserInfo.class);
        if(user == null)
            return;

        // The current user's own entry uses brandName and headUrl from the cached profile, stored
        // under the connected Rong id.
        ZBJImEvent.getInstance().updateImUserInfo(rongCloudId, user.brandName,user.headUrl);

        final ArrayList<String> userIdList = ZBJImEvent.getInstance().getConversationListUserId();
        if(userIdList == null || userIdList.size() <= 0)
            return;
        int n = userIdList.size();
        List<Long> userIds = new ArrayList<>();
        // Each conversation id becomes a numeric user id. Ids longer than 16 characters use the
        // text after the first 16 characters, and shorter ids are parsed whole. For example, 16
        // characters followed by "123" gives 123, and "456" gives 456. Ids that do not parse are
        // skipped, and duplicates are dropped, so the first appearance keeps its place.
        for(int i = 0; i < n; i ++){
            String rongId = userIdList.get(i);
            try{
                if(rongId.length() > 16){
                    long id = Long.parseLong(rongId.substring(16));
                    if(!userIds.contains(id))
                        userIds.add(id);
                } else {
                    long id = Long.parseLong(rongId);
                    if(!userIds.contains(id))
                        userIds.add(id);

                }
            } catch(Exception e){

            }
        }

        // The request is still sent when every id failed to parse and userIds is empty.
        GetIMUserRequest request = new GetIMUserRequest();
        request.userIds = userIds;
        Tina.build().call(request).callBack(new TinaSingleCallBack<GetIMUserResponse>() {
            @Override
            public void onSuccess(GetIMUserResponse responseData) {
                if (responseData != null && responseData.data != null){
                    List<IMUserInfo>    faceList = responseData.data;
                    // Each result is matched by id rather than by position, so the server may
                    // return users in any order or leave some out.
                    int m = faceList.size();
                    for(int i = 0; i < m; i ++){
                        IMUserInfo userFace = faceList.get(i);
                        int j,k = userIdList.size();
                        for(j = 0; j < k; j ++) {
                            String rongUserId = userIdList.get(j);
                            // Matching uses the same id part as the request: the part after index
                            // 16 for longer ids, else the whole id. Only the first matching
                            // conversation id per returned user is updated.
                            String idPart = rongUserId.length() > 16 ? rongUserId.substring(16) : rongUserId;
                            if(idPart.equals(userFace.user_id)){

                                    ZBJImEvent.getInstance().updateImUserInfo(rongUserId, userFace.brandName, userFace.face);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(TinaException e) {

            }
        }).request();
    }



    /**
     * The list is put into the request as given. On success the response is forwarded unchecked,
     * including null or empty data.
     */
    public void doIMFace(List<Long> userids, final UICallBack<GetIMUserResponse> uiCallBack){
        GetIMUserRequest request = new GetIMUserRequest();
        request.userIds = userids;
        Tina.build().call(request).callBack(new TinaSingleCallBack<GetIMUserResponse>() {
            @Override
            public void onSuccess(GetIMUserResponse responseData) {
            if(uiCallBack != null)
                uiCallBack.onComplete(responseData);
            }

            @Override
            public void onFail(TinaException e) {

            }
        }).request();
    }

}
