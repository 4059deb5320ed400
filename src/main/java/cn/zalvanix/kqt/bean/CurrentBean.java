/*
 * Holds a code, a message and a payload with a single client_id string.
 */
package cn.zalvanix.kqt.bean;

public class CurrentBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String client_id;
    }
}
