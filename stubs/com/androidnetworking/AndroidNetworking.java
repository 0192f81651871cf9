/*
 * Stand-in for the Fast Android Networking library (com.androidnetworking), which no registry
 * serves: just the members that the app calls. A form POST goes through OkHttp and its answer or
 * error is handed to the listener on the main thread.
 *
 * Setting: when the system property "androidnetworking.host" is set (e.g. http://127.0.0.1:8080),
 * every request goes to that scheme, host and port instead of those in the URL, keeping the path.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public final class AndroidNetworking {
    private static OkHttpClient client;

    private AndroidNetworking() {
    }

    public static void initialize(Context context) {
        // Unlike the library, this stub ignores the Context.
        client = new OkHttpClient();
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
