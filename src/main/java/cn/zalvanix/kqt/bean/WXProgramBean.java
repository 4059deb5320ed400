/*
 * Holds a code, an Object-typed message and a payload of four capitalized string fields.
 */
package cn.zalvanix.kqt.bean;

public class WXProgramBean {

    public int code;
    public DataBean data;
    public Object message;

    public static class DataBean {

        public String UserName;
        public String AppId;
        public String Url;
        public String Type;
    }
}
