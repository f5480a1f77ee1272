/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * the list of the user's conversations, given by its rong:// Uri (only private ones exist here),
 * fetched each time it shows: a row each with the other side's face and name, the last message
 * and the unread count. A tap on a row opens that conversation.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.List;

public class ConversationListFragment extends Fragment {

    private LinearLayout rows;
    private List<Conversation> shown;

    /** Nothing to take from it: the list holds the private conversations, one row each. */
    public void setUri(Uri uri) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().setUserInfoWatcher(this::show);
        RongIMClient.getInstance().fetchConversations(list -> {
            if (list != null) {
                shown = list;
                show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIM.getInstance().setUserInfoWatcher(null);
    }

    private void show() {
        if (getView() == null || shown == null) {
            return;
        }
        rows.removeAllViews();
        for (Conversation conversation : shown) {
            String targetId = conversation.getTargetId();
            UserInfo user = RongIM.getInstance().getUserInfo(targetId);
            String name = user != null && user.getName() != null ? user.getName() : targetId;
            LinearLayout row = new LinearLayout(getContext());
            row.setPadding(24, 24, 24, 24);
            ImageView face = new ImageView(getContext());
            if (user != null) {
                Glide.with(this).load(user.getPortraitUri()).into(face);
            }
            row.addView(face, new LinearLayout.LayoutParams(96, 96));
            LinearLayout texts = new LinearLayout(getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(text(name));
            Object content = conversation.getLatestMessage().getContent();
            texts.addView(text(content instanceof ImageMessage ? "[图片]" : ((TextMessage) content).getContent()));
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (conversation.getUnreadMessageCount() > 0) {
                row.addView(text(String.valueOf(conversation.getUnreadMessageCount())));
            }
            row.setOnClickListener(v -> RongIM.getInstance().startConversation(getActivity(),
                    Conversation.ConversationType.PRIVATE, targetId, name));
            rows.addView(row);
        }
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        return view;
    }
}
