/*
 * Enumerates the shape kinds a value can take, including NONE.
 */
package com.brilavo.squarelite.lib.view.superimage;

enum ShapeType {
	NONE,
	
	ARC,
	CIRCLE,
	OVAL,
	ROUNDRECT,
	LINE,
}
