/*
 * Holds permission names as string constants in a nested permission class, so code can refer to
 * each name by field instead of repeating the literal text.
 */
package com.mivotec.android.weathernchat;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.mivotec.android.weathernchat.huawei.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.mivotec.android.weathernchat.huawei.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.mivotec.android.weathernchat.huawei.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.mivotec.android.weathernchat.huawei.permission.PROCESS_PUSH_MSG";
        /**
         * Unlike the other four names, this one does not share their common package prefix.
         */
        public static final String wr = "com.mivotec.provider.permission.wr";
    }
}
