/*
 * Grid adapter for order shortcuts, built like the workbench node adapter: a recycled holder-based
 * cell sized from Config.WIDTH, a name, and a default image replaced by a download when an image
 * URL is set. A click first requires login, then a PermissionCache check with argument 3. Without
 * that permission a long toast is shown; with it the order list route opens with the item's goUrl
 * parsed into the int extra pos.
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
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnoren.talentcloud.cache.PermissionCache;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.config.Config;
import com.telnoren.talentcloud.index.R;
import com.telnoren.talentcloud.index.usercenter.proxy.LoginProxy;
import com.telnoren.talentcloud.index.workbench.model.OrderItem;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.List;

public class WorkBenchOrderAdapter extends BaseAdapter {

	private Context mContext;
	private List<OrderItem> orderItemList;
	private LoginProxy loginProxy;


	public WorkBenchOrderAdapter(Context context, List<OrderItem> orderItemList) {

		this.mContext = context;
		this.orderItemList = orderItemList;
		loginProxy = new LoginProxy(context);
	}

	@Override
	public int getCount() {

		return orderItemList == null ? 0 : orderItemList.size();
	}

	@Override
	public Object getItem(int i) {

		return orderItemList.get(i);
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
			contentView = LayoutInflater.from(mContext).inflate(R.layout.bundle_index_order_grid_item, null);

			mHolder.img = contentView.findViewById(R.id.img);
			mHolder.text = contentView.findViewById(R.id.text);

			//设置宽高
			View layoutItem = contentView.findViewById(R.id.layoutItem);
			// With Config.WIDTH 1080, the integer result is 2160 / 7 = 308.
			layoutItem.getLayoutParams().height = Config.WIDTH * 2 / 7;

			contentView.setTag(mHolder);
		} else mHolder = (Holder) contentView.getTag();

		final OrderItem orderItem = orderItemList.get(position);
		if (orderItem == null) {

			// A null item returns a null view rather than a bound cell.
			contentView = null;
		} else {

			mHolder.text.setText(orderItem.getName());
			mHolder.img.setImageResource(orderItem.getDefaultImg());
			if (!TextUtils.isEmpty(orderItem.getImg()))
				ZbjImageCache.getInstance().downloadImage(mHolder.img, orderItem.getImg(), R.mipmap.bundle_index_icon_default);

			//设置监听
			contentView.setTag(R.id.bundle_index_tag_workbench_node, orderItem);
			contentView.setOnClickListener(v -> {
				if (!UserCache.getInstance(mContext).isLogin()) {
					loginProxy.login();
				} else {

					boolean isCanSee = PermissionCache.getInstance(mContext).canManageOrder(3);
					if (isCanSee) {
						if (v.getTag() != null) {

							OrderItem orderItem1 = (OrderItem) v.getTag(R.id.bundle_index_tag_workbench_node);
							// goUrl must hold decimal digits such as "2", which becomes pos 2; any
							// other text makes Integer.parseInt throw.
							String goUrlNum = orderItem1.getGoUrl();
							ARouter.getInstance()
									//订单管理
									.build("/order/list")
									.withInt("pos", Integer.parseInt(goUrlNum))
									.navigation();
						}
					} else {

						Toast.makeText(mContext, "暂无查看权限！", Toast.LENGTH_LONG).show();


					}


				}

			});
		}

		return contentView;
	}

	static class Holder {
		ImageView img;
		TextView text;
	}
}
