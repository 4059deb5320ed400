/*
 * Paged response whose entries hold id, title, content, share link and thumbnail, int read, open
 * and share counters, a time string, and two int type fields, article_type and share_type.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class SearchResultBean {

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

            public int id;
            public String title;
            public String content;
            public String share_url;
            public String thumb;
            public int read;
            public int open;
            public int share;
            public String time;
            public int article_type;
            public int share_type;
        }
    }
}
