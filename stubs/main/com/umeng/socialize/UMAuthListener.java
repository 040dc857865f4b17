package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in (see UMShareAPI): hears how a third-party sign-in ended.
 */
public interface UMAuthListener {
    /** Signed in: the platform's user info (its "uid" names the user there). */
    void onComplete(SHARE_MEDIA platform, Map<String, String> data);

    void onError(SHARE_MEDIA platform, Throwable error);
}
