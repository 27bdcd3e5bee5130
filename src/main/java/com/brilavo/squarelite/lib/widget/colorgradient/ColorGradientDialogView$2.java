package com.brilavo.squarelite.lib.widget.colorgradient;

import android.view.View;

class ColorGradientDialogView$2 implements View.OnClickListener
{
    ColorGradientDialogView dialog;

    @Override
    public void onClick(View view)
    {
        // Selects the second of the two colors and passes it to setColor.
        dialog.selectedIndex = 1;
        dialog.setColor(dialog.colors[1]);
    }
}
