// Stand-in for the IndicatorSeekBar library's listener, with the method the editor uses.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);
}
