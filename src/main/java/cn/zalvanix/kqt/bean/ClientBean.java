/*
 * Record of one client built in a single constructor call whose eight arguments fill each field
 * except wx and phone, which stay null until assigned directly; imageHead is an int while the
 * other fields are strings.
 */
package cn.zalvanix.kqt.bean;

public class ClientBean {

    public int imageHead;
    public String name;
    public String label;
    public String openNum;
    public String openDate;
    public String star;
    public String sex;
    public String num;
    public String wx;
    public String phone;

    public ClientBean(int imageHead, String name, String label, String openNum, String openDate, String star, String sex, String num) {
        this.imageHead = imageHead;
        this.name = name;
        this.label = label;
        this.openNum = openNum;
        this.openDate = openDate;
        this.star = star;
        this.sex = sex;
        this.num = num;
    }

}
