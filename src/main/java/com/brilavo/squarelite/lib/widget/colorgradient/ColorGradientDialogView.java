/*
 * Keeps the dialog's state in package-visible fields: two stop colours, the index of the stop
 * being edited, and a style step with the orientation and type it selects. A swatch tap sets
 * selectedIndex and moves the gallery to that stop's colour, so later gallery picks land in
 * colors[selectedIndex]. The style button advances the step, and refresh redraws the swatches and
 * preview from the fields. getGradientDrawable builds each drawable from the current fields, both
 * for the preview and for the confirm listener after OK.
 */
package com.brilavo.squarelite.lib.widget.colorgradient;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brilavo.squarelite.lib.color.ColorPalette;
import com.brilavo.squarelite.lib.resources.ColorPickerIds;
import com.brilavo.squarelite.lib.resources.LayoutIds;
import com.brilavo.squarelite.lib.resources.StringIds;
import com.brilavo.squarelite.lib.widget.colorgallery.ColorGalleryView;
import com.brilavo.squarelite.lib.widget.listener.ConfirmListener;
import com.brilavo.squarelite.lib.widget.listener.GalleryListener;

/**
 * Edits a two-stop gradient in a dialog. Tapping a stop's swatch makes the colour gallery edit
 * that stop, the style button steps through the orientations and types, and the preview shows the
 * result. OK reports to the confirm listener, which reads getGradientDrawable; Cancel does nothing.
 */
public class ColorGradientDialogView extends FrameLayout implements GalleryListener {
    /**
     * Which stop gallery picks write into, 0 or 1; it starts at 0.
     */
    int selectedIndex;
    int[] colors = new int[2];
    /**
     * Style step, 0 to 11: steps 0 to 7 each pick a linear orientation, and steps 8 to 11 pick a
     * sweep or radial type.
     */
    int orientationStep;
    int gradientType = GradientDrawable.LINEAR_GRADIENT;
    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
    ConfirmListener confirmListener;

    private final ColorGalleryView gallery;
    private final ImageView color1Image;
    private final ImageView color2Image;
    private final ImageView gradientImage;

    public ColorGradientDialogView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutIds.view_dialog_colorgradient, this, true);
        color1Image = (ImageView) findViewById(ColorPickerIds.color1Image);
        color2Image = (ImageView) findViewById(ColorPickerIds.color2Image);
        gradientImage = (ImageView) findViewById(ColorPickerIds.gradientImage);
        gallery = (ColorGalleryView) findViewById(ColorPickerIds.color_picker_view);
        gallery.setDimensions(40, 40, 2, true);
        gallery.setListener(this);
        // The stops start at the palette's two ends.
        colors[0] = ColorPalette.getColor(0);
        colors[1] = ColorPalette.getColor(ColorPalette.colorCount - 1);

        final ColorGradientDialogView dialog = this;
        findViewById(ColorPickerIds.color1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The index is set before the gallery moves, so that later picks change this stop.
                dialog.selectedIndex = 0;
                dialog.setColor(dialog.colors[0]);
            }
        });
        findViewById(ColorPickerIds.color2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.selectedIndex = 1;
                dialog.setColor(dialog.colors[1]);
            }
        });
        findViewById(ColorPickerIds.ChangeStyleImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // cycle through the 8 linear orientations, then sweep and radial types
                dialog.orientationStep++;
                // Wraps after step 11, so twelve taps from step 0 come back to TOP_BOTTOM linear.
                if(dialog.orientationStep == 12)
                    dialog.orientationStep = 0;
                // Reset on every tap, so cases 0 to 7 only need to set the orientation, and a
                // sweep or radial type from an earlier step does not carry over.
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

                // Steps 8 to 11 keep the orientation left by step 7, BL_TR, and change only the
                // type; steps 8 and 9 give the same sweep, and steps 10 and 11 give the same
                // radial.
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
                dialog.refresh();
            }
        });
        // selectedIndex is still 0, so the gallery starts on the first stop, and the preview is
        // drawn once before any tap.
        setColor(colors[0]);
        refresh();
    }

    public void setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    /** Shows this view in a dialog with OK and Cancel. */
    public AlertDialog show() {
        return new AlertDialog.Builder(getContext())
                .setView(this)
                .setPositiveButton(StringIds.alert_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Runs on the OK button; the listener then calls getGradientDrawable,
                        // which reflects the state at that moment.
                        confirmListener.onConfirm();
                    }
                })
                .setNegativeButton(StringIds.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                    }
                })
                .show();
    }

    /** Points the gallery at the colour, so that the next pick edits the selected stop from there. */
    void setColor(int color) {
        // Linear search for the first palette index with exactly this colour; if none matches, the
        // gallery keeps its current position.
        for (int i = 0; i < ColorPalette.colorCount; i++) {
            if (ColorPalette.getColor(i) == color) {
                gallery.setPointTo(i);
                return;
            }
        }
    }

    /** Shows both stops and the gradient built from them. */
    void refresh() {
        color1Image.setBackgroundColor(colors[0]);
        color2Image.setBackgroundColor(colors[1]);
        gradientImage.setImageDrawable(getGradientDrawable());
    }

    /** A new drawable of the current stops, orientation and type; a radial one spans half the preview. */
    public GradientDrawable getGradientDrawable() {
        // The colours are cloned, so later picks do not change a drawable that has already been
        // handed out.
        GradientDrawable drawable = new GradientDrawable(orientation, colors.clone());
        drawable.setGradientType(gradientType);
        // Uses the preview's size: for a 200 x 120 preview the radius is 100. Before layout both
        // sizes are 0, and so is the radius. GradientDrawable uses the radius only for radial
        // gradients.
        drawable.setGradientRadius(Math.max(gradientImage.getWidth(), gradientImage.getHeight()) / 2f);
        return drawable;
    }

    @Override
    public void onGalleryChanged(int color, View gallery) {
        // Writes into the stop chosen by the last swatch tap, or the first stop if there was none.
        colors[selectedIndex] = color;
        refresh();
    }
}
