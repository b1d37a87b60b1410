/*
 * Implements the Model contract for the basic-data flow; getNetData returns null instead of an
 * Observable.
 */
package com.zenratix.mvpactiviyt;

import com.zenratix.basemvp.Model;
import com.zenratix.network.response.Response;

import io.reactivex.Observable;

public class CivilBaseDataModel implements Model {

    @Override
    public Observable<Response<Object>> getNetData() {
        return null;
    }
}
