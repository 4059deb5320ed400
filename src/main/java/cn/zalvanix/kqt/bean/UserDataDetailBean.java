/*
 * Detail response whose single info object describes one openid, with nickname, address, open
 * count, is_client flag, last read time and head image, plus a list of labels, each with lid,
 * label_name and num.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class UserDataDetailBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public InfoBean info;

        public static class InfoBean {

            public String openid;
            public String nick_name;
            public String address;
            public int open;
            public int is_client;
            public String last_read;
            public String head_img_url;
            public List<LabelBean> label;

            public static class LabelBean {

                public int lid;
                public String label_name;
                public int num;
            }
        }
    }
}
