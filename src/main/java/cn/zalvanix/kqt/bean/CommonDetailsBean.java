/*
 * Detail response whose payload wraps one info object with an int id and string title, content and
 * time.
 */
package cn.zalvanix.kqt.bean;

public class CommonDetailsBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public InfoBean info;

        public static class InfoBean {

            public int id;
            public String title;
            public String content;
            public String time;
        }
    }
}
