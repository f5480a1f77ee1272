/*
 * Wires AgreementActivity's annotated fields and its back-button click to the views found under a
 * source view. The constructor assigns each required view to the activity's fields and attaches a
 * debounced click listener that calls onBackViewClicked. unbind() reverses this and may be called
 * only once.
 */
package com.telnoren.sdk.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoren.sdk.login.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View bridgeBackView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run when the
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the string names the field in that error
    // message.
    target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.bridgeTitle = Utils.findRequiredViewAsType(source, R.id.bridge_title, "field 'bridgeTitle'", TextView.class);
    target.agreementWebView = Utils.findRequiredViewAsType(source, R.id.register_agreement_webview, "field 'agreementWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.bridge_back, "field 'bridgeBack' and method 'onBackViewClicked'");
    target.bridgeBack = Utils.castView(view, R.id.bridge_back, "field 'bridgeBack'", ImageView.class);
    // The view is kept so unbind() can detach its listener after the activity's field has been
    // cleared.
    bridgeBackView = view;
    // The debouncing listener drops a repeat click that arrives within its short guard window, so
    // a double tap calls onBackViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind() throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.bridgeTitle = null;
    target.agreementWebView = null;
    target.bridgeBack = null;

    bridgeBackView.setOnClickListener(null);
    bridgeBackView = null;
  }
}
