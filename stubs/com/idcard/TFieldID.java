// Stand-in for the TR ID-card OCR device SDK (not served by any registry): the fields of a recognised document.
package com.idcard;

public enum TFieldID {
    NAME,
    SEX,
    FOLK,
    BIRTHDAY,
    ADDRESS,
    NUM,
    ISSUE,
    PERIOD,
    TBANK_NUM,
    TBANK_NAME
}
