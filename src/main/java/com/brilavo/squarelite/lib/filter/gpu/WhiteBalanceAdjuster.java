/*
 * Converts slider progress into a colour temperature for the white-balance filter, with 2000 and
 * 8000 as the bounds passed to scaleProgress.
 */
package com.brilavo.squarelite.lib.filter.gpu;

import com.brilavo.squarelite.lib.filter.gpu.adjust.WhiteBalanceFilter;

class WhiteBalanceAdjuster extends BaseAdjuster<WhiteBalanceFilter> {
    final AdjustOwner owner;
    WhiteBalanceAdjuster(AdjustOwner owner) {
        super(owner);
        this.owner = owner;

    }

    @Override
    public void onProgressChanged(int progress) {
        float temperature = scaleProgress(progress, 2000.0f, 8000.0f);
        getFilter().setTemperature(temperature);
    }
}
