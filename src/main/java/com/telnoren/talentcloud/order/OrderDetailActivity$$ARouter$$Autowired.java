package com.telnoren.talentcloud.order;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills OrderDetailActivity's @Autowired fields from its intent, in the form ARouter's compiler
 * writes (written by hand).
 */
public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.sellerId = substitute.getIntent().getLongExtra("sellerId", substitute.sellerId);
  }
}
