// Stand-in for the ad SDK's privacy dialog: agreeing clears the stored flag.
package com.ad.adcoresdk.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class PrivacyDialog {
    public static void showPrivacyDialog(Context context, Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("请阅读并同意隐私政策")
                .setPositiveButton("同意", (dialog, which) -> SharedPreferencesTools.setIsShowPrivacyDialog(context, false))
                .show();
    }
}
