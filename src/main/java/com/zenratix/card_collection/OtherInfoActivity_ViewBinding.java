/*
 * Binds nine views from an OtherInfoActivity layout into the activity's fields, and every one of
 * them also sends its clicks to the activity's shared onClick method. The constructor finds each
 * view by id in the source hierarchy, casts it to its declared type and attaches a debouncing
 * listener. A missing id or wrong type makes it throw. unbind nulls the nine fields, removes the
 * nine listeners and then refuses to run again.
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

public class OtherInfoActivity_ViewBinding implements Unbinder {
    private OtherInfoActivity target;

    /**
     * There is one field for each bound view, because all nine get listeners that unbind must
     * remove.
     */
    private View idCardReturnView;
    private View comfirmJigouView;
    private View comfirmBankView;
    private View work01View;
    private View work02View;
    private View work03View;
    private View comfirmHangyeView;
    private View comfirmZhiyeView;
    private View otherButtonNextView;

    /**
     * Looks the views up under the window's decor view, so it only works after the activity has
     * set its content view.
     */
    public OtherInfoActivity_ViewBinding(OtherInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it; they keep calling the activity
     * even after unbind clears this.target, until their views drop them.
     */
    public OtherInfoActivity_ViewBinding(final OtherInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
        target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
        idCardReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // comfirm_jigou, comfirm_bank, comfirm_hangye and comfirm_zhiye are EditTexts wired for
        // clicks, so tapping them calls onClick just as the buttons do.
        view = Utils.findRequiredView(source, R.id.comfirm_jigou, "field 'mComfirmJigou' and method 'onClick'");
        target.mComfirmJigou = Utils.castView(view, R.id.comfirm_jigou, "field 'mComfirmJigou'", EditText.class);
        comfirmJigouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.comfirm_bank, "field 'mComfirmBank' and method 'onClick'");
        target.mComfirmBank = Utils.castView(view, R.id.comfirm_bank, "field 'mComfirmBank'", EditText.class);
        comfirmBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // work_01, work_02 and work_03 share the one onClick method, so the activity can only tell
        // them apart by the id of the View it receives.
        view = Utils.findRequiredView(source, R.id.work_01, "field 'mWork01' and method 'onClick'");
        target.mWork01 = Utils.castView(view, R.id.work_01, "field 'mWork01'", TextView.class);
        work01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_02, "field 'mWork02' and method 'onClick'");
        target.mWork02 = Utils.castView(view, R.id.work_02, "field 'mWork02'", TextView.class);
        work02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_03, "field 'mWork03' and method 'onClick'");
        target.mWork03 = Utils.castView(view, R.id.work_03, "field 'mWork03'", TextView.class);
        work03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.comfirm_hangye, "field 'mComfirmHangye' and method 'onClick'");
        target.mComfirmHangye = Utils.castView(view, R.id.comfirm_hangye, "field 'mComfirmHangye'", EditText.class);
        comfirmHangyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.comfirm_zhiye, "field 'mComfirmZhiye' and method 'onClick'");
        target.mComfirmZhiye = Utils.castView(view, R.id.comfirm_zhiye, "field 'mComfirmZhiye'", EditText.class);
        comfirmZhiyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.other_button_next, "field 'mOtherButtonNext' and method 'onClick'");
        target.mOtherButtonNext = Utils.castView(view, R.id.other_button_next, "field 'mOtherButtonNext'", Button.class);
        otherButtonNextView = view;
        // Through the debouncing listener, repeated taps on this button within the same
        // main-thread cycle reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OtherInfoActivity target = this.target;
        // unbind may only run once; the second call sees the cleared target and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nine activity fields are nulled, so any activity code that runs after unbind must
        // not assume they are set.
        target.mIdCardReturn = null;
        target.mComfirmJigou = null;
        target.mComfirmBank = null;
        target.mWork01 = null;
        target.mWork02 = null;
        target.mWork03 = null;
        target.mComfirmHangye = null;
        target.mComfirmZhiye = null;
        target.mOtherButtonNext = null;

        // Each listener is detached from the view saved during construction, so a view that is
        // still alive no longer holds the activity through its listener.
        idCardReturnView.setOnClickListener(null);
        idCardReturnView = null;
        comfirmJigouView.setOnClickListener(null);
        comfirmJigouView = null;
        comfirmBankView.setOnClickListener(null);
        comfirmBankView = null;
        work01View.setOnClickListener(null);
        work01View = null;
        work02View.setOnClickListener(null);
        work02View = null;
        work03View.setOnClickListener(null);
        work03View = null;
        comfirmHangyeView.setOnClickListener(null);
        comfirmHangyeView = null;
        comfirmZhiyeView.setOnClickListener(null);
        comfirmZhiyeView = null;
        otherButtonNextView.setOnClickListener(null);
        otherButtonNextView = null;
    }
}
