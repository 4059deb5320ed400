/*
 * Paged response whose entries each carry counters, text fields, an int type and a nested list of
 * id and name labels, so one entry can hold several labels.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class LabelArticleListBean {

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
            /**
             * lid is a string here while the nested label ids are ints, so comparing them needs a
             * conversion.
             */
            public String lid;
            public int read;
            public int open;
            public int share;
            public String title;
            public String thumb;
            public String time;
            public String content;
            public int type;
            public List<LabelBean> label;

            public static class LabelBean {

                public int id;
                public String name;
            }
        }
    }
}
