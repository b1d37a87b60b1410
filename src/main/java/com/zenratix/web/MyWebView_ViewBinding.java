/*
 * Attaches MyWebView's bound fields and its return-button click handler to views found under a
 * root view, and detaches them again in unbind. Each lookup throws, naming the field, if the id is
 * missing or has the wrong type. The one-argument constructor searches the window's decor view, so
 * setContentView must run first. unbind nulls every field and the listener, and a second call
 * throws IllegalStateException.
 */
package com.zenratix.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class MyWebView_ViewBinding implements Unbinder {
    private MyWebView target;

    /**
     * The button is kept here so that unbind can remove its click listener after the target's
     * fields are cleared.
     */
    private View mywebReturnView;

    public MyWebView_ViewBinding(MyWebView target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyWebView_ViewBinding(final MyWebView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.myweb_return, "field 'mywebReturn' and method 'onViewClicked'");
        target.mywebReturn = Utils.castView(view, R.id.myweb_return, "field 'mywebReturn'", TextView.class);
        mywebReturnView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so finish is not triggered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mywebTitleName = Utils.findRequiredViewAsType(source, R.id.myweb_title_name, "field 'mywebTitleName'", TextView.class);
        target.mywebTitlebar = Utils.findRequiredViewAsType(source, R.id.myweb_titlebar, "field 'mywebTitlebar'", RelativeLayout.class);
        target.mywebWeb = Utils.findRequiredViewAsType(source, R.id.myweb_web, "field 'mywebWeb'", WebView.class);
    }

    @Override
    public void unbind() {
        MyWebView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mywebReturn = null;
        target.mywebTitleName = null;
        target.mywebTitlebar = null;
        target.mywebWeb = null;

        mywebReturnView.setOnClickListener(null);
        mywebReturnView = null;
    }
}
