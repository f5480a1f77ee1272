package com.telnoren.talentcloud.order;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills OrderEvaluateSubmitActivity's @Autowired fields from its intent, in the form ARouter's
 * compiler writes (written by hand).
 */
public class OrderEvaluateSubmitActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    OrderEvaluateSubmitActivity substitute = (OrderEvaluateSubmitActivity)target;
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.shopId = substitute.getIntent().getLongExtra("shopId", substitute.shopId);
  }
}
