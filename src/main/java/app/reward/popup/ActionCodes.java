/*
 * Five integer action codes, one to five, grouped in a nested interface.
 */
package app.reward.popup;

public interface ActionCodes {
    interface Action {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
        int CODE_FIVE = 5;
    }
}
