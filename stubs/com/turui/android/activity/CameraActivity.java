// Stand-in for the TR ID-card OCR device SDK (not served by any registry): its camera screen, started for a
// result with the extra "EngineConfig". It lays the preview and the document frame under the custom layout
// (getCustomContentView, 0 for none) and starts in SCAN mode. The stand-in engine never starts (its licence
// start-up is refused), so nothing is ever recognised: a SCAN finds nothing, and tapping the preview in TAKE
// mode reports decodeFail; if that is not handled the screen says "识别失败" and stays for another try.
package com.turui.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Toast;

import com.idcard.TengineID;
import com.turui.android.cameraview.CameraView;
import com.turui.android.cameraview.FinderView;
import com.turui.engine.EngineConfig;
import com.turui.engine.InfoCollection;

public class CameraActivity extends Activity {

    /** The last photo taken; none while no engine runs. */
    public static Bitmap takeBitmap;

    protected Bitmap smallBitmap;
    protected CameraView cameraView;
    protected Dialog tipDialog;
    protected EngineConfig engineConfig;
    protected TengineID tengineID;
    protected EngineConfig.EngingModeType curMode = EngineConfig.EngingModeType.SCAN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engineConfig = (EngineConfig) getIntent().getSerializableExtra("EngineConfig");
        tengineID = engineConfig.getTengineID();
        if (getCustomContentView() != 0) {
            setContentView(getCustomContentView());
        }
        initBaseView();
    }

    protected void initBaseView() {
        ViewGroup content = findViewById(android.R.id.content);
        cameraView = new CameraView(this);
        cameraView.setOnClickListener(v -> take());
        content.addView(cameraView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FinderView finderView = setTipText(setWidthHeight(new FinderView(this)));
        content.addView(finderView, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void take() {
        if (curMode != EngineConfig.EngingModeType.TAKE) {
            return;
        }
        tipDialog = new AlertDialog.Builder(this).setMessage("识别中…").show();
        if (!decodeFail(curMode)) {
            tipDialog.dismiss();
            Toast.makeText(this, "识别失败", Toast.LENGTH_SHORT).show();
        }
    }

    protected boolean decodeSuccess(EngineConfig.EngingModeType modeType, InfoCollection result) {
        return false;
    }

    protected boolean decodeFail(EngineConfig.EngingModeType modeType) {
        return false;
    }

    public Point getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    protected FinderView setWidthHeight(FinderView finderView) {
        return finderView;
    }

    protected FinderView setTipText(FinderView finderView) {
        return finderView;
    }

    protected int getCustomContentView() {
        return 0;
    }

    protected void changeModePrepare() {
        changeMode();
    }

    protected void changeMode() {
        curMode = curMode == EngineConfig.EngingModeType.SCAN
                ? EngineConfig.EngingModeType.TAKE : EngineConfig.EngingModeType.SCAN;
    }
}
