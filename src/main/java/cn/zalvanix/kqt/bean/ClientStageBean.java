/*
 * Holds a code, a message and a payload whose list is declared as ArrayList, each entry giving an
 * id, image and level.
 */
package cn.zalvanix.kqt.bean;

import java.util.ArrayList;

public class ClientStageBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {
        public ArrayList<ListBean> list;

        public static class ListBean {

            public int id;
            public String img;
            public int level;
        }
    }
}
