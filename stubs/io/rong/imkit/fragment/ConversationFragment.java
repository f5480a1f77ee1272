/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * the screen of one conversation, given by its rong:// Uri. Once given, the conversation is marked
 * read and its messages are fetched: a row each with the sender's portrait and name, and the text
 * or the picture (under it [图片], as the list names it). Below them one input and a send button.
 * A tap on a portrait or a message goes to the app's listener
 * (RongIM.setConversationBehaviorListener); a tap on a text with a link that the listener leaves
 * as a message goes to it as a tap on the link.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConversationFragment extends Fragment {

    private static final Pattern LINK = Pattern.compile("https?://\\S+");

    private LinearLayout rows;
    private String targetId;

    /** rong://<package>/conversation/<type>?targetId=.. */
    public void setUri(Uri uri) {
        targetId = uri.getQueryParameter("targetId");
        RongIMClient.getInstance().markRead(targetId);
        RongIMClient.getInstance().fetchMessages(targetId, messages -> {
            if (messages != null && getView() != null) {
                for (Message message : messages) {
                    show(message);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout screen = new LinearLayout(inflater.getContext());
        screen.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        screen.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bottom = new LinearLayout(inflater.getContext());
        EditText input = new EditText(inflater.getContext());
        // a framework id, for a driver that types by id (android:id/edit)
        input.setId(android.R.id.edit);
        bottom.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                RongIMClient.getInstance().sendText(targetId, text, message -> {
                    if (message != null && getView() != null) {
                        input.setText("");
                        show(message);
                    }
                });
            }
        });
        bottom.addView(send);
        screen.addView(bottom);
        return screen;
    }

    private void show(final Message message) {
        final UserInfo user = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        LinearLayout row = new LinearLayout(getContext());
        row.setPadding(24, 12, 24, 12);
        ImageView portrait = new ImageView(getContext());
        if (user != null) {
            Glide.with(this).load(user.getPortraitUri()).into(portrait);
        }
        portrait.setOnClickListener(v -> {
            RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
            if (listener != null) {
                listener.onUserPortraitClick(getContext(), Conversation.ConversationType.PRIVATE,
                        user != null ? user : new UserInfo(message.getSenderUserId(), null, null));
            }
        });
        row.addView(portrait, new LinearLayout.LayoutParams(96, 96));
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(text(user != null && user.getName() != null ? user.getName() : message.getSenderUserId()));
        LinearLayout bubble = new LinearLayout(getContext());
        bubble.setOrientation(LinearLayout.VERTICAL);
        final String link;
        if (message.getContent() instanceof ImageMessage) {
            Uri picture = ((ImageMessage) message.getContent()).getRemoteUri();
            ImageView image = new ImageView(getContext());
            Glide.with(this).load(picture).into(image);
            bubble.addView(image, new LinearLayout.LayoutParams(320, 240));
            bubble.addView(text("[图片]"));
            link = null;
        } else {
            String text = ((TextMessage) message.getContent()).getContent();
            bubble.addView(text(text));
            Matcher found = LINK.matcher(text);
            link = found.find() ? found.group() : null;
        }
        bubble.setOnClickListener(v -> {
            RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
            if (listener != null && !listener.onMessageClick(getContext(), v, message) && link != null) {
                listener.onMessageLinkClick(getContext(), link);
            }
        });
        column.addView(bubble);
        row.addView(column);
        rows.addView(row);
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        return view;
    }
}
