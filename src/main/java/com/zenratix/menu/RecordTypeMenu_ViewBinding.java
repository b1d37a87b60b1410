/*
 * Fills the five @BindView filter fields of a RecordTypeMenu from a layout and clears them again.
 * The constructor looks up each id in the source view and fails if a view is absent or of another
 * type. unbind nulls the same five fields and can succeed only once per binding.
 */
package com.zenratix.menu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class RecordTypeMenu_ViewBinding implements Unbinder {
  private RecordTypeMenu target;

  public RecordTypeMenu_ViewBinding(RecordTypeMenu target, View source) {
    this.target = target;

    target.filterIdnum = Utils.findRequiredViewAsType(source, R.id.filter_idnum, "field 'filterIdnum'", EditText.class);
    target.filterRecordtype = Utils.findRequiredViewAsType(source, R.id.filter_recordtype, "field 'filterRecordtype'", EditText.class);
    target.filterRecordresult = Utils.findRequiredViewAsType(source, R.id.filter_recordresult, "field 'filterRecordresult'", EditText.class);
    target.filterNo = Utils.findRequiredViewAsType(source, R.id.filter_no, "field 'filterNo'", Button.class);
    target.filterYes = Utils.findRequiredViewAsType(source, R.id.filter_yes, "field 'filterYes'", Button.class);
  }

  @Override
  public void unbind() {
    RecordTypeMenu target = this.target;
    // target is nulled on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterIdnum = null;
    target.filterRecordtype = null;
    target.filterRecordresult = null;
    target.filterNo = null;
    target.filterYes = null;
  }
}
