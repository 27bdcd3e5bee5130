/*
 * Callback that receives a single chosen Resource.
 */
package com.brilavo.squarelite.photobase.widget;

import com.brilavo.squarelite.lib.resource.Resource;

public interface ResourceSelectedListener {
    public void onResourceSelected(Resource resource);
}
