package com.brilavo.squarelite.lib.filter.gpu;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/** Turns a slider's progress, 0..100, into one value of its owner's filter. */
abstract class BaseAdjuster<T extends Filter> {
    private final AdjustOwner owner;

    BaseAdjuster(AdjustOwner owner) {
        this.owner = owner;
    }

    /** The owner's filter, taken to be a T. */
    @SuppressWarnings("unchecked")
    T getFilter() {
        return (T) owner.filter;
    }

    /** Maps progress 0..100 linearly onto min..max (0 gives min, 100 gives max). */
    float scaleProgress(int progress, float min, float max) {
        return min + (max - min) * progress / 100f;
    }

    abstract void onProgressChanged(int progress);
}
