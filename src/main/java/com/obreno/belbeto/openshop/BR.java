/*
 * Holds one public static int constant, _all, fixed at zero.
 */
package com.obreno.belbeto.openshop;

public class BR {
  public static final int _all = 0;
}
