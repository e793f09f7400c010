/*
 * Runs the data layer's network calls end to end. Most tests call ZmUtils.getInstance(), which
 * talks to StandInServer, started once per class in startServer. The transport edge cases instead
 * use HttpRequest or HttpOldRequest directly against a MockWebServer of their own. Each call
 * reports through an Outcome: its latch blocks the test thread until a callback arrives, and its
 * get() fails on a timeout or on a failure text. Several tests write to the shared server and read
 * the change back, addressing it by the id or user they created rather than assuming an empty
 * server.
 */
package com.mivotec.common.network.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mivotec.common.network.weather.http.HttpOldRequest;
import com.mivotec.common.network.weather.http.HttpRequest;
import com.mivotec.common.network.weather.model.CityWeather;
import com.mivotec.common.network.weather.model.FlowResult;
import com.mivotec.common.network.weather.model.RadarBean;
import com.mivotec.common.network.weather.model.RemindCard;
import com.mivotec.common.network.weather.model.RemindResult;
import com.mivotec.common.network.weather.model.UploadResult;
import com.mivotec.common.network.weather.parser.RadarParser;
import com.mivotec.common.network.weather.request.Params;
import com.mivotec.common.network.weather.request.ZmCallBack;
import com.mivotec.common.network.weather.scene.bean.RealBean;
import com.mivotec.common.network.weather.scene.bean.TopicBean;
import com.mivotec.common.network.weather.scene.bean.WinnersResult;
import com.mivotec.common.network.weather.scene.rep.FavShareRep;
import com.mivotec.common.network.weather.scene.rep.PagingCommentsRep;
import com.mivotec.common.network.weather.scene.rep.SendCommentsRep;
import com.mivotec.common.network.weather.scene.rep.SendShareRep;
import com.mivotec.common.network.weather.upload.ShareFileUploader;
import com.mivotec.common.network.weather.user.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import server.StandInServer;

