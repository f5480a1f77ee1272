/*
 * Creates a HalveAdView for the advert and returns the view that its buildWith call has filled.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.view.View;

import com.telnoren.talentcloud.adver.model.NewAdver;

public class HalfAdverView extends AdverBaseView {

    @Override
    public View createView(Context context, NewAdver adver) {
        return new HalveAdView(context).buildWith(adver);
    }
}
