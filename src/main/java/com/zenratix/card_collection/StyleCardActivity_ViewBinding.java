/*
 * Binds StyleCardActivity's views by id under a root view into the activity's fields, casting each
 * one to its declared type. Four of them (the return, face_collection, 户籍 and residence address
 * views) also get debounced listeners that forward to the activity's onClick. The six other text
 * fields are bound without listeners. The one-argument constructor uses the window's decor view as
 * the root, so the content view must already be set.
 */
package com.zenratix.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class StyleCardActivity_ViewBinding implements Unbinder {
  private StyleCardActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View idCardstyleReturnView;
  private View faceCollectionView;
  private View comfirmHujiView;
  private View comfirmNowAddressView;

  public StyleCardActivity_ViewBinding(StyleCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StyleCardActivity_ViewBinding(final StyleCardActivity target, View source) {
    this.target = target;

    View view;
    // The field mIdCardReturn is filled from the id_cardstyle_return view. findRequiredView throws
    // with this description if the layout lacks that id.
    view = Utils.findRequiredView(source, R.id.id_cardstyle_return, "field 'mIdCardReturn' and method 'onClick'");
    target.mIdCardReturn = Utils.castView(view, R.id.id_cardstyle_return, "field 'mIdCardReturn'", TextView.class);
    idCardstyleReturnView = view;
    // DebouncingOnClickListener lets one click through and then ignores further debounced clicks
    // until the main thread next runs. A quick double tap on this or any other debounced view
    // therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_collection, "field 'mFaceCollection' and method 'onClick'");
    target.mFaceCollection = Utils.castView(view, R.id.face_collection, "field 'mFaceCollection'", Button.class);
    faceCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity makes this field non-focusable on touch, so this listener is the only route by
    // which a tap opens the 户籍 picker.
    view = Utils.findRequiredView(source, R.id.comfirm_huji, "field 'mComfirmHuji' and method 'onClick'");
    target.mComfirmHuji = Utils.castView(view, R.id.comfirm_huji, "field 'mComfirmHuji'", EditText.class);
    comfirmHujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain field: onClick reads its text, but taps on it are not routed anywhere.
    target.mComfirmJianhu = Utils.findRequiredViewAsType(source, R.id.comfirm_jianhu, "field 'mComfirmJianhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comfirm_now_address, "field 'mComfirmNowAddress' and method 'onClick'");
    target.mComfirmNowAddress = Utils.castView(view, R.id.comfirm_now_address, "field 'mComfirmNowAddress'", EditText.class);
    comfirmNowAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mComfirmCode = Utils.findRequiredViewAsType(source, R.id.comfirm_code, "field 'mComfirmCode'", EditText.class);
    target.mComfirmPhone = Utils.findRequiredViewAsType(source, R.id.comfirm_phone, "field 'mComfirmPhone'", EditText.class);
    target.mComfirmEmail = Utils.findRequiredViewAsType(source, R.id.comfirm_email, "field 'mComfirmEmail'", EditText.class);
    target.mComfirmJianhuId = Utils.findRequiredViewAsType(source, R.id.comfirm_jianhu_id, "field 'mComfirmJianhuId'", EditText.class);
    target.mComfirmDetail = Utils.findRequiredViewAsType(source, R.id.comfirm_detail, "field 'mComfirmDetail'", EditText.class);
  }

  @Override
  public void unbind() {
    StyleCardActivity target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdCardReturn = null;
    target.mFaceCollection = null;
    target.mComfirmHuji = null;
    target.mComfirmJianhu = null;
    target.mComfirmNowAddress = null;
    target.mComfirmCode = null;
    target.mComfirmPhone = null;
    target.mComfirmEmail = null;
    target.mComfirmJianhuId = null;
    target.mComfirmDetail = null;

    idCardstyleReturnView.setOnClickListener(null);
    idCardstyleReturnView = null;
    faceCollectionView.setOnClickListener(null);
    faceCollectionView = null;
    comfirmHujiView.setOnClickListener(null);
    comfirmHujiView = null;
    comfirmNowAddressView.setOnClickListener(null);
    comfirmNowAddressView = null;
  }
}
