/*
 * Holds a share-card picture response: return code, message, server date and a list of
 * ShareCardPic entries whose five string fields start empty rather than null.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareCardPicBean implements Serializable {

    public String rtnCode;
    public String rtnMsg;
    public long serverDate;
    public ArrayList<ShareCardPic> pics;


    /**
     * Quotes serverDate and pics even though they are a long and a list, so serverDate 0 prints as
     * serverDate = '0'.
     */
    @Override
    public String toString() {
        return "ShareCardPicBean{" +
                "rtnCode = " + rtnCode +
                ", rtnMsg = '" + rtnMsg + '\'' +
                ", serverDate = '" + serverDate + '\'' +
                ", pics = '" + pics + '\'' +
                '}';
    }

    public static class ShareCardPic implements Serializable {
        public String id = "";
        public String title = "";
        public String ver = "";
        /**
         * Kept as a string, so numeric ordering needs parsing first; as text, "10" sorts before
         * "9".
         */
        public String order = "";
        public String url = "";

        @Override
        public String toString() {
            return "ShareCardPicBean{" +
                    "id = " + id +
                    ", title = '" + title + '\'' +
                    ", ver = '" + ver + '\'' +
                    ", order = '" + order + '\'' +
                    ", url = '" + url + '\'' +
                    '}';
        }
    }
}