/**
 * The network jobs of the data layer through ZmUtils (the DataInterface that NetworkManager calls),
 * the app's HTTP clients and parsers, against the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    /**
     * Runs before any test in the class. DataLayerNetworkTest calls StandInServer.start too, so
     * the server is shared across classes.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** What one call delivered: the parsed object, or the failure text. */
    static final class Outcome<T> implements ZmCallBack<T> {
        /**
         * A single count, so only the first callback to arrive is waited for.
         */
        final CountDownLatch done = new CountDownLatch(1);
        T data;
        String failure;

        @Override
        public void requestSuccess(Params params, T t) {
            data = t;
            done.countDown();
        }

        @Override
        public void requestFailure(String s) {
            failure = s;
            done.countDown();
        }

        /**
         * Blocks up to 20 seconds, then fails if no callback ran, or if requestFailure ran (using
         * its text as the message). A success that carried null still returns null.
         */
        T get() throws InterruptedException {
            assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
            assertNull(failure, failure);
            return data;
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static ZmUtils zm() {
        return ZmUtils.getInstance();
    }

    @Test
    public void getsTheWeatherOfACity() throws Exception {
        Outcome<CityWeather> out = new Outcome<>();
        // City "01012601" is expected to name 上海 and to bring 8 forecast beans and 24 hourly
        // entries.
        zm().getCityWeather(context(), "01012601", 0L, out);
        CityWeather w = out.get();
        assertEquals("上海", w.myCityBean.city_name);
        assertEquals(8, w.mForecastBeans.size());
        assertEquals(24, w.mHourWeathers.size());
    }

    @Test
    public void radarAnswersForTheNearestCity() throws Exception {
        Outcome<RadarBean> out = new Outcome<>();
        // The two coordinates must resolve on the server to city code "01010101".
        zm().getRadar(context(), 116.38, 39.92, out);
        assertEquals("01010101", out.get().getCityCode());
    }

    @Test
    public void aPlainAnswerReachesTheParserWhole() throws Exception {
        // An answer that is not gzip: WeatherInterceptor cannot inflate it and passes its bytes on.
        MockWebServer server = new MockWebServer();
        // Plain JSON with no compression. The parser must still see the city code and temp 21.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody("{\"resultcode\":\"0\",\"cityCode\":\"01010101\",\"temp\":21}"));
        server.start();
        try {
            Outcome<RadarBean> out = new Outcome<>();
            HttpRequest.getInstance().requestGet(server.url("/radar").toString(), new RadarParser(), out);
            RadarBean radar = out.get();
            assertEquals("01010101", radar.getCityCode());
            assertEquals(21, radar.getTemp());
        } finally {
            server.shutdown();
        }
    }

    /** The share uploader's picture and the report's screenshot go to their servers over https. */
    @Test
    public void uploadsTravelOverHttps() throws Exception {
        // The system selector is kept so the wrapper can delegate to it and the finally block can
        // restore it. Without the restore, later tests would go on being recorded.
        ProxySelector system = ProxySelector.getDefault();
        // Synchronized because select may be called from the HTTP clients' own threads.
        List<URI> asked = Collections.synchronizedList(new ArrayList<>());
        // The HTTP clients consult the default proxy selector with each target URI. Wrapping it
        // records the scheme and host of every upload without changing where the requests go.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                asked.add(uri);
                return system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                system.connectFailed(uri, address, e);
            }
        });
        // One three-byte temp file serves as both the picture and the screenshot. Only the
        // transport is checked, not the contents.
        File picture = File.createTempFile("upload", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        try {
            // uploadFile returns text that must not be empty. uploadReportFile returns a result
            // object directly, without a callback.
            assertFalse(zm().uploadFile(context(), picture.getPath(), ShareFileUploader.TYPE_PICTURE).isEmpty());
            UploadResult report = zm().uploadReportFile(context(), picture.getPath(), picture.getName());
            assertNotNull(report);
        } finally {
            ProxySelector.setDefault(system);
            picture.delete();
        }
        List<URI> uploads = new ArrayList<>();
        // Only URIs whose host starts with "upload" count, so any other traffic the selector saw
        // is ignored. Exactly two are expected, one per upload, and each must use https.
        for (URI uri : asked) {
            if (uri.getHost().startsWith("upload")) uploads.add(uri);
        }
        assertEquals(uploads.toString(), 2, uploads.size());
        for (URI uri : uploads) assertEquals(uri.toString(), "https", uri.getScheme());
    }

    /** A body that breaks off, or a success handler that does not take the parsed type, ends in a failure. */
    @Test
    public void aBrokenBodyOrAFailingHandlerReachesTheCallerAsAFailure() throws Exception {
        MockWebServer server = new MockWebServer();
        StringBuilder text = new StringBuilder();
        // 2000 three-byte UTF-8 characters make a 6000-byte body, which gives the mid-body
        // disconnect something to cut.
        for (int i = 0; i < 2000; i++) text.append("晴");
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody(text.toString())
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        String radar = "{\"resultcode\":\"0\",\"cityCode\":\"01010101\",\"temp\":21}";
        // Two identical good answers, one for each wantsText request below. MockWebServer serves
        // queued answers in order, so the broken one goes to the first request.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(radar));
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(radar));
        server.start();
        try {
            Outcome<RadarBean> broken = new Outcome<>();
            HttpOldRequest.getInstance().requestGet(server.url("/broken").toString(), new RadarParser(), broken);
            assertTrue("no answer", broken.done.await(20, TimeUnit.SECONDS));
            // Only the arrival of some failure text is checked, not its wording.
            assertNotNull(broken.failure);

            // Two counts: each client must report its own failure.
            CountDownLatch failed = new CountDownLatch(2);
            // Declared for String while RadarParser yields a RadarBean. Because generics are
            // erased, passing the bean through the interface hits a cast to String and throws
            // ClassCastException, which both clients must turn into requestFailure.
            ZmCallBack<String> wantsText = new ZmCallBack<String>() {
                @Override
                public void requestSuccess(Params params, String s) {
                }

                @Override
                public void requestFailure(String s) {
                    failed.countDown();
                }
            };
            HttpOldRequest.getInstance().requestGet(server.url("/radar").toString(), new RadarParser(), wantsText);
            HttpRequest.getInstance().requestGet(server.url("/radar").toString(), new RadarParser(), wantsText);
            assertTrue("no failure", failed.await(20, TimeUnit.SECONDS));
        } finally {
            server.shutdown();
        }
    }

    /** A 2xx whose body breaks off: both callbacks hear of the failure, the inner one of no success. */
    @Test
    public void theInnerCallbackHearsOfABodyThatBreaksOff() throws Exception {
        MockWebServer server = new MockWebServer();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 2000; i++) text.append("晴");
        server.enqueue(new MockResponse().setBody(text.toString()).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        server.start();
        try {
            Outcome<RadarBean> main = new Outcome<>();
            Outcome<RadarBean> inner = new Outcome<>();
            // A separate HttpRequest built on a plain OkHttpClient rather than the getInstance()
            // singleton, given a second callback that must also hear of the failure.
            new HttpRequest(new OkHttpClient()).requestPost(server.url("/radar").toString(), "{}", new RadarParser(), main, inner);
            // The && short-circuits: if main never answers, inner is not waited for, and the
            // assertion fails after 20 seconds.
            assertTrue("no answer", main.done.await(20, TimeUnit.SECONDS) && inner.done.await(20, TimeUnit.SECONDS));
            assertNotNull(main.failure);
            assertNotNull(inner.failure);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void theInfoFlowKeepsTheServersDateAndMessage() throws Exception {
        Outcome<FlowResult> out = new Outcome<>();
        // Empty first argument and 1 as the second. The answer's date must be all digits and its
        // message "success".
        zm().getFlowInfo(context(), "", 1, out);
        FlowResult flow = out.get();
        // The date text is also the failure message, so a wrong value shows in the report.
        assertTrue(flow.serverDate, flow.serverDate.matches("\\d+"));
        assertEquals("success", flow.rtnMsg);
    }

    @Test
    public void aRequestTheServerCannotAnswerFails() throws Exception {
        Outcome<Object> out = new Outcome<>();
        // The test needs requestFailure with no data. get() is avoided here because it would fail
        // on the failure text.
        zm().postEvent(context(), "e1", "{}", out);
        assertTrue("no answer", out.done.await(20, TimeUnit.SECONDS));
        assertNull(out.data);
        assertNotNull(out.failure);
    }

    @Test
    public void profileChangesAreReadBackAfterSignIn() throws Exception {
        Outcome<User> in = new Outcome<>();
        // Only the phone number and "1234" are filled in. The returned user must carry a userId,
        // which then addresses the profile.
        zm().login(context(), 1, "13800000000", "", "", "1234", "", "", "", in);
        User user = in.get();
        assertNotNull(user.userId);

        // The changed fields are set on the signed-in user object, and updateUserProfile sends
        // that object.
        user.nickName = "晴天";
        user.city = "上海";
        Outcome<Object> update = new Outcome<>();
        zm().updateUserProfile(context(), user, update);
        update.get();

        Outcome<User> read = new Outcome<>();
        zm().getUserProfile(context(), user.userId, read);
        // get() is called twice. Once the latch is open, it returns the same data at once.
        assertEquals("晴天", read.get().nickName);
        assertEquals("上海", read.get().city);
    }

    @Test
    public void profileOfAnUnknownUserIsNotFound() throws Exception {
        Outcome<User> read = new Outcome<>();
        // An unknown id must not produce a user. Only data is checked, so the answer may come
        // either as a failure or as a success with null.
        zm().getUserProfile(context(), "nobody", read);
        assertTrue(read.done.await(20, TimeUnit.SECONDS));
        assertNull(read.data);
    }

    /**
     * Posts a share into group g1 for city 01012601 with the given pictures and returns the id
     * from the answer. rtn_code "0" is required so that callers can rely on that id.
     */
    private static String post(String userId, String content, ArrayList<String> pics) throws Exception {
        Outcome<SendShareRep> out = new Outcome<>();
        zm().sendPictrue(context(), userId, pics, "", new ArrayList<>(Collections.singletonList("g1")), "", content,
                "外滩", "01012601", false, 0, "0", "", out);
        SendShareRep sent = out.get();
        assertEquals("0", sent.getRtn_code());
        return sent.getId();
    }

    /**
     * Reads shares by id as "u-reader". An empty list means the share no longer exists.
     */
    private static List<RealBean> byId(String shareId) throws Exception {
        Outcome<List<RealBean>> out = new Outcome<>();
        zm().getShareByShareId(context(), "u-reader", new ArrayList<>(Collections.singletonList(shareId)), out);
        return out.get();
    }

    @Test
    public void aPostIsReadBackById() throws Exception {
        // The content and city id given when posting must come back on the bean read by id.
        String shareId = post("u-poster", "晴天出游", new ArrayList<>());
        List<RealBean> read = byId(shareId);
        assertEquals(1, read.size());
        assertEquals("晴天出游", read.get(0).getReal_share_content());
        assertEquals("01012601", read.get(0).getReal_city_id());
    }

    @Test
    public void aCommentOnAMissingPostIsRefused() throws Exception {
        Outcome<SendCommentsRep> sent = new Outcome<>();
        // A comment on an id that no post has gets rtn_code "1" as an ordinary answer, not a
        // transport failure, so get() succeeds.
        zm().sendComments(context(), "g1", "no-such-post", "u-poster", "?", "u-reader", "", "", "", sent);
        assertEquals("1", sent.get().getRtn_code());
    }

    @Test
    public void likeThenTakeTheLikeBack() throws Exception {
        String shareId = post("u-poster", "雪景", new ArrayList<>());
        Outcome<FavShareRep> like = new Outcome<>();
        // "1" likes and "0" takes the like back. operate_res echoes that value, and the like count
        // read by id moves from 1 to 0.
        zm().praiseShare(context(), shareId, "1", "u-fan", "0", like);
        assertEquals("1", like.get().getData().get(0).getOperate_res());
        assertEquals("1", byId(shareId).get(0).getReal_likes());

        Outcome<FavShareRep> back = new Outcome<>();
        zm().praiseShare(context(), shareId, "0", "u-fan", "0", back);
        assertEquals("0", back.get().getData().get(0).getOperate_res());
        assertEquals("0", byId(shareId).get(0).getReal_likes());
    }

    @Test
    public void onlyTheAuthorDeletesAPost() throws Exception {
        String shareId = post("u-poster", "雾", new ArrayList<>());
        Outcome<PagingCommentsRep> other = new Outcome<>();
        // Deleting as someone other than the author gets rtn_code "1" and the share still reads
        // back. The author's own delete gets "0", and the read by id then comes back empty.
        zm().deleteShare(context(), "g1", shareId, "u-other", "0", other);
        assertEquals("1", other.get().getRtn_code());
        assertEquals(1, byId(shareId).size());

        Outcome<PagingCommentsRep> own = new Outcome<>();
        zm().deleteShare(context(), "g1", shareId, "u-poster", "0", own);
        assertEquals("0", own.get().getRtn_code());
        assertTrue(byId(shareId).isEmpty());
    }

    @Test
    public void aCampaignCountsItsPostsAndRanksThemByLikes() throws Exception {
        // Both posts go to group g2, which no other test in this class posts into, so within this
        // class its participant count comes only from these two.
        String quiet = postIn("g2", "u-a", "雪后初晴");
        String liked = postIn("g2", "u-b", "冰挂");
        Outcome<FavShareRep> like = new Outcome<>();
        zm().praiseShare(context(), liked, "1", "u-fan", "0", like);
        like.get();

        Outcome<List<TopicBean>> topics = new Outcome<>();
        zm().getTopicList(context(), "u-fan", "01012601", topics);
        // Stays null if the topic list lacks g2. The assertion below then fails with a
        // NullPointerException.
        TopicBean campaign = null;
        for (TopicBean t : topics.get()) {
            if ("g2".equals(t.groupId)) campaign = t;
        }
        assertEquals("2", campaign.participate);

        Outcome<WinnersResult> winners = new Outcome<>();
        zm().getWinnersList(context(), "u-fan", "g2", winners);
        WinnersResult w = winners.get();
        // Keys "1" and "2" order the group's posts by likes: the post liked once comes first, the
        // unliked one second.
        assertEquals(liked, w.winnerMap.get("1").get(0).sid);
        assertEquals(quiet, w.winnerMap.get("2").get(0).sid);
    }

    /**
     * Like post, but with a chosen group and no place name. It returns the new share's id without
     * checking rtn_code.
     */
    private static String postIn(String group, String userId, String content) throws Exception {
        Outcome<SendShareRep> out = new Outcome<>();
        zm().sendPictrue(context(), userId, new ArrayList<>(), "", new ArrayList<>(Collections.singletonList(group)), "",
                content, "", "01012601", false, 0, "0", "", out);
        return out.get().getId();
    }

    @Test
    public void aSavedReminderIsListedAsTheUsers() throws Exception {
        // The rule values are sent as given. Only the saved "07:00" is looked for afterwards.
        RemindCard.RemindValue value = new RemindCard.RemindValue();
        value.ruleId = "1";
        value.lxValue = "1";
        value.jsValue = "60";
        Outcome<Object> set = new Outcome<>();
        zm().setAIRemindCard(context(), "1", "降雨提醒", Collections.singletonList(value), "1,2,3", "07:00", set);
        set.get();
        Outcome<RemindResult> read = new Outcome<>();
        zm().getAIRemind(context(), read);
        RemindResult r = read.get();
        // remindCards must not be empty, whatever this user saved.
        assertFalse(r.remindCards.isEmpty());
        // The server is shared by the whole run: other classes may have saved reminders of their own.
        assertTrue(r.userCards.stream().anyMatch(card -> "07:00".equals(card.time)));
    }

}
