/*
 * Base activity with shared helpers for starting another page with an optional Bundle and for
 * styling the status bar.
 */
package com.zenratix.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class BasicActivity extends AppCompatActivity {

    /**
     * 打开 clazz 页面，bundle 不为 null 时作为 extra "bundle" 带过去(getBundleExtra("bundle") 读取)；isFinish 为 true 时关闭当前页
     */
    public void nextActivity(Class<?> clazz, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            // The Bundle travels nested under one key, so the target must unwrap it rather than
            // read its entries as top-level extras.
            intent.putExtra("bundle", bundle);
        }
        // The launch happens before finish(), so with isFinish true the new page takes this one's
        // place.
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /**
     * 内容延伸到状态栏下，状态栏涂成 color（如 "#ffffff"）
     */
    public void setWindows(String color) {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Without this flag the window does not draw the status bar color set below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, for example a
        // hex code with no leading '#'.
        window.setStatusBarColor(Color.parseColor(color));
    }

    /**
     * dark 为 true 时状态栏图标和文字为深色，用于浅色状态栏
     */
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            // Each branch replaces the whole flag set, so flags from setWindows are overwritten,
            // and this branch leaves LAYOUT_STABLE off.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
