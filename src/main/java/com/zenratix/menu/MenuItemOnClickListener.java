/*
 * Marker type for menu item clicks that adds nothing to View.OnClickListener.
 */
package com.zenratix.menu;

import android.view.View;

public interface MenuItemOnClickListener extends View.OnClickListener {
}
