/*
 * Integer ids for binding variables, compared in setVariable and change callbacks.
 */
package com.ixlalor.mall.discover;

public class BR {
  public static final int all = 0;

  public static final int bottomBarEntity = 8;

  public static final int bottomBarView = 14;

  public static final int viewState = 6;
}
