/*
 * Builds OkHttp clients and Retrofit instances that share one setup: an SSL context built from
 * trust managers this class creates once and caches, a hostname verifier, connect and read
 * timeouts in seconds, and a logging interceptor whose header and body visibility come from
 * GlobalConfig and whose output goes to Timber. One client variant can wrap each network response
 * in ProgressResponseBody so a ProgressListener hears about every read. The other variant takes a
 * caller interceptor and attaches a cookie jar, and createSimpleRetrofit builds its client through
 * that second variant.
 */
package com.zennedex.egloo.util;

import com.zennedex.egloo.core.GlobalConfig;
import com.zennedex.egloo.libnetwork.utils.HttpLoggingInterceptor;

import java.io.IOException;
import java.net.CookieManager;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import timber.log.Timber;

public class RetrofitUtils {

    /**
     * Called from inside the wrapped source on each read; bytesRead is the running total so far,
     * contentLength is whatever the wrapped body reports (OkHttp gives -1 when it is unknown), and
     * done becomes true once the source reports exhaustion.
     */
    public interface ProgressListener {
        void update(long bytesRead, long contentLength, boolean done);
    }

    /**
     * Delegates content type and length to the wrapped body and only intercepts the byte stream,
     * so callers see the same headers-derived values as without progress tracking.
     */
    public static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final ProgressListener progressListener;
        /**
         * Built on the first source() call and reused afterwards, so every read goes through a
         * single counting wrapper; building a second wrapper would restart its running total at
         * zero.
         */
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                // Running total kept across reads of this one wrapper; it must live outside read()
                // so each call adds to the previous count.
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // Fires on every read, including the final one. Example for a 1000-byte body
                    // read as 600 bytes, then 400, then -1: updates are (600, 1000, false), (1000,
                    // 1000, false), (1000, 1000, true).
                    progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }

    /**
     * Uses the tag "OkHttp_default" for the log output.
     */
    public static OkHttpClient createSimpleOkHttpClient(int timeout, int readTimeout, final ProgressListener progressListener) {
        return createSimpleOkHttpClient(timeout, readTimeout, "OkHttp_default", progressListener);
    }

    /**
     * Passing a null progressListener builds the client without the progress interceptor; logTag
     * is used as the Timber tag as given, without a prefix.
     */
    public static OkHttpClient createSimpleOkHttpClient(int timeout, int readTimeout, final String logTag, final ProgressListener progressListener) {
        //  클라이언트 빌더 생성
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //  인증서 설정
        try {
            // If getting or initialising the context fails, the stack trace is printed and the
            // builder keeps OkHttp's default socket factory, so a client is still returned.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, getTrustManagers(), new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), get509TrustManager());
        }
        catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

        //  호스트명 검증 무시
        builder.hostnameVerifier(getHostNameIgnoreVerifier());

        //  서버 타임아웃 시간 설정
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);

        //  OK HTTP 로깅 설정
        builder.addInterceptor(new HttpLoggingInterceptor(GlobalConfig.getRETROFIT_LOG_VISIBLE_HEADER(), GlobalConfig.getRETROFIT_LOG_VISIBLE_BODY(), new HttpLoggingInterceptor.Logger() {
            // Warning messages from the logging interceptor go to Timber at warn level, all others
            // at verbose level.
            @Override
            public void logW(String message) {
                Timber.tag(logTag).w(message);
            }

            @Override
            public void log(String message) {
                Timber.tag(logTag).v(message);
            }
        }));

        //  진행율 확인이 필요할 경우 리스너 설정
        if (progressListener != null) {
            // Added as a network interceptor, so it wraps the body of each response as it comes
            // off the connection, including intermediate responses such as redirects.
            builder.addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response originalResponse = chain.proceed(chain.request());
                    // Only the body is replaced; status, headers and the rest are carried over by
                    // newBuilder().
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                            .build();
                }
            });
        }

        return builder.build();
    }

    /**
     * Unlike the progress variant, this one has no progress tracking, tags logs as "OKHttp_" plus
     * the given tag, and gives the client its own cookie jar.
     */
    public static OkHttpClient createSimpleOkHttpClient(int timeout, int readTimeout, Interceptor interceptor, final String tag) {
        //  클라이언트 빌더 생성
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //  인증서 설정
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, getTrustManagers(), new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), get509TrustManager());
        }
        catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

        //  호스트명 검증 무시
        builder.hostnameVerifier(getHostNameIgnoreVerifier());

        //  서버 타임아웃 시간 설정
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);

        //  인터셉터 설정
        if(interceptor != null) {
            // Added before the logging interceptor, so for each request it runs first and the
            // logger sees any headers or changes it makes.
            builder.addInterceptor(interceptor);
        }

        //  OK HTTP 로깅 설정
        builder.addInterceptor(new HttpLoggingInterceptor(GlobalConfig.getRETROFIT_LOG_VISIBLE_HEADER(), GlobalConfig.getRETROFIT_LOG_VISIBLE_BODY(), new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Timber.tag("OKHttp_" + tag).v(message);
            }

            @Override
            public void logW(String message) {
                Timber.tag("OKHttp_" + tag).w(message);
            }
        }));

        //  쿠키 매니저 연결
        CookieManager cookieManager = new CookieManager();
        // A fresh CookieManager for each client, so cookies are kept in memory for this client
        // only and are not shared with other clients built here.
        builder.cookieJar(new JavaNetCookieJar(cookieManager));

        return builder.build();
        
    }

    public static Retrofit createSimpleRetrofit(String baseURL, Interceptor interceptor, String tag) {
        // Defaults to 10 seconds for both connect and read timeouts.
        return createSimpleRetrofit(baseURL, 10, 10, interceptor, tag);
    }

    /**
     * 인터셉터를 설정 할 수 있는 Simple 형태의 Retrofit 초기화 함수
     */
    public static Retrofit createSimpleRetrofit(String baseURL, int timeout, int readTimeout, Interceptor interceptor, String tag) {

        //  OKHTTPClient 설정
        OkHttpClient okHttpClient = createSimpleOkHttpClient(timeout, readTimeout, interceptor, tag);

        //  레트로핏 빌더 생성
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        //  BaseURL 설정
        retrofitBuilder.baseUrl(baseURL);

        //  Scalar Converter
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        //  Gson Converter
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

        //  OKHttp 설정
        retrofitBuilder.client(okHttpClient);

        // Retrofit asks converter factories in the order added, so String and primitive or boxed
        // bodies go to the scalars converter and every other type falls through to Gson. baseUrl()
        // above throws IllegalArgumentException when the URL path does not end in "/".
        return retrofitBuilder.build();
    }


    //  인증서 체크를 하지 않는 X509 매니져
    private static X509TrustManager sX509TrustManager;
    public static X509TrustManager get509TrustManager() {
        if(sX509TrustManager == null) {
            sX509TrustManager =
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }

                };
        }
        return sX509TrustManager;
    }

    private static TrustManager[] sTrustManagers;
    public static TrustManager[] getTrustManagers() {
        if(sTrustManagers == null) {
            sTrustManagers = new TrustManager[] { new X509TrustManager() {
                @Override public void checkClientTrusted(X509Certificate[] chain, String authType) {}
                @Override public void checkServerTrusted(X509Certificate[] chain, String authType) {}
                @Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0];}
            }};
        }
        return sTrustManagers;
    }

    //  HostNameIgnore 설정
    private static HostnameVerifier sHostnameVerifier;
    public static HostnameVerifier getHostNameIgnoreVerifier() {
        if(sHostnameVerifier == null) {
            sHostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return true;
                }
            };
        }
        return sHostnameVerifier;
    }

    public static void initSimpleHttpsConnection() {
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, getTrustManagers(), new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(getHostNameIgnoreVerifier());
        }
        catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }
}
