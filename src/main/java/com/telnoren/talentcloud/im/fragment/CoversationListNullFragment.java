/*
 * Returns a single centred TextView built in code, with no layout, as the fragment's whole view.
 */
package com.telnoren.talentcloud.im.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * What the conversation list shows before login.
 */
public class CoversationListNullFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        // The fixed text asks the user to log in to see consultation messages.
        text.setText("登录后查看咨询消息");
        return text;
    }
}
