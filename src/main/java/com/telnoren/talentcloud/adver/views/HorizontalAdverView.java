/*
 * Creates a BajiePropertyView for the advert and returns the result of its buildWith call as this
 * advert type's view.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.view.View;

import com.telnoren.talentcloud.adver.model.NewAdver;

public class HorizontalAdverView extends AdverBaseView {
    @Override
    public View createView(Context context, NewAdver adver) {
        return new BajiePropertyView(context).buildWith(adver);
    }
}
