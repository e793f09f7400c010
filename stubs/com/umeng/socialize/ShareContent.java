// Stand-in for Umeng U-Share (not served): what a share carries.
package com.umeng.socialize;

import com.umeng.socialize.media.BaseMediaObject;

import java.io.File;

public class ShareContent {
    public String text;
    public File file;
    public BaseMediaObject media;
}
