/*
 * Binds StepHealthActivity's annotated fields to views looked up by id and routes clicks on
 * about_return to onViewClicked through a ButterKnife debouncing listener. Each lookup throws if
 * the view is missing or of the wrong type, so the layout must contain all eight ids. unbind
 * reverses the work: it nulls the fields, detaches the click listener and refuses to run twice.
 */
package com.zenratix.step_count;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class StepHealthActivity_ViewBinding implements Unbinder {
  private StepHealthActivity target;

  private View aboutReturnView;

  public StepHealthActivity_ViewBinding(StepHealthActivity target) {
    // Searches from the window's decor view, so setContentView must have run first;
    // StepHealthActivity binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  public StepHealthActivity_ViewBinding(final StepHealthActivity target, View source) {
    this.target = target;

    target.mHealthRecyclerview = Utils.findRequiredViewAsType(source, R.id.health_recyclerview, "field 'mHealthRecyclerview'", RecyclerView.class);
    target.mHealthText01 = Utils.findRequiredViewAsType(source, R.id.health_text_01, "field 'mHealthText01'", TextView.class);
    target.mHealthText02 = Utils.findRequiredViewAsType(source, R.id.health_text_02, "field 'mHealthText02'", TextView.class);
    target.mHealthText03 = Utils.findRequiredViewAsType(source, R.id.health_text_03, "field 'mHealthText03'", TextView.class);
    target.mView01 = Utils.findRequiredView(source, R.id.view_01, "field 'mView01'");
    target.mHealthStarttime = Utils.findRequiredViewAsType(source, R.id.health_starttime, "field 'mHealthStarttime'", TextView.class);
    target.mHealthStepNumber = Utils.findRequiredViewAsType(source, R.id.health_step_number, "field 'mHealthStepNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener.
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StepHealthActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHealthRecyclerview = null;
    target.mHealthText01 = null;
    target.mHealthText02 = null;
    target.mHealthText03 = null;
    target.mView01 = null;
    target.mHealthStarttime = null;
    target.mHealthStepNumber = null;

    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
