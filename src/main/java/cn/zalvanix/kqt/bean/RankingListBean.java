/*
 * Holds a code, a message and a payload list of entries, each with a num string, an openid, a head
 * image link and a nickname.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class RankingListBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            public String num;
            public String wx_openid;
            public String head_img_url;
            public String nick_name;
        }
    }
}
