// Stand-in for the MobTech SecVerify click listener of custom views (not served by any registry).
package com.mob.secverify;

import android.view.View;

public interface CustomViewClickListener {
    void onClick(View view);
}
