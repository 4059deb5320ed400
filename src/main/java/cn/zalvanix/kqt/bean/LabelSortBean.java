/*
 * Holds a code, a message and a payload whose list gives id and name pairs.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class LabelSortBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public String name;
        }
    }
}
