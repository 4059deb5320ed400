/*
 * Detail response whose info object repeats the AttentionBean entry fields except thumb, with
 * duration and read as strings and share, aid and open as ints.
 */
package cn.zalvanix.kqt.bean;

public class DataDetailsBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public InfoBean info;

        public static class InfoBean {

            public String title;
            public String content;
            public String duration;
            public String send_time;
            public String read;
            public int share;
            public int aid;
            public int open;
            public String openid;
        }
    }
}
