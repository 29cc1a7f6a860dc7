package com.dalnolin.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetUtil {

    /**
     * Timeout in seconds for connecting, reading and writing in the probe request.
     */
    private static final int INTERVAL = 1;


    /**
     * Check if the device is connected to the internet or not
     *
     * @param context Application's context
     * @return true if there is internet connection, false otherwise
     */
    public static boolean isNetworkConnected(@NonNull Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // No connectivity service counts as offline.
        if(connectivityManager == null) {
            return false;
        }

        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnected();
    }


    /**
     * This method will check if you device is actually connected to the internet
     * by connecting to Google servers (helpful when the ConnectivityState is TRUE but
     * there is no working data/internet connection).
     *
     * Check if the device is connected to the internet
     *
     *
     * @param context Application's context
     * @param listener {@link OnChecked} callback that receives the result
     */
    public static void checkOnlineAsync(@NonNull Context context, @NonNull OnChecked listener) {

        // The HTTP probe is skipped without a network. In that case the listener is called at once
        // on the caller's thread.
        if(isNetworkConnected(context)) {

            createCall().enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls enqueue callbacks on a background thread, so the listener must
                    // switch threads itself to touch UI.
                    listener.onOnlineChecked(false);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        listener.onOnlineChecked(response.isSuccessful());
                    } finally {
                        response.close();
                    }
                }
            });
        }
        else {
            listener.onOnlineChecked(false);
        }
    }

    /**
     * Blocking HTTP probe that does not check connectivity first. It must not run on the main
     * thread.
     */
    public static boolean isOnline() {

        Response response = null;

        try {
            response = createCall().execute();

            return response.isSuccessful();

        } catch (IOException e) {
            return false;
        } finally {

            if(response != null) {

                // Closing the response releases its connection.
                response.close();
            }
        }
    }


    private static Call createCall() {

        // A new client is built for each check. With 1-second timeouts, a slow network is reported
        // as offline.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .writeTimeout(INTERVAL, TimeUnit.SECONDS)
                .connectTimeout(INTERVAL, TimeUnit.SECONDS)
                .readTimeout(INTERVAL, TimeUnit.SECONDS)
                .build();

        final Request request = new Request.Builder()
                .url("http://www.google.com")
                .build();

        return okHttpClient.newCall(request);
    }


    public interface OnChecked {
        void onOnlineChecked(boolean isOnline);
    }
}
