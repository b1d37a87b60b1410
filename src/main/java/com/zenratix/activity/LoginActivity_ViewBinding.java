/*
 * Binds LoginActivity's views in the ButterKnife style. It looks each id up under a root view,
 * stores the typed view in the activity's field, and routes clicks on ten of those views to
 * target.onViewClicked through debouncing listeners. It keeps its own untyped reference to each
 * clickable view so that unbind can detach the listeners after the activity's fields are nulled.
 * Build the binding once, after the layout is set; unbind may run only once.
 */
package com.zenratix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

/**
 * Implements Unbinder so the owner can release every view reference and click listener with a
 * single unbind call.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs. unbind treats null as "already cleared" and throws.
   */
  private LoginActivity target;

  /**
   * The ten clickable views are each held here. These references are the only way unbind can reach
   * the views once the activity's fields have been set to null.
   */
  private View agreeTextView;
  private View agreeText01View;
  private View getMsgCodeView;
  private View msgLoginButtonView;
  private View wxLoginLinView;
  private View wxLoginIconView;
  private View onkeyLoginIconView;
  private View loginRegistView;
  private View loginReturnView;
  private View loginView;

  /**
   * Binds against the window's decor view, so every id below must already be in the activity's
   * content, which means after setContentView.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing or the view has a different
   * type. The first failure stops the constructor, so the views and listeners after it are never
   * bound.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: found as a plain View, cast for the
    // activity's field, then kept in the matching retained field.
    View view;
    // The string argument appears only in the exception message when the lookup fails; it does not
    // affect the binding.
    target.accountBgMsg = Utils.findRequiredViewAsType(source, R.id.account_bg_msg, "field 'accountBgMsg'", ImageView.class);
    target.accountMsg = Utils.findRequiredViewAsType(source, R.id.account_msg, "field 'accountMsg'", EditText.class);
    target.msgLoginText = Utils.findRequiredViewAsType(source, R.id.msg_login_text, "field 'msgLoginText'", TextView.class);
    target.pswLoginText = Utils.findRequiredViewAsType(source, R.id.psw_login_text, "field 'pswLoginText'", TextView.class);
    target.xxx = Utils.findRequiredViewAsType(source, R.id.xxx, "field 'xxx'", ImageView.class);
    target.codeMsg = Utils.findRequiredViewAsType(source, R.id.code_msg, "field 'codeMsg'", EditText.class);
    // A clickable view is first found untyped so the same object can serve the typed field, the
    // retained reference and the listener.
    view = Utils.findRequiredView(source, R.id.get_msg_code, "field 'getMsgCode' and method 'onViewClicked'");
    target.getMsgCode = Utils.castView(view, R.id.get_msg_code, "field 'getMsgCode'", TextView.class);
    getMsgCodeView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until its posted
    // re-enable runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same handler, which must tell the sources apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.phoneLoginTips = Utils.findRequiredViewAsType(source, R.id.phone_login_tips, "field 'phoneLoginTips'", TextView.class);
    // The one-tap login icon is bound as a RelativeLayout; its layout element must be of that type
    // or castView throws.
    view = Utils.findRequiredView(source, R.id.onkey_login_icon, "field 'onkeyLoginIcon' and method 'onViewClicked'");
    target.onkeyLoginIcon = Utils.castView(view, R.id.onkey_login_icon, "field 'onkeyLoginIcon'", RelativeLayout.class);
    onkeyLoginIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message-login button uses the same three steps: find, cast to Button, retain for unbind.
    view = Utils.findRequiredView(source, R.id.msg_login_button, "field 'msgLoginButton' and method 'onViewClicked'");
    target.msgLoginButton = Utils.castView(view, R.id.msg_login_button, "field 'msgLoginButton'", Button.class);
    msgLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are bound with a single typed lookup and keep no reference here,
    // so unbind only nulls them on the activity.
    target.msgLoginHint = Utils.findRequiredViewAsType(source, R.id.msg_login_hint, "field 'msgLoginHint'", TextView.class);
    target.linUserPsw = Utils.findRequiredViewAsType(source, R.id.lin_user_psw, "field 'linUserPsw'", LinearLayout.class);
    target.msgLoginTips = Utils.findRequiredViewAsType(source, R.id.msg_login_tips, "field 'msgLoginTips'", TextView.class);
    target.forRe = Utils.findRequiredViewAsType(source, R.id.for_re, "field 'forRe'", RelativeLayout.class);
    target.msgImage = Utils.findRequiredViewAsType(source, R.id.msg_image, "field 'msgImage'", ImageView.class);
    target.msgInputLin = Utils.findRequiredViewAsType(source, R.id.msg_input_lin, "field 'msgInputLin'", LinearLayout.class);
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    target.wxLoginView = Utils.findRequiredViewAsType(source, R.id.wx_login_view, "field 'wxLoginView'", RelativeLayout.class);
    target.wxImage = Utils.findRequiredViewAsType(source, R.id.wx_image, "field 'wxImage'", ImageView.class);
    target.wxTextTip = Utils.findRequiredViewAsType(source, R.id.wx_text_tip, "field 'wxTextTip'", TextView.class);
    // The WeChat login row is clickable as a whole LinearLayout, while its image and tip text
    // above are bound only for display.
    view = Utils.findRequiredView(source, R.id.wx_login_lin, "field 'wxLoginLin' and method 'onViewClicked'");
    target.wxLoginLin = Utils.castView(view, R.id.wx_login_lin, "field 'wxLoginLin'", LinearLayout.class);
    wxLoginLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    // The main login button also routes to onViewClicked, so this one handler covers password,
    // message and one-tap login.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named loginregist in lower case; the description string quotes it so that error
    // messages match the field.
    view = Utils.findRequiredView(source, R.id.login_regist, "field 'loginregist' and method 'onViewClicked'");
    target.loginregist = Utils.castView(view, R.id.login_regist, "field 'loginregist'", TextView.class);
    loginRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", RelativeLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // A second WeChat entry, this one a RelativeLayout icon, is bound separately from the row
    // above and kept in its own retained field.
    view = Utils.findRequiredView(source, R.id.wx_login_icon, "field 'wxLoginIcon' and method 'onViewClicked'");
    target.wxLoginIcon = Utils.castView(view, R.id.wx_login_icon, "field 'wxLoginIcon'", RelativeLayout.class);
    wxLoginIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountBg1Msg = Utils.findRequiredViewAsType(source, R.id.account_bg1_msg, "field 'accountBg1Msg'", ImageView.class);
    target.accountBg1 = Utils.findRequiredViewAsType(source, R.id.account_bg1, "field 'accountBg1'", ImageView.class);
    target.xxx2 = Utils.findRequiredViewAsType(source, R.id.xxx2, "field 'xxx2'", ImageView.class);
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'accountLayout'", RelativeLayout.class);
    target.accountBg = Utils.findRequiredViewAsType(source, R.id.account_bg, "field 'accountBg'", ImageView.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", RelativeLayout.class);
    // The return view is a TextView; its click also goes to onViewClicked and does not finish the
    // activity here.
    view = Utils.findRequiredView(source, R.id.login_return, "field 'loginreturn' and method 'onViewClicked'");
    target.loginreturn = Utils.castView(view, R.id.login_return, "field 'loginreturn'", TextView.class);
    loginReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountLayoutMsg = Utils.findRequiredViewAsType(source, R.id.account_layout_msg, "field 'accountLayoutMsg'", RelativeLayout.class);
    target.msgLoginRe = Utils.findRequiredViewAsType(source, R.id.msg_login_re, "field 'msgLoginRe'", RelativeLayout.class);
    target.passwordLayoutMsg = Utils.findRequiredViewAsType(source, R.id.password_layout_msg, "field 'passwordLayoutMsg'", RelativeLayout.class);
    target.loginRe = Utils.findRequiredViewAsType(source, R.id.login_re, "field 'loginRe'", RelativeLayout.class);
    target.loginOtherRe = Utils.findRequiredViewAsType(source, R.id.login_other_re, "field 'loginOtherRe'", RelativeLayout.class);
    target.kuaijieLogin = Utils.findRequiredViewAsType(source, R.id.kuaijie_login, "field 'kuaijieLogin'", LinearLayout.class);
    // agreeText and agreeText01 are clickable, while agreeText02 further down is bound for display
    // only.
    view = Utils.findRequiredView(source, R.id.agree_text, "field 'agreeText' and method 'onViewClicked'");
    target.agreeText = Utils.castView(view, R.id.agree_text, "field 'agreeText'", TextView.class);
    agreeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_text01, "field 'agreeText01' and method 'onViewClicked'");
    target.agreeText01 = Utils.castView(view, R.id.agree_text01, "field 'agreeText01'", TextView.class);
    agreeText01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreeText02 = Utils.findRequiredViewAsType(source, R.id.agree_text02, "field 'agreeText02'", TextView.class);
    // The checkbox is bound last and carries no listener here, so its checked state must be read
    // by the activity itself.
    target.mLoginCheckBox = Utils.findRequiredViewAsType(source, R.id.login_check_box, "field 'mLoginCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local so the activity's fields can still be cleared after the instance
    // field is set to null.
    LoginActivity target = this.target;
    // A second call finds target already null and throws rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind one-shot.
    this.target = null;

    // Nulling every bound field releases the activity's references to the view tree.
    target.accountBgMsg = null;
    target.accountMsg = null;
    target.msgLoginText = null;
    target.pswLoginText = null;
    target.xxx = null;
    target.codeMsg = null;
    target.getMsgCode = null;
    target.phoneLoginTips = null;
    target.onkeyLoginIcon = null;
    target.msgLoginButton = null;
    target.msgLoginHint = null;
    target.linUserPsw = null;
    target.msgLoginTips = null;
    target.forRe = null;
    target.msgImage = null;
    target.msgInputLin = null;
    target.forgetPassword = null;
    target.wxLoginView = null;
    target.wxImage = null;
    target.wxTextTip = null;
    target.wxLoginLin = null;
    target.logoImg = null;
    target.login = null;
    target.loginregist = null;
    target.loginLayout = null;
    target.account = null;
    target.password = null;
    target.wxLoginIcon = null;
    target.accountBg1Msg = null;
    target.accountBg1 = null;
    target.xxx2 = null;
    target.accountLayout = null;
    target.accountBg = null;
    target.passwordLayout = null;
    target.loginreturn = null;
    target.accountLayoutMsg = null;
    target.msgLoginRe = null;
    target.passwordLayoutMsg = null;
    target.loginRe = null;
    target.loginOtherRe = null;
    target.kuaijieLogin = null;
    target.agreeText = null;
    target.agreeText01 = null;
    target.agreeText02 = null;
    target.mLoginCheckBox = null;

    // Listeners are removed through the retained references because the typed fields on the
    // activity were already set to null above.
    agreeTextView.setOnClickListener(null);
    agreeTextView = null;
    agreeText01View.setOnClickListener(null);
    agreeText01View = null;
    getMsgCodeView.setOnClickListener(null);
    getMsgCodeView = null;
    msgLoginButtonView.setOnClickListener(null);
    msgLoginButtonView = null;
    wxLoginLinView.setOnClickListener(null);
    wxLoginLinView = null;
    wxLoginIconView.setOnClickListener(null);
    wxLoginIconView = null;
    onkeyLoginIconView.setOnClickListener(null);
    onkeyLoginIconView = null;
    loginRegistView.setOnClickListener(null);
    loginRegistView = null;
    loginReturnView.setOnClickListener(null);
    loginReturnView = null;
    // After this the binding holds no views and cannot be reused; binding again needs a new
    // instance.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
