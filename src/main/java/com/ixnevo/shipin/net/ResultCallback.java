/*
 * Callback that OkHttp3 gives either the failed request with its exception or the full response
 * body as a string.
 */
package com.ixnevo.shipin.net;

import okhttp3.Request;
import okhttp3.Response;

/*
 收到服务端返回数据包的判断
 由于下面类的泛型参数为T，仍然涉及到向下转型的问题，这里我们定义一个返回String类型的回调类
 */
public abstract class ResultCallback<T> {

    // http 通信失败的回调处理
    public abstract void onFailure(Request request, Exception e);

    // http  通信成功后的返回结果的回调处理
    public abstract void onResponse(String str);

    public  void onResponse(Response response) {
    }
}
