package com.telnoren.talentcloud.order;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills OrderListActivity's @Autowired fields from its intent, in the form ARouter's compiler
 * writes (written by hand).
 */
public class OrderListActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    OrderListActivity substitute = (OrderListActivity)target;
    substitute.pos = substitute.getIntent().getIntExtra("pos", substitute.pos);
  }
}
