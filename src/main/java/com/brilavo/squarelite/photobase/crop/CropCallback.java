/*
 * Host-side notifications: one for a finished crop, one for a cancelled one.
 */
package com.brilavo.squarelite.photobase.crop;

public interface CropCallback {
    public void onCropDone();
    public void onCropCancel();
}
