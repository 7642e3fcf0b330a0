/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixlalor.lib.animator;

public class ActivityTransitionOptions {
}
