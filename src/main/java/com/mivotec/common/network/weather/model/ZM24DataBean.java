/*
 * Holds a response with code and message strings and a ZM24Data payload whose title, description
 * and img strings start empty rather than null.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

public class ZM24DataBean implements Serializable {

    public String code;
    public String msg;
    public ZM24Data data;


    /**
     * Log lines label code and msg as rtnCode and rtnMsg, so search output by those labels.
     */
    @Override
    public String toString() {

        return "ShareCardPicBean{" +
                "rtnCode = " + code +
                ", rtnMsg = '" + msg + '\'' +
                ", data = '" + data + '\'' +
                '}';
    }

    /**
     * Payload of three strings that default to "", so unset values print as title = '' rather than
     * null.
     */
    public static class ZM24Data implements Serializable {
        public String title = "";
        public String description = "";
        public String img = "";

        @Override
        public String toString() {
            return "ShareCardPicBean{" +
                    ", title = '" + title + '\'' +
                    ", description = '" + description + '\'' +
                    ", img = '" + img + '\'' +
                    '}';
        }


    }
}
