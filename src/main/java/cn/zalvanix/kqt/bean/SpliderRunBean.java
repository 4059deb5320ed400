/*
 * Holds a code, a message and a payload with url, article_type, id and share link, plus a nested
 * info object carrying its own code and msg.
 */
package cn.zalvanix.kqt.bean;

public class SpliderRunBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String url;
        public int article_type;
        public int id;
        public String share_url;
        public InfoBean info;

        public static class InfoBean {

            public int code;
            public String msg;
        }
    }
}
