/*
 * Loads a URL into an ImageView with Glide, cropped to a circle, showing default_head while
 * loading and on error.
 */
package com.zenratix.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenratix.kankando.R;

public class GlideUtil {

    public static void loadCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.default_head).error(R.drawable.default_head).into(imageView);
    }
}
