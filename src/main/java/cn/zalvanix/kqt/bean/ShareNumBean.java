/*
 * Holds a code, a message and a payload of three int counts: share, open and read.
 */
package cn.zalvanix.kqt.bean;

public class ShareNumBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public int share;
        public int open;
        public int read;
    }
}
