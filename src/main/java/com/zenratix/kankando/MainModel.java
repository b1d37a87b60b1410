/*
 * Model implementation taken by MainPresenter; its getNetData returns null rather than an
 * Observable.
 */
package com.zenratix.kankando;

import com.zenratix.basemvp.Model;
import com.zenratix.network.response.Response;

import io.reactivex.Observable;

public class MainModel implements Model {

    @Override
    public Observable<Response<Object>> getNetData() {
        return null;
    }


}
