/*
 * Binding-variable ID constants; only _all exists, as ID 0.
 */
package com.obreno.obreno;

public class BR {
  public static final int _all = 0;
}
