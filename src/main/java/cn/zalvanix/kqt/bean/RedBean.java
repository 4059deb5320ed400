/*
 * Holds a code, a message and a payload with one int count.
 */
package cn.zalvanix.kqt.bean;

public class RedBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public int count;
    }
}
