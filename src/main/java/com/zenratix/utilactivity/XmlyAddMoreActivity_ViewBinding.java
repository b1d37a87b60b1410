/*
 * Binds the views of the add-more channel screen to its activity's fields and sends taps on two of
 * them to the activity's onViewClicked. The constructor finds each required view by id under a
 * root view, checks its type and assigns it. The two clickable views are also kept here so unbind
 * can detach their listeners. unbind may run only once, and afterwards the activity's bound fields
 * are null.
 */
package com.zenratix.utilactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class XmlyAddMoreActivity_ViewBinding implements Unbinder {
  private XmlyAddMoreActivity target;

  private View aboutReturnView;

  private View channelEditView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set or
   * the required-view lookups throw.
   */
  public XmlyAddMoreActivity_ViewBinding(XmlyAddMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XmlyAddMoreActivity_ViewBinding(final XmlyAddMoreActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and reused for the field, the listener and the reference that
    // unbind needs.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'aboutReturn' and method 'onViewClicked'");
    target.aboutReturn = Utils.castView(view, R.id.about_return, "field 'aboutReturn'", TextView.class);
    aboutReturnView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.xmlyMoreTitlebar = Utils.findRequiredViewAsType(source, R.id.xmly_more_titlebar, "field 'xmlyMoreTitlebar'", RelativeLayout.class);
    target.channelNow = Utils.findRequiredViewAsType(source, R.id.channel_now, "field 'channelNow'", TextView.class);
    target.channelNowRv = Utils.findRequiredViewAsType(source, R.id.channel_now_rv, "field 'channelNowRv'", RecyclerView.class);
    target.channelContainer = Utils.findRequiredViewAsType(source, R.id.channel_container, "field 'channelContainer'", RelativeLayout.class);
    target.channelNoAdd = Utils.findRequiredViewAsType(source, R.id.channel_no_add, "field 'channelNoAdd'", TextView.class);
    target.channelNoAddRv = Utils.findRequiredViewAsType(source, R.id.channel_no_add_rv, "field 'channelNoAddRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.channel_edit, "field 'channelEdit' and method 'onViewClicked'");
    target.channelEdit = Utils.castView(view, R.id.channel_edit, "field 'channelEdit'", TextView.class);
    channelEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    XmlyAddMoreActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of working on views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutReturn = null;
    target.titlebarName = null;
    target.xmlyMoreTitlebar = null;
    target.channelNow = null;
    target.channelNowRv = null;
    target.channelContainer = null;
    target.channelNoAdd = null;
    target.channelNoAddRv = null;
    target.channelEdit = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // listener classes.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    channelEditView.setOnClickListener(null);
    channelEditView = null;
  }
}
