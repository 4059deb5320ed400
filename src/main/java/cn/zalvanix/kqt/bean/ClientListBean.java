/*
 * List response in which the payload carries a total, two string summaries and a list of entries;
 * unlike the paged beans it has no page numbers, so the whole list arrives in one payload.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class ClientListBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public int total;
        public String sales_stage;
        public String proportion;
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public int level;
            public String level_img;
            public String client_name;
            public String client_openid;
            public int clinch;
            public String client_wxname;
            public String head_img_url;
        }
    }
}
