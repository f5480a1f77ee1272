package com.telnoren.talentcloud.index.shop;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills CaseActivity's @Autowired fields from its intent, in the form ARouter's compiler writes
 * (written by hand).
 */
public class CaseActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    CaseActivity substitute = (CaseActivity)target;
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
    substitute.caseId = substitute.getIntent().getStringExtra("caseId");
  }
}
