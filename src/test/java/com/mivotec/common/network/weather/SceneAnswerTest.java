/*
 * Checks three answer paths without the shared server. The first test sends a real POST through
 * SceneHttpRequest to a MockWebServer and expects the request body to arrive gzip-compressed and
 * then Base64-encoded. The queued answer is encoded the same way, so ScenePraiseParser must decode
 * it into a FavShareRep. The second test runs a share-list page through SceneTalkListParser and
 * SceneParserUtils.convertShareBean and checks the RealBean fields that come out. The third drives
 * LoginParser directly, once with a success code and once with a failed one.
 */
package com.mivotec.common.network.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mivotec.common.basedata.utils.Base64Utils;
import com.mivotec.common.basedata.utils.GZipCompress;
import com.mivotec.common.network.weather.parser.LoginParser;
import com.mivotec.common.network.weather.request.Params;
import com.mivotec.common.network.weather.request.ZmCallBack;
import com.mivotec.common.network.weather.scene.SceneHttpRequest;
import com.mivotec.common.network.weather.scene.SceneParserUtils;
import com.mivotec.common.network.weather.scene.bean.RealBean;
import com.mivotec.common.network.weather.scene.parser.ScenePraiseParser;
import com.mivotec.common.network.weather.scene.parser.SceneTalkListParser;
import com.mivotec.common.network.weather.scene.rep.FavShareRep;
import com.mivotec.common.network.weather.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Answers as the parsers read them: the social client's encoded exchange, a share page turned
 * into the feed's beans, and the user answer.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneAnswerTest {

    /**
     * Builds the wire format the test expects from the client: the UTF-8 bytes are gzip-compressed
     * first and then Base64-encoded.
     */
    private static byte[] encode(String text) throws Exception {
        return Base64Utils.encodeBase64(GZipCompress.compress(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Reverses encode in the opposite order, Base64 first and then inflate, so decode(encode(s))
     * gives s back.
     */
    private static String decode(byte[] body) throws Exception {
        return new String(GZipCompress.decompress(Base64Utils.decodeBase64(body)), StandardCharsets.UTF_8);
    }

    @Test
    public void sceneRequestAndAnswerTravelEncoded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        // The answer the parser must accept: rtn_code "0" and one data entry, whose id and
        // operate_res are checked at the end.
        String answer = "{\"rtn_code\":\"0\",\"rtn_msg\":\"\",\"rtn_server_date\":\"1\",\"data\":[{\"id\":\"s1\",\"operate_res\":\"1\"}]}";
        // The body holds the encoded bytes, not the plain JSON, so the test fails if the client
        // does not decode its answers.
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
                .setBody(new Buffer().write(encode(answer))));
        server.start();
        // A one-element array lets the anonymous callback, which may run on another thread, hand
        // its result back to the test.
        final FavShareRep[] got = new FavShareRep[1];
        // Counted down on success and on failure alike, so the wait ends either way. A failure
        // leaves got[0] null, and assertNotNull below catches that.
        final CountDownLatch done = new CountDownLatch(1);
        try {
            SceneHttpRequest.getInstance().requestPost(context, server.url("/praise").toString(), "{\"share_ids\":\"s1\"}",
                    new ScenePraiseParser(), new ZmCallBack<FavShareRep>() {
                        @Override
                        public void requestSuccess(Params params, FavShareRep data) {
                            got[0] = data;
                            done.countDown();
                        }

                        @Override
                        public void requestFailure(String s) {
                            done.countDown();
                        }
                    });
            // Waits at most 20 seconds. A false result means that neither callback ran.
            assertTrue(done.await(20, TimeUnit.SECONDS));
            // takeRequest returns the request the server already received, so its body can only be
            // checked after the call. It must decode to exactly the JSON that was posted.
            RecordedRequest sent = server.takeRequest();
            assertEquals("{\"share_ids\":\"s1\"}", decode(sent.getBody().readByteArray()));
        } finally {
            // Shut down in finally so that a failed assertion does not leave the server running.
            server.shutdown();
        }
        // These run after shutdown and only read what the callback stored.
        assertNotNull(got[0]);
        assertEquals("0", got[0].getRtn_code());
        assertEquals("s1", got[0].getData().get(0).getId());
        assertEquals("1", got[0].getData().get(0).getOperate_res());
    }

    @Test
    public void sharePageBecomesFeedBeansWithPicturesAndUser() {
        String page = "{\"rtn_code\":\"0\",\"rtn_msg\":\"\",\"rtn_server_date\":\"1\",\"del_share_ids\":\"\","
                + "\"new_comm_count\":\"0\",\"top_total_count\":\"0\",\"remain_msg_count\":\"0\",\"vote_count\":\"0\","
                + "\"data\":[{\"share_id\":\"s1\",\"from\":\"u1\",\"content\":\"rain\",\"msg_type\":\"1\","
                + "\"third_part_extend\":\"101010100\",\"good_count\":\"3\",\"group_id\":\"g1\","
                + "\"user\":{\"id\":\"u1\",\"name\":\"Ann\",\"headurl\":\"h.png\"},"
                + "\"pic\":[{\"index\":\"p1\",\"original\":{\"url\":\"o.jpg\",\"size\":\"800,600\"},"
                + "\"thumbnail\":{\"url\":\"t.jpg\",\"size\":\"80,60\"}}]}],"
                + "\"drip_data\":\"\",\"local_data\":[]}";

        // The expected city id "101010100" appears both as third_part_extend in the page and as
        // the argument, so this test does not show which of the two the bean takes.
        List<RealBean> feed = SceneParserUtils.convertShareBean(new SceneTalkListParser().parse(page), "101010100", false);

        assertEquals(1, feed.size());
        RealBean share = feed.get(0);
        assertEquals("s1", share.getReal_share_id());
        assertEquals("101010100", share.getReal_city_id());
        // good_count "3" in the page becomes the bean's likes count, still as text.
        assertEquals("3", share.getReal_likes());
        assertEquals("Ann", share.getmRealUserBean().getUser_name());
        // The pic entry's original and thumbnail urls land in the first picture bean. The size
        // strings are not checked.
        assertEquals("o.jpg", share.getmRealPicBean().get(0).getPic_original_url());
        assertEquals("t.jpg", share.getmRealPicBean().get(0).getPic_thumb_url());
    }

    @Test
    public void loginAnswerMapsTheServersNamesAndRefusesAFailedCode() {
        // The answer gives rtnCode as a number and uses the server's field names (nickname, sex,
        // job, prizePhone), which the parser must map to nickName, gender, profession and phone.
        User user = new LoginParser().parse("{\"rtnCode\":0,\"data\":{\"userId\":\"u-7\",\"nickname\":\"Ann\","
                + "\"sex\":\"1\",\"job\":\"pilot\",\"prizePhone\":\"123\",\"tags\":\"sun, rain,\"}}");

        assertEquals("u-7", user.userId);
        assertEquals("Ann", user.nickName);
        assertEquals("1", user.gender);
        assertEquals("pilot", user.profession);
        assertEquals("123", user.phone);
        // "sun, rain," yields two tags. The trailing comma adds no empty third tag, and nothing is
        // trimmed, so the second tag keeps its leading space: " rain".
        assertEquals(2, user.tags.size());
        assertEquals(" rain", user.tags.get(1));
        // An rtnCode of 5 makes parse return null, even though data carries a userId.
        assertNull(new LoginParser().parse("{\"rtnCode\":5,\"data\":{\"userId\":\"u-7\"}}"));
    }
}
