/*
 * Holds a code, a message and a bare list of entries with id, name, count and icon; count is a
 * string.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class MenuBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String name;
        public String count;
        public String icon;
    }
}
