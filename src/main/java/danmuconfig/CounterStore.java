package danmuconfig;

/** How danmaku items run: their speed in pixels a frame, text size in pixels and the number of lanes. */
public class CounterStore {
    public float speed = 4f;
    public float textSize = 42f;
    public int lanes = 3;
}
