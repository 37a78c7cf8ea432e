/*
 * Shows the pull-down refresh states as a status text plus a spinner that is visible only in
 * refreshing(). Both views are looked up once in onViewCreated, which also sets the idle text so
 * the header reads right before any state callback.
 */
package mandy.com.refreshlib.header;

import android.view.View;
import android.widget.TextView;

import mandy.com.refreshlib.R;

/** The stock header: a spinner and a line of text for each refresh state. */
public class DefaultRefreshHeader extends GeneralSketch {
    private TextView text;
    private View progress;

    public DefaultRefreshHeader(int layoutId, int behavior) {
        super(layoutId, behavior);
    }

    @Override
    protected void onViewCreated(View rootView) {
        text = rootView.findViewById(R.id.tv_refresh_state);
        progress = rootView.findViewById(R.id.pb_refresh_state);
        show("下拉刷新", false);
    }

    private void show(String s, boolean busy) {
        if (text != null) text.setText(s);
        if (progress != null) progress.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the text now on screen, or null when no text view was found in the layout.
     */
    public CharSequence getStateText() {
        return text == null ? null : text.getText();
    }

    @Override
    public void startRefresh() {
        show("下拉刷新", false);
    }

    @Override
    public void reachRefreshThreshod() {
        show("释放立即刷新", false);
    }

    @Override
    public void refreshing() {
        show("正在刷新...", true);
    }

    @Override
    public void finishRefresh() {
        show("刷新完成", false);
    }
}
