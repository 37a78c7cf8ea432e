package mandy.com.refreshlib.interfaces;

/**
 * Moves an offset through values over time. {@link #setValues} starts a run through the values
 * (one value runs from it back to 0); {@link #start()} on a running animator ends the run at its
 * last value; {@link #getValue()} advances the run to now and gives the current offset.
 */
public interface Animator<T> {
    void start();

    int getDuration();

    void setValues(T[] values);

    boolean isRunning();

    int getValue();
}
