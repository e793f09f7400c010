/*
 * Models a tag response: result code, info text and server time wrapped around a TagData payload,
 * which holds a size count and a list of TagBean entries. Each TagBean carries background and font
 * colours, font size, id and name, all as raw strings. Every field is private behind plain getters
 * and setters that store values as given with no checks, and none of these classes is
 * Serializable.
 */
package com.mivotec.common.network.weather.model;

import java.util.List;

public class TagResultBean {

    private TagData data;
    private String resultcode;
    private String resultifo;
    private long servertime;

    public TagData getData() {
        return data;
    }

    public void setData(TagData data) {
        this.data = data;
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public String getResultifo() {
        return resultifo;
    }

    public void setResultifo(String resultifo) {
        this.resultifo = resultifo;
    }

    public long getServertime() {
        return servertime;
    }

    public void setServertime(long servertime) {
        this.servertime = servertime;
    }

    public static class TagData {
        /**
         * Set independently of tagList, so it may differ from the list's length; tagList.size()
         * gives the count actually held.
         */
        private int size;
        private List<TagBean> tagList;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public List<TagBean> getTagList() {
            return tagList;
        }

        public void setTagList(List<TagBean> tagList) {
            this.tagList = tagList;
        }

        public static class TagBean {
            /**
             * Colour values stay raw strings; turning them into colours is left to the caller.
             */
            private String bkColor;
            /**
             * Accessors are named getFColor and setFColor, so JavaBeans introspection maps them to
             * a property named FColor rather than fColor, since a name whose first two letters are
             * capitals keeps its case.
             */
            private String fColor;
            private String fSize;
            private String id;
            private String name;

            public String getBkColor() {
                return bkColor;
            }

            public void setBkColor(String bkColor) {
                this.bkColor = bkColor;
            }

            public String getFColor() {
                return fColor;
            }

            public void setFColor(String fColor) {
                this.fColor = fColor;
            }

            public String getFSize() {
                return fSize;
            }

            public void setFSize(String fSize) {
                this.fSize = fSize;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
