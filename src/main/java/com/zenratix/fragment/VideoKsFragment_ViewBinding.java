/*
 * Binds VideoKsFragment's tab strip and pager. The constructor looks up both required views by id
 * in the root view and assigns them to the fragment, and unbind nulls them again.
 */
package com.zenratix.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankando.R;

public class VideoKsFragment_ViewBinding implements Unbinder {
  private VideoKsFragment target;

  public VideoKsFragment_ViewBinding(VideoKsFragment target, View source) {
    this.target = target;

    target.videoTab = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'videoTab'", TabLayout.class);
    target.videoPage = Utils.findRequiredViewAsType(source, R.id.video_page, "field 'videoPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VideoKsFragment target = this.target;
    // Only one unbind is allowed per binder; after it target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTab = null;
    target.videoPage = null;
  }
}
