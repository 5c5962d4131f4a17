package adview;

/**
 * Stand-in for the zk ad engine's ad description; the app only passes it on.
 */
public class ResultItem {
}
