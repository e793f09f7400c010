// Part of the stand-in server (see StandInServer): starts it when a test run begins, so the proxy and
// trust settings are in force before any test builds one of the app's HTTP clients (a client keeps
// the trust it was built with).
package server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StartListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        StandInServer.start();
    }
}
