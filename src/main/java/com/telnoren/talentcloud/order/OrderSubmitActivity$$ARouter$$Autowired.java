package com.telnoren.talentcloud.order;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills OrderSubmitActivity's @Autowired fields from its intent, in the form ARouter's compiler
 * writes (written by hand).
 */
public class OrderSubmitActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    OrderSubmitActivity substitute = (OrderSubmitActivity)target;
    substitute.sellerId = substitute.getIntent().getIntExtra("sellerId", substitute.sellerId);
    substitute.sellerName = substitute.getIntent().getStringExtra("sellerName");
  }
}
