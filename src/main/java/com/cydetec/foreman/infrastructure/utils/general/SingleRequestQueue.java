/*
 * Creates one Volley RequestQueue on the first call and returns that same queue on every later
 * call; synchronized keeps two threads from creating two queues. The server property is read only
 * during that first call, so setting or changing it afterwards has no effect. With the property
 * set, a HurlStack rewrites each request URL before connecting.
 */
package com.cydetec.foreman.infrastructure.utils.general;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 全应用共用一个 Volley 请求队列。
 * <p>
 * 设置了 Java 系统属性 foreman.server 时，每个请求地址的协议、主机和端口都换成它的
 * （路径和参数不变）；没设置时地址不变。
 */
public class SingleRequestQueue {

    private static final String SERVER_PROPERTY = "foreman.server";

    private static RequestQueue sRequestQueue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            // final so that the anonymous UrlRewriter below can capture it.
            final String server = System.getProperty(SERVER_PROPERTY);
            if (server == null || server.length() == 0) {
                // The application context is used because the queue is kept in a static field and
                // would otherwise hold on to the caller's Activity.
                sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
            } else {
                // Built here rather than by Volley.newRequestQueue, whose older-platform branch
                // needs the Apache HTTP classes, which the platform no longer has.
                sRequestQueue = new RequestQueue(new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")),
                        new BasicNetwork(new HurlStack(new HurlStack.UrlRewriter() {
                            @Override
                            public String rewriteUrl(String originalUrl) {
                                return rewrite(server, originalUrl);
                            }
                        })));
                // A queue built by hand must be started or its requests are never dispatched;
                // Volley.newRequestQueue starts its own.
                sRequestQueue.start();
            }
        }
        return sRequestQueue;
    }

    private static String rewrite(String server, String originalUrl) {
        try {
            URL target = new URL(server);
            URL original = new URL(originalUrl);
            return new URL(target.getProtocol(), target.getHost(), target.getPort(), original.getFile()).toString();
        } catch (MalformedURLException e) {
            // A malformed server or request URL leaves the original address unchanged, so that
            // request goes to its own host.
            return originalUrl;
        }
    }
}
