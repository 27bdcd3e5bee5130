/*
 * Feeds slider progress through scaleProgress with bounds 0 and 1 and applies the result as the
 * sharpen filter's sharpness.
 */
package com.brilavo.squarelite.lib.filter.gpu;

import com.brilavo.squarelite.lib.filter.gpu.effect.SharpenFilter;

class SharpnessAdjuster extends BaseAdjuster<SharpenFilter> {
    final AdjustOwner owner;
    SharpnessAdjuster(AdjustOwner owner) {
        super(owner);
        this.owner = owner;

    }
    @Override
    public void onProgressChanged(int progress) {
        float sharpness = scaleProgress(progress, 0.0f, 1.0f);
        getFilter().setSharpness(sharpness);
    }
}
