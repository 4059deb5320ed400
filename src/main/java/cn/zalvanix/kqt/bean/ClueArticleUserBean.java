/*
 * Paged response whose entries each hold openid, wxname, wxpic, address and label strings plus the
 * int fields duration, open, share and is_client.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class ClueArticleUserBean {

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

            public int duration;
            public int is_client;
            public String address;
            public String openid;
            public int open;
            public String label;
            public int share;
            public String wxpic;
            public String wxname;
        }
    }
}
