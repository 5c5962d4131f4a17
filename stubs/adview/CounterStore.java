package adview;

/**
 * Stand-in for the zk ad engine's holder of an element's data; the app only passes it on.
 */
public class CounterStore {
}
