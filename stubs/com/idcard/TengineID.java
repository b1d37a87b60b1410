// Stand-in for the TR ID-card OCR device SDK (not served by any registry): the document kinds it reads.
package com.idcard;

public enum TengineID {
    TIDCARD2,
    TIDBANK,
    TIDLPR,
    TIDJSZCARD,
    TIDXSZCARD,
    TIDBIZLIC,
    TIDTICKET,
    TIDSSCCARD,
    TIDPASSPORT,
    TIDEEPHK
}
