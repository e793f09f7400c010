/*
 * Checks two rules of the upgrade check that need no server. Without an active network,
 * checkUpgrade reports only GRADE_NO_NETWORK before it returns. UpgradeRequest.parse accepts an
 * answer only when rtnCode is 0, and keeps only the ads whose fields parse.
 */
package com.mivotec.android.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class UpgradeRulesTest {
    @Test
    public void withoutNetworkTheCheckEndsAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> grades = new CopyOnWriteArrayList<>();
        // A null active network ends the check before any request, so the grade is already in the
        // list when checkUpgrade returns and no waiting is needed.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        UpgradeManager.checkUpgrade(activity, grades::add, false);

        assertEquals(List.of(ServerUpgrade.ShowUpdateTips.GRADE_NO_NETWORK), grades);
    }

    @Test
    public void answerRulesKeepTheGoodAdsOfASuccessfulAnswerOnly() throws Exception {
        UpgradeRespBean failed = new UpgradeRespBean();
        // A non-zero rtnCode maps to SERVER_ERROR, and ads stays null even though listAds is
        // present.
        assertFalse(UpgradeRequest.parse(new JSONObject("{\"rtnCode\":5,\"listAds\":[{\"adId\":\"1\"}]}"), failed));
        assertEquals(UpgradeRespBean.ZMW_ADVERT_ERROR_CODE.SERVER_ERROR, failed.rtnCode);
        assertNull(failed.ads);

        UpgradeRespBean ok = new UpgradeRespBean();
        // The first ad's external field is not JSON, so only the second ad is kept. It takes its
        // slot from adspaceId and copies the answer's serverDate.
        assertTrue(UpgradeRequest.parse(new JSONObject("{\"rtnCode\":0,\"serverDate\":\"20261217\",\"listAds\":["
                + "{\"adId\":\"1\",\"external\":\"not json\"},{\"adId\":\"2\",\"adspaceId\":\"54\"}]}"), ok));
        assertEquals(UpgradeRespBean.ZMW_ADVERT_ERROR_CODE.OK, ok.rtnCode);
        assertEquals(1, ok.ads.size());
        assertEquals("2", ok.ads.get(0).adId);
        assertEquals(UpgradeRespBean.ZMW_ADVERT_SLOT.ZM_UPDATE, ok.ads.get(0).adSlotId);
        assertEquals("20261217", ok.ads.get(0).serverDate);
    }
}
