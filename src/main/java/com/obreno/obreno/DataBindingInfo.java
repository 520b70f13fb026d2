/*
 * Empty class with only a no-argument constructor; it holds no state.
 */
package com.obreno.obreno;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
