/*
 * Encodes data with one helper and reads it back with its counterpart, the way the receiving side
 * does. It covers NetDataNew request parameters decrypted by BaseEncode with the protocol key,
 * DataEncoder output URL-decoded and then base64-decoded, and a DataCrypt-encoded card field read
 * back by ThemeCardSettingsParser. A change on either side shows up as a mismatch. DateUtils'
 * spring festival check is also tested, at fixed local noons in two years.
 */
package com.mivotec.common.network.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mivotec.common.basedata.utils.BaseEncode;
import com.mivotec.common.basedata.utils.DataCrypt;
import com.mivotec.common.basedata.utils.DataEncoder;
import com.mivotec.common.basedata.utils.NetDataNew;
import com.mivotec.common.network.weather.model.ThemeCardSettingsBean;
import com.mivotec.common.network.weather.parser.ThemeCardSettingsParser;
import com.mivotec.common.network.weather.utils.DateUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The request codecs every server call rests on, read back the way the receiving side reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestCodecTest {

    @Test
    public void zmRequestDecryptsToTheCommonFieldsWithTheCallersOnTop() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The caller's own fields, which must appear at the top level of the decrypted JSON next
        // to the common ones.
        Map<String, String> fields = new HashMap<>();
        fields.put("cityCode", "101010100");
        fields.put("userId", "u-7");

        // Decrypted with the same protocol key the request builder is given.
        JSONObject sent = new JSONObject(BaseEncode.decrypt(
                NetDataNew.getRequestParams(context, "3007", fields), NetDataNew.PROTO_ENCRYPT_KEY));

        assertEquals("3007", sent.getString("procCode"));
        assertEquals("101010100", sent.getString("cityCode"));
        assertEquals("u-7", sent.getString("userId"));
        // osType and pkgName are added to each request without the caller asking for them.
        assertEquals("2", sent.getString("osType"));
        assertEquals(context.getPackageName(), sent.getString("pkgName"));

        // An empty procedure code and a null field map give a request without a procCode key.
        JSONObject noCode = new JSONObject(BaseEncode.decrypt(
                NetDataNew.getRequestParams(context, "", null), NetDataNew.PROTO_ENCRYPT_KEY));
        assertFalse(noCode.has("procCode"));
    }

    @Test
    public void oldServerParamsDecodeAfterTheUrlDecoding() throws Exception {
        String params = "ProcCode=2046&keys=a,b&Uid=x+y/z";
        String p = DataEncoder.encode(params);

        // Read back as the server reads it: URL-decode first, then base64. A '+' left unescaped in
        // p would come back as a space and break the decode.
        String back = DataEncoder.decode64(URLDecoder.decode(p, "utf-8").getBytes(StandardCharsets.UTF_8));

        assertEquals(params, back);
    }

    @Test
    public void uploadedCardSettingsReadBackThroughTheParser() throws Exception {
        String settings = "[{\"cardId\":\"hour\",\"show\":true},{\"cardId\":\"aqi\",\"show\":false}]";
        // The card settings go in encoded by DataCrypt, as a string inside the answer's data
        // object.
        String answer = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"user_id\":\"u-7\",\"card\":\""
                + DataCrypt.encode(settings) + "\"}}";

        ThemeCardSettingsBean bean = new ThemeCardSettingsParser().parse(answer);

        // The parser fills rtnCode from the answer's code field.
        assertEquals("0", bean.rtnCode);
        assertEquals("u-7", bean.data.user_id);
        assertEquals(settings, bean.data.card);
    }

    /** The spring festival's first three days are told in any year (2024: 10 February, 2025: 29 January). */
    @Test
    public void springFestivalIsToldInTheTimestampsYear() {
        // With the festival on 10 February 2024, the 12th is the third day and the 13th the
        // fourth. With 29 January 2025, the 29th is the first day and the 28th the day before.
        assertTrue(DateUtils.isCurrentDaySpringFestival(noon(2024, Calendar.FEBRUARY, 12)));
        assertTrue(DateUtils.isCurrentDaySpringFestival(noon(2025, Calendar.JANUARY, 29)));
        assertFalse(DateUtils.isCurrentDaySpringFestival(noon(2024, Calendar.FEBRUARY, 13)));
        assertFalse(DateUtils.isCurrentDaySpringFestival(noon(2025, Calendar.JANUARY, 28)));
    }

    private static long noon(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field first, so seconds and milliseconds are 0 and the result is
        // exactly local noon on that date.
        c.clear();
        // Months are zero-based, so callers pass Calendar constants such as Calendar.FEBRUARY.
        c.set(year, month, day, 12, 0);
        return c.getTimeInMillis();
    }
}
