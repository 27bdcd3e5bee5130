package com.brilavo.squarelite.lib.widget.colorgradient;

import android.view.View;

class ColorGradientDialogView$1 implements View.OnClickListener
{
    ColorGradientDialogView dialog;

    @Override
    public void onClick(View view)
    {
        // Selects the first of the two colors and passes it to setColor.
        dialog.selectedIndex = 0;
        dialog.setColor(dialog.colors[0]);
    }
}
