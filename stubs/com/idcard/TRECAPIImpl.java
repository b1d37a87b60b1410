// Stand-in for the TR ID-card OCR device SDK (not served by any registry): the recognition engine. Its
// start-up takes a trial time key; that licence check stays in force: the stand-in makes no key and refuses
// every start-up with TR_FAIL, so the engine never runs and reads no picture. Choosing a document kind and
// setting a parameter are accepted.
package com.idcard;

import android.content.Context;

public class TRECAPIImpl {

    private static final String NOT_STARTED = "引擎未启动";

    public String TR_GetEngineTimeKey() {
        return null;
    }

    public TStatus TR_StartUP(Context context, String timeKey) {
        return TStatus.TR_FAIL;
    }

    public TStatus TR_SetSupportEngine(TengineID engineId) {
        return engineId == null ? TStatus.TR_FAIL : TStatus.TR_OK;
    }

    public TStatus TR_SetParam(TParam param, int value) {
        return TStatus.TR_OK;
    }

    /** Reads a document from a picture file; null while the engine has not started (always, here). */
    public com.turui.engine.InfoCollection TR_RecognizeImageFile(String path) {
        return null;
    }

    public String TR_GetUseTimeString() {
        return NOT_STARTED;
    }

    public String TR_GetCopyrightInfo() {
        return NOT_STARTED;
    }
}
