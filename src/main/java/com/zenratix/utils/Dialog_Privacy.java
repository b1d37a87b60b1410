/*
 * Shows a privacy consent dialog: a paragraph in which two bracketed title substrings become
 * coloured, clickable spans, plus a no button and a yes button. All four actions forward to one
 * listener interface. onCreate sets the content view, then intiView builds the spans and wires the
 * buttons directly (no ButterKnife), then initDialogHeight sets the width to 85% before the first
 * draw. Only the yes path dismisses the dialog, and only when a listener is present.
 */
package com.zenratix.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenratix.kankando.R;

public class Dialog_Privacy extends Dialog {
    private Context context;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private RelativeLayout dialog_layout;
    private ViewTreeObserver vto;
    /**
     * May be null, in which case span and button clicks do nothing and yes does not dismiss
     * either.
     */
    private OnClickBtnListener mOnClickBtnListener;

    public interface OnClickBtnListener{
        void noClick();
        void yesClick();
        void xieyiOne();
        void xieyiTwo();
    }

    public Dialog_Privacy(Context context, OnClickBtnListener mOnClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = mOnClickBtnListener;
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Both calls look up views in the content just set, so they must run after setContentView.
        intiView();
        initDialogHeight();
    }

    private void intiView() {
        TextView textView = findViewById(R.id.main_text);
        // The text is the concatenation of a prefix, the first title, a separator, the second
        // title and a suffix. The setSpan ranges below are recomputed from the lengths of those
        // same literals, so any edit here must be copied there or the spans will cover the wrong
        // characters.
        SpannableStringBuilder spannableUpdateStr = new SpannableStringBuilder("看看卫健为了更好地保护您的隐私和信息安全,根据国家相关法律规定定制了" +
                "《看看卫健用户协议》" + "、" + "《看看卫健隐私协议》" + ",请您在使用前务必仔细阅读并透彻理解,您同意并接受全部条款后再开始使用我们的产品/服务。");
        ClickableSpan xieyiOne = new ClickableSpan() {//可点击的文字  点击事件
            @Override
            public void onClick(View view) {
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.xieyiOne();
                }
            }
        };
        ClickableSpan xieyiTwo = new ClickableSpan() {//可点击的文字  点击事件
            @Override
            public void onClick(View view) {
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.xieyiTwo();
                }
            }
        };
        // With a 34-character prefix, 10-character titles and a 1-character separator, the first
        // span covers [34, 44) and the second covers [45, 55). SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the span.
        spannableUpdateStr.setSpan(xieyiOne, "看看卫健为了更好地保护您的隐私和信息安全,根据国家相关法律规定定制了".length(), "看看卫健为了更好地保护您的隐私和信息安全,根据国家相关法律规定定制了".length() + "《看看卫健用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableUpdateStr.setSpan(xieyiTwo, "看看卫健为了更好地保护您的隐私和信息安全,根据国家相关法律规定定制了".length() + "《看看卫健用户协议》".length() + "、".length(), "看看卫健为了更好地保护您的隐私和信息安全,根据国家相关法律规定定制了".length() + "《看看卫健用户协议》".length() + "、".length() + "《看看卫健隐私协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour spans reuse exactly the clickable ranges, so only the two titles are drawn in
        // the fixed blue.
        spannableUpdateStr.setSpan(new ForegroundColorSpan(Color.parseColor("#086cd6")), "看看卫健为了更好地保护您的隐私和信息安全,根据国家相关法律规定定制了".length(), "看看卫健为了更好地保护您的隐私和信息安全,根据国家相关法律规定定制了".length() + "《看看卫健用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableUpdateStr.setSpan(new ForegroundColorSpan(Color.parseColor("#086cd6")), "看看卫健为了更好地保护您的隐私和信息安全,根据国家相关法律规定定制了".length() + "《看看卫健用户协议》".length() + "、".length(), "看看卫健为了更好地保护您的隐私和信息安全,根据国家相关法律规定定制了".length() + "《看看卫健用户协议》".length() + "、".length() + "《看看卫健隐私协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Hides the highlight LinkMovementMethod paints behind a pressed span.
        textView.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        textView.setClickable(true);
        // Without this movement method, touches never reach the ClickableSpan onClick handlers.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableUpdateStr);

        TextView noClick = findViewById(R.id.no_privacy);
        TextView yesClick = findViewById(R.id.yes_privacy);
        // Only notifies the listener, so the dialog stays shown unless the listener dismisses it.
        noClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.noClick();
                }
            }
        });
        yesClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.yesClick();
                    // Dismissal sits inside the null check, so with no listener the yes button
                    // leaves the dialog open.
                    dismiss();
                }
            }
        });
    }

    /**
     * Width is 85% of the screen (1080 px gives 918), and height wraps the content. The pre-draw
     * listener applies it once, before the first draw.
     */
    void initDialogHeight(){
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // dialog_privacy must contain exit_account_dialog, or getViewTreeObserver is called on
        // null.
        dialog_layout = findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                dialog_layout.getViewTreeObserver().removeOnPreDrawListener(this);
                Window dialogWindow = getWindow();
                dialogWindow.setLayout((int) (metrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }


}
