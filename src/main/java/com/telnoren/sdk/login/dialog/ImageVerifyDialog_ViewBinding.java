/*
 * Connects ImageVerifyDialog's annotated fields and click methods to the views of its layout. The
 * one-argument constructor searches the dialog window's decor view; each required lookup casts the
 * found view and stores it in the dialog's field. The image, cancel and OK views also get a
 * debounced listener that calls the matching on...Clicked method. They are kept in view2131493153,
 * view2131493151 and view2131493155 so that unbind() can detach them again. unbind() may run once;
 * it nulls the dialog's fields and removes the listeners.
 */
package com.telnoren.sdk.login.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoren.sdk.login.R;

public class ImageVerifyDialog_ViewBinding implements Unbinder {
  private ImageVerifyDialog target;

  private View view2131493153;

  private View view2131493151;

  private View view2131493155;

  @UiThread
  public ImageVerifyDialog_ViewBinding(ImageVerifyDialog target) {
    // The decor view contains everything set with setContentView, so every id in the dialog layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageVerifyDialog_ViewBinding(final ImageVerifyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description naming the field and
    // method goes into that error message.
    view = Utils.findRequiredView(source, R.id.verify_captcha_image, "field 'mCaptchaImage' and method 'onImageViewClicked'");
    target.mCaptchaImage = Utils.castView(view, R.id.verify_captcha_image, "field 'mCaptchaImage'", ImageView.class);
    view2131493153 = view;
    // The debouncing listener drops a click that arrives before its reset has run, so a quick
    // double tap refreshes the image only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.verify_captcha_progress, "field 'progressBar'", ProgressBar.class);
    target.mVerifyEditText = Utils.findRequiredViewAsType(source, R.id.verify_captcha_edit, "field 'mVerifyEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_cancel_button, "field 'cancelButton' and method 'onCancelViewClicked'");
    target.cancelButton = Utils.castView(view, R.id.verify_cancel_button, "field 'cancelButton'", TextView.class);
    view2131493151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_ok_button, "field 'okButton' and method 'onOkViewClicked'");
    target.okButton = Utils.castView(view, R.id.verify_ok_button, "field 'okButton'", TextView.class);
    view2131493155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageVerifyDialog target = this.target;
    // A second call fails here, before it can dereference the view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaptchaImage = null;
    target.progressBar = null;
    target.mVerifyEditText = null;
    target.cancelButton = null;
    target.okButton = null;

    // Removing the listeners releases the anonymous classes' reference to target, so these views
    // no longer hold on to the dialog.
    view2131493153.setOnClickListener(null);
    view2131493153 = null;
    view2131493151.setOnClickListener(null);
    view2131493151 = null;
    view2131493155.setOnClickListener(null);
    view2131493155 = null;
  }
}
