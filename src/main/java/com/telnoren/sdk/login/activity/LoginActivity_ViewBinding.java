/*
 * Connects LoginActivity's layout views and click handlers using ButterKnife's helpers, and later
 * disconnects them. The constructor looks up each id in the source view and writes the view into
 * the matching activity field. For clickable views it also installs a DebouncingOnClickListener
 * that calls one activity method. Each view that gets a listener is also kept in a field here, so
 * unbind can clear the activity fields and then detach every listener. A binding can be unbound
 * only once; a second unbind throws.
 */
package com.telnoren.sdk.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.view.VerifyCodeTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; unbind treats null as proof that it has
   * already run.
   */
  private LoginActivity target;

  /**
   * Each View field below holds a view that was given a click listener, and exists only so unbind
   * can remove that listener. The last four have no matching activity field, so these fields are
   * the only references the binding keeps to them.
   */
  private View loginBackView;

  private View fastVerifyView;

  private View fastAgreementView;

  private View fastLoginButtonView;

  private View psdLoginButtonView;

  private View psdForgetView;

  private View trialView;

  private View registerView;

  private View psdLoginTabView;

  private View fastLoginTabView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The ids are searched in the window's decor view, which covers the whole activity layout,
    // including views outside the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method so the error says what was missing. The same view then becomes the activity
    // field, the owner of the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onBackViewClicked'");
    // castView turns the found view into an ImageView and fails with the description if the layout
    // holds a different type.
    target.loginBack = Utils.castView(view, R.id.login_back, "field 'loginBack'", ImageView.class);
    loginBackView = view;
    // DebouncingOnClickListener drops further clicks until the UI thread has finished handling the
    // current one, so a quick double tap calls onBackViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClicked();
      }
    });
    // A view with no click handler is found and cast in one findRequiredViewAsType call, and no
    // reference to it is kept here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.login_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.fastLoginView = Utils.findRequiredView(source, R.id.fast_login_view, "field 'fastLoginView'");
    target.phoneNumEdit = Utils.findRequiredViewAsType(source, R.id.fast_login_phone_num, "field 'phoneNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fast_login_get_verify, "field 'verifyTextView' and method 'onVerifyViewClicked'");
    target.verifyTextView = Utils.castView(view, R.id.fast_login_get_verify, "field 'verifyTextView'", VerifyCodeTextView.class);
    fastVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyViewClicked();
      }
    });
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.fast_login_verify_code, "field 'verifyCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fast_agreement, "field 'fastAgreementView' and method 'onShowAgreementViewClick'");
    target.fastAgreementView = Utils.castView(view, R.id.fast_agreement, "field 'fastAgreementView'", TextView.class);
    fastAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAgreementViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_login_button, "field 'fastLoginButton' and method 'onFastButtonViewClicked'");
    // The activity field is a plain View, so the found view is assigned without a cast.
    target.fastLoginButton = view;
    fastLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFastButtonViewClicked();
      }
    });
    target.psdLoginView = Utils.findRequiredView(source, R.id.psd_login_view, "field 'psdLoginView'");
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.psd_login_username_et, "field 'userNameEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.psd_login_password_et, "field 'passwordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.psd_login_button, "field 'psdLoginButton' and method 'onPsdButtonViewClicked'");
    target.psdLoginButton = view;
    psdLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPsdButtonViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.psd_login_forget, "field 'changePsdView' and method 'onChangePsdViewClicked'");
    target.changePsdView = view;
    psdForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePsdViewClicked();
      }
    });
    // This view is bound only for its click handler and has no activity field, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.login_tp_to_trial, "method 'onTrial'");
    trialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrial();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_view, "method 'onRegisterViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_login, "method 'onPsdLoginViewClicked'");
    psdLoginTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPsdLoginViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_login, "method 'onFastLoginViewClicked'");
    fastLoginTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFastLoginViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The first call nulls target, so a repeated call throws here instead of working on views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field this binding filled is nulled, so the activity keeps no view references
    // after unbind.
    target.loginBack = null;
    target.tabLayout = null;
    target.fastLoginView = null;
    target.phoneNumEdit = null;
    target.verifyTextView = null;
    target.verifyCodeEdit = null;
    target.fastAgreementView = null;
    target.fastLoginButton = null;
    target.psdLoginView = null;
    target.userNameEdit = null;
    target.passwordEdit = null;
    target.psdLoginButton = null;
    target.changePsdView = null;

    // The listeners capture target, so leaving them attached would keep the activity reachable
    // from its views. The saved fields are still set at this point, which means these calls cannot
    // hit null.
    loginBackView.setOnClickListener(null);
    loginBackView = null;
    fastVerifyView.setOnClickListener(null);
    fastVerifyView = null;
    fastAgreementView.setOnClickListener(null);
    fastAgreementView = null;
    fastLoginButtonView.setOnClickListener(null);
    fastLoginButtonView = null;
    psdLoginButtonView.setOnClickListener(null);
    psdLoginButtonView = null;
    psdForgetView.setOnClickListener(null);
    psdForgetView = null;
    trialView.setOnClickListener(null);
    trialView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    psdLoginTabView.setOnClickListener(null);
    psdLoginTabView = null;
    fastLoginTabView.setOnClickListener(null);
    fastLoginTabView = null;
  }
}
