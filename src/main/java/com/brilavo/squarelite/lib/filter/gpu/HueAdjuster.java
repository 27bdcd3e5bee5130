/*
 * Maps slider progress to a hue value through scaleProgress with the symmetric bounds -4 and 4,
 * and applies it to the hue filter.
 */
package com.brilavo.squarelite.lib.filter.gpu;

import com.brilavo.squarelite.lib.filter.gpu.adjust.HueFilter;

class HueAdjuster extends BaseAdjuster<HueFilter> {
    final AdjustOwner owner;
    HueAdjuster(AdjustOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(int progress) {
        float hue = scaleProgress(progress, -4f, 4f);
        getFilter().setHue(hue);
    }
}
