/*
 * Turns slider progress into a saturation value with scaleProgress bounds 0 and 2, and sets it on
 * the saturation filter on each change.
 */
package com.brilavo.squarelite.lib.filter.gpu;

import com.brilavo.squarelite.lib.filter.gpu.adjust.SaturationFilter;

class SaturationAdjuster extends BaseAdjuster<SaturationFilter> {
    final AdjustOwner owner;
    SaturationAdjuster(AdjustOwner owner) {
        super(owner);
        this.owner = owner;

    }


    @Override
    public void onProgressChanged(int progress) {
        float saturation = scaleProgress(progress, 0.0f, 2.0f);
        getFilter().setSaturation(saturation);
    }
}
