/*
 * Holds a numeric code, a message and a nested payload carrying an int update flag, download and
 * edit links, contact strings, and version data with an int info and an icon.
 */
package cn.zalvanix.kqt.bean;

public class AppInitBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public int force_up;
        public String download_url;
        public String article_edit_url;
        public ContactBean contact;
        public VersionBean version;

        public static class ContactBean {

            public String qrcode;
            public String service;
        }

        public static class VersionBean {

            public int info;
            public String icon;
        }
    }
}
