/*
 * Fills the three @BindView fields of a ShenlingQueryMenu from a layout and clears them again. The
 * constructor looks up each id in the source view and fails if a view is absent or of another
 * type. unbind nulls the fields and can succeed only once.
 */
package com.zenratix.menu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class ShenlingQueryMenu_ViewBinding implements Unbinder {
  private ShenlingQueryMenu target;

  public ShenlingQueryMenu_ViewBinding(ShenlingQueryMenu target, View source) {
    this.target = target;

    target.shenlingOcrImg = Utils.findRequiredViewAsType(source, R.id.shenling_ocr_img, "field 'shenlingOcrImg'", ImageView.class);
    target.shenlingFilterNo = Utils.findRequiredViewAsType(source, R.id.shenling_filter_no, "field 'shenlingFilterNo'", Button.class);
    target.shenlingFilterYes = Utils.findRequiredViewAsType(source, R.id.shenling_filter_yes, "field 'shenlingFilterYes'", Button.class);
  }

  @Override
  public void unbind() {
    ShenlingQueryMenu target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shenlingOcrImg = null;
    target.shenlingFilterNo = null;
    target.shenlingFilterYes = null;
  }
}
