/*
 * Keeps one registered callback, and play forwards the flag to it, so isEdit must be called first.
 */
package com.zenratix.utilactivity.xmly_interface;

public class AddMoreSimulator {
    private AddMoreInterface inter;
    public void isEdit(AddMoreInterface inter){
        this.inter = inter;
    }

    public void play(boolean isEdit){
        inter.isEdit(isEdit);
    }
}
