package com.zaltabex.libbasecoreui.mvp;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.libbasecoreui.baseswitch.GeneratorUtil;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.utils.HttpUtils;

import org.json.JSONObject;


/**
 * Base of the app's screens: the extras of the route that opened a screen reach its fields.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    /**
     * Asks the service for the app's latest version; when it is newer than this one, a dialog
     * says so. Without an answer nothing is shown.
     */
    protected void checkAppUpdate() {
        String current = appVersion();
        if (current == null) {
            return;
        }
        HttpUtils.get("/app/version", HttpUtils.params("timestamp", String.valueOf(System.currentTimeMillis()),
                "nonce", GeneratorUtil.randomSequence(32), "appid", AppConfigInfo.APPLICATION_ID,
                "channel", AppConfigInfo.CHANNEL), new BaseCallBackListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                String latest = data.optString("latest_version");
                if (!isFinishing() && !isDestroyed() && isNewer(latest, current)) {
                    new AlertDialog.Builder(BaseActivity.this)
                            .setTitle("发现新版本")
                            .setMessage("新版本 " + latest + " 已发布（当前版本 " + current + "），请到应用市场更新。")
                            .setPositiveButton("知道了", null)
                            .show();
                }
            }

            @Override
            public void onFailed(String errorMessage) {
            }

            @Override
            public void onHandlerStart() {
            }
        });
    }

    /** This app's version name; null when the package manager can't tell it. */
    protected String appVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Compares dotted versions part by part as numbers. */
    private static boolean isNewer(String latest, String current) {
        String[] a = latest.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0, y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
