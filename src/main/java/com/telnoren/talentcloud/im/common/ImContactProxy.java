/*
 * Opens a private RongIM chat with a user and fills in that user's display name and face. When the
 * caller already has the Rong id, startImChart opens the chat at once. Otherwise
 * doGetRongCloudIdAndChat asks ImProxy.doGetRongImId for the id and opens the chat from that
 * request's callback. Once the chat is open, a known username is passed straight to
 * ZBJImEvent.updateImUserInfo; an empty one triggers doGetImInfo, which fetches the name and face
 * through ImProxy.doIMFace. One ImProxy is built per instance and shares its Context.
 */
package com.telnoren.talentcloud.im.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.telnoren.talentcloud.callback.UICallBack;
import com.telnoren.talentcloud.im.model.GetIMUserResponse;
import com.telnoren.talentcloud.im.model.GetRongCloudIdResponse;
import com.telnoren.talentcloud.im.model.IMUserInfo;
import com.telnoren.talentcloud.im.proxy.ImProxy;
import com.telnoren.talentcloud.im.utils.ZBJImEvent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ImContactProxy {
    private Context context;
    private ImProxy imProxy;
    public ImContactProxy(Context context){
        this.context = context;
        imProxy = new ImProxy(context);
    }

    /**
     * The face argument is only used when both rongcloudId and username are given; in the other
     * paths the face is either fetched or passed as null.
     */
    public void startImChart(final String uid, final String username, String face, String rongcloudId){
        if(TextUtils.isEmpty(rongcloudId)) {
            doGetRongCloudIdAndChat(uid, username);
        } else {
            // The conversation opens before any name lookup, so the chat screen appears at once
            // and the peer's info is filled in later by the callback.
            RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE,
                    rongcloudId, username);
            if(TextUtils.isEmpty(username)) {
                doGetImInfo(uid, rongcloudId);
            } else {
                ZBJImEvent.getInstance().updateImUserInfo(rongcloudId, username, face);
            }
        }
    }
    /**
     * uid must parse as a long, or NumberFormatException is thrown before any request. Only the
     * first returned entry is used, and it is stored under the given Rong id.
     */
    private void doGetImInfo(final String uid, final String rongcloudId){
        final List<Long> uids = new ArrayList<>();
        uids.add(Long.parseLong(uid));
        imProxy.doIMFace(uids, new UICallBack<GetIMUserResponse>() {
            @Override
            public void onComplete(GetIMUserResponse responseData) {
                // A null response, null data or empty list leaves the stored user info unchanged.
                if(responseData!= null && responseData.data != null){
                    List<IMUserInfo> faces = responseData.data;
                    if(faces != null && faces.size() > 0) {
                        IMUserInfo userFace = faces.get(0);
                        ZBJImEvent.getInstance().updateImUserInfo(rongcloudId, userFace.brandName, userFace.face);
                    }
                }
            }
        });
    }
    private void doGetRongCloudIdAndChat(final String uid, final String username){
        imProxy.doGetRongImId(uid, new UICallBack<GetRongCloudIdResponse>() {
            @Override
            public void onComplete(GetRongCloudIdResponse responseData) {
                // If data is null or customerId is empty, no conversation is opened and the caller
                // gets no signal.
                if(responseData.data != null){
                    if (!TextUtils.isEmpty(responseData.data.customerId) ){
                        Bundle bundle = new Bundle();
                        // customerId is the Rong id used as the private chat target; seatId from
                        // the same response is not used here.
                        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE,
                                responseData.data.customerId, username, bundle);

                        if(TextUtils.isEmpty(username)) {
                            doGetImInfo(uid, responseData.data.customerId);
                        } else {
                            // This path has no face to pass, so null is stored with the name.
                            ZBJImEvent.getInstance().updateImUserInfo(responseData.data.customerId, username, null);
                        }
                    }

                }
            }
        });
    }
}
