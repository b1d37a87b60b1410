/*
 * Attaches the discover screen's list and back views to the activity's fields and forwards
 * back-view clicks to onViewClicked through a debouncing listener. The back view is kept
 * separately so unbind can remove its listener. unbind then nulls the fields and can run only
 * once.
 */
package com.zenratix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class DisecoverActivity_ViewBinding implements Unbinder {
  private DisecoverActivity target;

  private View discoverContainerBackView;

  /**
   * Searches the whole window's decor view, so it must be called after the content view is set.
   */
  public DisecoverActivity_ViewBinding(DisecoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DisecoverActivity_ViewBinding(final DisecoverActivity target, View source) {
    this.target = target;

    View view;
    target.discoverContainer = Utils.findRequiredViewAsType(source, R.id.discover_container, "field 'discoverContainer'", RecyclerView.class);
    // Fails with an error naming this field and method if the layout does not contain the view.
    view = Utils.findRequiredView(source, R.id.discover_container_back, "field 'discoverContainerBack' and method 'onViewClicked'");
    target.discoverContainerBack = Utils.castView(view, R.id.discover_container_back, "field 'discoverContainerBack'", TextView.class);
    discoverContainerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisecoverActivity target = this.target;
    // A second call throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverContainer = null;
    target.discoverContainerBack = null;

    discoverContainerBackView.setOnClickListener(null);
    discoverContainerBackView = null;
  }
}
