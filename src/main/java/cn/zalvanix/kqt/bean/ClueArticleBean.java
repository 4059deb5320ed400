/*
 * Paged response with page numbers, size and total around a list of entries; it mirrors
 * AttentionBean except that duration is an int here rather than a string, so values of the two
 * types are not interchangeable.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class ClueArticleBean {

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
            public int duration;
            public String content;
            public String openid;
            public String read;
            public String send_time;
            public int share;
            public String thumb;
            public String title;
            public int open;
        }
    }
}
