/*
 * Resource carrying an ordinal index, exposed read-only through getIndex.
 */
package com.brilavo.squarelite.lib.resource;

public class IndexedResource extends Resource {
	
	/**
	 * 在资源中的有序ID
	 */
	private int index;

	public int getIndex() {
		return this.index;
	}
}
