// Stand-in for the youth pickerview library (not served by any registry): a popup at the bottom of the
// screen with a row of the choices made so far (tap one to choose again at that level), "确定", and the
// list of choices at the current level. Choosing an entry that has a further level opens it; choosing a
// last-level entry calls OnPickerClick; "确定" calls OnPickerConfirmClick and closes the popup.
package com.youth.picker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;

public class PickerView {

    private final Activity activity;
    private final PickerData data;
    private final LinearLayout path;
    private final ListView list;
    private final PopupWindow popup;
    private OnPickerClickListener listener;

    public PickerView(Activity activity, PickerData data) {
        this.activity = activity;
        this.data = data;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        path = new LinearLayout(activity);
        bar.addView(path, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView confirm = label("确定");
        confirm.setTextColor(Color.BLUE);
        confirm.setOnClickListener(v -> {
            if (listener != null) listener.OnPickerConfirmClick(data);
            dismiss();
        });
        bar.addView(confirm);
        content.addView(bar);
        list = new ListView(activity);
        content.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        popup = new PopupWindow(content, LinearLayout.LayoutParams.MATCH_PARENT,
                data.getHeight() > 0 ? data.getHeight() : LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
    }

    public void setOnPickerClickListener(OnPickerClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        int level = data.selectedLevels();
        showLevel(data.optionsAt(level) != null ? level : Math.max(0, level - 1));
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }

    private void showLevel(int level) {
        path.removeAllViews();
        for (int i = 0; i < Math.min(level, data.selectedLevels()); i++) {
            TextView chosen = label(data.selectedAt(i));
            int at = i;
            chosen.setOnClickListener(v -> showLevel(at));
            path.addView(chosen);
        }
        path.addView(label("请选择"));
        String[] options = data.optionsAt(level);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, options));
        list.setOnItemClickListener((parent, view, position, id) -> {
            data.select(level, options[position]);
            if (data.optionsAt(level + 1) != null) {
                showLevel(level + 1);
            } else if (listener != null) {
                listener.OnPickerClick(data);
            }
        });
    }

    private TextView label(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        return view;
    }
}
