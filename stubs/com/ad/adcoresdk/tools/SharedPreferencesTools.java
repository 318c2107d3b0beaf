// Stand-in for the ad SDK's stored settings: the privacy dialog flag, true until the user agrees.
package com.ad.adcoresdk.tools;

import android.content.Context;

public class SharedPreferencesTools {
    private static final String FILE = "adcoresdk";
    private static final String SHOW_PRIVACY_DIALOG = "isShowPrivacyDialog";

    public static boolean getIsShowPrivacyDialog(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(SHOW_PRIVACY_DIALOG, true);
    }

    public static void setIsShowPrivacyDialog(Context context, boolean show) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(SHOW_PRIVACY_DIALOG, show).apply();
    }
}
