// Stand-in for the MobTech SMS verification SDK (not served by any registry). No SMS can be sent
// from this machine: a code request is answered on the main thread with an error result whose data
// is a Throwable, as the SDK reports failures.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> sHandlers = new ArrayList<>();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        synchronized (sHandlers) {
            if (!sHandlers.contains(handler)) {
                sHandlers.add(handler);
            }
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (sHandlers) {
            sHandlers.remove(handler);
        }
    }

    public static void getVerificationCode(String templateId, String country, String phone) {
        final Throwable error = new Throwable("SMS service not available");
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<EventHandler> handlers;
                synchronized (sHandlers) {
                    handlers = new ArrayList<>(sHandlers);
                }
                for (EventHandler handler : handlers) {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error);
                }
            }
        });
    }
}
