/*
 * Paged response whose entries are articles with counters, text, a share link, an optional nested
 * task object and a list of labels; the class also declares two named int constants, 1 and 2.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class TeamArticleBean {

    public static final int TASK = 1;//任务文章

    public static final int DAILY = 2;//今天的热门文章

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
            /**
             * if_task, task and task_id sit side by side, so a task can be described both by the
             * nested TaskBean and by the plain id.
             */
            public int if_task;
            public String lid;
            /**
             * Object reference that stays null unless filled, so check it before reading num,
             * times, txt or type.
             */
            public TaskBean task;
            public int task_id;
            public List<LabelBean> label;

            public static class TaskBean {

                public int num;
                public String time_start;
                public String time_end;
                public String txt;
                public int type;
            }

            public static class LabelBean {

                public int id;
                public String name;
            }
        }
    }
}
