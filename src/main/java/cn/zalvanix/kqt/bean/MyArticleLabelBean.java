/*
 * Holds a code, a message and a payload list of labels, each with an int lid, a label_name and a
 * num string.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class MyArticleLabelBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            public int lid;
            public String label_name;
            public String num;
        }
    }
}
