/*
 * Holds a code, a message and a payload with name, QR code, member type, expiry date and a nested
 * link-and-description object.
 */
package cn.zalvanix.kqt.bean;

import com.google.gson.annotations.SerializedName;

public class MemberBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String gz_name;
        public String qrcode;
        public int member_type;
        public String expire_date;
        /**
         * Java reserves try, so Gson reads the JSON key try into tryX.
         */
        @SerializedName("try")
        public TryBean tryX;

        public static class TryBean {

            public String link;
            public String des;
        }
    }
}
