/*
 * Binding id table whose only entry is _all, with value 0.
 */
package com.obreno.baselib;

public class BR {
  public static final int _all = 0;
}
