/*
 * Full-screen hover-menu panel with three text fields and buttons, for a service id, a shop id and
 * an order id. Each button click reads its field and packs the text into a Bundle under its own
 * key. The service and shop buttons act only when their field is non-empty, and they first post a
 * HideEvent on the HermesEventBus to hide the menu content.
 */
package com.telnoren.talentcloud.hovermenu.introduction;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.telnoren.hover.Content;
import com.telnoren.talentcloud.base.R;
import com.telnoren.talentcloud.hovermenu.event.HideEvent;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 进入详情页的悬浮菜单内容
 */
public class BreakContent extends FrameLayout implements View.OnClickListener, Content {

    private EditText etService, etShop, etOrder;
    private Button btnService, btnShop, btnOrder;

    public BreakContent(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflates with attach set to true, so the layout's children become children of this view
        // and the findViewById calls in initView search them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_break, this, true);
        initView();
    }

    private void initView() {
        etService = findViewById(R.id.view_content_break_et_service);
        btnService = findViewById(R.id.view_content_break_btn_service);
        etShop = findViewById(R.id.view_content_break_et_shop);
        btnShop = findViewById(R.id.view_content_break_btn_shop);
        etOrder = findViewById(R.id.view_content_break_et_order);
        btnOrder = findViewById(R.id.view_content_break_btn_order);

        btnService.setOnClickListener(this);
        btnShop.setOnClickListener(this);
        btnOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays unassigned when no branch fills it, for example when the service or shop field is
        // empty.
        Bundle b;
        int id = v.getId();
        if (id == R.id.view_content_break_btn_service) {
            String serviceId = etService.getText().toString();
            if (!TextUtils.isEmpty(serviceId)) {
                HermesEventBus.getDefault().post(new HideEvent());
                b = new Bundle();
                b.putString("serviceId", serviceId);
            }
        } else if (id == R.id.view_content_break_btn_shop) {
            String shopId = etShop.getText().toString();
            if (!TextUtils.isEmpty(shopId)) {
                HermesEventBus.getDefault().post(new HideEvent());
                b = new Bundle();
                b.putString("user_id", shopId);
            }
        } else if (id == R.id.view_content_break_btn_order) {
            // Unlike the other two buttons, there is no emptiness check and no HideEvent here, so
            // an empty field still produces a Bundle with nowDirection 1.
            String orderId = etOrder.getText().toString();
            b = new Bundle();
            b.putString("taskId", orderId);
            b.putInt("nowDirection", 1);
        }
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

    }

    @Override
    public void onHidden() {

    }
}
