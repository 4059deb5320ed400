/*
 * Holds a code, a message and a payload of two strings, qrcode and service.
 */
package cn.zalvanix.kqt.bean;

public class CantactBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String qrcode;
        public String service;
    }
}
