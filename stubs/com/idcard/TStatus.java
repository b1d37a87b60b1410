// Stand-in for the TR ID-card OCR device SDK (not served by any registry): result of an engine call.
package com.idcard;

public enum TStatus {
    TR_OK,
    TR_FAIL
}
