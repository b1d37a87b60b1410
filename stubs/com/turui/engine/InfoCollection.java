// Stand-in for the TR ID-card OCR device SDK (not served by any registry): the fields read from a document.
package com.turui.engine;

import com.idcard.TFieldID;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

public class InfoCollection implements Serializable {

    private final EnumMap<TFieldID, String> fields = new EnumMap<>(TFieldID.class);

    public InfoCollection(Map<TFieldID, String> fields) {
        this.fields.putAll(fields);
    }

    public String getFieldString(TFieldID field) {
        return fields.get(field);
    }
}
