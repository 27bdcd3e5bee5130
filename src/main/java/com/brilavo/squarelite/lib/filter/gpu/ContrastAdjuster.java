/*
 * Turns slider progress into a soft-light filter intensity by passing bounds 0 and 2 to the
 * inherited scaleProgress and setting the result on the filter.
 */
package com.brilavo.squarelite.lib.filter.gpu;

import com.brilavo.squarelite.lib.filter.gpu.mix.SoftLightFilter;

class ContrastAdjuster extends BaseAdjuster<SoftLightFilter>{
    final AdjustOwner owner;
    ContrastAdjuster(AdjustOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(int progress) {
        float value = scaleProgress(progress, 0.0f, 2.0f);
        getFilter().setIntensity(value);
    }
}
