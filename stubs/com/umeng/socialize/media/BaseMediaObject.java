// Stand-in for Umeng U-Share (not served): something that can be shared.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    /** The text or address that a plain "send" carries for this object. */
    public abstract String toShareText();
}
