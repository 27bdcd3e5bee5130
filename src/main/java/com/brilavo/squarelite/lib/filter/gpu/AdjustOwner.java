package com.brilavo.squarelite.lib.filter.gpu;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/**
 * Holds the filter that a slider's adjusters drive; each adjuster reads it through getFilter(),
 * so it must be of that adjuster's filter type.
 */
class AdjustOwner {
    final Filter filter;

    AdjustOwner(Filter filter) {
        this.filter = filter;
    }
}
