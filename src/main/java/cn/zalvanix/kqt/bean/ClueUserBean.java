/*
 * Paged response like ClueArticleUserBean, but its entries keep duration as a string and add count
 * and last_read while dropping address, share and is_client.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class ClueUserBean {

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

            public int count;
            public int open;
            public String openid;
            public String label;
            public String duration;
            public String last_read;
            public String wxname;
            public String wxpic;
        }
    }
}
