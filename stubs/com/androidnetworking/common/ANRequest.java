/*
 * Stand-in for com.androidnetworking.common.ANRequest (see AndroidNetworking): a form POST whose
 * answer, or error, reaches the listener on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private final Request request;

    ANRequest(Request request) {
        this.request = request;
    }

    public void getAsString(StringRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                int code = response.code();
                response.close();
                main.post(() -> {
                    // Non-2xx status and body go into the message here; the real ANError offers
                    // them through separate getters.
                    if (code / 100 == 2) listener.onResponse(body);
                    else listener.onError(new ANError("HTTP " + code + ": " + body));
                });
            }
        });
    }

    public static class PostRequestBuilder {
        private final HttpUrl url;
        private final FormBody.Builder form = new FormBody.Builder();

        public PostRequestBuilder(String url) {
            HttpUrl given = HttpUrl.get(url);
            String host = System.getProperty("androidnetworking.host");
            // Redirecting via the androidnetworking.host property exists only in this stub; the
            // real builder posts to the given URL.
            if (host != null) {
                HttpUrl to = HttpUrl.get(host);
                given = given.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
            }
            this.url = given;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            form.add(key, value);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url).post(form.build()).build());
        }
    }
}
