/*
 * Holds a code, a message and a bare list of id and name pairs, with no wrapper object.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class ClueArticleSortBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String name;
    }
}
