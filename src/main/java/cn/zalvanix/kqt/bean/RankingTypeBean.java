/*
 * Holds a code, a message and a payload list of entries with int id, name and icon.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class RankingTypeBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public String name;
            public String icon;
        }
    }
}
