/*
 * Loads two shared animations into static fields, which stay null until initAnimationsValue()
 * runs.
 */
package cn.lanvatia.time.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationsUtil {
    public static Animation SlideUpIn;
    public static Animation SlideUpOut;

    public static void initAnimationsValue(Context context) {
        // Both fields are loaded from the platform's slide-in-left and slide-out-right animations.
        SlideUpIn = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        SlideUpOut = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
    }
}
