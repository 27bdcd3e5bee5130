package com.brilavo.squarelite.lib.widget.colorgradient;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

class ColorGradientDialogView$3 implements View.OnClickListener
{
    ColorGradientDialogView dialog;

    @Override
    public void onClick(View view)
    {
        // cycle through the 8 linear orientations, then sweep and radial types
        dialog.orientationStep++;
        // orientationStep runs from 0 to 11 and then wraps to 0. Steps 0 to 7 pick a linear
        // orientation.
        if(dialog.orientationStep == 12)
            dialog.orientationStep = 0;
        // The type is reset to linear on every click, so steps 8 to 11 change only the type. The
        // orientation keeps its last linear value, BL_TR.
        dialog.gradientType = GradientDrawable.LINEAR_GRADIENT;
        switch(dialog.orientationStep)
        {
        case 0:
            dialog.orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            break;

        case 1:
            dialog.orientation = GradientDrawable.Orientation.RIGHT_LEFT;
            break;

        case 2:
            dialog.orientation = GradientDrawable.Orientation.BOTTOM_TOP;
            break;

        case 3:
            dialog.orientation = GradientDrawable.Orientation.LEFT_RIGHT;
            break;

        case 4:
            dialog.orientation = GradientDrawable.Orientation.TL_BR;
            break;

        case 5:
            dialog.orientation = GradientDrawable.Orientation.TR_BL;
            break;

        case 6:
            dialog.orientation = GradientDrawable.Orientation.BR_TL;
            break;

        case 7:
            dialog.orientation = GradientDrawable.Orientation.BL_TR;
            break;

        case 8:
            dialog.gradientType = GradientDrawable.SWEEP_GRADIENT;
            break;

        case 9:
            dialog.gradientType = GradientDrawable.SWEEP_GRADIENT;
            break;

        case 10:
            dialog.gradientType = GradientDrawable.RADIAL_GRADIENT;
            break;

        case 11:
            dialog.gradientType = GradientDrawable.RADIAL_GRADIENT;
            break;

        default:
            break;
        }
        // Redraws once both the type and the orientation are set.
        dialog.refresh();
    }
}
