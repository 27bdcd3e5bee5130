/*
 * Callback for a resource item picked from a list. It reports the resource together with its name,
 * id and list position.
 */
package com.brilavo.squarelite.photobase.widget;

import com.brilavo.squarelite.lib.resource.Resource;

public interface ResourceItemListener {
    public void onResourceItemSelected(Resource resource, String name, int id, int position);
}
