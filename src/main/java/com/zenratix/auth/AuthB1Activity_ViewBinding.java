/*
 * Wires the AuthB1Activity layout to its fields and handlers: each required view is looked up in
 * the source tree, cast and stored on the activity, and many also get a debouncing click listener
 * that forwards to the single target.onClick. The two text inputs also get TextWatchers; both
 * forward afterTextChanged to the same activity method, and only the id field forwards
 * onTextChanged. The binding keeps its own reference to every view with a listener so unbind can
 * detach them; unbind nulls the activity fields, then removes listeners, and may run only once.
 */
package com.zenratix.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.dialog.KeyBoardEditText;
import com.zenratix.kankando.R;

public class AuthB1Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the marker that unbinding already happened.
   */
  private AuthB1Activity target;

  /**
   * Kept so unbind can detach listeners after the activity's own fields are nulled; the two
   * watcher fields hold the exact instances that have to be removed.
   */
  private View editNameView;
  private TextWatcher editNameTextWatcher;
  private View editIdView;
  private TextWatcher editIdTextWatcher;
  private View btnOcrView;
  private View btnOkView;
  private View btnOkOtherView;
  private View xxxView;
  private View xxx2View;
  private View idcardScanView;
  private View helpView;
  private View alreadyAuthView;
  private View teachVideoView;
  private View aboutReturnView;
  private View mainLayoutView;
  private View lin01View;

  @UiThread
  public AuthB1Activity_ViewBinding(AuthB1Activity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthB1Activity_ViewBinding(final AuthB1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if edit_name is absent, with a message naming every binding that
    // needed it; castView then checks the view is an EditText.
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'editName', method 'onClick', and method 'afterTextChanged'");
    target.editName = Utils.castView(view, R.id.edit_name, "field 'editName'", EditText.class);
    editNameView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every click listener in this class forwards to this same method, so the clicked view
        // passed in is the activity's only way to tell which control fired.
        target.onClick(clicked);
      }
    });
    // Only afterTextChanged is forwarded for the name field; the other two callbacks are empty.
    editNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(editNameTextWatcher);
    // Field-only binding: go_btns gets no listener, so unbind just nulls goBtnsLin.
    target.goBtnsLin = Utils.findRequiredViewAsType(source, R.id.go_btns, "field 'goBtnsLin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_id, "field 'editId', method 'onClick', method 'afterTextChanged', and method 'onTextChanged'");
    // Cast to the app's KeyBoardEditText, so binding fails if the layout declares a plain EditText
    // under edit_id.
    target.editId = Utils.castView(view, R.id.edit_id, "field 'editId'", KeyBoardEditText.class);
    editIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Unlike the name watcher, this one also forwards onTextChanged with its start, before and
    // count values, so the activity hears each edit to the id field twice: during and after the
    // change.
    editIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Same afterTextChanged that the name field uses; the Editable passed in is the only clue to
      // which field changed.
      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(editIdTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_ocr, "field 'btnOcr' and method 'onClick'");
    target.btnOcr = Utils.castView(view, R.id.btn_ocr, "field 'btnOcr'", Button.class);
    btnOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btn_ok and btn_ok_other bind the same way as btn_ocr: a Button field plus a debounced
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok_other, "field 'btnOkOther' and method 'onClick'");
    target.btnOkOther = Utils.castView(view, R.id.btn_ok_other, "field 'btnOkOther'", Button.class);
    btnOkOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // titlebar_name, error_hint and error_hint_img are bound as fields only, with no listeners.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.errorHintImg = Utils.findRequiredViewAsType(source, R.id.error_hint_img, "field 'errorHintImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xxx, "field 'xxx' and method 'onClick'");
    target.xxx = Utils.castView(view, R.id.xxx, "field 'xxx'", ImageView.class);
    xxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xxx2, "field 'xxx2' and method 'onClick'");
    target.xxx2 = Utils.castView(view, R.id.xxx2, "field 'xxx2'", ImageView.class);
    xxx2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_scan, "field 'idcardScan' and method 'onClick'");
    target.idcardScan = Utils.castView(view, R.id.idcard_scan, "field 'idcardScan'", ImageView.class);
    idcardScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editNameLayout = Utils.findRequiredViewAsType(source, R.id.edit_name_layout, "field 'editNameLayout'", RelativeLayout.class);
    target.editIdLayout = Utils.findRequiredViewAsType(source, R.id.edit_id_layout, "field 'editIdLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onClick'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", TextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mUserCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'mUserCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.already_auth_view, "field 'mAlreadyAuthView' and method 'onClick'");
    // The click listener is set on the RecyclerView itself, not on its item views.
    target.mAlreadyAuthView = Utils.castView(view, R.id.already_auth_view, "field 'mAlreadyAuthView'", RecyclerView.class);
    alreadyAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAuthSuccessRe = Utils.findRequiredViewAsType(source, R.id.auth_success_re, "field 'mAuthSuccessRe'", RelativeLayout.class);
    target.mHuduLayout = Utils.findRequiredViewAsType(source, R.id.hudu_layout, "field 'mHuduLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.teach_video, "field 'mTeachVideo' and method 'onClick'");
    target.mTeachVideo = Utils.castView(view, R.id.teach_video, "field 'mTeachVideo'", ImageView.class);
    teachVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAuthRecyview = Utils.findRequiredViewAsType(source, R.id.auth_recyview, "field 'mAuthRecyview'", RecyclerView.class);
    // The description names only the method because about_return, main_view and lin_01 have no
    // activity field; their views are held only by this binding.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_view, "method 'onClick'");
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_01, "method 'onClick'");
    lin01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthB1Activity target = this.target;
    // A second call throws IllegalStateException because the first one set this.target to null
    // before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first; the listener removal below goes through the binding's own
    // view references, so it still works once these fields are gone.
    target.editName = null;
    target.goBtnsLin = null;
    target.editId = null;
    target.btnOcr = null;
    target.btnOk = null;
    target.btnOkOther = null;
    target.titlebarName = null;
    target.errorHint = null;
    target.errorHintImg = null;
    target.xxx = null;
    target.xxx2 = null;
    target.idcardScan = null;
    target.editNameLayout = null;
    target.editIdLayout = null;
    target.help = null;
    target.mUserCard = null;
    target.mAlreadyAuthView = null;
    target.mAuthSuccessRe = null;
    target.mHuduLayout = null;
    target.mTeachVideo = null;
    target.mAuthRecyview = null;

    // These references are non-null after a completed constructor, since findRequiredView throws
    // rather than returning null.
    editNameView.setOnClickListener(null);
    ((TextView) editNameView).removeTextChangedListener(editNameTextWatcher);
    // A watcher can only be removed with the same instance that was added, which is why it was
    // kept in a field until this point.
    editNameTextWatcher = null;
    editNameView = null;
    editIdView.setOnClickListener(null);
    ((TextView) editIdView).removeTextChangedListener(editIdTextWatcher);
    editIdTextWatcher = null;
    editIdView = null;
    btnOcrView.setOnClickListener(null);
    btnOcrView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnOkOtherView.setOnClickListener(null);
    btnOkOtherView = null;
    xxxView.setOnClickListener(null);
    xxxView = null;
    xxx2View.setOnClickListener(null);
    xxx2View = null;
    idcardScanView.setOnClickListener(null);
    idcardScanView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    alreadyAuthView.setOnClickListener(null);
    alreadyAuthView = null;
    teachVideoView.setOnClickListener(null);
    teachVideoView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
    // After this the binding holds no views, so it no longer keeps the layout reachable.
    lin01View.setOnClickListener(null);
    lin01View = null;
  }
}
