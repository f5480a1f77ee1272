/*
 * Invoice screen: ARouter fills gtId from the intent, ButterKnife binds the rows, and a single
 * request for that id runs under the loading dialog. On success each field of the reply goes into
 * its row; on failure the error shows as a toast. The request starts when the screen is created,
 * so each new screen fetches once, and nothing retries after a failure.
 */
package com.telnoren.talentcloud.bundle_report;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.bundle_report.model.InvoiceInfoRequest;
import com.telnoren.talentcloud.bundle_report.model.InvoiceInfoResponse;
import com.telnoren.toolkit.ZbjToast;

/**
 * One invoice header of the enterprise (gtId), each field in its own row.
 */
@Route(path = "/report/invoice_info")
public class InvoiceInfoActivity extends BaseFragmentActivity {

    /**
     * Filled by ARouter's injection from the long extra gtId; it stays 0 when the extra is absent.
     */
    @Autowired
    long gtId;

    /**
     * ButterKnife annotations take R2 ids, which stay constant in a library module where R ids do
     * not.
     */
    @BindView(R2.id.topbar)
    QMUITopBar topbar;
    @BindView(R2.id.invoice_info_up_head)
    TextView invoiceInfoUpHead;
    @BindView(R2.id.invoice_info_amount_name)
    TextView invoiceInfoAmountName;
    @BindView(R2.id.invoice_info_bank_name)
    TextView invoiceInfoBankName;
    @BindView(R2.id.invoice_info_amount_number)
    TextView invoiceInfoAmountNumber;
    @BindView(R2.id.invoice_info_taxpayer_number)
    TextView invoiceInfoTaxpayerNumber;
    @BindView(R2.id.invoice_info_company_site)
    TextView invoiceInfoCompanySite;
    @BindView(R2.id.invoice_info_phone_number)
    TextView invoiceInfoPhoneNumber;
    @BindView(R2.id.invoice_info_repay_type)
    TextView invoiceInfoRepayType;
    @BindView(R2.id.invoice_info_receiver_name)
    TextView invoiceInfoReceiverName;
    @BindView(R2.id.invoice_info_receiver_phone)
    TextView invoiceInfoReceiverPhone;
    @BindView(R2.id.invoice_info_receiver_email)
    TextView invoiceInfoReceiverEmail;
    @BindView(R2.id.invoice_info_receiver_site)
    TextView invoiceInfoReceiverSite;
    @BindView(R2.id.invoice_info_require_electronics)
    TextView invoiceInfoRequireElectronics;
    @BindView(R2.id.invoice_info_require_service)
    TextView invoiceInfoRequireService;
    @BindView(R2.id.invoice_info_require_air_ticket)
    TextView invoiceInfoRequireAirTicket;
    @BindView(R2.id.invoice_info_require_hotel_ticket)
    TextView invoiceInfoRequireHotelTicket;

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_report_activity_invoice_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the request below, which reads gtId.
        ARouter.getInstance().inject(this);
        // Binding follows setContentView in the base onCreate, so the rows already exist; it must
        // come before any use of the fields.
        ButterKnife.bind(this);
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("发票信息");
        InvoiceInfoRequest request = new InvoiceInfoRequest();
        // The request carries only the enterprise id.
        request.setGtId(gtId);
        // startCallBack and endCallBack show and hide the loading dialog around the call.
        Tina.build()
                .startCallBack(this::showLoading)
                .endCallBack(this::hideLoading)
                .call(request)
                .callBack(new TinaSingleCallBack<InvoiceInfoResponse>() {
                    @Override
                    public void onSuccess(InvoiceInfoResponse response) {
                        // The reply's data object, not the reply itself, carries the fields.
                        updateUI(response.getData());
                    }

                    @Override
                    public void onFail(TinaException e) {
                        // Shows the failure's message as a toast and leaves the rows unchanged.
                        ZbjToast.show(InvoiceInfoActivity.this, e.getErrorMsg());
                    }
                }).request();
    }

    /**
     * Copies each field to its own row, one to one, showing each value as returned with no
     * formatting.
     */
    private void updateUI(InvoiceInfoResponse.Data data) {
        invoiceInfoUpHead.setText(data.getUpHead());
        invoiceInfoAmountName.setText(data.getAmountName());
        invoiceInfoBankName.setText(data.getBankName());
        invoiceInfoAmountNumber.setText(data.getAmountNumber());
        invoiceInfoTaxpayerNumber.setText(data.getTaxpayerNumbe());
        invoiceInfoCompanySite.setText(data.getCompanySite());
        invoiceInfoPhoneNumber.setText(data.getPhoneNumber());
        invoiceInfoRepayType.setText(data.getRepayType());
        invoiceInfoReceiverName.setText(data.getReceiverName());
        invoiceInfoReceiverPhone.setText(data.getReceiverPhone());
        invoiceInfoReceiverEmail.setText(data.getReceiverEmail());
        invoiceInfoReceiverSite.setText(data.getReceiverSite());
        invoiceInfoRequireElectronics.setText(data.getRequireElectronics());
        invoiceInfoRequireService.setText(data.getRequireService());
        invoiceInfoRequireAirTicket.setText(data.getRequireAirTicket());
        invoiceInfoRequireHotelTicket.setText(data.getRequireHotelTicket());
    }
}
