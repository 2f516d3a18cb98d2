// Small working replacement for the DecoView chart library (com.hookedonplay.decoviewlib), which is
// served by no registry here, written from this app's calls: only the members it uses.
// One arc of a DecoView: its look, its range and its current value.
package com.hookedonplay.decoviewlib.charts;

import android.view.animation.Interpolator;

/**
 * Every Builder setter writes straight into one SeriesItem, and build() returns that same
 * instance, so two build() calls on one Builder give one shared object.
 */
public class SeriesItem {
    public int color;
    public float min;
    public float max = 100;
    public float value;
    public float lineWidth = 10;
    public Interpolator interpolator;
    public long spinDuration = 1000;
    public boolean spinClockwise = true;
    public boolean capRounded;
    public boolean showPointWhenEmpty = true;

    public static class Builder {
        private final SeriesItem item = new SeriesItem();

        public Builder(int color) {
            item.color = color;
        }

        public Builder setRange(float min, float max, float initial) {
            item.min = min;
            item.max = max;
            item.value = initial;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            item.lineWidth = lineWidth;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            item.interpolator = interpolator;
            return this;
        }

        public Builder setSpinDuration(long spinDuration) {
            item.spinDuration = spinDuration;
            return this;
        }

        public Builder setSpinClockwise(boolean spinClockwise) {
            item.spinClockwise = spinClockwise;
            return this;
        }

        public Builder setCapRounded(boolean capRounded) {
            item.capRounded = capRounded;
            return this;
        }

        public Builder setShowPointWhenEmpty(boolean showPointWhenEmpty) {
            item.showPointWhenEmpty = showPointWhenEmpty;
            return this;
        }

        public SeriesItem build() {
            return item;
        }
    }
}
