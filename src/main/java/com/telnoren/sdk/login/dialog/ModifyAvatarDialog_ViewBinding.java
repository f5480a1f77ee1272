/*
 * Connects the avatar dialog's three option views to its camera, album and cancel handlers. The
 * connection runs through debounced click listeners, which drop rapid repeat clicks. References to
 * the views are kept only so that unbind can detach those listeners later. Bind once; a second
 * unbind throws.
 */
package com.telnoren.sdk.login.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoren.sdk.login.R;

public class ModifyAvatarDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings were already released.
   */
  private ModifyAvatarDialog target;

  /**
   * Held only so unbind can remove the click listener; the dialog itself gets no field for these
   * views.
   */
  private View select1View;

  private View select2View;

  private View select3View;

  @UiThread
  public ModifyAvatarDialog_ViewBinding(ModifyAvatarDialog target) {
    // Looks views up under the window's decor view, so the dialog's content must already be set.
    // Otherwise findRequiredView fails with an IllegalStateException carrying the description
    // string.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAvatarDialog_ViewBinding(final ModifyAvatarDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select1, "method 'onCameraViewClicked'");
    select1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.select2, "method 'onAlbumViewClicked'");
    select2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.select3, "method 'onCancelViewClicked'");
    select3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the listeners are removed, so a second unbind is caught by this
    // check rather than failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    select1View.setOnClickListener(null);
    select1View = null;
    select2View.setOnClickListener(null);
    select2View = null;
    select3View.setOnClickListener(null);
    select3View = null;
  }
}
