/*
 * Callback that receives a located city and province through back.
 */
package com.zenratix.inter_face;

public interface IpLocationListener {
    void back(String city, String province);
}
