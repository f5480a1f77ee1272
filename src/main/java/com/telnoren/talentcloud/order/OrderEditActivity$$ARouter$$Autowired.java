/*
 * When ARouter injects an OrderEditActivity, copies the orderId, sellerId and sellerName extras
 * from its launching Intent into the matching fields.
 */
package com.telnoren.talentcloud.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderEditActivity substitute = (OrderEditActivity)target;
    // The long extras fall back to the field's current value when absent. The string extra has no
    // fallback, so a missing sellerName becomes null.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.sellerId = substitute.getIntent().getLongExtra("sellerId", substitute.sellerId);
    substitute.sellerName = substitute.getIntent().getStringExtra("sellerName");
  }
}
