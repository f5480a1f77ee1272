package com.telnoren.talentcloud.bundle_report;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills InvoiceInfoActivity's @Autowired fields from its intent, in the form ARouter's compiler
 * writes (written by hand).
 */
public class InvoiceInfoActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    InvoiceInfoActivity substitute = (InvoiceInfoActivity)target;
    substitute.gtId = substitute.getIntent().getLongExtra("gtId", substitute.gtId);
  }
}
