// Stand-in for the ad SDK's settings: the privacy dialog flag, true until agreed.
package com.ad.adcoresdk.tools;

import android.content.Context;

public class SharedPreferencesTools {
    public static boolean getIsShowPrivacyDialog(Context context) {
        return context.getSharedPreferences("adcoresdk", 0).getBoolean("isShowPrivacyDialog", true);
    }

    public static void setIsShowPrivacyDialog(Context context, boolean show) {
        context.getSharedPreferences("adcoresdk", 0).edit().putBoolean("isShowPrivacyDialog", show).apply();
    }
}
