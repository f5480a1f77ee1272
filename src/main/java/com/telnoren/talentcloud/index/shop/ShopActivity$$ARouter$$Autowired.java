package com.telnoren.talentcloud.index.shop;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills ShopActivity's @Autowired fields from its intent, in the form ARouter's compiler writes
 * (written by hand).
 */
public class ShopActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ShopActivity substitute = (ShopActivity)target;
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
  }
}
