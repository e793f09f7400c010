// Stand-in for the Meizu push SDK's PushSwitchStatus result (not served at the called API).
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
