/*
 * Generic holder that pairs a value of any type with a string of sort letters; both fields start
 * null until their setters run.
 */
package cn.zalvanix.kqt.bean;

public class AZItemEntity<T> {
    private T mValue;
    private String mSortLetters;

    public T getValue() {
        return mValue;
    }

    public void setValue(T mValue) {
        this.mValue = mValue;
    }

    public String getSortLetters() {
        return mSortLetters;
    }

    public void setSortLetters(String mSortLetters) {
        this.mSortLetters = mSortLetters;
    }

}
