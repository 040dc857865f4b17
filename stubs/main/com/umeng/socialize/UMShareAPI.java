package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng share and third-party sign-in SDK (com.umeng.socialize), which no
 * registry here serves: the members the app calls. Third-party sign-in is refused: asked for a
 * platform's user info, it tells the listener's onError and starts no authorization.
 */
public class UMShareAPI {
    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /**
     * Asks the platform (e.g. WeChat) to sign the user in and hand over their user info. The
     * stand-in has no platform to ask, so it refuses at once.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, new UnsupportedOperationException(platform.label + "登录不可用"));
    }

    /**
     * The result of the platform's authorization screen, forwarded by the activity that started
     * it. The stand-in starts none, so no result is ever awaited.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
