package app.util.config;

public interface StateChangeListener {
    public void stateChanged(boolean state);
}
