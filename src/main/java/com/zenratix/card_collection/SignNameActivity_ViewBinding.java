/*
 * Binds SignNameActivity's views by looking each one up by id under the given root, casting it and
 * storing it in the activity's field. The return, clear and upload views also get debounced
 * listeners that forward to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the root, so the activity's content view must already be set.
 */
package com.zenratix.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.card_collection.util.MyAutograph;
import com.zenratix.kankando.R;

public class SignNameActivity_ViewBinding implements Unbinder {
  private SignNameActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View idCardReturnView;
  private View signClearView;
  private View uploadSignButtonView;

  public SignNameActivity_ViewBinding(SignNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignNameActivity_ViewBinding(final SignNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, if the layout has no view with this id. A
    // missing view therefore fails at bind time instead of at first use.
    view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
    target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
    idCardReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_clear, "field 'mSignClear' and method 'onClick'");
    target.mSignClear = Utils.castView(view, R.id.sign_clear, "field 'mSignClear'", TextView.class);
    signClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_sign_button, "field 'mUploadSignButton' and method 'onClick'");
    target.mUploadSignButton = Utils.castView(view, R.id.upload_sign_button, "field 'mUploadSignButton'", Button.class);
    uploadSignButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The signature pad gets no listener; the activity works with it only through getTouched,
    // clear and save.
    target.mSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", MyAutograph.class);
  }

  @Override
  public void unbind() {
    SignNameActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdCardReturn = null;
    target.mSignClear = null;
    target.mUploadSignButton = null;
    target.mSign = null;

    idCardReturnView.setOnClickListener(null);
    idCardReturnView = null;
    signClearView.setOnClickListener(null);
    signClearView = null;
    uploadSignButtonView.setOnClickListener(null);
    uploadSignButtonView = null;
  }
}
