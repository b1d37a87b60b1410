/*
 * Wires a MineFragment's views to its fields and its click handling. The constructor looks up each
 * id in the inflated source view, casts the view to the field's type and stores it on the
 * fragment. It also gives fifteen of those views a debouncing listener that passes every click to
 * the fragment's single onViewClicked(View) method. Each clicked view is also kept in a field of
 * this object, so that unbind can later detach the listeners and null out the fragment's view
 * fields; unbind may run only once.
 */
package com.zenratix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released, which is what makes a second unbind call throw.
   */
  private MineFragment target;

  /**
   * Views that carry a click listener. They are held here only because unbind must reach each one
   * again to remove its listener.
   */
  private View aboatUsClick;
  private View civilCollectionClick;
  private View loginPhotoClick;
  private View mineLoginUseridClick;
  private View changePersonalDataClick;
  private View settingClick;
  private View realnameImgClick;
  private View mineMyGoldRlClick;
  private View mineMyMoneyRlClick;
  private View userRealNameClick;
  private View weijianQueryClick;
  private View changeSimpleClick;
  private View mineShareClick;
  private View mineFeedbackClick;
  private View mineDayprofitRlClick;

  /**
   * target is final because every anonymous listener below captures it. source is the root view
   * searched for each id. Every lookup is required, so a missing id or a view of the wrong type
   * throws, with the quoted description in the message, rather than leaving a field null.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found as a plain View, then cast into the
    // fragment field, then remembered for unbind and given its listener.
    View view;
    target.mineTitle = Utils.findRequiredViewAsType(source, R.id.mine_title, "field 'mineTitle'", TextView.class);
    target.mineTitleLayout = Utils.findRequiredViewAsType(source, R.id.mine_title_layout, "field 'mineTitleLayout'", RelativeLayout.class);
    // The description names both the field and the method, so a missing mine_aboat_us view
    // produces an error that points at both bindings.
    view = Utils.findRequiredView(source, R.id.mine_aboat_us, "field 'aboatUs' and method 'onViewClicked'");
    target.aboatUs = Utils.castView(view, R.id.mine_aboat_us, "field 'aboatUs'", RelativeLayout.class);
    aboatUsClick = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a quick double tap reaches onViewClicked only once.
    // The clicked view p0 is passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civil_collection, "field 'civilCollection' and method 'onViewClicked'");
    target.civilCollection = Utils.castView(view, R.id.civil_collection, "field 'civilCollection'", RelativeLayout.class);
    civilCollectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_photo, "field 'loginPhoto' and method 'onViewClicked'");
    target.loginPhoto = Utils.castView(view, R.id.login_photo, "field 'loginPhoto'", ImageView.class);
    loginPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_userid, "field 'mineLoginUserid' and method 'onViewClicked'");
    target.mineLoginUserid = Utils.castView(view, R.id.mine_login_userid, "field 'mineLoginUserid'", TextView.class);
    mineLoginUseridClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mineLoginName is display-only: it is found and cast in one step and gets no listener.
    target.mineLoginName = Utils.findRequiredViewAsType(source, R.id.mine_login_name, "field 'mineLoginName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_personal_data, "field 'changePersonalData' and method 'onViewClicked'");
    target.changePersonalData = Utils.castView(view, R.id.change_personal_data, "field 'changePersonalData'", TextView.class);
    changePersonalDataClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", RelativeLayout.class);
    settingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are bound for display only, with no listener; only their enclosing _rl
    // layouts further down receive clicks.
    target.mineMyGold = Utils.findRequiredViewAsType(source, R.id.mine_my_gold, "field 'mineMyGold'", TextView.class);
    target.mineMyMoney = Utils.findRequiredViewAsType(source, R.id.mine_my_money, "field 'mineMyMoney'", TextView.class);
    target.newTip = Utils.findRequiredViewAsType(source, R.id.new_tip, "field 'newTip'", TextView.class);
    target.mineRealnameTxt = Utils.findRequiredViewAsType(source, R.id.mine_realname_txt, "field 'mineRealnameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.realname_img, "field 'realnameImg' and method 'onViewClicked'");
    target.realnameImg = Utils.castView(view, R.id.realname_img, "field 'realnameImg'", TextView.class);
    realnameImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mineStatusbar is bound as a plain View with no cast, so any view type under that id is
    // accepted.
    target.mineStatusbar = Utils.findRequiredView(source, R.id.mine_statusbar, "field 'mineStatusbar'");
    view = Utils.findRequiredView(source, R.id.mine_my_gold_rl, "field 'mineMyGoldRl' and method 'onViewClicked'");
    target.mineMyGoldRl = Utils.castView(view, R.id.mine_my_gold_rl, "field 'mineMyGoldRl'", RelativeLayout.class);
    mineMyGoldRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_money_rl, "field 'mineMyMoneyRl' and method 'onViewClicked'");
    target.mineMyMoneyRl = Utils.castView(view, R.id.mine_my_money_rl, "field 'mineMyMoneyRl'", RelativeLayout.class);
    mineMyMoneyRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_real_name, "field 'userRealName' and method 'onViewClicked'");
    target.userRealName = Utils.castView(view, R.id.user_real_name, "field 'userRealName'", RelativeLayout.class);
    userRealNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weijian_query, "field 'weijianQuery' and method 'onViewClicked'");
    target.weijianQuery = Utils.castView(view, R.id.weijian_query, "field 'weijianQuery'", RelativeLayout.class);
    weijianQueryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_simple, "field 'changeSimple' and method 'onViewClicked'");
    target.changeSimple = Utils.castView(view, R.id.change_simple, "field 'changeSimple'", RelativeLayout.class);
    changeSimpleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // change_mode_text has no listener; clicks in that area are handled through the changeSimple
    // layout above.
    target.change_mode_text = Utils.findRequiredViewAsType(source, R.id.change_mode_text, "field 'change_mode_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_share, "field 'mineShare' and method 'onViewClicked'");
    target.mineShare = Utils.castView(view, R.id.mine_share, "field 'mineShare'", RelativeLayout.class);
    mineShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_Feedback, "field 'mineFeedback' and method 'onViewClicked'");
    target.mineFeedback = Utils.castView(view, R.id.mine_Feedback, "field 'mineFeedback'", RelativeLayout.class);
    mineFeedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineDayprofit = Utils.findRequiredViewAsType(source, R.id.mine_dayprofit, "field 'mineDayprofit'", TextView.class);
    // ming_banner_vp must be a ViewPager, or the cast inside findRequiredViewAsType throws.
    target.ming_banner_vp = Utils.findRequiredViewAsType(source, R.id.ming_banner_vp, "field 'ming_banner_vp'", ViewPager.class);
    // Only the listener is bound for mine_dayprofit_rl. No fragment field receives this view, so
    // mineDayprofitRlClick is the one reference that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.mine_dayprofit_rl, "method 'onViewClicked'");
    mineDayprofitRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the rest of the method can
    // still reach the fragment after this.target is null.
    MineFragment target = this.target;
    // A second call finds target already null and throws, so each binding object can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 25 bound fields, so the fragment keeps no reference to the views it was given.
    target.mineTitle = null;
    target.mineTitleLayout = null;
    target.aboatUs = null;
    target.civilCollection = null;
    target.loginPhoto = null;
    target.mineLoginUserid = null;
    target.mineLoginName = null;
    target.changePersonalData = null;
    target.setting = null;
    target.mineMyGold = null;
    target.mineMyMoney = null;
    target.newTip = null;
    target.mineRealnameTxt = null;
    target.realnameImg = null;
    target.mineStatusbar = null;
    target.mineMyGoldRl = null;
    target.mineMyMoneyRl = null;
    target.userRealName = null;
    target.weijianQuery = null;
    target.changeSimple = null;
    target.change_mode_text = null;
    target.mineShare = null;
    target.mineFeedback = null;
    target.mineDayprofit = null;
    target.ming_banner_vp = null;

    // Removing each listener matters because the listeners captured the fragment; without this, a
    // view that outlives the binding would keep calling onViewClicked on it. Each field is then
    // nulled so this object releases the view as well.
    aboatUsClick.setOnClickListener(null);
    aboatUsClick = null;
    civilCollectionClick.setOnClickListener(null);
    civilCollectionClick = null;
    loginPhotoClick.setOnClickListener(null);
    loginPhotoClick = null;
    mineLoginUseridClick.setOnClickListener(null);
    mineLoginUseridClick = null;
    changePersonalDataClick.setOnClickListener(null);
    changePersonalDataClick = null;
    settingClick.setOnClickListener(null);
    settingClick = null;
    realnameImgClick.setOnClickListener(null);
    realnameImgClick = null;
    mineMyGoldRlClick.setOnClickListener(null);
    mineMyGoldRlClick = null;
    mineMyMoneyRlClick.setOnClickListener(null);
    mineMyMoneyRlClick = null;
    userRealNameClick.setOnClickListener(null);
    userRealNameClick = null;
    weijianQueryClick.setOnClickListener(null);
    weijianQueryClick = null;
    changeSimpleClick.setOnClickListener(null);
    changeSimpleClick = null;
    mineShareClick.setOnClickListener(null);
    mineShareClick = null;
    mineFeedbackClick.setOnClickListener(null);
    mineFeedbackClick = null;
    mineDayprofitRlClick.setOnClickListener(null);
    mineDayprofitRlClick = null;
  }
}
