/*
 * Integer ids for the binding variables _all, click and data.
 */
package com.mivotec.android.weathernchat;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;
}
