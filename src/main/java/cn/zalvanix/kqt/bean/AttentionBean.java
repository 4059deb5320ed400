/*
 * Paged list response in which the code and message wrap a page block with current and last page
 * numbers, page size, total count and a list of entries, each with title, content, thumbnail,
 * timing strings and int counters.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class AttentionBean {

    public int code;
    public DataBeanX data;
    public String message;

    public static class DataBeanX {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<DataBean> data;

        public static class DataBean {

            public int aid;
            public String content;
            public String duration;
            public String send_time;
            public int open;
            public String openid;
            public String read;
            public int share;
            public String thumb;
            public String title;
        }
    }
}
