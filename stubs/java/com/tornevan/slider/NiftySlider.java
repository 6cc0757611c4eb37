// Stand-in for the NiftySlider library (stubs/): a platform SeekBar that reports its value as an int.
package com.tornevan.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Values are the platform SeekBar's integer progress, from 0 to the bar's max. A later
 * setOnSeekBarChangeListener call replaces the forwarding listener set in the constructor, and
 * added listeners then hear nothing.
 */
public class NiftySlider extends SeekBar {
    public interface OnIntValueChangeListener {
        void onValueChange(NiftySlider slider, int value, boolean fromUser);
    }

    private final List<OnIntValueChangeListener> listeners = new ArrayList<>();

    public NiftySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (OnIntValueChangeListener l : listeners) l.onValueChange(NiftySlider.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void addOnIntValueChangeListener(OnIntValueChangeListener listener) {
        listeners.add(listener);
    }
}
