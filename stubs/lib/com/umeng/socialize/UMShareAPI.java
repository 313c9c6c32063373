/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served by Maven Central).
 * No WeChat/QQ client can be reached here, so a profile request reports an error ("not
 * available") to its listener, on the main thread; results handed back are ignored.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** action value passed to UMAuthListener for a profile request */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI mInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (mInstance == null) {
            mInstance = new UMShareAPI();
        }
        return mInstance;
    }

    /** Takes the result of a share/sign-in screen; none is ever started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Would sign in on platform and fetch the user's profile; here it reports an error. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, ACTION_GET_PROFILE,
                        new UnsupportedOperationException(platform + " sign-in not available"));
            }
        });
    }
}
