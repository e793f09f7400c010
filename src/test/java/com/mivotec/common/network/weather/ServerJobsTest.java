package com.mivotec.common.network.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mivotec.common.basedata.utils.NetDataNew;
import com.mivotec.common.network.weather.contant.BaseUrl;
import com.mivotec.common.network.weather.http.HttpRequest;
import com.mivotec.common.network.weather.model.CityWeather;
import com.mivotec.common.network.weather.model.SearchCity;
import com.mivotec.common.network.weather.parser.SearchCityParser;
import com.mivotec.common.network.weather.parser.WeatherParser;
import com.mivotec.common.network.weather.request.Params;
import com.mivotec.common.network.weather.request.ZmCallBack;
import com.mivotec.common.network.weather.scene.FavOrZanItem;
import com.mivotec.common.network.weather.scene.SceneHttpRequest;
import com.mivotec.common.network.weather.scene.SceneUrl;
import com.mivotec.common.network.weather.scene.parser.SceneGetCommentParser;
import com.mivotec.common.network.weather.scene.parser.ScenePraiseParser;
import com.mivotec.common.network.weather.scene.parser.SceneSendCommentParser;
import com.mivotec.common.network.weather.scene.parser.SceneSendPicParser;
import com.mivotec.common.network.weather.scene.rep.FavShareRep;
import com.mivotec.common.network.weather.scene.rep.PagingCommentsRep;
import com.mivotec.common.network.weather.scene.rep.SendCommentsRep;
import com.mivotec.common.network.weather.scene.rep.SendShareRep;
import com.mivotec.common.network.weather.scene.req.FavShareReq;
import com.mivotec.common.network.weather.scene.req.PagingCommentsReq;
import com.mivotec.common.network.weather.scene.req.SendCommentReq;
import com.mivotec.common.network.weather.scene.req.SendShareReq;
import com.mivotec.common.network.weather.parser.IParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/**
 * The network jobs of the data layer, sent by the app's own HTTP clients (HttpRequest with its
 * WeatherInterceptor, SceneHttpRequest with its RequestInterceptor) and read by the app's parsers,
 * against the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** What one call delivered: the parsed object, or the failure text. */
    static final class Outcome<T> implements ZmCallBack<T> {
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

        Outcome<T> await() throws InterruptedException {
            assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
            return this;
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T> T zm(String url, String code, Map<String, String> fields, IParser<T> parser) throws Exception {
        Outcome<T> out = new Outcome<>();
        HttpRequest.getInstance().requestPost(url, NetDataNew.getRequestParams(context(), code, fields), parser, out);
        out.await();
        assertNull(out.failure, out.failure);
        return out.data;
    }

    private static <T> Outcome<T> scene(String url, String body, IParser<T> parser) throws Exception {
        Outcome<T> out = new Outcome<>();
        SceneHttpRequest.getInstance().requestPost(context(), url, body, parser, out);
        return out.await();
    }

    @Test
    public void searchesACityByName() throws Exception {
        SearchCity found = zm(BaseUrl.BASE_SEARCH_CITY, null, Collections.singletonMap("keyword", "guangzhou"),
                new SearchCityParser());
        assertEquals(1, found.cityList.size());
        assertEquals("101280101", found.cityList.get(0).city_id);
        assertEquals("广东", found.cityList.get(0).city_province);
    }

    @Test
    public void searchOfAnUnknownNameFindsNoCity() throws Exception {
        SearchCity found = zm(BaseUrl.BASE_SEARCH_CITY, null, Collections.singletonMap("keyword", "atlantis"),
                new SearchCityParser());
        assertEquals("0", found.resultCode);
        assertTrue(found.cityList.isEmpty());
    }

    @Test
    public void getsTheWeatherOfACity() throws Exception {
        CityWeather w = zm(BaseUrl.BASE_URL_WEATHER_TEST, null, Collections.singletonMap("cityCode", "101020100"),
                new WeatherParser());
        assertNotNull(w);
        assertEquals("上海", w.myCityBean.city_name);
        assertTrue(w.mForecastBeans.size() >= 7);
        assertEquals(24, w.mHourWeathers.size());
    }

    @Test
    public void failedRequestReachesTheCallbackAsFailure() throws Exception {
        Outcome<CityWeather> out = new Outcome<>();
        HttpRequest.getInstance().requestPost(BaseUrl.BASE_URL_WEATHER_TEST + "/missing", "", new WeatherParser(), out);
        out.await();
        assertNull(out.data);
        assertNotNull(out.failure);
    }

    @Test
    public void postsACommentAndReadsItBack() throws Exception {
        SendShareReq post = new SendShareReq();
        post.setUid("u-commenter");
        post.setContent("晴天出游");
        post.setT_header("g1");
        SendShareRep sent = scene(SceneUrl.SCENE_SHARE_PIC, post.toString(), new SceneSendPicParser()).data;
        assertEquals("0", sent.getRtn_code());
        String shareId = sent.getId();

        SendCommentReq comment = new SendCommentReq();
        comment.setUid("u-reader");
        comment.setRef_share_id(shareId);
        comment.setContent("好天气");
        SendCommentsRep answer = scene(SceneUrl.SCENE_COMMENT, comment.toString(), new SceneSendCommentParser()).data;
        assertEquals("0", answer.getRtn_code());

        PagingCommentsReq read = new PagingCommentsReq();
        read.setUid("u-commenter");
        read.setShare_ids(shareId);
        PagingCommentsRep comments = scene(SceneUrl.SCENE_COMMENTS_BY_SHAREID, read.toString(), new SceneGetCommentParser()).data;
        assertEquals(1, comments.getData().size());
        assertEquals("好天气", comments.getData().get(0).getItem().get(0).getContent());
    }

    @Test
    public void aCommentOnAMissingPostIsRefused() throws Exception {
        SendCommentReq comment = new SendCommentReq();
        comment.setUid("u-reader");
        comment.setRef_share_id("no-such-post");
        comment.setContent("?");
        SendCommentsRep answer = scene(SceneUrl.SCENE_COMMENT, comment.toString(), new SceneSendCommentParser()).data;
        assertEquals("1", answer.getRtn_code());
    }

    @Test
    public void likeThenTakeTheLikeBack() throws Exception {
        SendShareReq post = new SendShareReq();
        post.setUid("u-poster");
        post.setContent("彩虹");
        String shareId = scene(SceneUrl.SCENE_SHARE_PIC, post.toString(), new SceneSendPicParser()).data.getId();
        assertEquals("1", like(shareId, "1").getData().get(0).getOperate_res());
        assertEquals("0", like(shareId, "0").getData().get(0).getOperate_res());
    }

    private FavShareRep like(String shareId, String operate) throws Exception {
        FavShareReq req = new FavShareReq();
        req.setUid("u-fan");
        ArrayList<FavOrZanItem> items = new ArrayList<>();
        items.add(new FavOrZanItem(shareId, "0", operate));
        req.setData(items);
        return scene(SceneUrl.SCENE_PRAISE, req.toString(), new ScenePraiseParser()).data;
    }
}
