/*
 * Paged response with the page fields inside the payload, where each list entry holds ids, a
 * count, a description, start and end time strings, share fields and a nested article object. The
 * nested article has its own id, status, counters and text, along with string tid and lid and int
 * mch_id, lid_groupid and if_task.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class TaskListBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public int aid;
            /**
             * task_id appears both here and on the nested article; each is filled on its own, and
             * nothing in this class keeps the two equal.
             */
            public int task_id;
            public int num;
            public String task_des;
            public String time_start;
            public String time_end;
            public ArticleBean article;
            public int article_type;
            public int share_count;
            public int type;
            public String share_url;

            public static class ArticleBean {

                public int id;
                public int status;
                public String content;
                public String title;
                public String thumb;
                public int share;
                public int read;
                public int open;
                public int task_id;
                public String tid;
                public String lid;
                public String time;
                public int mch_id;
                public int lid_groupid;
                public int if_task;
            }
        }
    }
}
