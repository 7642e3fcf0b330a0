package com.ixlalor.lib.animator;

/**
 * Declares no members; the transition callbacks are the numbered classes below.
 */
public class ActivityTransition {
}
