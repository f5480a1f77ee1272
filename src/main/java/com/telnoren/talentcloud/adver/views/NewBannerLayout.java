/*
 * A FrameLayout holding a ConvenientBanner of ad items. setmWHRatio must be called before
 * newSetInit, because newSetInit reads the ratio once to size the banner from the screen width.
 * Looping, the page indicator and a 5-second auto-turn are switched on only for more than one
 * item. onDetachedFromWindow clears pending handler messages and stops turning.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.telnoren.talentcloud.adver.R;
import com.telnoren.talentcloud.adver.model.NewAdItem;
import com.telnoren.talentcloud.adver.utils.PuzzleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 左右滑动 自动播放的layout
 */
public class NewBannerLayout extends FrameLayout {

    private Context context;
    private List<NewAdItem> newAdverItems = new ArrayList<>();
    private float mWHRatio;

    private ConvenientBanner banner;
    private int marginTop;
    private Handler mAdPagerHander = new MsgHandler(this);

    public NewBannerLayout(Context context) {
        super(context);
        this.context = context;

    }

    public NewBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Returns null until newSetInit has created the banner, or when the list is empty. Otherwise
     * the banner's current index selects the item.
     */
    public NewAdItem getNewCurrentItemData() {
        if (banner != null && !newAdverItems.isEmpty()) {
            return newAdverItems.get(banner.getCurrentItem());
        }
        return null;
    }

    public void newSetInit(
            int adverModelType,
            List<NewAdItem> newAdverItems,
            CBViewHolderCreator viewHolderCreator) {
        this.newAdverItems = newAdverItems; //获取到广告DATA的内容
        // 计算高度
        int picHeight = (int) (PuzzleUtils.getScreenWidth(context) * mWHRatio);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                marginTop + picHeight);

        banner = new ConvenientBanner<>(context);
        banner.setPages(viewHolderCreator, newAdverItems).
                setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // A single item, or an empty or null list, gets no indicator and no looping.
        if (newAdverItems != null && newAdverItems.size() > 1) {
            banner.setPageIndicator(new int[]{
                R.mipmap.index_view_pager_no,
                R.mipmap.index_view_pager_yes});
            banner.setCanLoop(true);
            banner.startTurning(5000);
            mAdPagerHander.sendEmptyMessageDelayed(0, 5000);
        } else {
            banner.setCanLoop(false);
        }
        addView(banner, params);
    }

    public void setmWHRatio(float mWHRatio) {
        this.mWHRatio = mWHRatio;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending what-0 messages are removed before the handler is dropped, and the null check
        // makes a second detach skip this step.
        if (mAdPagerHander != null) {
            mAdPagerHander.removeMessages(0);
            mAdPagerHander = null;
        }
        if (banner != null) {
            if (banner.isTurning()) {
                banner.stopTurning();
            }
        }
        super.onDetachedFromWindow();
    }

    /**
     * Holds the view only through a WeakReference, so a queued message does not keep the layout
     * reachable.
     */
    class MsgHandler extends Handler {
        private WeakReference<View> mView;

        MsgHandler(View view) {
            mView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

}
