// Stand-in for the ad SDK's callback type.
package com.ad.adcoresdk.module;

import android.content.pm.PackageManager;
import android.view.View;

public interface AdCallBack {
    void onLoaded();

    void onClick(View view, int type);

    void onClose() throws PackageManager.NameNotFoundException;

    void onError(int code, String message) throws PackageManager.NameNotFoundException;

    void onShow(View view, int type);

    void onSkip();
}
