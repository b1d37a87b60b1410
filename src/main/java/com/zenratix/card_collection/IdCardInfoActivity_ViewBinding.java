/*
 * Binds nineteen views from an IdCardInfoActivity layout into the activity's fields and sends
 * clicks on eight of them to the activity's shared onClick method. The constructor looks up every
 * view in the source hierarchy and throws as soon as one id is missing or has the wrong type, so
 * the layout must contain all of them. unbind reverses the work: it nulls every activity field and
 * removes each listener it attached. After one unbind, the binding cannot be used again.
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

public class IdCardInfoActivity_ViewBinding implements Unbinder {
    private IdCardInfoActivity target;

    /**
     * Only views that get a click listener are kept here, so unbind can reach them again to remove
     * that listener.
     */
    private View idCardReturnView;
    private View infoImg01View;
    private View infoImg02View;
    private View comfirmNationView;
    private View comfirmInfoButtonView;
    private View comfirmSexView;
    private View startTimeView;
    private View endTimeView;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set.
     */
    public IdCardInfoActivity_ViewBinding(IdCardInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it; they call the activity directly
     * instead of going through this binding's target field, which unbind clears.
     */
    public IdCardInfoActivity_ViewBinding(final IdCardInfoActivity target, View source) {
        this.target = target;

        View view;
        // The findRequiredView, castView, keep-view and setOnClickListener sequence repeats for
        // every clickable view; castView fails with the given field name if the XML type differs
        // from the declared one.
        view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
        target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
        idCardReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views go through findRequiredViewAsType, which finds and casts in one call;
        // no View is kept because no listener needs removing later.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.info_img_01, "field 'mInfoImg01' and method 'onClick'");
        target.mInfoImg01 = Utils.castView(view, R.id.info_img_01, "field 'mInfoImg01'", ImageView.class);
        infoImg01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_img_02, "field 'mInfoImg02' and method 'onClick'");
        target.mInfoImg02 = Utils.castView(view, R.id.info_img_02, "field 'mInfoImg02'", ImageView.class);
        infoImg02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mNameTips = Utils.findRequiredViewAsType(source, R.id.name_tips, "field 'mNameTips'", TextView.class);
        target.mComfirmName = Utils.findRequiredViewAsType(source, R.id.comfirm_name, "field 'mComfirmName'", EditText.class);
        target.mNationTips = Utils.findRequiredViewAsType(source, R.id.nation_tips, "field 'mNationTips'", TextView.class);
        // This EditText gets a click listener as well as a field, so tapping it also calls
        // onClick; the activity tells the eight clickable views apart only by the View passed in.
        view = Utils.findRequiredView(source, R.id.comfirm_nation, "field 'mComfirmNation' and method 'onClick'");
        target.mComfirmNation = Utils.castView(view, R.id.comfirm_nation, "field 'mComfirmNation'", EditText.class);
        comfirmNationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIdTips = Utils.findRequiredViewAsType(source, R.id.id_tips, "field 'mIdTips'", TextView.class);
        target.mComfirmId = Utils.findRequiredViewAsType(source, R.id.comfirm_id, "field 'mComfirmId'", EditText.class);
        target.mAddressTips = Utils.findRequiredViewAsType(source, R.id.address_tips, "field 'mAddressTips'", TextView.class);
        target.mComfirmAddress = Utils.findRequiredViewAsType(source, R.id.comfirm_address, "field 'mComfirmAddress'", EditText.class);
        target.mTimeTips = Utils.findRequiredViewAsType(source, R.id.time_tips, "field 'mTimeTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comfirm_info_button, "field 'mComfirmInfoButton' and method 'onClick'");
        target.mComfirmInfoButton = Utils.castView(view, R.id.comfirm_info_button, "field 'mComfirmInfoButton'", Button.class);
        comfirmInfoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // comfirm_sex follows the same clickable EditText pattern as comfirm_nation, while the
        // neighbouring comfirm_birth is bound without a listener.
        view = Utils.findRequiredView(source, R.id.comfirm_sex, "field 'mComfirmSex' and method 'onClick'");
        target.mComfirmSex = Utils.castView(view, R.id.comfirm_sex, "field 'mComfirmSex'", EditText.class);
        comfirmSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mComfirmBirth = Utils.findRequiredViewAsType(source, R.id.comfirm_birth, "field 'mComfirmBirth'", EditText.class);
        target.mComfirmJiguan = Utils.findRequiredViewAsType(source, R.id.comfirm_jiguan, "field 'mComfirmJiguan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onClick'");
        target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'onClick'");
        target.mEndTime = Utils.castView(view, R.id.end_time, "field 'mEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the method clear this.target first and still null the activity's
        // fields through the saved reference.
        IdCardInfoActivity target = this.target;
        // A second call throws, so the owner must call unbind exactly once, normally when the
        // activity is destroyed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view hierarchy, so later code
        // in the activity must not read them without a null check.
        target.mIdCardReturn = null;
        target.mTitleName = null;
        target.mInfoImg01 = null;
        target.mInfoImg02 = null;
        target.mNameTips = null;
        target.mComfirmName = null;
        target.mNationTips = null;
        target.mComfirmNation = null;
        target.mIdTips = null;
        target.mComfirmId = null;
        target.mAddressTips = null;
        target.mComfirmAddress = null;
        target.mTimeTips = null;
        target.mComfirmInfoButton = null;
        target.mComfirmSex = null;
        target.mComfirmBirth = null;
        target.mComfirmJiguan = null;
        target.mStartTime = null;
        target.mEndTime = null;

        // The listeners hold the activity through their captured target, so detaching them drops
        // the reference from each view back to the activity.
        idCardReturnView.setOnClickListener(null);
        idCardReturnView = null;
        infoImg01View.setOnClickListener(null);
        infoImg01View = null;
        infoImg02View.setOnClickListener(null);
        infoImg02View = null;
        comfirmNationView.setOnClickListener(null);
        comfirmNationView = null;
        comfirmInfoButtonView.setOnClickListener(null);
        comfirmInfoButtonView = null;
        comfirmSexView.setOnClickListener(null);
        comfirmSexView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
    }
}
