package com.telnoren.talentcloud.order;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills OrderSubmitSuccessActivity's @Autowired fields from its intent, in the form ARouter's
 * compiler writes (written by hand).
 */
public class OrderSubmitSuccessActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    OrderSubmitSuccessActivity substitute = (OrderSubmitSuccessActivity)target;
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
