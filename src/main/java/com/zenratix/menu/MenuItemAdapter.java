/*
 * Turns a list of MenuItem objects into rows of a list view. Each row is one TextView that shows
 * the item's text, and its click goes to the item's own listener. The row's background drawable
 * depends on where the row sits: the only row, the first, a middle one or the last. The adapter
 * keeps a reference to the caller's list and reads it on every call, so changes to that list
 * appear once the list view asks for its rows again.
 */
package com.zenratix.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenratix.kankando.R;

import java.util.List;

public class MenuItemAdapter extends BaseAdapter {

    private LayoutInflater listContainer;
    private List<MenuItem> menuItems;
    private Context context;

    public MenuItemAdapter(Context context, List<MenuItem> menuItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        // An index outside 0..size-1 gives null instead of an IndexOutOfBoundsException.
        if (position < menuItems.size() && position >= 0)
            return menuItems.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and a new one is inflated only when the list view
        // passes none.
        if (convertView == null) {
            convertView = listContainer.inflate(R.layout.menu_item, null);
        }

        MenuItem menuItem = menuItems.get(position);

        TextView menuItemTextView = (TextView) convertView.findViewById(R.id.menu_item);
        menuItemTextView.setText(menuItem.getText());

        // With three items, position 0 gets the top drawable, 1 the middle and 2 the bottom. With
        // two items, position 1 fails the middle test (1 < 1) and gets the bottom drawable.
        if (menuItems.size() == 1) {
            menuItemTextView.setBackgroundResource(R.drawable.bottom_menu_btn_selector);
        } else {
            if (position == 0) {
                menuItemTextView.setBackgroundResource(R.drawable.bottom_menu_top_btn_selector);
            } else if (position < menuItems.size() - 1) {
                menuItemTextView.setBackgroundResource(R.drawable.bottom_menu_mid_btn_selector);
            } else {
                menuItemTextView.setBackgroundResource(R.drawable.bottom_menu_bottom_btn_selector);
            }
        }
        menuItemTextView.setTextColor(ContextCompat.getColor(context, R.color.bottom_menu_btn_text_commom_color));
        MenuItemOnClickListener listener = menuItem.getMenuItemOnClickListener();

        // Clearing the listener in the else branch stops a recycled row from keeping the handler
        // of the item it showed before.
        if (listener != null) {
            menuItemTextView.setOnClickListener(listener);
        } else {
            menuItemTextView.setOnClickListener(null);
        }

        return convertView;
    }


}
