/*
 * Links BlockLoadingView's annotated fields and click handlers to views found by id in its
 * inflated layout, and undoes the links in unbind. It keeps the two clickable views in fields so
 * that unbind can detach their listeners.
 */
package com.telnoren.sdk.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoren.sdk.login.R;

public class BlockLoadingView_ViewBinding implements Unbinder {
    private BlockLoadingView target;

    private View view2131493070;
    private View view2131492986;

    @UiThread
    public BlockLoadingView_ViewBinding(BlockLoadingView target) {
        // Searching the target itself works because the layout was inflated directly into the
        // target view.
        this(target, target);
    }

    @UiThread
    public BlockLoadingView_ViewBinding(final BlockLoadingView target, View source) {
        this.target = target;

        View view;
        target.loadingInfo = Utils.findRequiredViewAsType(source, R.id.loading_info, "field 'loadingInfo'", TextView.class);
        // The description string names the field and the method, and it is used in the exception
        // ButterKnife raises when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'onRetryViewClicked'");
        target.retryButton = Utils.castView(view, R.id.retry_button, "field 'retryButton'", TextView.class);
        view2131493070 = view;
        // DebouncingOnClickListener drops further clicks that arrive before the next frame, so
        // rapid taps on retry trigger onRetryViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                  target.onRetryViewClicked();
              }
          });
        target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.loading_back, "method 'onBackViewClicked'");
        view2131492986 = view;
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
        BlockLoadingView target = this.target;
        // unbind can run only once: target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingInfo = null;
        target.retryButton = null;
        target.errorImage = null;

        // The listeners are removed so that the views no longer hold handlers that refer to the
        // unbound target.
        view2131493070.setOnClickListener(null);
        view2131493070 = null;

        view2131492986.setOnClickListener(null);
        view2131492986 = null;
    }
}
