/*
 * A plain Dialog whose themed constructor passes themeResId on to Dialog and keeps the context in
 * a field.
 */
package com.zenratix.utils.permissionUtil;

import android.app.Dialog;
import android.content.Context;

public class PermissonDialog extends Dialog {
    private Context context;

    public PermissonDialog(Context context) {
        super(context);
    }

    public PermissonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

}
