package com.brilavo.squarelite.lib.filter.gpu;

import com.brilavo.squarelite.lib.filter.gpu.adjust.ContrastFilter;

class ExposureAdjuster extends BaseAdjuster<ContrastFilter>  {
    final AdjustOwner owner;
    ExposureAdjuster(AdjustOwner owner){
        super(owner);
        this.owner = owner;
    }
    @Override
    public void onProgressChanged(int progress) {
        // Bounds 0 and 1 go to scaleProgress, and the result is passed to setContrast.
        float exposure = scaleProgress(progress, 0.0f, 1.0f);
        getFilter().setContrast(exposure);
    }
}
