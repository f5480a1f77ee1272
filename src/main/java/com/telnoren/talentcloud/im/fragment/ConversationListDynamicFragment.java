/*
 * Shows the conversation list inside a fragment. It uses the RongIM ConversationListFragment when
 * a login TOKEN is cached and CoversationListNullFragment when it is not. onCreateView inflates
 * the layout, reads the token and calls initConversation. initConversation replaces the content of
 * R.id.rong_content through the activity's support fragment manager. The token is read only when
 * the view is created, so a later login is not reflected until the view is built again. onResume
 * asks ZBJImEvent to refresh the unread count each time the fragment returns.
 */
package com.telnoren.talentcloud.im.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.im.R;
import com.telnoren.talentcloud.im.utils.ZBJImEvent;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

public class ConversationListDynamicFragment extends Fragment {

    private int mType = 0;

    public ConversationListDynamicFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.rong_activity, container, false);
        initView(view);

        String token = "";
        // Any exception from the cache leaves token as the empty string, which selects the
        // empty-list fragment.
        try {
            token = UserCache.getInstance(getContext()).getString("TOKEN");
        } catch (Exception e) {

        }
        if(!TextUtils.isEmpty(token)) {
            initConversation( true);
        } else {
            initConversation(false);
        }

        return view;
    }
    private void initConversation(boolean flag){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        Fragment fragment;
        if(flag) {
            fragment = new ConversationListFragment();

            Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                    .build();

            ((ConversationListFragment) fragment).setUri(uri);
        } else {

            fragment = new CoversationListNullFragment();
        }
        // replace removes whatever fragment already sits in rong_content, so a repeated call swaps
        // the fragment instead of stacking another one.
        transaction.replace(R.id.rong_content, fragment);
        try{
            // commitAllowingStateLoss lets the transaction go through even after the activity has
            // saved its state; any exception is only logged.
            transaction.commitAllowingStateLoss();
        } catch (Exception e){
            Log.e("---------",e.toString() );
        }

    }

    private void initView(View view) {
    }
    @Override
    public void onResume() {
        super.onResume();
        // Exceptions from the unread refresh are swallowed so that resuming the fragment always
        // completes.
        try {
            ZBJImEvent.getInstance().updateUnreadMsg();
        } catch (Exception e) {

        }
    }
}
