/*
 * Binds MyChannelVideoFragment's single field to the required mychannel_group view, failing if it
 * is missing or is not a RelativeLayout. unbind nulls the field and throws if called a second
 * time.
 */
package com.zenratix.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class MyChannelVideoFragment_ViewBinding implements Unbinder {
  private MyChannelVideoFragment target;

  public MyChannelVideoFragment_ViewBinding(MyChannelVideoFragment target, View source) {
    this.target = target;

    target.mychannelGroup = Utils.findRequiredViewAsType(source, R.id.mychannel_group, "field 'mychannelGroup'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyChannelVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mychannelGroup = null;
  }
}
