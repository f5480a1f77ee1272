/*
 * Grid adapter that renders workbench entries in recycled holder-based cells, sizing each new cell
 * from Config.WIDTH. Binding sets the name and a default image, which is replaced by a download
 * when an image URL is present, and shows a marker for entries whose getCanSee is false. Each cell
 * stores its entry under a keyed tag that the click handler reads back; a click asks for login
 * first and otherwise routes to the entry's goUrl only when the entry is visible.
 */
package com.telnoren.talentcloud.index.workbench.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.config.Config;
import com.telnoren.talentcloud.index.R;
import com.telnoren.talentcloud.index.usercenter.proxy.LoginProxy;
import com.telnoren.talentcloud.index.workbench.model.WorkbenchNode;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.List;

public class WorkBenchNodeAdapter extends BaseAdapter {

    private Context mContext;
    private List<WorkbenchNode> workbenchNodeList;
    private LoginProxy loginProxy;

    public WorkBenchNodeAdapter(Context context, List<WorkbenchNode> workbenchNodeList) {

        this.mContext = context;
        this.workbenchNodeList = workbenchNodeList;
        loginProxy = new LoginProxy(context);
    }

    @Override
    public int getCount() {

        return workbenchNodeList == null ? 0 : workbenchNodeList.size();
    }

    @Override
    public Object getItem(int i) {

        return workbenchNodeList.get(i);
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {

        Holder mHolder;
        if (contentView == null) {

            mHolder = new Holder();
            contentView = LayoutInflater.from(mContext).inflate(R.layout.bundle_index_workbench_grid_item, null);

            mHolder.img = contentView.findViewById(R.id.img);
            mHolder.text = contentView.findViewById(R.id.text);
            mHolder.tvEnable = contentView.findViewById(R.id.tvEnable);


            //设置宽高
            View layoutItem = contentView.findViewById(R.id.layoutItem);
            // Integer arithmetic: with Config.WIDTH 1080, the cell height is 2160 / 7 = 308 and
            // the marker width is 1080 / 8 = 135.
            layoutItem.getLayoutParams().height = Config.WIDTH * 2 / 7;
            View view = contentView.findViewById(R.id.tvEnable);
            view.getLayoutParams().width = Config.WIDTH * 1 / 8;


            // The holder lives in the default tag while the entry uses a keyed tag, so both can
            // sit on the same view.
            contentView.setTag(mHolder);
        } else mHolder = (Holder) contentView.getTag();


        final WorkbenchNode workbenchNode = workbenchNodeList.get(position);
        if (workbenchNode == null) {

            // A null entry yields a null view instead of a bound cell.
            contentView = null;
        } else {

            //绑定数据
            contentView.setTag(R.id.bundle_index_tag_workbench_order, workbenchNode);

            mHolder.text.setText(workbenchNode.getName());
            mHolder.img.setImageResource(workbenchNode.getDefaultImg());
            if (!TextUtils.isEmpty(workbenchNode.getImg()))
                ZbjImageCache.getInstance().downloadImage(mHolder.img, workbenchNode.getImg(), R.mipmap.bundle_index_icon_default);


            if(workbenchNode.getCanSee()){
                mHolder.tvEnable.setVisibility(View.GONE);
            }else {
                mHolder.tvEnable.setVisibility(View.VISIBLE);
            }
            //设置监听
            contentView.setOnClickListener(v -> {
                // Logged-out users are sent to login; for logged-in users, clicks on entries that
                // cannot be seen do nothing, and visible ones navigate to goUrl through ARouter.
                if (!UserCache.getInstance(mContext).isLogin()) {
                    loginProxy.login();
                } else if (v.getTag() != null) {

                    WorkbenchNode workbenchNode1 = (WorkbenchNode) v.getTag(R.id.bundle_index_tag_workbench_order);

                    if(workbenchNode1.getCanSee()){
                        ARouter.getInstance()
                                .build(workbenchNode1.getGoUrl())
                                .navigation();
                    }
                }
            });
        }


        return contentView;
    }

    static class Holder {
        ImageView img;
        TextView text;
        ImageView tvEnable;
    }
}
