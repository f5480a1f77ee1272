/*
 * A bottom sheet for a two-level category choice. The left list holds the second-level names from
 * the response's category2 map. The right list shows the UserCategory entries stored in the
 * category3 map under the key of the chosen left entry. On open, the right list shows the sublist
 * for the first left entry. Clicking a left entry marks it as the only selected one and swaps the
 * right list's items. Clicking a right entry passes that UserCategory to the listener and closes
 * the sheet.
 */
package com.telnoren.talentcloud.order.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.talentcloud.base.SimpleBaseAdapter;
import com.telnoren.talentcloud.order.R;
import com.telnoren.talentcloud.order.R2;
import com.telnoren.talentcloud.order.model.CategorysResponse;
import com.telnoren.talentcloud.order.model.UserCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CategorySelectDialog extends BottomSheetDialog {
    @BindView(R2.id.category2id)
    ListView category2id;
    @BindView(R2.id.category3id)
    ListView category3id;
    Context mContext;
    OnItemSelectedListener listener;
    Category2idAdpter category2idAdpter;
    Category3idAdpter category3idAdpter;
    /**
     * Only the Data part of the response is kept, and both adapters read their category lists from
     * it.
     */
    CategorysResponse.Data categorysResponse;

    public CategorySelectDialog(@NonNull Context context, CategorysResponse categorysResponse) {
        super(context);
        mContext = context;
        // initView reads this field, so it must be assigned before initView is called.
        this.categorysResponse = categorysResponse.getData();
        initView();
    }

    /**
     * Set the listener before the right-hand rows are drawn, because each row gets its click
     * handler only if a listener exists when it is bound.
     */
    public CategorySelectDialog setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bundle_order_view_category_select, null, false);
        setContentView(view);
        ButterKnife.bind(this);

        // The left list follows the iteration order of the category2 map.
        List<Category2idBean> id2list = parse(categorysResponse.getCategory2Info());
        category2idAdpter = new Category2idAdpter(getContext(), id2list);
        category2id.setAdapter(category2idAdpter);

        // With no category2 entries, category3idAdpter stays null and the right list gets no
        // adapter.
        if (id2list.size() > 0) {
            // The first left entry's key selects the initial right-hand list. For example, a map
            // value of 12 becomes the key "12".
            category3idAdpter = new Category3idAdpter(getContext(), categorysResponse.getCategory3List().get(id2list.get(0).getCategory3id()));
            category3id.setAdapter(category3idAdpter);
        }
    }

    private List<Category2idBean> parse(Map<String, Integer> catgory2Info) {
        List<Category2idBean> list = new ArrayList<>();
        if (catgory2Info != null) {
            Iterator<Map.Entry<String, Integer>> iterator = catgory2Info.entrySet().iterator();
            while (iterator.hasNext()) {
                Category2idBean category2idBean = new Category2idBean();
                Map.Entry<String, Integer> next = iterator.next();
                category2idBean.setName(next.getKey());
                // The Integer value becomes a string key for the category3 map, for example 7
                // becomes "7". A null value would become the text "null".
                category2idBean.setCategory3id("" + String.valueOf(next.getValue()));
                list.add(category2idBean);
            }
        }
        return list;
    }


    /**
     * A row of the left list: its display name, its key into the category3 map, and whether it is
     * the currently chosen row.
     */
    private static class Category2idBean {
        private String name;

        private String category3id;

        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategory3id() {
            return category3id;
        }

        public void setCategory3id(String category3id) {
            this.category3id = category3id;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }


    public class Category2idAdpter extends SimpleBaseAdapter<Category2idBean> {

        public Category2idAdpter(Context context, List<Category2idBean> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return R.layout.bundle_order_submit_category_item;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            TextView textView = (TextView) holder.getView(R.id.tv);
            final Category2idBean category2idBean = (Category2idBean) getItem(position);
            textView.setText(category2idBean.getName());
            // The chosen row gets a grey background and every other row a white one.
            if (category2idBean.isSelected()) {
                textView.setBackgroundColor(Color.parseColor("#eeeeee"));
            } else {
                textView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting the clicked one keeps at most one left
                    // row selected.
                    for (Category2idBean category2idBean1 : getAllData()) {
                        category2idBean1.setSelected(false);
                    }
                    category2idBean.setSelected(true);
                    category2idAdpter.notifyDataSetChanged();
                    // The right list's items are replaced with the sublist stored under the
                    // clicked row's key.
                    category3idAdpter.setItems(categorysResponse.getCategory3List().get(category2idBean.getCategory3id()));
                }
            });
            return convertView;
        }
    }

    public class Category3idAdpter extends SimpleBaseAdapter<UserCategory> {

        public Category3idAdpter(Context context, List<UserCategory> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return R.layout.bundle_order_submit_category_item;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            TextView textView = (TextView) holder.getView(R.id.tv);
            final UserCategory category2idBean = (UserCategory) getItem(position);
            textView.setText(category2idBean.getBaseCategoryName());
            // Right-hand rows are always grey and left-aligned, whatever is selected.
            textView.setBackgroundColor(Color.parseColor("#eeeeee"));
            textView.setGravity(Gravity.LEFT);
            if (listener != null) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemSelected(category2idBean);
                        // The listener runs before dismiss, so the choice is delivered while the
                        // sheet is still open.
                        dismiss();
                    }
                });
            }
            return convertView;
        }
    }


    public interface OnItemSelectedListener {
        void onItemSelected(UserCategory data);
    }

}
