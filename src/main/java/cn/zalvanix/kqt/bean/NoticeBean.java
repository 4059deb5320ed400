/*
 * Paged response whose entries hold id, title, content, time, share link, an int is_read flag and
 * an int article_type. The page fields current_page, last_page, per_page and total sit beside the
 * list.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class NoticeBean {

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
            public String time;
            public String share_url;
            public int is_read;
            public int article_type;
        }
    }
}
