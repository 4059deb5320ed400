/*
 * Holds a code, a message and a flat payload of account fields: int id, card_style, is_bind_mch,
 * sex and member_type, many string fields, and delete_time.
 */
package cn.zalvanix.kqt.bean;

public class UserInfoBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public int id;
        public int card_style;
        public int is_bind_mch;
        public int sex;
        public String create_time;
        /**
         * Typed Object, so any value shape is accepted and callers must cast before use.
         */
        public Object delete_time;
        public String wx_app_openid;

        public String head_img_url;
        public String nick_name;
        public String wx_gz_openid;
        public String wx_qrcode;
        public String mobile;
        public String true_name;
        public String department_name;
        public String staff_name;
        public String sign;
        public String update_time;
        public String wx_unionid;
        public String mch_name;
        public int member_type;
    }
}
