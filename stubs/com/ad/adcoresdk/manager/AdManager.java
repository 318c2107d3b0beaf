// Stand-in for the ad SDK's AdManager: no ad network is here, so it has no ad.
package com.ad.adcoresdk.manager;

import android.app.Activity;

import com.ad.adcoresdk.module.AdCallBack;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean hasAd() {
        return false;
    }

    public void showAd(int type, Activity activity, AdCallBack callBack, Object[] params) {
    }

    public void showFullAd(Activity activity) {
    }
}
