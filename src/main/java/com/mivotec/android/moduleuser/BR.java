package com.mivotec.android.moduleuser;

/**
 * Variable IDs used by data binding in this module.
 */
public class BR {
  /**
   * Id 0 is the only one that DataBinderMapperImpl maps back to a name.
   */
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;
}
