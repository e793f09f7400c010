// Stand-in for the MobTech SMS SDK's event callback (not served by any registry).
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
