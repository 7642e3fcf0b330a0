/*
 * Holds binding-variable ids; ALL (0) is matched for whole-object change notices.
 */
package com.rennovia.mall.search;

public class BR {
  public static final int ALL = 0;

  public static final int fragment = 9;
}
