/*
 * OkHttp interceptor that adds an access_token header to outgoing requests lacking one, then
 * passes the request down the chain.
 */
package cn.ixvoza.letmumsmile.data.network.remote;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddTokenInterceptor implements Interceptor {

  @Override public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String token = "";

        // A request that already carries access_token is forwarded untouched, so a header set by
        // the caller is never overwritten.
        if (token != null && !alreadyHasAuthorizationHeader(originalRequest)) {
            Request authorised = originalRequest.newBuilder()
                    .header("access_token", token)
                    .build();
            return chain.proceed(authorised);
      }
        return chain.proceed(originalRequest);
    }

    private boolean alreadyHasAuthorizationHeader(Request originalRequest) {
        return originalRequest.header("access_token") != null;
    }
}
