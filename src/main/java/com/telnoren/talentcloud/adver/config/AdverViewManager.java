package com.telnoren.talentcloud.adver.config;

import android.content.Context;
import android.view.View;

import com.telnoren.talentcloud.adver.model.NewAdver;
import com.telnoren.talentcloud.adver.views.AdverBaseView;
import com.telnoren.talentcloud.adver.views.BannerAdverView;
import com.telnoren.talentcloud.adver.views.EqualAdverView;
import com.telnoren.talentcloud.adver.views.FourPicAdverView;
import com.telnoren.talentcloud.adver.views.HalfAdverView;
import com.telnoren.talentcloud.adver.views.HorizontalAdverView;
import com.telnoren.talentcloud.adver.views.HotMarqueeAdverView;
import com.telnoren.talentcloud.adver.views.PictureVerticalAdverView;
import com.telnoren.talentcloud.adver.views.PopularCategoryAdverView;
import com.telnoren.talentcloud.adver.views.QuarterAdverView;
import com.telnoren.talentcloud.adver.views.TextAdverView;
import com.telnoren.talentcloud.adver.views.ThreePicAdverView;
import com.telnoren.talentcloud.adver.views.ThreePicSizeEditAdverView;
import com.telnoren.talentcloud.adver.views.TwoPicSizeEditAdverView;
import com.telnoren.toolkit.ZbjStringUtils;

/**
 * Builds the view of an ad module by its moduleType:
 * 1, 3 banner; 2 message ticker; 4 one big and three small pictures; 5 three pictures; 6 stacked
 * pictures; 7 text rows; 8 stacked property pictures; 9 popular categories; 10 half-width grid;
 * 14 to 17 equal cells; 30 two sized pictures; 31 four text cells; 33 three sized pictures.
 * A module it cannot show becomes an empty view, so the result can always be added.
 */
public class AdverViewManager {

    public View getAdverView(Context context, NewAdver adver) {
        AdverBaseView module = module(ZbjStringUtils.parseInt(adver.moduleType));
        View view = module != null ? module.createView(context, adver) : null;
        return view != null ? view : new View(context);
    }

    private static AdverBaseView module(int moduleType) {
        switch (moduleType) {
            case 1:
            case 3:
                return new BannerAdverView();
            case 2:
                return new HotMarqueeAdverView();
            case 4:
                return new FourPicAdverView();
            case 5:
                return new ThreePicAdverView();
            case 6:
                return new PictureVerticalAdverView();
            case 7:
                return new TextAdverView();
            case 8:
                return new HorizontalAdverView();
            case 9:
                return new PopularCategoryAdverView();
            case 10:
                return new HalfAdverView();
            case 14:
            case 15:
            case 16:
            case 17:
                return new EqualAdverView();
            case 30:
                return new TwoPicSizeEditAdverView();
            case 31:
                return new QuarterAdverView();
            case 33:
                return new ThreePicSizeEditAdverView();
            default:
                return null;
        }
    }
}
