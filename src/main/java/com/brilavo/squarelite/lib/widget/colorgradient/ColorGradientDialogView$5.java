package com.brilavo.squarelite.lib.widget.colorgradient;

import android.content.DialogInterface;

class ColorGradientDialogView$5
    implements android.content.DialogInterface.OnClickListener
{

    final ColorGradientDialogView dialog;

    ColorGradientDialogView$5(ColorGradientDialogView gradientdialog)
    {
        dialog = gradientdialog;
    }

    /**
     * No action. Pressing this button changes no gradient state.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
