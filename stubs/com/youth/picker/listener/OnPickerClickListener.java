// Stand-in for the youth pickerview library (not served by any registry): OnPickerClick when a pick reaches
// the last level, OnPickerConfirmClick when "确定" is tapped.
package com.youth.picker.listener;

import com.youth.picker.entity.PickerData;

public interface OnPickerClickListener {
    void OnPickerClick(PickerData data);

    void OnPickerConfirmClick(PickerData data);
}
