/*
 * Declares an empty final class with no members.
 */
package com.brilavo.squarelite.resources;

public final class ResourceIndex {

}
