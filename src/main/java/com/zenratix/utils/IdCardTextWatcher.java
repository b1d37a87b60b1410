/*
 * Only afterTextChanged filters the text; the other two callbacks do nothing.
 */
package com.zenratix.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 身份证号输入框：只留数字和 X（小写 x 转成大写），最多 18 位
 */
public class IdCardTextWatcher implements TextWatcher {

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new IdCardTextWatcher());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String id = s.toString().toUpperCase().replaceAll("[^0-9X]", "");
        if (id.length() > 18) {
            id = id.substring(0, 18);
        }
        // Replacing only when the text differs ends the loop. replace fires afterTextChanged
        // again, and the second pass finds nothing to change. For example, "11010x" becomes
        // "11010X" and then stays.
        if (!id.equals(s.toString())) {
            s.replace(0, s.length(), id);
        }
    }
}
