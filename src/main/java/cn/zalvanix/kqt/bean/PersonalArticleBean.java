/*
 * Paged response whose entries match the LabelArticleListBean entries plus two extra fields,
 * share_url and article_type, and keep the same nested label list of int id and name.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class PersonalArticleBean {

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
             * lid is a string while the nested label ids are ints, so matching an entry to its
             * labels needs a conversion.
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
            public String share_url;
            public int article_type;
            public List<LabelBean> label;

            public static class LabelBean {

                public int id;
                public String name;
            }
        }
    }
}
