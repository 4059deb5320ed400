/*
 * Holds a code, a message and a payload list of name and num string pairs.
 */
package cn.zalvanix.kqt.bean;

import java.util.List;

public class OpenNumBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public List<InfoBean> info;

        public static class InfoBean {

            public String name;
            public String num;
        }
    }
}
