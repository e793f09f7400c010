// Stand-in for the MSA device-identifier SDK (OAID), which no registry serves: loading it needs nothing here.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
