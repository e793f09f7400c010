/*
 * Drives push-message clicks end to end under Robolectric. Each test resets the push singletons,
 * saves the route map, initialises ARouter and registers a test route group that maps /test/Page
 * to the nested Page activity. A message then enters either through PushClickActivity's "content"
 * extra or through ZmPushManager.onIntent's "extra" field. nextOpened polls the application's
 * started activities to see which page, if any, the message's "path" led to. The route map must be
 * saved before ARouter.init, and the route group is added only after it.
 */
package com.mivotec.android.push.zmpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.RouteMap;
import com.selrelia.android.push.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs on a plain application that hands ARouter its route map before ARouter.init, as the app's own
 * start has to (see RouteMap).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushClickTest {
    /**
     * Empty activity that the test route resolves to, so a started intent can be matched by its
     * class name.
     */
    public static class Page extends Activity {
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The push singletons keep the first application they see; each test has its own.
        ReflectionHelpers.setStaticField(ZmPushManager.class, "instance", null);
        ReflectionHelpers.setStaticField(PushAgent.class, "singleton", null);
        RouteMap.save(app);
        ARouter.init(app);
        // The group is added after init so the live router holds it. The atlas key "/test/Page"
        // differs in case from the meta path "/test/page", and the messages below use the key
        // form.
        LogisticsCenter.addRouteGroupDynamic("test", atlas -> atlas.put("/test/Page",
                RouteMeta.build(RouteType.ACTIVITY, Page.class, "/test/page", "test", null, -1, Integer.MIN_VALUE)));
    }

    /** Waits for the page the message names; the message is handled on a worker thread. */
    private Intent nextOpened() throws InterruptedException {
        // Polls up to 200 times with 20 ms sleeps, about four seconds in all, idling the main
        // looper each round so posted work runs. It stops at the first started activity and
        // returns null if none came, which the negative tests rely on.
        Intent opened = null;
        for (int i = 0; i < 200 && opened == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(app).getNextStartedActivity();
        }
        return opened;
    }

    @Test
    public void clickOpensThePageTheMessageNames() throws Exception {
        // The route goes in "path", and the whole JSON string is expected back unchanged as the
        // opened page's "data" extra.
        String msg = "{\"path\":\"/test/Page\",\"title\":\"warning\"}";

        Activity click = Robolectric.buildActivity(PushClickActivity.class,
                new Intent(app, PushClickActivity.class).putExtra("content", msg)).create().get();

        Intent opened = nextOpened();
        assertNotNull(opened);
        assertEquals(Page.class.getName(), opened.getComponent().getClassName());
        assertEquals(msg, opened.getStringExtra("data"));
        // The click activity ends itself once it has passed the message on.
        assertTrue(click.isFinishing());
    }

    @Test
    public void messageThatStartedTheAppOpensItsPageOnAPushDevice() throws Exception {
        // Set before getPushManagerHelper builds the manager, so registration sees this brand.
        ShadowBuild.setBrand("Meizu");
        ZmPushManager push = ZmPushManager.getPushManagerHelper(app);
        push.register(app);

        // An intent without "extra" must open nothing, so nextOpened waits its full four seconds
        // and returns null.
        push.onIntent(new Intent());
        assertNull(nextOpened());

        push.onIntent(new Intent().putExtra("extra", "{\"path\":\"/test/Page\"}"));
        Intent opened = nextOpened();
        assertNotNull(opened);
        assertEquals(Page.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void messageThatNamesNoPageOpensNothing() throws Exception {
        // Neither malformed JSON nor JSON without a path may open a page; both activities are
        // created first, and one wait then covers them.
        Robolectric.buildActivity(PushClickActivity.class,
                new Intent(app, PushClickActivity.class).putExtra("content", "not json")).create();
        Robolectric.buildActivity(PushClickActivity.class,
                new Intent(app, PushClickActivity.class).putExtra("content", "{\"title\":\"warning\"}")).create();

        assertNull(nextOpened());
    }
}
