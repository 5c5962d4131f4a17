package danmuconfig;

/** A danmaku view's settings (DanMuView.applyConfig); the view only ever hands a null one, to reset. */
public class CounterStore {
}
