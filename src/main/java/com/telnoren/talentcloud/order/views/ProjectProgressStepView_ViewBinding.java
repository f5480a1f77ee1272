/*
 * Connects a ProjectProgressStepView's logo, connector line, node title, time and row container to
 * the views with matching ids inside a source view. The constructor fills the fields and unbind
 * clears them, after which the fields are null again.
 */
package com.telnoren.talentcloud.order.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.talentcloud.order.R;

public class ProjectProgressStepView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Its being null marks the binding as already
   * released.
   */
  private ProjectProgressStepView target;

  @UiThread
  public ProjectProgressStepView_ViewBinding(ProjectProgressStepView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of the wrong class, so a
    // layout without one of these ids fails at bind time.
    target.projectProgressStepLogo = Utils.findRequiredViewAsType(source, R.id.project_progress_step_logo, "field 'projectProgressStepLogo'", ImageView.class);
    // The line field is a plain View, so it is looked up without a type check.
    target.projectProgressStepLine = Utils.findRequiredView(source, R.id.project_progress_step_line, "field 'projectProgressStepLine'");
    target.projectProgressStepNodeTv = Utils.findRequiredViewAsType(source, R.id.project_progress_step_node_tv, "field 'projectProgressStepNodeTv'", TextView.class);
    target.projectProgressStepTime = Utils.findRequiredViewAsType(source, R.id.project_progress_step_time, "field 'projectProgressStepTime'", TextView.class);
    target.projectProgressStepContain = Utils.findRequiredViewAsType(source, R.id.project_progress_step_contain, "field 'projectProgressStepContain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectProgressStepView target = this.target;
    // Calling unbind twice throws here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectProgressStepLogo = null;
    target.projectProgressStepLine = null;
    target.projectProgressStepNodeTv = null;
    target.projectProgressStepTime = null;
    target.projectProgressStepContain = null;
  }
}
