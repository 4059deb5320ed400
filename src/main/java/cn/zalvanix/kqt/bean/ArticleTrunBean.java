/*
 * Holds a code, a message and a payload of int type, aid string and share URL.
 */
package cn.zalvanix.kqt.bean;

public class ArticleTrunBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public int type;
        public String aid;
        public String share_url;
    }
}
