/*
 * Model half of the personal-center MVP pair, implementing the Model interface through a single
 * getNetData method.
 */
package com.zenratix.fragment;

import com.zenratix.basemvp.Model;
import com.zenratix.network.response.Response;

import io.reactivex.Observable;

/**
 * Name: MineFragmentModel
 * Dsc: 个人中心model
 */
public class MineFragmentModel implements Model {
    @Override
    public Observable<Response<Object>> getNetData() {
        return null;
    }
}
