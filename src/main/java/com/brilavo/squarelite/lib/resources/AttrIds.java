/*
 * Empty holder class for attribute resource ids; it declares no members.
 */
package com.brilavo.squarelite.lib.resources;

public final class AttrIds {

}
