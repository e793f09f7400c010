/*
 * Callback reporting a tapped child view with its group and child positions.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.adapter;

import android.view.View;

public interface OnChildClickListener {
    void onChildClick(View childView, int groupPosition, int childPosition);
}
