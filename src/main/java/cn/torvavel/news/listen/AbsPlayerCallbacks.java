package cn.torvavel.news.listen;

/**
 * {@link IPlayer.PlayerCallbacks} that do nothing: a screen overrides the ones it needs. The side
 * float also tells its callbacks when its play button starts and stops showing the loading spin.
 */
public abstract class AbsPlayerCallbacks implements IPlayer.PlayerCallbacks {
    @Override
    public void onPlayerRelease() {
    }

    @Override
    public void onIndex(int index) {
    }

    @Override
    public void onPlayState(boolean play) {
    }

    @Override
    public void onBufferingChanged(boolean buffering) {
    }

    @Override
    public void onProgress(long position, long duration) {
    }

    @Override
    public void onTimelineChanged() {
    }

    /** the side float shows its loading spin */
    public void loadingStart() {
    }

    /** the side float's loading spin ended */
    public void loadingEnd() {
    }
}
