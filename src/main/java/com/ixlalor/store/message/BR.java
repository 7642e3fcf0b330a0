package com.ixlalor.store.message;

/**
 * A convenient class to access constants that are mapped to xml, usually used in data binding.
 */
public class BR {
  /**
   * A binding variable
   */
  public static final int messageFragment = 14;
}
