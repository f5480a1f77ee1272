/*
 * Builds a full-screen black ViewPager in code, with no layout, showing one ImageView per URL
 * parsed from the imageList extra. The URL list is filled once in onCreate and only read by the
 * adapter. The adapter creates each page's image when the pager asks for it and removes it when
 * the pager drops it.
 */
package com.telnoren.talentcloud.im.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures to swipe through: extra imageList is the list's text ("[url1, url2]"), postion the
 * first one shown; a tap closes the viewer.
 */
@Route(path = "/base_im/viewpager")
public class ViewPagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> urls = new ArrayList<>();
        String list = getIntent().getStringExtra("imageList");
        if (list != null) {
            // Strips one leading "[" and one trailing "]", then splits on commas: "[a, b]" gives
            // "a" and " b", trimmed to a and b. Blank pieces are skipped, so "[]" becomes "",
            // which yields no pages.
            for (String url : list.replaceAll("^\\[|\\]$", "").split(",")) {
                if (!url.trim().isEmpty()) {
                    urls.add(url.trim());
                }
            }
        }
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xff000000);
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own ImageView, so an identity comparison is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // Every page closes the whole viewer on tap, not just the current image.
                image.setOnClickListener(v -> finish());
                ZbjImageCache.getInstance().downloadImage(image, urls.get(position), 0);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The extra key is spelled postion, so callers must use that spelling; without it the
        // first image is shown.
        pager.setCurrentItem(getIntent().getIntExtra("postion", 0));
    }
}
