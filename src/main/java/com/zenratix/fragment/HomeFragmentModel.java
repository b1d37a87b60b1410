/*
 * Model whose getNetData returns null, so nothing may subscribe to its result without a null
 * check.
 */
package com.zenratix.fragment;

import com.zenratix.basemvp.Model;
import com.zenratix.network.response.Response;

import io.reactivex.Observable;

/**
 * 首页 model：首页数据由 presenter 直接请求，这里不提供 Observable
 */
public class HomeFragmentModel implements Model {

    @Override
    public Observable<Response<Object>> getNetData() {
        return null;
    }
}
