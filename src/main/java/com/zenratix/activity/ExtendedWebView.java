/*
 * A WebView subclass that only adds the two-argument constructor used when a layout inflates it.
 */
package com.zenratix.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 布局里使用的 WebView
 */
public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
