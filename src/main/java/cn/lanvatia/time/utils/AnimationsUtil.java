package cn.lanvatia.time.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.lanvatia.time.R;

public class AnimationsUtil {
    public static Animation SlideUpIn;
    public static Animation SlideUpOut;

    public static void initAnimationsValue(Context context) {
        SlideUpIn = AnimationUtils.loadAnimation(context, R.anim.slide_up_in);
        SlideUpOut = AnimationUtils.loadAnimation(context, R.anim.slide_up_out);
    }
}
