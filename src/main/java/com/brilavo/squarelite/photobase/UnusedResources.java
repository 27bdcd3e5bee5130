/*
 * Declares only an empty final class, which has no members.
 */
package com.brilavo.squarelite.photobase;

public final class UnusedResources {
}
