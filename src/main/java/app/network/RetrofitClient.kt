/*
 * Builds one shared OkHttpClient and Retrofit on first access to the object. Requests use TLS
 * checked against the platform's default trust store. Every call runs through the header
 * interceptor, then LoggingInterceptor, then an HttpLoggingInterceptor. subscribe runs a call on
 * the IO scheduler and hands results to the callback on the Android main thread.
 */
package app.network

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    val client : OkHttpClient
    val retrofit : Retrofit

    init {
        val builder = OkHttpClient.Builder()
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system's default CA certificates.
        trustManagerFactory.init(null as KeyStore?)
        var sslContext: SSLContext? = null
        try {
            sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If the try block threw, sslContext is still null here, so this throws and object
        // initialization fails.
        val sslSocketFactory = sslContext!!.socketFactory;
        val x509TrustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
        builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
        // Interceptors run in the order they are added, so the header is already on the request
        // when the loggers see it.
        builder.addInterceptor(ReferrerHeaderInterceptor());
        builder.addInterceptor(LoggingInterceptor());
        val logger = HttpLoggingInterceptor()
        logger.level = HttpLoggingInterceptor.Level.NONE;
        builder.addInterceptor(logger);
        client = builder.build();

        retrofit = Retrofit.Builder()
        .baseUrl("https://api.backend.example/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
    }

    /**
     * Errors go to ErrorConsumer, and each response goes to ResponseConsumer, with both wrapping
     * the same callback.
     */
    fun <T> subscribe(flow: Observable<Response<T>> , callback: ResultCallback<T>) {
        flow
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseConsumer(callback), ErrorConsumer(callback))
    }
}
