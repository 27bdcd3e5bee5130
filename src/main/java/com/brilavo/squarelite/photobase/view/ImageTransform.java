/*
 * The four edits TransformRunnable handles: two rotations and two mirror flips.
 */
package com.brilavo.squarelite.photobase.view;

public enum ImageTransform {
	LEFTROTATION, RIGHTROTATION, FLIPAROUND, UPSIDEDOWN
}
