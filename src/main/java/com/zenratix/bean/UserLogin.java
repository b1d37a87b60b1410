/*
 * Response typed with this package's ResultBean account record; it adds no members.
 */
package com.zenratix.bean;

import com.zenratix.network.response.Response;

public class UserLogin extends Response<ResultBean> {
}
