// Stand-in for the MobTech SecVerify custom view registry (not served by any registry): keeps the
// views and their listener for the authorization page, which the stand-in never opens.
package com.mob.secverify;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class CustomUIRegister {
    private static final List<View> sViews = new ArrayList<>();
    private static CustomViewClickListener sListener;

    private CustomUIRegister() {
    }

    public static void addCustomizedUi(List<View> views, CustomViewClickListener listener) {
        sViews.clear();
        if (views != null) {
            sViews.addAll(views);
        }
        sListener = listener;
    }
}
