/*
 * Holds an upload result's id, image URL, code, imgMd5 value, int status and file name; it is not
 * Serializable.
 */
package com.mivotec.common.network.weather.model;

public class UploadResult {

    public String id;
    public String imgUrl;
    public String imgCode;
    public String imgMd5;
    public int status;
    public String fileName;

}
