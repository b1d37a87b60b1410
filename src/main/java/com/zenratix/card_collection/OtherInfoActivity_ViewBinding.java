package com.zenratix.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

/**
 * Binds OtherInfoActivity's nine views. All of them are clickable, so each is also kept in a
 * view7f... field for unbind().
 */
public class OtherInfoActivity_ViewBinding implements Unbinder {
    private OtherInfoActivity target;

    private View view7f0902d4;
    private View view7f09018a;
    private View view7f09017f;
    private View view7f090b8b;
    private View view7f090b8c;
    private View view7f090b8d;
    private View view7f090184;
    private View view7f090191;
    private View view7f090923;

    /**
     * Looks views up from the decor view, so the content view must already be set when this runs.
     */
    public OtherInfoActivity_ViewBinding(OtherInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OtherInfoActivity_ViewBinding(final OtherInfoActivity target, View source) {
        this.target = target;

        View view;
        // R.id.id_card_return is bound the same way by the other card activities. This layout must
        // define it, or binding fails here.
        view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
        target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
        view7f0902d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.comfirm_jigou, "field 'mComfirmJigou' and method 'onClick'");
        target.mComfirmJigou = Utils.castView(view, R.id.comfirm_jigou, "field 'mComfirmJigou'", EditText.class);
        view7f09018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.comfirm_bank, "field 'mComfirmBank' and method 'onClick'");
        target.mComfirmBank = Utils.castView(view, R.id.comfirm_bank, "field 'mComfirmBank'", EditText.class);
        view7f09017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // work_01 to work_03 are separate TextViews that all reach the same onClick, so only
        // v.getId() distinguishes them.
        view = Utils.findRequiredView(source, R.id.work_01, "field 'mWork01' and method 'onClick'");
        target.mWork01 = Utils.castView(view, R.id.work_01, "field 'mWork01'", TextView.class);
        view7f090b8b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_02, "field 'mWork02' and method 'onClick'");
        target.mWork02 = Utils.castView(view, R.id.work_02, "field 'mWork02'", TextView.class);
        view7f090b8c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_03, "field 'mWork03' and method 'onClick'");
        target.mWork03 = Utils.castView(view, R.id.work_03, "field 'mWork03'", TextView.class);
        view7f090b8d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mComfirmHangye and mComfirmZhiye are EditTexts that still take clicks, routed to
        // target.onClick like the rest.
        view = Utils.findRequiredView(source, R.id.comfirm_hangye, "field 'mComfirmHangye' and method 'onClick'");
        target.mComfirmHangye = Utils.castView(view, R.id.comfirm_hangye, "field 'mComfirmHangye'", EditText.class);
        view7f090184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.comfirm_zhiye, "field 'mComfirmZhiye' and method 'onClick'");
        target.mComfirmZhiye = Utils.castView(view, R.id.comfirm_zhiye, "field 'mComfirmZhiye'", EditText.class);
        view7f090191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.other_button_next, "field 'mOtherButtonNext' and method 'onClick'");
        target.mOtherButtonNext = Utils.castView(view, R.id.other_button_next, "field 'mOtherButtonNext'", Button.class);
        view7f090923 = view;
        // Rapid repeat taps, such as a double press on the next button, are dropped by the
        // debouncing listener before reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind() may run only once. A second call throws because target is already null.
        OtherInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIdCardReturn = null;
        target.mComfirmJigou = null;
        target.mComfirmBank = null;
        target.mWork01 = null;
        target.mWork02 = null;
        target.mWork03 = null;
        target.mComfirmHangye = null;
        target.mComfirmZhiye = null;
        target.mOtherButtonNext = null;

        // The listeners captured the activity, so removing them is needed to release it. The view
        // fields are then nulled so this binding holds no views.
        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
        view7f09018a.setOnClickListener(null);
        view7f09018a = null;
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;
        view7f090b8b.setOnClickListener(null);
        view7f090b8b = null;
        view7f090b8c.setOnClickListener(null);
        view7f090b8c = null;
        view7f090b8d.setOnClickListener(null);
        view7f090b8d = null;
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f090191.setOnClickListener(null);
        view7f090191 = null;
        view7f090923.setOnClickListener(null);
        view7f090923 = null;
    }
}
