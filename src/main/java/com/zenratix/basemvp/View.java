/*
 * Result callbacks: one receives the loaded object, the other signals failure.
 */
package com.zenratix.basemvp;

public interface View {
    void getDataSuccess(Object obj);

    void getDataFail();
}
