package com.brilavo.squarelite.lib.filter.gpu;

import com.brilavo.squarelite.lib.filter.gpu.adjust.ExposureFilter;

class ExposureAdjuster extends BaseAdjuster<ExposureFilter>  {
    final AdjustOwner owner;
    ExposureAdjuster(AdjustOwner owner){
        super(owner);
        this.owner = owner;
    }
    @Override
    public void onProgressChanged(int progress) {
        // Bounds -1 and 1 (stops, as AdjustValueConverter.toExposure) go to scaleProgress, and
        // the result is passed to setExposure.
        float exposure = scaleProgress(progress, -1.0f, 1.0f);
        getFilter().setExposure(exposure);
    }
}
