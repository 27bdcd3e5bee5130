/*
 * Maps slider progress to the vignette filter's range using scaleProgress with bounds 0 and 5.
 */
package com.brilavo.squarelite.lib.filter.gpu;

import com.brilavo.squarelite.lib.filter.gpu.mix.VignetteFilter;

class VignetteAdjuster extends BaseAdjuster<VignetteFilter> {
    final AdjustOwner owner;
    VignetteAdjuster(AdjustOwner owner) {
        super(owner);
        this.owner = owner;

    }


    @Override
    public void onProgressChanged(int progress) {
        float range = scaleProgress(progress, 0.0f, 5.0f);
        getFilter().setRange(range);
    }
}
