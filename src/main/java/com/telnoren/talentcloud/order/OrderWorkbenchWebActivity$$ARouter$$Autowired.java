package com.telnoren.talentcloud.order;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills OrderWorkbenchWebActivity's @Autowired fields from its intent, in the form ARouter's
 * compiler writes (written by hand).
 */
public class OrderWorkbenchWebActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    OrderWorkbenchWebActivity substitute = (OrderWorkbenchWebActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
