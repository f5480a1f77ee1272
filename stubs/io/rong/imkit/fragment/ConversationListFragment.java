/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * the list of conversations, given by its rong:// Uri. No conversations reach the stand-in,
 * so the list shows empty.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConversationListFragment extends Fragment {

    /** Nothing to do: the stand-in has nothing to show for it. */
    public void setUri(Uri uri) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
