/*
 * Callback that is told whether edit mode is on.
 */
package com.zenratix.utilactivity.xmly_interface;

public interface AddMoreInterface {
    void isEdit(boolean isEdit);
}
