/*
 * The constructor builds the whole dialog in code: a centered title with 12 dp padding above a
 * ListView of MenuItem rows. The window sits at the bottom of the screen at full width. Each row's
 * click handler writes its own string into editText and dismisses the dialog. show only displays
 * the dialog, so one instance can be shown again.
 */
package com.zenratix.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenratix.kankando.R;
import com.zenratix.menu.MenuItem;
import com.zenratix.menu.MenuItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的选项菜单，选中一项后把它写进 editText
 */
public class LeftMenu {
    private final Dialog dialog;

    public LeftMenu(Activity activity, List<String> list, final EditText editText, String title) {
        dialog = new Dialog(activity, R.style.dialog_orders);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        int padding = ScreenUtil.dp2px(activity, 12);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setBackgroundResource(android.R.color.white);
        layout.addView(titleView);
        List<MenuItem> items = new ArrayList<>();
        // item is captured fresh on each iteration, so each row sets its own text.
        for (final String item : list) {
            items.add(new MenuItem(item, v -> {
                editText.setText(item);
                dialog.dismiss();
            }));
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new MenuItemAdapter(activity, items));
        layout.addView(listView);
        dialog.setContentView(layout);
        // The window layout is set after setContentView: full width, with the height wrapping the
        // title and list.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }
}
