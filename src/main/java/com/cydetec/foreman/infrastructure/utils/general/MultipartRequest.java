/*
 * Volley POST request whose body is a MultipartEntity owned by the request. Callers fill the
 * entity through getMultiPartEntity before adding the request to a queue, and Volley later asks
 * for the content type and body when it sends. The reply bytes are decoded into a String and
 * handed to the success listener on delivery.
 */
package com.cydetec.foreman.infrastructure.utils.general;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * Volley 的 multipart POST，返回响应文本。请求体在发送时从 getMultiPartEntity() 里取。
 */
public class MultipartRequest extends Request<String> {

    private final MultipartEntity mMultiPartEntity = new MultipartEntity();
    private final Response.Listener<String> mListener;

    public MultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        mListener = listener;
    }

    public MultipartEntity getMultiPartEntity() {
        return mMultiPartEntity;
    }

    @Override
    public String getBodyContentType() {
        return mMultiPartEntity.getContentType();
    }

    @Override
    public byte[] getBody() {
        // Called by Volley when the request is sent, so every part must be added before the
        // request reaches a queue.
        return mMultiPartEntity.getContent();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            // The charset comes from the response's Content-Type header, with UTF-8 when it names
            // none; an unknown charset name falls back to the platform default below.
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            body = new String(response.data);
        }
        // parseCacheHeaders reads the response's caching headers, so Volley may cache the reply
        // according to them.
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Runs on the thread Volley delivers results on, the main thread for a default queue;
        // listener must be non-null.
        mListener.onResponse(response);
    }
}
