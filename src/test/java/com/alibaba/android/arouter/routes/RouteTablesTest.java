/*
 * Checks that each route in the ARouter tables of the moduleUser and moduleSharedSource modules
 * starts the activity it names. The routes come from loading each module's root class by name,
 * asking it for its groups and asking each group for its routes, all into one map keyed by path.
 * Each path is then navigated from the application, the main looper is run idle so the start takes
 * place, and the next started intent must name the route's destination class.
 */
package com.alibaba.android.arouter.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** Runs on a plain application that hands ARouter its route map before ARouter.init, as the app's start has to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteTablesTest {
    @Test
    public void everyRouteOfTheTablesOpensItsActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteMap.save(app);
        ARouter.init(app);
        Map<String, RouteMeta> routes = new HashMap<>();
        for (String root : new String[]{"moduleUser", "moduleSharedSource"}) {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + root)
                    .getConstructor().newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                group.getConstructor().newInstance().loadInto(routes);
            }
        }
        // Fails when no table gave any route, so the loop below cannot pass with nothing checked.
        assertFalse(routes.isEmpty());

        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            ARouter.getInstance().build(route.getKey()).navigation(app);
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(app).getNextStartedActivity();
            // The route path is the assertion message, so a failure names the route that opened
            // nothing or the wrong screen.
            assertNotNull(route.getKey(), opened);
            assertEquals(route.getKey(), route.getValue().getDestination().getName(), opened.getComponent().getClassName());
        }
    }
}
