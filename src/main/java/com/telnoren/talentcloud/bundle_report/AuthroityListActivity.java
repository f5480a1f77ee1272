/*
 * Shows a read-only list of departments handed in by the launching screen as a JSON string extra.
 * onCreate binds the views, sets up the top bar and the list, and then parses the extra into
 * DepartmentVO objects for AuthroityAdapter. It then shows either the list or an empty view,
 * depending on whether anything was parsed.
 */
package com.telnoren.talentcloud.bundle_report;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.bundle_report.adapter.AuthroityAdapter;
import com.telnoren.talentcloud.bundle_report.model.DepartmentVO;
import com.telnoren.talentcloud.widget.BaseEmptyView;

import java.util.List;

public class AuthroityListActivity extends BaseFragmentActivity {
    @BindView(R2.id.topbar)
    QMUITopBar topbar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.emptyView)
    BaseEmptyView emptyView;
    private AuthroityAdapter adapter;
    private String departmentListStr;

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_report_activity_authroity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initTopBar and initView, because both use the bound topbar and
        // recyclerView fields.
        ButterKnife.bind(this);
        initTopBar();
        initView();
        initData();

    }

    private void initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("查看权限");
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee"))
                .size(1)
                .build());
    }


    private void initData() {
        departmentListStr = getIntent().getStringExtra("departmentListStr");
        JSONArray jsonArray = JSONArray.parseArray(departmentListStr);
        // The array is serialised back to text and parsed again, this time into typed DepartmentVO
        // objects; for example, two JSON objects give a list of two.
        List<DepartmentVO> departmentVOS = JSONObject.parseArray(jsonArray.toJSONString(), DepartmentVO.class);
        adapter = new AuthroityAdapter(R.layout.bundle_report_item_authroity, departmentVOS);
        // The adapter is attached even when the list is empty; the branch below only decides which
        // of the list and the empty view is visible.
        recyclerView.setAdapter(adapter);
        if (departmentVOS == null || departmentVOS.isEmpty()) {
            emptyView.showWithImage("无数据！", "");
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }
}
