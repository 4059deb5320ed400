/*
 * Detail response for one client, where the code and message wrap a payload whose single info
 * object carries name, mobile, remark, label and icon strings; sex, type and sales_stage are ints.
 */
package cn.zalvanix.kqt.bean;

public class ClientDetailsBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public InfoBean info;

        public static class InfoBean {

            public String client_name;
            public String mobile;
            public String client_wx;
            public String remark;
            public String label;
            public String icon;
            public int sex;
            public String sales_stag_img;
            public int type;
            public int sales_stage;
        }
    }
}
