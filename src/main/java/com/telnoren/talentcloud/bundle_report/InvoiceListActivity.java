/*
 * Shows the invoices returned by an InvoiceListRequest in a list, on a screen reachable by the
 * route path "/report/invoice_list". onCreate binds the views, sets up the top bar and then starts
 * the request. The success callback hands the response data to updateUI, which wraps it in an
 * InvoiceListAdpter and attaches that adapter to the ListView. A failed request only shows its
 * error message as a toast, and no adapter is set.
 */
package com.telnoren.talentcloud.bundle_report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.base.SimpleBaseAdapter;
import com.telnoren.talentcloud.bundle_report.model.InvoiceInfoResponse;
import com.telnoren.talentcloud.bundle_report.model.InvoiceListRequest;
import com.telnoren.talentcloud.bundle_report.model.InvoiceListResponse;
import com.telnoren.toolkit.ZbjToast;

import java.util.List;

@Route(path = "/report/invoice_list")
public class InvoiceListActivity extends BaseFragmentActivity {

  @BindView(R2.id.topbar)
  QMUITopBar topbar;

  @BindView(R2.id.invoice_list)
  ListView invoiceList;


  @Override
  protected int getContextViewId() {
    return R.layout.bundle_report_activity_invoice_list;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding has to happen before initView, because the top bar field stays null until
    // ButterKnife fills it.
    ButterKnife.bind(this);
    initView();
    initData();
  }

  private void initView() {
    // The back button simply closes the activity.
    topbar.addLeftBackImageButton().setOnClickListener(view -> InvoiceListActivity.this.finish());
    topbar.setTitle("发票列表");
  }

  private void initData() {
    InvoiceListRequest request = new InvoiceListRequest();
    // The request runs through Tina and answers through exactly one of the two callbacks below.
    Tina.build().call(request).callBack(new TinaSingleCallBack<InvoiceListResponse>() {
      @Override
      public void onSuccess(InvoiceListResponse invoiceListResponse) {
        updateUI(invoiceListResponse.getData());
      }

      @Override
      public void onFail(TinaException e) {
        ZbjToast.show(InvoiceListActivity.this, e.getErrorMsg());
      }
    }).request();
  }

  /**
   * A new adapter is built on every call, replacing whatever list the ListView showed before.
   */
  private void updateUI(List<InvoiceInfoResponse.Data> data) {
    InvoiceListAdpter adpter = new InvoiceListAdpter(this, data);
    invoiceList.setAdapter(adpter);
  }


  public class InvoiceListAdpter extends SimpleBaseAdapter<InvoiceInfoResponse.Data> {
    public InvoiceListAdpter(Context ctx, List<InvoiceInfoResponse.Data> list) {
      super(ctx, list);
    }

    @Override
    public int getItemResource() {
      return R.layout.bundle_report_view_invoice_list_item;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {

      InvoiceInfoResponse.Data data = getItem(position);
      // Only the view with id invoice_info_amount_name in each row is filled, and it receives the
      // up-head value of that row's invoice.
      TextView uphead = holder.getView(R.id.invoice_info_amount_name);
      uphead.setText(data.getUpHead());
      return convertView;
    }
  }
}
