/*
 * Drives the invert filter's intensity from slider progress using bounds 0 and 1 with the
 * inherited scaleProgress. The filter is fetched from the base class on each change.
 */
package com.brilavo.squarelite.lib.filter.gpu;

import com.brilavo.squarelite.lib.filter.gpu.extra.InvertFilter;

class InvertAdjuster extends BaseAdjuster<InvertFilter>{

    final AdjustOwner owner;

    InvertAdjuster(AdjustOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(int progress) {
        // Progress 0 leaves the colours, and 100 inverts them fully.
        float intensity = scaleProgress(progress, 0.0f, 1.0f);
        getFilter().setIntensity(intensity);
    }
}
