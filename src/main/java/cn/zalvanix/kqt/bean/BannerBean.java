/*
 * Holds a code, a message and a payload with a count and a list of entries, each with id, title,
 * picture, link and a sort field typed Object that accepts any value.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class BannerBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public int count;
        public List<ListBean> list;


        public static class ListBean {

            public int id;
            public String title;
            public String pic;
            public String url;
            public Object sort;
        }
    }
}
