package com.mivotec.android.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 应用商店升级：打开本应用在商店的详情页
 */
public class MarketUpgrade {

    private static final MarketUpgrade instance = new MarketUpgrade();

    public static MarketUpgrade getInstance() {
        return instance;
    }

    private MarketUpgrade() {
    }

    /**
     * Opens this app's page in an app store. False when no store on the device takes it, so the
     * caller downloads the file itself.
     */
    public boolean checkUpgrade(Context context, boolean isForced) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
