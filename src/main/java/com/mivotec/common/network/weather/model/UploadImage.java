/*
 * Holds an image upload result: message, int return code, image URL, imageMd5, image code, int
 * status and file name.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

public class UploadImage implements Serializable {
    /**
     * Sits above the fields it prints, which the language allows; rtnCode and status print
     * unquoted as ints.
     */
    @Override
    public String toString() {
        return "UploadImage{" +
                "rtnMsg='" + rtnMsg + '\'' +
                ", rtnCode=" + rtnCode +
                ", imageUrl='" + imageUrl + '\'' +
                ", imageMd5='" + imageMd5 + '\'' +
                ", imageCode='" + imageCode + '\'' +
                ", status=" + status +
                ", fileName='" + fileName + '\'' +
                '}';
    }
    public String rtnMsg;
    public int rtnCode;
    public String imageUrl;
    public String imageMd5;
    public String imageCode;
    public int status;
    public String fileName;
}
