/*
 * Wraps an AlertDialog.Builder whose items are the given strings. Choosing an item copies its
 * string into the button's text, and the dialog closes.
 */
package com.zenratix.card_collection.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import java.util.List;

/**
 * 列表选择框, 选中项的文字写入按钮.
 */
public class SelectView {
    private final AlertDialog.Builder mBuilder;

    public SelectView(Activity activity, final List<String> list, final Button button, String title) {
        mBuilder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(list.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        button.setText(list.get(which));
                    }
                });
    }

    public void show() {
        // AlertDialog.Builder.show() creates a new dialog on each call, so calling this twice
        // shows two separate dialogs.
        mBuilder.show();
    }
}
