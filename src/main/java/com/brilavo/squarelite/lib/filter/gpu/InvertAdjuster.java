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
        // Subtracting from 1 flips the direction: a progress scaling to 0 gives intensity 1, and
        // one scaling to 1 gives 0.
        float intensity = 1.0f - scaleProgress(progress, 0.0f, 1.0f);
        getFilter().setIntensity(intensity);
    }
}
