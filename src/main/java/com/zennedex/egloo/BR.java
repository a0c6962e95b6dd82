/*
 * Declares two int constants: _all equal to 0 and vm equal to 1.
 */
package com.zennedex.egloo;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
