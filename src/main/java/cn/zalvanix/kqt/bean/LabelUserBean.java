/*
 * Paged response whose entries each hold a numeric lid and open_count plus string fields for the
 * last read, label, openid, nickname and head image link.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class LabelUserBean {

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

            public int lid;
            public int open_count;
            public String last_read;
            public String label;
            public String openid;
            public String nick_name;
            public String head_img_url;
        }
    }
}
