// Stand-in for the TR ID-card OCR device SDK (not served by any registry): what the camera screen reads and
// the result code it answers with. The stand-in camera has no matting, copy check, small picture or saving,
// so those switches are accepted and have no effect.
package com.turui.engine;

import com.idcard.TRECAPIImpl;
import com.idcard.TengineID;

import java.io.Serializable;

public class EngineConfig implements Serializable {

    public enum EngingModeType {
        TAKE,
        SCAN
    }

    private final TengineID tengineID;
    private int resultCode;

    public EngineConfig(TRECAPIImpl engine, TengineID tengineID) {
        this.tengineID = tengineID;
    }

    public TengineID getTengineID() {
        return tengineID;
    }

    public void setShowModeChange(boolean show) {
    }

    public void setbMattingOfIdcard(boolean matting) {
    }

    public void setCheckCopyOfIdcard(boolean check) {
    }

    public void setOpenSmallPicture(boolean open) {
    }

    public void setDecodeInRectOfTakeMode(boolean inRect) {
    }

    public void setSaveToData(boolean save) {
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
