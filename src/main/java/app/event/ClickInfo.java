package app.event;

/**
 * What a virtual view hands to the click callback along with a click.
 */
public class ClickInfo {
}
