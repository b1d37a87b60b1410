/*
 * Callback that receives an update string through check.
 */
package com.zenratix.inter_face;

public interface CheckUpDate {
    void check(String update);
}
