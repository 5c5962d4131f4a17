package app.listener;

/**
 * What an overlay host hands the overlay (app.overlay.Presenter.setOptions) and its tile renderer keeps. Nothing
 * in this copy calls it back.
 */
public interface TileListener {
}
