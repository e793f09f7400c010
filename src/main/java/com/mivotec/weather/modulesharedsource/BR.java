/*
 * Fixed integer keys: _all is 0, click is 1 and data is 2.
 */
package com.mivotec.weather.modulesharedsource;

public class BR {
    public static final int _all = 0;
    public static final int click = 1;
    public static final int data = 2;
}
