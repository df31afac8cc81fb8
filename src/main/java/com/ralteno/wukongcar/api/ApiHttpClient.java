package com.ralteno.wukongcar.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * The app's one HTTP client: base URL (system property monkey.api.url), session token header, GET/POST.
 */
public class ApiHttpClient {

    /** Each request gets its own HttpContext: requests sharing one can shut each other's connection down. */
    private static final AsyncHttpClient CLIENT = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                       String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(), uriRequest, contentType, responseHandler, context);
        }
    };

    private static String sBaseUrl = System.getProperty("monkey.api.url", "http://127.0.0.1:8089/");

    /** The base URL ends with '/', e.g. http://127.0.0.1:8089/ */
    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    /** Sends the token as header "token" on every request; null stops sending it. */
    public static void setToken(String token) {
        if (token == null) {
            CLIENT.removeHeader("token");
        } else {
            CLIENT.addHeader("token", token);
        }
    }

    public static String getAbsoluteApiUrl(String partUrl) {
        return sBaseUrl + partUrl;
    }

    public static void get(String partUrl, RequestParams params, AsyncHttpResponseHandler handler) {
        CLIENT.get(getAbsoluteApiUrl(partUrl), params, handler);
    }

    public static void post(String partUrl, RequestParams params, AsyncHttpResponseHandler handler) {
        CLIENT.post(getAbsoluteApiUrl(partUrl), params, handler);
    }

    /**
     * Loads the image at the absolute url into the view; errorResId when the url is empty or the
     * bytes do not load. The view's tag holds the url it waits for, so a recycled row that asked for
     * another url by then is left alone.
     */
    public static void loadImage(final ImageView view, final String url, final int errorResId) {
        if (url == null || url.isEmpty()) {
            view.setImageResource(errorResId);
            return;
        }
        view.setTag(url);
        CLIENT.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Bitmap bitmap = responseBody == null ? null : BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                if (bitmap == null) {
                    onFailure(statusCode, headers, responseBody, null);
                } else if (url.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (url.equals(view.getTag())) {
                    view.setImageResource(errorResId);
                }
            }
        });
    }
}
