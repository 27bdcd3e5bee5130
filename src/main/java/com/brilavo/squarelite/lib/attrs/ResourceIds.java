/*
 * Declares an empty final class with no fields or methods.
 */
package com.brilavo.squarelite.lib.attrs;

public final class ResourceIds {
}
