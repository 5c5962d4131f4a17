package event;

/**
 * EventBus message: an action name and the data that goes with it.
 */
public class MessageEvent {
    public String action;
    public Object data;

    public MessageEvent(String action, Object data) {
        this.action = action;
        this.data = data;
    }
}
