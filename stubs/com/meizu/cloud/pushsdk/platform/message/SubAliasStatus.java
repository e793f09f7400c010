// Stand-in for the Meizu push SDK's SubAliasStatus result (not served at the called API).
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
