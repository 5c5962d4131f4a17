/*
 * Groups five numbered state levels, 1 through 5, as int constants nested under Level.
 */
package app.ads3;

/**
 * 状态常量定义
 */
public interface Codes {

    interface Level {

        int STATE_ONE = 1;
        int STATE_TWO = 2;
        int STATE_THREE = 3;
        int STATE_FOUR = 4;
        int STATE_FIVE = 5;
    }

}
