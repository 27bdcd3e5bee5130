/*
 * Converts slider progress into an opacity between the bounds 0 and 1 given to scaleProgress, and
 * sets it on the opacity filter.
 */
package com.brilavo.squarelite.lib.filter.gpu;

import com.brilavo.squarelite.lib.filter.gpu.effect.OpacityFilter;

class OpacityAdjuster extends BaseAdjuster<OpacityFilter> {
    final AdjustOwner owner;
    OpacityAdjuster(AdjustOwner owner) {
        super(owner);
        this.owner = owner;

    }

    @Override
    public void onProgressChanged(int progress) {
        float value = scaleProgress(progress, 0.0f, 1.0f);
        getFilter().setOpacity(value);
    }
}
