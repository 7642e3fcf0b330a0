package com.ixlalor.mall.productdetail.impl;

/** The binding variables of this module's layouts; the mapper's name table must agree. */
public class BR {
  public static final int _all = 0;

  public static final int bindingView = 1;

  public static final int entity = 2;

  public static final int stepView = 3;
}
