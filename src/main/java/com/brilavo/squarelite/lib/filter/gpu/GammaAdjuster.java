/*
 * Maps slider progress to a gamma value by passing bounds 0.3 and 2 to the inherited
 * scaleProgress, then sets it on the gamma filter.
 */
package com.brilavo.squarelite.lib.filter.gpu;

import com.brilavo.squarelite.lib.filter.gpu.adjust.GammaFilter;

class GammaAdjuster extends BaseAdjuster<GammaFilter> {
    final AdjustOwner owner;
    GammaAdjuster(AdjustOwner owner) {
        super(owner);
        this.owner = owner;

    }

    @Override
    public void onProgressChanged(int progress) {
        float gamma = scaleProgress(progress, 0.3f, 2f);
        getFilter().setGamma(gamma);
    }
}
