/*
 * Callback that receives a gold number as a string, not an int.
 */
package com.zenratix.step_count;

public interface OnGoldNumberChange {
    void setOnGoldNumberChange(String goldNumber);
}
