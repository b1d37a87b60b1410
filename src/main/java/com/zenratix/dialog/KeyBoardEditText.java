/*
 * Limits typed characters to digits and an upper- or lower-case X by installing a
 * DigitsKeyListener in the only constructor, which is the one used when inflating from layout XML.
 */
package com.zenratix.dialog;

import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 身份证号输入框：弹出数字键盘，只能输入数字和 X
 */
public class KeyBoardEditText extends AppCompatEditText {

    public KeyBoardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
    }
}
