/*
 * Connects an InvoiceInfoActivity to the views of its layout and later disconnects it. The
 * constructor looks up one view per id inside the given root view and stores each in the matching
 * activity field: a QMUITopBar for the top bar and TextViews for the invoice and receiver details.
 * unbind reverses this by clearing the same fields, and it may be called only once per binding,
 * since the first call drops the stored activity.
 */
package com.telnoren.talentcloud.bundle_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

public class InvoiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private InvoiceInfoActivity target;

  /**
   * Must run on the UI thread, with source being a view tree that contains every id below;
   * findRequiredViewAsType throws if an id is absent or its view is not of the requested class,
   * and the quoted field text names the field in that error.
   */
  @UiThread
  public InvoiceInfoActivity_ViewBinding(InvoiceInfoActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.invoiceInfoUpHead = Utils.findRequiredViewAsType(source, R.id.invoice_info_up_head, "field 'invoiceInfoUpHead'", TextView.class);
    target.invoiceInfoAmountName = Utils.findRequiredViewAsType(source, R.id.invoice_info_amount_name, "field 'invoiceInfoAmountName'", TextView.class);
    target.invoiceInfoBankName = Utils.findRequiredViewAsType(source, R.id.invoice_info_bank_name, "field 'invoiceInfoBankName'", TextView.class);
    target.invoiceInfoAmountNumber = Utils.findRequiredViewAsType(source, R.id.invoice_info_amount_number, "field 'invoiceInfoAmountNumber'", TextView.class);
    target.invoiceInfoTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.invoice_info_taxpayer_number, "field 'invoiceInfoTaxpayerNumber'", TextView.class);
    target.invoiceInfoCompanySite = Utils.findRequiredViewAsType(source, R.id.invoice_info_company_site, "field 'invoiceInfoCompanySite'", TextView.class);
    target.invoiceInfoPhoneNumber = Utils.findRequiredViewAsType(source, R.id.invoice_info_phone_number, "field 'invoiceInfoPhoneNumber'", TextView.class);
    target.invoiceInfoRepayType = Utils.findRequiredViewAsType(source, R.id.invoice_info_repay_type, "field 'invoiceInfoRepayType'", TextView.class);
    target.invoiceInfoReceiverName = Utils.findRequiredViewAsType(source, R.id.invoice_info_receiver_name, "field 'invoiceInfoReceiverName'", TextView.class);
    target.invoiceInfoReceiverPhone = Utils.findRequiredViewAsType(source, R.id.invoice_info_receiver_phone, "field 'invoiceInfoReceiverPhone'", TextView.class);
    target.invoiceInfoReceiverEmail = Utils.findRequiredViewAsType(source, R.id.invoice_info_receiver_email, "field 'invoiceInfoReceiverEmail'", TextView.class);
    target.invoiceInfoReceiverSite = Utils.findRequiredViewAsType(source, R.id.invoice_info_receiver_site, "field 'invoiceInfoReceiverSite'", TextView.class);
    target.invoiceInfoRequireElectronics = Utils.findRequiredViewAsType(source, R.id.invoice_info_require_electronics, "field 'invoiceInfoRequireElectronics'", TextView.class);
    target.invoiceInfoRequireService = Utils.findRequiredViewAsType(source, R.id.invoice_info_require_service, "field 'invoiceInfoRequireService'", TextView.class);
    target.invoiceInfoRequireAirTicket = Utils.findRequiredViewAsType(source, R.id.invoice_info_require_air_ticket, "field 'invoiceInfoRequireAirTicket'", TextView.class);
    target.invoiceInfoRequireHotelTicket = Utils.findRequiredViewAsType(source, R.id.invoice_info_require_hotel_ticket, "field 'invoiceInfoRequireHotelTicket'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super. The activity is read into a local and the field is
   * cleared before the views are released, so a second call hits the null check and throws instead
   * of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvoiceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the activity from holding the old view tree; the same
    // seventeen fields set in the constructor are cleared here.
    target.topbar = null;
    target.invoiceInfoUpHead = null;
    target.invoiceInfoAmountName = null;
    target.invoiceInfoBankName = null;
    target.invoiceInfoAmountNumber = null;
    target.invoiceInfoTaxpayerNumber = null;
    target.invoiceInfoCompanySite = null;
    target.invoiceInfoPhoneNumber = null;
    target.invoiceInfoRepayType = null;
    target.invoiceInfoReceiverName = null;
    target.invoiceInfoReceiverPhone = null;
    target.invoiceInfoReceiverEmail = null;
    target.invoiceInfoReceiverSite = null;
    target.invoiceInfoRequireElectronics = null;
    target.invoiceInfoRequireService = null;
    target.invoiceInfoRequireAirTicket = null;
    target.invoiceInfoRequireHotelTicket = null;
  }
}
