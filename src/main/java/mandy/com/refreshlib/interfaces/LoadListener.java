package mandy.com.refreshlib.interfaces;

/** Told once a completed refresh or load has been put away (the layout is back at rest). */
public interface LoadListener {
    void onComplete();
}
