// Small working replacement for the DecoView chart library (com.hookedonplay.decoviewlib), which is
// served by no registry here, written from this app's calls: only the members it uses.
// Moves the series at index to value, delay ms after DecoView.addEvent.
package com.hookedonplay.decoviewlib.events;

/**
 * index and delay both default to 0, so an unset event targets series 0 at once.
 */
public class DecoEvent {
    public final float value;
    public int index;
    public long delay;

    private DecoEvent(float value) {
        this.value = value;
    }

    public static class Builder {
        private final DecoEvent event;

        public Builder(float value) {
            event = new DecoEvent(value);
        }

        public Builder setIndex(int index) {
            event.index = index;
            return this;
        }

        public Builder setDelay(long delay) {
            event.delay = delay;
            return this;
        }

        public DecoEvent build() {
            return event;
        }
    }
}
