package com.brilavo.squarelite.lib.widget.colorgradient;

import android.content.DialogInterface;

class ColorGradientDialogView$4
    implements android.content.DialogInterface.OnClickListener
{

    final ColorGradientDialogView dialog;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Forwards the button press to confirmListener, which must already be set when this runs.
        this.dialog.confirmListener.onConfirm();
    }

    ColorGradientDialogView$4(ColorGradientDialogView gradientdialog)
    {
        dialog = gradientdialog;
    }
}
