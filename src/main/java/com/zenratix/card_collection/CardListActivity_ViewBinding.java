/*
 * Connects CardListActivity's layout views to its fields and its click handler. The constructor
 * looks up each id under the source view and casts the view to the field's type. For the six
 * tappable views it also installs a debouncing listener that forwards to onClick. The name, ID and
 * address fields get no listener. unbind clears the fields and listeners, and it can run only
 * once.
 */
package com.zenratix.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class CardListActivity_ViewBinding implements Unbinder {
  private CardListActivity target;

  /**
   * Kept only so unbind can remove this listener; the same holds for the other view fields.
   */
  private View idCardlistReturnView;

  private View infolistImg01View;

  private View infolistImg02View;

  private View comfirmNationView;

  private View comfirmSexView;

  private View otherCollectionView;

  public CardListActivity_ViewBinding(CardListActivity target) {
    // Using the window's decor view as the source requires setContentView to have run first, or
    // the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public CardListActivity_ViewBinding(final CardListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in this string,
    // when the id is absent; castView throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.id_cardlist_return, "field 'mIdCardReturn' and method 'onClick'");
    target.mIdCardReturn = Utils.castView(view, R.id.id_cardlist_return, "field 'mIdCardReturn'", TextView.class);
    idCardlistReturnView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // double tap on an image tile does not start the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.infolist_img_01, "field 'mInfoImg01' and method 'onClick'");
    target.mInfoImg01 = Utils.castView(view, R.id.infolist_img_01, "field 'mInfoImg01'", ImageView.class);
    infolistImg01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.infolist_img_02, "field 'mInfoImg02' and method 'onClick'");
    target.mInfoImg02 = Utils.castView(view, R.id.infolist_img_02, "field 'mInfoImg02'", ImageView.class);
    infolistImg02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Looked up and type-checked in one step because no listener is attached.
    target.mComfirmName = Utils.findRequiredViewAsType(source, R.id.comfirm_name, "field 'mComfirmName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comfirm_nation, "field 'mComfirmNation' and method 'onClick'");
    target.mComfirmNation = Utils.castView(view, R.id.comfirm_nation, "field 'mComfirmNation'", EditText.class);
    comfirmNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm_sex, "field 'mComfirmSex' and method 'onClick'");
    target.mComfirmSex = Utils.castView(view, R.id.comfirm_sex, "field 'mComfirmSex'", EditText.class);
    comfirmSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mComfirmId = Utils.findRequiredViewAsType(source, R.id.comfirm_id, "field 'mComfirmId'", EditText.class);
    target.mComfirmAddress = Utils.findRequiredViewAsType(source, R.id.comfirm_address, "field 'mComfirmAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.other_collection, "field 'mOtherCollection' and method 'onClick'");
    target.mOtherCollection = Utils.castView(view, R.id.other_collection, "field 'mOtherCollection'", Button.class);
    otherCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CardListActivity target = this.target;
    // A second unbind throws here instead of failing later on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdCardReturn = null;
    target.mInfoImg01 = null;
    target.mInfoImg02 = null;
    target.mComfirmName = null;
    target.mComfirmNation = null;
    target.mComfirmSex = null;
    target.mComfirmId = null;
    target.mComfirmAddress = null;
    target.mOtherCollection = null;

    // Removing the listeners drops the views' references to target, so the views do not keep the
    // activity alive.
    idCardlistReturnView.setOnClickListener(null);
    idCardlistReturnView = null;
    infolistImg01View.setOnClickListener(null);
    infolistImg01View = null;
    infolistImg02View.setOnClickListener(null);
    infolistImg02View = null;
    comfirmNationView.setOnClickListener(null);
    comfirmNationView = null;
    comfirmSexView.setOnClickListener(null);
    comfirmSexView = null;
    otherCollectionView.setOnClickListener(null);
    otherCollectionView = null;
  }
}
