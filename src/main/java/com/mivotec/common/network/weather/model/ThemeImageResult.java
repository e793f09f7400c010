/*
 * Holds a theme background response: return code, message, server date and a list of ImageData
 * entries, each naming an image code, image URL and user id as strings.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 主题背景url实体类
 *
 */
public class ThemeImageResult implements Serializable {
    public String rtnCode;
    public String rtnMsg;
    public long serverDate;
    public ArrayList<ImageData> mImageList;

    /**
     * Prints the list through each ImageData.toString, giving nested output such as
     * mImageList=[ImageData{imgCode='a', imageUrl='u', userId='null'}].
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ThemeImageResult{");
        sb.append("rtnCode='").append(rtnCode).append('\'');
        sb.append(", rtnMsg='").append(rtnMsg).append('\'');
        sb.append(", serverDate=").append(serverDate);
        sb.append(", mImageList=").append(mImageList);
        sb.append('}');
        return sb.toString();
    }

    /**
     * One background image entry; all three fields are null until set.
     */
    public static class ImageData implements Serializable {
        public String imgCode;
        public String imageUrl;
        public String userId;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("ImageData{");
            sb.append("imgCode='").append(imgCode).append('\'');
            sb.append(", imageUrl='").append(imageUrl).append('\'');
            sb.append(", userId='").append(userId).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
