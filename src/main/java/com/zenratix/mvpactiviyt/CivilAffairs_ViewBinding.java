/*
 * Wires the views of a CivilAffairs screen to its fields and routes taps on nine of them to its
 * one onViewClicked(View) method, using ButterKnife's binding helpers. The two-argument
 * constructor looks up each view by resource id in a source view, casts it to the field's declared
 * type and stores it on the target. Views that take taps are also kept in this class so their
 * listeners can be detached later. unbind does the reverse: it clears every field it set on the
 * target, then removes the listeners, and it may run only once per binding.
 */
package com.zenratix.mvpactiviyt;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class CivilAffairs_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled. unbind sets this to null first, which marks the binding as
   * cleared and makes a second unbind throw.
   */
  private CivilAffairs target;

  /**
   * This and the other eight View fields below hold only the clickable views, so unbind can still
   * reach them after the target's own fields have been nulled.
   */
  private View firstReturnView;

  private View nameXView;

  private View civilNextView;

  private View civilOcrView;

  private View civilMylifeView;

  private View btnOcrView;

  private View civilRecordQueryView;

  private View civilOldPeopleView;

  private View recordVideoPhotoView;

  /**
   * Binds against the whole window by using the target's decor view as the search root. The layout
   * must already be in the window, or every required lookup fails.
   */
  public CivilAffairs_ViewBinding(CivilAffairs target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing from source, or its view has another type, the ButterKnife lookup throws
   * IllegalStateException with the quoted field text. The whole layout is therefore checked here
   * in one pass, and fields assigned before the failing one stay set on the target.
   */
  public CivilAffairs_ViewBinding(final CivilAffairs target, View source) {
    this.target = target;

    View view;
    // Clickable views go through findRequiredView and then castView, rather than
    // findRequiredViewAsType. This keeps the untyped reference for unbind while the typed one goes
    // to the target.
    view = Utils.findRequiredView(source, R.id.first_return, "field 'firstReturn' and method 'onViewClicked'");
    target.firstReturn = Utils.castView(view, R.id.first_return, "field 'firstReturn'", TextView.class);
    firstReturnView = view;
    // The listener captures target, so it keeps the screen reachable from the view until unbind
    // clears it. DebouncingOnClickListener drops a click that arrives before a runnable it posted
    // has re-enabled clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click calls the same method with the tapped view, so CivilAffairs must tell
        // the nine sources apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.noticeImage = Utils.findRequiredViewAsType(source, R.id.notice_image, "field 'noticeImage'", ImageView.class);
    target.noticeTip = Utils.findRequiredViewAsType(source, R.id.notice_tip, "field 'noticeTip'", TextView.class);
    target.noticeMore = Utils.findRequiredViewAsType(source, R.id.notice_more, "field 'noticeMore'", TextView.class);
    target.noticeRe = Utils.findRequiredViewAsType(source, R.id.notice_re, "field 'noticeRe'", RelativeLayout.class);
    target.civilEditName = Utils.findRequiredViewAsType(source, R.id.civil_edit_name, "field 'civilEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.name_x, "field 'nameX' and method 'onViewClicked'");
    target.nameX = Utils.castView(view, R.id.name_x, "field 'nameX'", ImageView.class);
    nameXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNameLayout = Utils.findRequiredViewAsType(source, R.id.edit_name_layout, "field 'editNameLayout'", RelativeLayout.class);
    target.civilIdnumEdit = Utils.findRequiredViewAsType(source, R.id.civil_idnum_edit, "field 'civilIdnumEdit'", EditText.class);
    target.editCivilLayout = Utils.findRequiredViewAsType(source, R.id.edit_civil_layout, "field 'editCivilLayout'", RelativeLayout.class);
    target.errorHintImg = Utils.findRequiredViewAsType(source, R.id.error_hint_img, "field 'errorHintImg'", ImageView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.errorHintLin = Utils.findRequiredViewAsType(source, R.id.error_hint_lin, "field 'errorHintLin'", LinearLayout.class);
    target.civilLayout = Utils.findRequiredViewAsType(source, R.id.civil_layout, "field 'civilLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.civil_next, "field 'civilNext' and method 'onViewClicked'");
    target.civilNext = Utils.castView(view, R.id.civil_next, "field 'civilNext'", Button.class);
    civilNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civilTitleName = Utils.findRequiredViewAsType(source, R.id.civil_title_name, "field 'civilTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civil_ocr, "field 'civilOcr' and method 'onViewClicked'");
    target.civilOcr = Utils.castView(view, R.id.civil_ocr, "field 'civilOcr'", ImageView.class);
    civilOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'userCard'", ImageView.class);
    target.ocrHintImg = Utils.findRequiredViewAsType(source, R.id.ocr_hint_img, "field 'ocrHintImg'", LinearLayout.class);
    target.authDes = Utils.findRequiredViewAsType(source, R.id.auth_des, "field 'authDes'", TextView.class);
    // The field name and the layout id differ here: the RecyclerView with id already_auth_view is
    // stored in rv.
    target.rv = Utils.findRequiredViewAsType(source, R.id.already_auth_view, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ocr, "field 'btnOcr' and method 'onViewClicked'");
    target.btnOcr = Utils.castView(view, R.id.btn_ocr, "field 'btnOcr'", Button.class);
    btnOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin01 = Utils.findRequiredViewAsType(source, R.id.lin_01, "field 'lin01'", LinearLayout.class);
    target.authSuccessRe = Utils.findRequiredViewAsType(source, R.id.auth_success_re, "field 'authSuccessRe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.civil_record_query, "field 'civilRecordQuery' and method 'onViewClicked'");
    // These RadioButtons get plain click listeners, so each tap reaches onViewClicked whether or
    // not it changes the checked state.
    target.civilRecordQuery = Utils.castView(view, R.id.civil_record_query, "field 'civilRecordQuery'", RadioButton.class);
    civilRecordQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civil_old_people, "field 'civilOldPeople' and method 'onViewClicked'");
    target.civilOldPeople = Utils.castView(view, R.id.civil_old_people, "field 'civilOldPeople'", RadioButton.class);
    civilOldPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civil_mylife, "field 'civilMylife' and method 'onViewClicked'");
    target.civilMylife = Utils.castView(view, R.id.civil_mylife, "field 'civilMylife'", RadioButton.class);
    civilMylifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_video_photo, "field 'recordVideoPhoto' and method 'onViewClicked'");
    target.recordVideoPhoto = Utils.castView(view, R.id.record_video_photo, "field 'recordVideoPhoto'", ImageView.class);
    recordVideoPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling this.target lets the clearing below still reach the screen
    // while the binding is already marked as cleared.
    CivilAffairs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the screen's references to its views. Any later use of them
    // inside CivilAffairs sees null.
    target.firstReturn = null;
    target.titlebar = null;
    target.noticeImage = null;
    target.noticeTip = null;
    target.noticeMore = null;
    target.noticeRe = null;
    target.civilEditName = null;
    target.nameX = null;
    target.editNameLayout = null;
    target.civilIdnumEdit = null;
    target.editCivilLayout = null;
    target.errorHintImg = null;
    target.errorHint = null;
    target.errorHintLin = null;
    target.civilLayout = null;
    target.civilNext = null;
    target.civilTitleName = null;
    target.civilOcr = null;
    target.userCard = null;
    target.ocrHintImg = null;
    target.authDes = null;
    target.rv = null;
    target.btnOcr = null;
    target.lin01 = null;
    target.authSuccessRe = null;
    target.civilRecordQuery = null;
    target.civilOldPeople = null;
    target.civilMylife = null;
    target.recordVideoPhoto = null;

    // Listeners come off after the target fields are cleared, which breaks the link from each view
    // to the screen held by its anonymous listener. The saved views came from required lookups, so
    // none is null on the first unbind.
    firstReturnView.setOnClickListener(null);
    firstReturnView = null;
    nameXView.setOnClickListener(null);
    nameXView = null;
    civilNextView.setOnClickListener(null);
    civilNextView = null;
    civilOcrView.setOnClickListener(null);
    civilOcrView = null;
    btnOcrView.setOnClickListener(null);
    btnOcrView = null;
    civilRecordQueryView.setOnClickListener(null);
    civilRecordQueryView = null;
    civilOldPeopleView.setOnClickListener(null);
    civilOldPeopleView = null;
    civilMylifeView.setOnClickListener(null);
    civilMylifeView = null;
    recordVideoPhotoView.setOnClickListener(null);
    recordVideoPhotoView = null;
  }
}
