/*
 * Full-screen hover-menu panel that lists click-statistics entries from ZbjClickManager in a
 * vertical RecyclerView. initView wires up the list and computes a shared cell width. The inner
 * adapter shows each entry as a numbered, time-stamped title plus four equal-width cells holding
 * the page and element values. Each time the panel appears, onShown refreshes the adapter and
 * scrolls toward the bottom.
 */
package com.telnoren.talentcloud.hovermenu.introduction;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telnoren.hover.Content;
import com.telnoren.statistics.click.ClickLog;
import com.telnoren.statistics.click.ZbjClickManager;
import com.telnoren.talentcloud.base.R;
import com.telnoren.talentcloud.config.Config;
import com.telnoren.toolkit.ZbjConvertUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClickLogContent extends FrameLayout implements Content {

    private RecyclerView rv;
    /**
     * Formats entry times as yyyyMMdd HH:mm for the row titles; it is static and public, so one
     * instance is shared by every caller.
     */
    public static final SimpleDateFormat SDF = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.CHINA);
    private ClickLogAdpter siteAdpter;
    /**
     * Pixel width given to each of the four value cells in a row; set in initView and read by
     * every MyViewHolder.
     */
    private int size;

    public ClickLogContent(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.activity_clicklog, this, true);
        initView();
    }

    private void initView() {
        rv = findViewById(R.id.rv_clicklog);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Anchors the content to the bottom, so the last entries of the list are the ones visible
        // first.
        mLayoutManager.setStackFromEnd(true);
        rv.setLayoutManager(mLayoutManager);
        ArrayList<ClickLog> clickUrlList = ZbjClickManager.getInstance().getClickUrlList();
        siteAdpter = new ClickLogAdpter(getContext(), clickUrlList);
        rv.setAdapter(siteAdpter);
        // Screen width minus 3dp, split four ways with integer division. With Config.WIDTH at 1080
        // and 3dp converting to 9px, (1080 - 9) / 4 = 1071 / 4 = 267px per cell.
        size = (Config.WIDTH - ZbjConvertUtils.dip2px(getContext(), 3.0f)) / 4;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public void onShown() {
        // Any exception from the refresh or scroll is caught and dropped, so it does not propagate
        // out of onShown.
        try {
            siteAdpter.notifyDataSetChanged();
            // Targets getItemCount(), one past the last index, to reach the bottom of the list.
            rv.smoothScrollToPosition(siteAdpter.getItemCount());
        } catch (Exception e) {
        }
    }

    @Override
    public void onHidden() {

    }

    class ClickLogAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private List<ClickLog> datas;

        public ClickLogAdpter(Context context, ArrayList<ClickLog> siteBannerList) {

            this.context = context;
            datas = siteBannerList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_clicklog, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            MyViewHolder myHolder = (MyViewHolder) holder;
            ClickLog itemData = datas.get(position);
            if (itemData != null) {
                // Row numbers are 1-based: position 0 is shown as record 1.
                myHolder.tvTitle.setText("第" + (position + 1) + "条记录:" + SDF.format(new Date(itemData.getTime())));
            }
            // Missing page data clears both cells, so a recycled holder does not keep the previous
            // row's text. The + "" turns the values into strings.
            if (itemData != null && itemData.getClickPage() != null) {
                myHolder.tvPN.setText(itemData.getClickPage().getPnValue() + "");
                myHolder.tvPI.setText(itemData.getClickPage().getPiValue() + "");
            } else {
                myHolder.tvPN.setText("");
                myHolder.tvPI.setText("");
            }
            if (itemData != null && itemData.getClickElement() != null) {
                myHolder.tvEN.setText(itemData.getClickElement().getEnValue() + "");
                myHolder.tvEC.setText(itemData.getClickElement().getEcValue() + "");
            } else {
                myHolder.tvEN.setText("");
                myHolder.tvEC.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvPN, tvPI, tvEN, tvEC;

            MyViewHolder(View view) {
                super(view);
                tvTitle = view.findViewById(R.id.clicklog_title);
                tvPN = view.findViewById(R.id.tv1);
                tvPI = view.findViewById(R.id.tv2);
                tvEN = view.findViewById(R.id.tv3);
                tvEC = view.findViewById(R.id.tv4);
                // Overrides the layout widths with the outer size, so the four cells split the row
                // evenly.
                tvPN.getLayoutParams().width = size;
                tvPI.getLayoutParams().width = size;
                tvEN.getLayoutParams().width = size;
                tvEC.getLayoutParams().width = size;
            }
        }
    }
}
