/*
 * Immutable message carrier; the private constructor forces creation through getInstance, which
 * builds a new object on each call rather than reusing one.
 */
package cn.zalvanix.kqt.bean;

public class RefreshBus {
    public final String message;

    private RefreshBus(String message) {
        this.message = message;
    }

    public static RefreshBus getInstance(String message) {
        return new RefreshBus(message);
    }
}
