/*
 * Base dialog that fixes the setup order inside onCreate: first the subclass layout, then
 * ButterKnife binding, then the subclass's own initialisation. Subclasses that override onCreate
 * must call super to keep this sequence.
 */
package com.zenratix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * 子类在 abstractSetContentView 里设置布局，在 initView 里初始化（此时已完成 ButterKnife 绑定，
 * 且子类构造方法已执行完）
 */
public abstract class AbstractDialog extends Dialog {

    public AbstractDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        abstractSetContentView();
        // Binding must come after abstractSetContentView, because ButterKnife looks up views in
        // the content that call has just set. Reversing the two would leave bound views missing.
        ButterKnife.bind(this);
        initView();
    }

    protected abstract void abstractSetContentView();

    protected abstract void initView();

    /**
     * gravity 为窗口位置，canceledOnTouchOutside 为点外部是否关闭，horizontalMargin 和
     * verticalMargin 为窗口边距（占屏幕的比例），width 和 height 为窗口大小（像素或 LayoutParams 常量）
     */
    protected void initDialogView(Context context, int gravity, boolean canceledOnTouchOutside, float horizontalMargin, float verticalMargin, int width, int height) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // A Dialog's window exists from construction, so this method can run before show(). The
        // new values take effect only once setAttributes is called at the end.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.horizontalMargin = horizontalMargin;
        params.verticalMargin = verticalMargin;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }
}
