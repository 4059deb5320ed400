/*
 * Paged response whose entries have id, read, open and share counters plus title, thumbnail, time,
 * content, share link and article_type; it matches the TeamArticleBean entry without if_task, lid,
 * task, task_id and label.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class TodayHotBean {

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
            public int read;
            public int open;
            public int share;
            public String title;
            public String thumb;
            public String time;
            public String content;
            public String share_url;
            public int article_type;
        }
    }
}
