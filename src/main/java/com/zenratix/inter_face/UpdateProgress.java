/*
 * Callback that reports integer progress through progress.
 */
package com.zenratix.inter_face;

public interface UpdateProgress {
    void progress(int i);
}
