/*
 * Declares a checked exception type that adds no members to Exception.
 */
package com.crittercism.a;

public class a extends java.lang.Exception {

}
