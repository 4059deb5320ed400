/*
 * Paged response whose entries each give an id, thumbnail, title, time, content, share link and
 * int article_type; NoticeBean has the same layout plus is_read and without thumb.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class NewBean {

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
            public String thumb;
            public String title;
            public String time;
            public String content;
            public String share_url;
            public int article_type;
        }
    }
}
