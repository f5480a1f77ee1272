/*
 * Copies the launch extras from the activity's Intent into its fields when ARouter injects it. If
 * an int or long key is missing, the field keeps its current value, so state stays 0. If a String
 * key is missing, the field becomes null.
 */
package com.telnoren.talentcloud.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderProtocolApplyActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched from ARouter on each injection, before any extra is
    // read.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderProtocolApplyActivity substitute = (OrderProtocolApplyActivity)target;
    // The keys must match the extra names the caller puts in the Intent. A missing "state" leaves
    // the screen in mode 0.
    substitute.state = substitute.getIntent().getIntExtra("state", substitute.state);
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.orderTitle = substitute.getIntent().getStringExtra("orderTitle");
    substitute.shopId = substitute.getIntent().getLongExtra("shopId", substitute.shopId);
    substitute.shopName = substitute.getIntent().getStringExtra("shopName");
    substitute.category1id = substitute.getIntent().getIntExtra("category1id", substitute.category1id);
  }
}
