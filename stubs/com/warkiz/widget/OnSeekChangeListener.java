// Stand-in for the IndicatorSeekBar library's listener.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);
}
