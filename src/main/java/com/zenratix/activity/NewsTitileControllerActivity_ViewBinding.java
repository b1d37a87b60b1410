/*
 * Connects the activity's view fields to views in its layout and routes clicks on three of them to
 * onViewClicked. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. A lookup fails when a required id is missing or has
 * the wrong type. The clickable views are kept here so that unbind can detach their listeners
 * after nulling the activity's fields, and unbind may be called only once.
 */
package com.zenratix.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class NewsTitileControllerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private NewsTitileControllerActivity target;

  /**
   * Held only so unbind can remove the click listeners from these views.
   */
  private View newsChannelReturnView;
  private View mineChannelEditView;
  private View mineChannelRvView;

  public NewsTitileControllerActivity_ViewBinding(NewsTitileControllerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsTitileControllerActivity_ViewBinding(final NewsTitileControllerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.news_channel_return, "field 'newsChannelReturn' and method 'onViewClicked'");
    target.newsChannelReturn = Utils.castView(view, R.id.news_channel_return, "field 'newsChannelReturn'", TextView.class);
    newsChannelReturnView = view;
    // Debouncing listener, so a burst of rapid taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newsChannelTitlebarName = Utils.findRequiredViewAsType(source, R.id.news_channel_titlebar_name, "field 'newsChannelTitlebarName'", TextView.class);
    target.newsChannelTitlebar = Utils.findRequiredViewAsType(source, R.id.news_channel_titlebar, "field 'newsChannelTitlebar'", RelativeLayout.class);
    target.mineChannel = Utils.findRequiredViewAsType(source, R.id.mine_channel, "field 'mineChannel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_channel_edit, "field 'mineChannelEdit' and method 'onViewClicked'");
    target.mineChannelEdit = Utils.castView(view, R.id.mine_channel_edit, "field 'mineChannelEdit'", TextView.class);
    mineChannelEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid also gets a click listener, so taps on the RecyclerView itself reach onViewClicked,
    // which ignores them.
    view = Utils.findRequiredView(source, R.id.mine_channel_rv, "field 'mineChannelRv' and method 'onViewClicked'");
    target.mineChannelRv = Utils.castView(view, R.id.mine_channel_rv, "field 'mineChannelRv'", RecyclerView.class);
    mineChannelRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newsChannelContainer = Utils.findRequiredViewAsType(source, R.id.news_channel_container, "field 'newsChannelContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsTitileControllerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsChannelReturn = null;
    target.newsChannelTitlebarName = null;
    target.newsChannelTitlebar = null;
    target.mineChannel = null;
    target.mineChannelEdit = null;
    target.mineChannelRv = null;
    target.newsChannelContainer = null;

    // The listeners are cleared so the views no longer refer back to the activity through them.
    newsChannelReturnView.setOnClickListener(null);
    newsChannelReturnView = null;
    mineChannelEditView.setOnClickListener(null);
    mineChannelEditView = null;
    mineChannelRvView.setOnClickListener(null);
    mineChannelRvView = null;
  }
}
