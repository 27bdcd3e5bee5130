/*
 * Adds no members to FilterItem, so it behaves exactly like one.
 */
package com.brilavo.squarelite.photobase.items;

import com.brilavo.squarelite.filterbase.filter.FilterItem;

public class FilterMaterial extends FilterItem {

}
