/*
 * Two scaling modes, stored on an ImageResource by setScaleMode.
 */
package com.brilavo.squarelite.lib.resource;

public enum ImageScaleMode {
	TITLE,
	SCALE
}
