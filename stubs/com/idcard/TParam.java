// Stand-in for the TR ID-card OCR device SDK (not served by any registry): engine settings.
package com.idcard;

public enum TParam {
    T_SET_RECMODE
}
