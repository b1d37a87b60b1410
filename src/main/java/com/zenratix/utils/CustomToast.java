/*
 * Builds long-duration toasts centred on screen from custom inflated layouts. Each static method
 * creates a new Toast and inflates its own view, then fills in the text (and, for showToast, an
 * image). It then attaches a click listener that cancels that same toast, sets the view and shows
 * it. The two methods share no state, so each call produces an independent toast.
 */
package com.zenratix.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenratix.kankando.R;
import com.zenratix.utils.statistics.ClickStatiscs;

public class CustomToast {
    public static void showToast(Context context, String message, int imgId) {
        // Declared final so the anonymous click listener below can capture it and cancel exactly
        // this toast.
        final Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        View v = LayoutInflater.from(context).inflate(R.layout.my_custom_toast_view, null);
        TextView textView =  v.findViewById(R.id.toast_message);
        textView.setText(message);

        ImageView image = (ImageView) v.findViewById(R.id.toast_image);
        // imgId is applied as the image view's background resource, not its source, so it must be
        // a valid drawable resource id.
        image.setBackgroundResource(imgId);

        image.setOnClickListener(new View.OnClickListener() {
            @ClickStatiscs
            @Override
            public void onClick(View view) {
                toast.cancel();
            }
        });

        // A Toast built with its constructor has no view of its own, so the view must be set
        // before show().
        toast.setView(v);
        toast.show();
    }

    public static void showDialogToast(Context context, String goldNum, String type) {
        final Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        View v = LayoutInflater.from(context).inflate(R.layout.dailog_show_gold, null);

        TextView num = (TextView) v.findViewById(R.id.show_gold_num);
        num.setText(goldNum);

        TextView style = (TextView) v.findViewById(R.id.show_gold_style);
        // goldNum appears twice: alone in show_gold_num, and inside this sentence after type
        // (goldNum "50" shows in both views).
        style.setText(type + "成功赠您" + goldNum + "金币");

        v.findViewById(R.id.show_gold_button).setOnClickListener(new View.OnClickListener() {
            @ClickStatiscs
            @Override
            public void onClick(View view) {
                toast.cancel();
            }
        });
        toast.setView(v);
        toast.show();
    }
}
