/*
 * Paged response whose entries carry an id, title, time and content, a money amount kept as a
 * string that must be parsed before arithmetic, int mch_id and client_id, and a wx_openid string.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class MarketBean {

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
            public String  money;
            public String time;
            public String content;
            public int mch_id;

            public String wx_openid;
            public int client_id;
        }
    }
}
