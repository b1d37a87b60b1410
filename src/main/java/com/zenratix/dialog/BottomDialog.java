/*
 * Dialog pinned to the bottom of the screen, full width and as tall as its content, that shows one
 * row for each string in the list. Tapping a row reports its position through OnSelectClick and
 * then dismisses. The cancel view dismisses without any callback.
 */
package com.zenratix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenratix.kankando.R;

import java.util.List;

/**
 * 底部弹出的选项列表，点击某项回调其位置后关闭；“取消”直接关闭
 */
public class BottomDialog extends Dialog {
    private final List<String> list;
    private final OnSelectClick onSelectClick;

    public BottomDialog(Context context, List<String> list, OnSelectClick onSelectClick) {
        super(context, R.style.dialog_orders);
        this.list = list;
        this.onSelectClick = onSelectClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout items = findViewById(R.id.bottom_dialog_list);
        // Rows are built once, in onCreate. An empty list leaves only the cancel view, and later
        // changes to the list do not affect a dialog that has already been created.
        for (int i = 0; i < list.size(); i++) {
            // Copying the index into a final local gives each listener its own value; for example,
            // the third row always reports 2.
            final int position = i;
            // Inflating with the container as parent but attachToRoot set to false keeps the item
            // layout's parameters; addView then attaches the row.
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.bottom_dialog_item, items, false);
            item.setText(list.get(i));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSelectClick.setOnClick(position);
                    dismiss();
                }
            });
            items.addView(item);
        }
        findViewById(R.id.bottom_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnSelectClick {
        void setOnClick(int position);
    }
}
