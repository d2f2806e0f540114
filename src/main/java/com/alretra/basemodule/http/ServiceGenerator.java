/*
 * Builds Retrofit service proxies over one shared OkHttp client whose interceptor keeps session
 * cookies in SPHelper storage. Each request carries the saved cookies, and each Set-Cookie reply
 * replaces the saved cookie of the same name. The Retrofit instance is cached with the URL it was
 * built for, and callbacks run on the main thread.
 */
package com.alretra.basemodule.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alretra.basemodule.base.BaseApplication;
import com.alretra.basemodule.base.BundleConst;
import com.alretra.basemodule.common.util.SPHelper;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    private static final String COOKIE = "cookie";
    /**
     * retrofit and baseUrl are read and written only inside the synchronized createService.
     */
    private static Retrofit retrofit;
    private static String baseUrl;

    /**
     * 会话cookie：请求时带上SP中保存的cookie，响应的Set-Cookie按名称存入SP
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Context context = BaseApplication.getContext();
                    Set<String> cookies = SPHelper.getStringSet(context, COOKIE);
                    Request.Builder builder = chain.request().newBuilder();
                    // The saved cookies are joined into one Cookie header, for example "A=1; B=2";
                    // with none saved, the request goes out unchanged.
                    if (cookies != null && !cookies.isEmpty()) {
                        builder.header("Cookie", TextUtils.join("; ", cookies));
                    }
                    Response response = chain.proceed(builder.build());
                    if (!response.headers("Set-Cookie").isEmpty()) {
                        // The saved set is locked and re-read inside the lock, so two responses
                        // arriving together merge into the latest saved set instead of one
                        // overwriting the other's cookies.
                        synchronized (ServiceGenerator.class) {
                            Set<String> current = SPHelper.getStringSet(context, COOKIE);
                            Set<String> saved = current == null ? new HashSet<String>() : new HashSet<>(current);
                            for (String header : response.headers("Set-Cookie")) {
                                // Only the name=value part before the first ';' is kept, so
                                // "SID=abc; Path=/" becomes "SID=abc".
                                String cookie = header.split(";")[0].trim();
                                // The name keeps its '=', so "SID=" removes a saved "SID=old" but
                                // not "SIDX=1".
                                String name = cookie.substring(0, cookie.indexOf('=') + 1);
                                for (Iterator<String> it = saved.iterator(); it.hasNext(); ) {
                                    if (it.next().startsWith(name)) {
                                        it.remove();
                                    }
                                }
                                saved.add(cookie);
                            }
                            SPHelper.putStringSet(context, COOKIE, saved);
                        }
                    }
                    return response;
                }
            })
            .build();

    /**
     * BundleConst.BASE_URL改变后重新创建Retrofit；回调在主线程执行
     */
    public static synchronized <S> S createService(Class<S> serviceClass) {
        if (retrofit == null || !BundleConst.BASE_URL.equals(baseUrl)) {
            baseUrl = BundleConst.BASE_URL;
            // Callbacks are posted to the main looper through this handler, so callback code can
            // update views directly.
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build();
        }
        // Each call returns a new proxy built on the cached Retrofit; a proxy created before a
        // BASE_URL change keeps using the old URL.
        return retrofit.create(serviceClass);
    }
}
