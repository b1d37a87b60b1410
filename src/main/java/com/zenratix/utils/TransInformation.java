/*
 * Masks a field's displayed text without changing what it holds. The returned sequence reads
 * through to the source on each access and swaps every character but the first four and last four
 * for an asterisk.
 */
package com.zenratix.utils;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * 身份证号只显示前四位和后四位，中间显示为 *；输入框里的内容不变
 */
public class TransInformation implements TransformationMethod {

    @Override
    public CharSequence getTransformation(final CharSequence source, View view) {
        return new CharSequence() {
            @Override
            public int length() {
                return source.length();
            }

            @Override
            public char charAt(int index) {
                // With 12 characters, indices 4 to 7 show as '*'; with 8 or fewer characters the
                // range is empty and nothing is masked.
                return index >= 4 && index < source.length() - 4 ? '*' : source.charAt(index);
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                StringBuilder builder = new StringBuilder();
                for (int i = start; i < end; i++) {
                    builder.append(charAt(i));
                }
                return builder.toString();
            }

            @Override
            public String toString() {
                return subSequence(0, length()).toString();
            }
        };
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
