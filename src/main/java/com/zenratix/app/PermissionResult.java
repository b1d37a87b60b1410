/*
 * Outcome callbacks for AppPermissionRequest: success when all are granted, failure otherwise.
 */
package com.zenratix.app;

public interface PermissionResult {
    void onSuccess();

    void onFail();
}
