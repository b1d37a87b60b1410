/*
 * Binds AdvanceAgeModelCheckActivity's layout to its fields and click handler in the ButterKnife
 * manner. The constructor finds each view by id and casts it into the matching target field. For
 * five views it installs a debouncing listener that forwards to target.onViewClicked, so that one
 * method handles every click and must tell the views apart by id. This class keeps its own
 * references to those five views so unbind can detach their listeners, and unbind may run only
 * once per binding.
 */
package com.zenratix.highagecollection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class AdvanceAgeModelCheckActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private AdvanceAgeModelCheckActivity target;

  /**
   * Held only so unbind can remove this view's listener; the other four View fields follow the
   * same rule.
   */
  private View advancemodelReturnView;

  private View advancemodelOcrView;

  private View advanceageNextView;

  private View blRecordQueryView;

  private View blMylifeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public AdvanceAgeModelCheckActivity_ViewBinding(AdvanceAgeModelCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceAgeModelCheckActivity_ViewBinding(final AdvanceAgeModelCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout lacking any
    // bound id fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.advanceagemodel_return, "field 'advanceagemodelReturn' and method 'onViewClicked'");
    target.advanceagemodelReturn = Utils.castView(view, R.id.advanceagemodel_return, "field 'advanceagemodelReturn'", TextView.class);
    advancemodelReturnView = view;
    // The anonymous listener captures target, which is why unbind must clear it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.advancemodelEditName = Utils.findRequiredViewAsType(source, R.id.advancemodel_edit_name, "field 'advancemodelEditName'", EditText.class);
    target.advancemodelNameLayout = Utils.findRequiredViewAsType(source, R.id.advancemodel_name_layout, "field 'advancemodelNameLayout'", RelativeLayout.class);
    target.advancemodelIdnumEdit = Utils.findRequiredViewAsType(source, R.id.advancemodel_idnum_edit, "field 'advancemodelIdnumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.advancemodel_ocr, "field 'advancemodelOcr' and method 'onViewClicked'");
    target.advancemodelOcr = Utils.castView(view, R.id.advancemodel_ocr, "field 'advancemodelOcr'", Button.class);
    advancemodelOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.advancemodelCivilLayout = Utils.findRequiredViewAsType(source, R.id.advancemodel_civil_layout, "field 'advancemodelCivilLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.advanceage_next, "field 'advanceageNext' and method 'onViewClicked'");
    target.advanceageNext = Utils.castView(view, R.id.advanceage_next, "field 'advanceageNext'", Button.class);
    advanceageNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.advanceTitle = Utils.findRequiredViewAsType(source, R.id.advance_title, "field 'advanceTitle'", TextView.class);
    // This view and bl_mylife get only a click listener and no activity field, yet they are still
    // recorded for unbind.
    view = Utils.findRequiredView(source, R.id.bl_record_query, "method 'onViewClicked'");
    blRecordQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bl_mylife, "method 'onViewClicked'");
    blMylifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceAgeModelCheckActivity target = this.target;
    // A second call throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advanceagemodelReturn = null;
    target.advancemodelEditName = null;
    target.advancemodelNameLayout = null;
    target.advancemodelIdnumEdit = null;
    target.advancemodelOcr = null;
    target.advancemodelCivilLayout = null;
    target.advanceageNext = null;
    target.advanceTitle = null;

    // Detaching each listener drops the view's hold on the captured activity.
    advancemodelReturnView.setOnClickListener(null);
    advancemodelReturnView = null;
    advancemodelOcrView.setOnClickListener(null);
    advancemodelOcrView = null;
    advanceageNextView.setOnClickListener(null);
    advanceageNextView = null;
    blRecordQueryView.setOnClickListener(null);
    blRecordQueryView = null;
    blMylifeView.setOnClickListener(null);
    blMylifeView = null;
  }
}
