/*
 * PopupWindow subclass whose constructor passes the content, size and focusable flag straight to
 * PopupWindow.
 */
package com.zenratix.popuwindow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 筛选菜单用的弹出窗口
 */
public class MyPopupwindow extends PopupWindow {

    public MyPopupwindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
