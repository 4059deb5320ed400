/*
 * Holds a code, a message and a payload of account fields in which many members are typed Object,
 * so they accept any value shape and must be cast before use. id, type, is_bind_mch, card_style
 * and sex are ints, and the remaining fields are strings.
 */
package cn.zalvanix.kqt.bean;

public class WxLoginBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public int id;
        public int type;
        public Object uid;
        public Object bind_code;
        public Object wx_gz_openid;
        public int is_bind_mch;
        public String update_time;

        public Object wx_qrcode;
        public Object mobile;
        public Object true_name;
        public Object mch_id;
        public String nick_name;
        public String head_img_url;
        public Object did;

        public Object sign;

        public String wx_unionid;
        public String wx_app_openid;
        public String create_time;
        public Object delete_time;
        public int card_style;
        public int sex;
    }
}
