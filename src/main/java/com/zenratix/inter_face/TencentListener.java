/*
 * Callback that receives a TencentWeatherBean through back.
 */
package com.zenratix.inter_face;

import com.zenratix.bean.TencentWeatherBean;

public interface TencentListener {
    void back(TencentWeatherBean mTencentWeatherBean);
}
