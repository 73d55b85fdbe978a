/*
 * OkHttp interceptor that forwards each request unchanged and returns the response as received,
 * reading System.nanoTime before and after proceed.
 */
package cn.ixvoza.letmumsmile.data.network.remote;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        Response response = chain.proceed(request);

        long t2 = System.nanoTime();

        return response;
    }
}
