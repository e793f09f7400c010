// Stand-in for the OPPO (ColorOS) push SDK's subscription result (not served).
package com.coloros.mcssdk.mode;

public class SubscribeResult {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
