/*
 * Builds one shared Retrofit client on OkHttp and exposes a hospital request whose result goes to
 * an RxJava subscriber supplied by the caller. The private constructor sets up the interceptors,
 * the timeout, and the Gson and Rx adapters once, and getInstance is the only way to reach that
 * instance.
 */
package cn.ixvoza.letmumsmile.data.network;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalBean;
import cn.ixvoza.letmumsmile.data.network.remote.AddTokenInterceptor;
import cn.ixvoza.letmumsmile.data.network.remote.LoggingInterceptor;
import cn.ixvoza.letmumsmile.data.network.remote.NetWorkService;

import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetWorkClient {

    /**
     * Retrofit needs a base URL that ends in a slash, because relative endpoint paths from
     * NetWorkService are resolved against it.
     */
    private String API = "http://news-at.zhihu.com/api/4/";
    private NetWorkService mWeiMaService;
    private static final int DEFAULT_TIMEOUT = 10;// 连接超时时长
    private NetWorkClient(){
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees the request after AddTokenInterceptor has handled it.
        client.addInterceptor(new AddTokenInterceptor());
        client.addInterceptor(new LoggingInterceptor());
        // Only the connect timeout is set here, so the read and write timeouts keep the OkHttp
        // defaults.
        client.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        client.retryOnConnectionFailure(true);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mWeiMaService = retrofit.create(NetWorkService.class);
        Logger.e("TAG", "NetWorkClient on Created");
    }


    public static NetWorkClient getInstance(){
        return NetWorkClient.SingletonHolder.INSTANCE;
    }


    /**
     * This holder class builds INSTANCE on the first getInstance call, and JVM class
     * initialization runs that construction once, even across threads.
     */
    private static class SingletonHolder{
        private static final NetWorkClient INSTANCE = new NetWorkClient();
    }



    /**
     * The request runs on the io scheduler and the subscriber gets its callbacks on the Android
     * main thread.
     */
    public void getHospital(Subscriber<HttpResult<List<HospitalBean>>> subscriber){
        mWeiMaService.getHospital().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
