/*
 * Data source contract: one RxJava Observable yielding a Response of Object.
 */
package com.zenratix.basemvp;

import com.zenratix.network.response.Response;

import io.reactivex.Observable;

public interface Model {
    Observable<Response<Object>> getNetData();
}
