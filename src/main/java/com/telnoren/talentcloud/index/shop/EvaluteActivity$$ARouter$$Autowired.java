package com.telnoren.talentcloud.index.shop;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills EvaluteActivity's @Autowired fields from its intent, in the form ARouter's compiler writes
 * (written by hand).
 */
public class EvaluteActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    EvaluteActivity substitute = (EvaluteActivity)target;
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
  }
}
