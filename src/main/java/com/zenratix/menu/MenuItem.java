/*
 * Immutable pair of a menu label and the click listener to run for it; both are set once in the
 * constructor and only read back through the getters.
 */
package com.zenratix.menu;

/**
 * 菜单的一项：文字和点击事件
 */
public class MenuItem {
    private final String text;
    private final MenuItemOnClickListener menuItemOnClickListener;

    public MenuItem(String text, MenuItemOnClickListener menuItemOnClickListener) {
        this.text = text;
        this.menuItemOnClickListener = menuItemOnClickListener;
    }

    public String getText() {
        return text;
    }

    public MenuItemOnClickListener getMenuItemOnClickListener() {
        return menuItemOnClickListener;
    }
}
