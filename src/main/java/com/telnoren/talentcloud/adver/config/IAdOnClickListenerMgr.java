package com.telnoren.talentcloud.adver.config;

import android.content.Context;
import android.view.View;

import com.telnoren.talentcloud.adver.model.NewAdItem;
import com.telnoren.talentcloud.adver.model.NewAdver;

/**
 * Gives each ad item the listener that acts on its tap.
 */
public interface IAdOnClickListenerMgr {

    View.OnClickListener getAdOnClickListener(Context context, NewAdver adver, NewAdItem adverItem, int adverClickedType);

    View.OnClickListener getAdOnClickListenerCustomer(Context context, NewAdver adver, NewAdItem adverItem, int adverClickedType, int clientCustomType);
}
