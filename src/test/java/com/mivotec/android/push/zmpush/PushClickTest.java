package com.mivotec.android.push.zmpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushClickTest {
    public static class Page extends Activity {
    }

    @Test
    public void clickOpensThePageTheMessageNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteMap.save(app);
        ARouter.init(app);
        LogisticsCenter.addRouteGroupDynamic("test", atlas -> atlas.put("/test/Page",
                RouteMeta.build(RouteType.ACTIVITY, Page.class, "/test/page", "test", null, -1, Integer.MIN_VALUE)));
        String msg = "{\"path\":\"/test/Page\",\"title\":\"warning\"}";

        Activity click = Robolectric.buildActivity(PushClickActivity.class,
                new Intent(app, PushClickActivity.class).putExtra("content", msg)).create().get();

        Intent opened = null;
        for (int i = 0; i < 200 && opened == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(Page.class.getName(), opened.getComponent().getClassName());
        assertEquals(msg, opened.getStringExtra("data"));
        assertEquals(true, click.isFinishing());
    }
}
