/*
 * Display record for one article built in a single constructor call that fills all ten fields;
 * thumbnail and title are ints holding numeric references rather than text, while the share, open,
 * read and hair counts, the date and the status are strings.
 */
package cn.zalvanix.kqt.bean;

public class PersonalArticleBeans {

    public int thumbnail;
    public int title;
    public String date;
    public String shareNum;
    public String type;
    public String openNum;
    public String readNum;
    public String hairNum;
    public String desc;
    public String status;

    public PersonalArticleBeans(int thumbnail, int title, String date, String shareNum, String type, String openNum, String readNum, String hairNum, String desc, String status) {
        this.thumbnail = thumbnail;
        this.title = title;
        this.date = date;
        this.shareNum = shareNum;
        this.type = type;
        this.openNum = openNum;
        this.readNum = readNum;
        this.hairNum = hairNum;
        this.desc = desc;
        this.status = status;
    }
}
