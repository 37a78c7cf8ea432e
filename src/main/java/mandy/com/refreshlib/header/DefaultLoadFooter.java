/*
 * Shows the pull-up load states as a status text plus a spinner that is visible only in loading().
 * onViewCreated finds both views in the inflated layout and sets the idle text at once, so the
 * footer reads right before the first state callback arrives.
 */
package mandy.com.refreshlib.header;

import android.view.View;
import android.widget.TextView;

import mandy.com.refreshlib.R;

/** The stock footer: a spinner and a line of text for each load state. */
public class DefaultLoadFooter extends GeneralSketch {
    private TextView text;
    private View progress;

    public DefaultLoadFooter(int layoutId, int behavior) {
        super(layoutId, behavior);
    }

    @Override
    protected void onViewCreated(View rootView) {
        text = rootView.findViewById(R.id.tv_refresh_state);
        progress = rootView.findViewById(R.id.pb_refresh_state);
        show("上拉加载更多", false);
    }

    /**
     * Either view may be absent from the layout, so each is null-checked. When busy is false the
     * spinner is set to GONE, so the hidden spinner takes no space.
     */
    private void show(String s, boolean busy) {
        if (text != null) text.setText(s);
        if (progress != null) progress.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    public CharSequence getStateText() {
        return text == null ? null : text.getText();
    }

    @Override
    public void startLoad() {
        show("上拉加载更多", false);
    }

    @Override
    public void reachLoadThreshod() {
        show("释放立即加载", false);
    }

    @Override
    public void loading() {
        show("正在加载...", true);
    }

    @Override
    public void finishLoad() {
        show("加载完成", false);
    }
}
