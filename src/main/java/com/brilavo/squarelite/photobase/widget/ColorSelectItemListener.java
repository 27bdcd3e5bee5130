package com.brilavo.squarelite.photobase.widget;

import android.view.View;
import android.widget.AdapterView;

import com.brilavo.squarelite.lib.color.ColorPalette;

class ColorSelectItemListener implements AdapterView.OnItemSelectedListener {
    final ColorSelectBarView colorSelectBarView;

    ColorSelectItemListener(ColorSelectBarView colorSelectBarView) {
        this.colorSelectBarView = colorSelectBarView;
    }

    /**
     * A selection made while skipSelection is set, or with no listener set, sends no color and only
     * clears the flag. After that, selections reach the listener.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (colorSelectBarView.colorChangedListener != null && !colorSelectBarView.skipSelection) {
            colorSelectBarView.colorChangedListener.onColorSelected(ColorPalette.getColor(position));
        } else {
            colorSelectBarView.skipSelection = false;
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
