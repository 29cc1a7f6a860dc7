/*
 * Lazily creates one OkHttpClient and one Retrofit RestApi and hands the same instances to every
 * caller, and computes the SHA-256 hex string sent as hash parameters. getRest builds on
 * getClient, so the API and any other user of the client share one client and its connection pool.
 */
package com.dalnolin.rest;

import com.dalnolin.util.Hosts;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import rx.schedulers.Schedulers;

/**
 * One shared client and API. Calls run on the io scheduler; the base URL is the "rest" host setting.
 */
public class RestProvider {

    /**
     * Both fields are written only inside the synchronized getters, which lock the class, so two
     * threads cannot build two instances.
     */
    private static OkHttpClient client;
    private static RestApi rest;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static synchronized RestApi getRest() {
        if (rest == null) {
            // Unknown JSON keys are skipped for every response type, not only for classes marked
            // with JsonIgnoreProperties.
            ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // Hosts.url supplies the "rest" address, with the localhost URL passed as its second
            // argument; the RxJava adapter subscribes each call on the io scheduler, so callers
            // need not choose a thread for the request.
            rest = new Retrofit.Builder()
                    .baseUrl(Hosts.url("rest", "http://localhost:5110/"))
                    .client(getClient())
                    .addConverterFactory(JacksonConverterFactory.create(mapper))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(RestApi.class);
        }
        return rest;
    }

    /**
     * Lowercase hex SHA-256 of the value, sent beside it so the server can check the pair.
     */
    public static String createHash(String value) {
        try {
            // String.valueOf turns a null value into the text "null", which is then hashed instead
            // of throwing.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(value).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x prints each byte as two lowercase hex digits without a sign, e.g. byte -1
                // gives "ff" and byte 10 gives "0a"; the 32 digest bytes give 64 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
