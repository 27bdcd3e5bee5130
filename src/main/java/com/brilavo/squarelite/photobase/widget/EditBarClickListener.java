/*
 * Forwards item clicks from an EditBarView to the bar's current item listener. A click made while
 * no listener is set is dropped.
 */
package com.brilavo.squarelite.photobase.widget;

import android.view.View;

import com.brilavo.squarelite.lib.resource.view.ItemSelectedListener;

class EditBarClickListener implements ItemSelectedListener {
    final EditBarView editBarView;

    EditBarClickListener(EditBarView editBarView) {
        this.editBarView = editBarView;
    }

    public void onItemSelected(View view, int itemId, String title) {
        if(editBarView.itemClickListener != null) {
            editBarView.itemClickListener.onItemSelected(view, itemId, title);
        }
    }
}
