/*
 * Connects CategorySelectDialog's two ListView fields to the inflated bottom-sheet layout, and
 * unbind releases them. A missing id, or a view that is not a ListView, makes the constructor
 * throw.
 */
package com.telnoren.talentcloud.order.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.talentcloud.order.R;

public class CategorySelectDialog_ViewBinding implements Unbinder {
  private CategorySelectDialog target;

  @UiThread
  public CategorySelectDialog_ViewBinding(CategorySelectDialog target, View source) {
    this.target = target;

    target.category2id = Utils.findRequiredViewAsType(source, R.id.category2id, "field 'category2id'", ListView.class);
    target.category3id = Utils.findRequiredViewAsType(source, R.id.category3id, "field 'category3id'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySelectDialog target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category2id = null;
    target.category3id = null;
  }
}
