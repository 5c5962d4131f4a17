package danmu;

/** A danmaku item's touch area. */
public interface EventReporter {
    boolean contains(float x, float y);
}
