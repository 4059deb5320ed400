/*
 * Holds a code, a message and a payload describing a file: url, extension, int size and type.
 */
package cn.zalvanix.kqt.bean;

public class WxCodeImageBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String url;
        public String extension;
        public int size;
        public String type;
    }
}
