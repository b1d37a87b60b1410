/*
 * Activity base that pulses a caller-supplied ImageView while loading; setLoadingView must be
 * called before any show method, since each one dereferences the field.
 */
package com.zenratix.base;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.zenratix.utils.ToastUtil;

/**
 * 在 BasicActivity 之上加一个加载状态：加载中时 loadingView 闪烁，成功后恢复，失败时恢复并提示
 */
public class MyActivity extends BasicActivity {
    private ImageView loadingView;

    public void setLoadingView(ImageView loadingView) {
        this.loadingView = loadingView;
    }

    public void showLoading() {
        // Fades from full to 30% opacity in 600 ms, then back in 600 ms, a 1.2 s cycle repeating
        // until clearAnimation.
        AlphaAnimation animation = new AlphaAnimation(1f, 0.3f);
        animation.setDuration(600);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        loadingView.startAnimation(animation);
    }

    public void showLoadSuccess() {
        loadingView.clearAnimation();
    }

    public void showLoadFailed() {
        loadingView.clearAnimation();
        ToastUtil.showToast("加载失败，请重试");
    }
}
