/*
 * Robolectric tests that run the mvp base classes through real lifecycles and check what they hand
 * to their subclasses' hooks. The demo subclasses store the binding or root view and the presenter
 * that initView receives. The tests then compare those by identity with the base class's own
 * fields (mViewBinding, presenter, presenter.v). The activity test also drives pause, stop and
 * destroy, so it checks both when the presenter gets its view and when it loses it. The fragment
 * test hosts DemoFragment in a plain FragmentActivity.
 */
package com.pribevan.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.pribevan.mvp.databinding.MvpTitleLayoutRightExtraBinding;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The screens' base classes: a view-binding activity with a presenter starts with its binding as
 * content and its presenter bound to it; a fragment on BaseFragment gets its layout and presenter;
 * the title bar's back button closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class BaseScreensTest {

    /**
     * Adds nothing, so the checks on v see only IBasePresenter's own handling of its view.
     */
    public static class DemoPresenter extends IBasePresenter<IBaseView> {
    }

    /**
     * Keeps what initView receives, so the tests can check it is the same object the base class
     * holds and not just non-null.
     */
    public static class DemoActivity extends BaseVBPActivity<MvpTitleLayoutRightExtraBinding, DemoPresenter> {
        MvpTitleLayoutRightExtraBinding boundWith;
        DemoPresenter presenterGiven;

        @Override
        public CharSequence getTitleViewTitle() {
            // The test reads this back from the title bar to show the base class passes it
            // through.
            return "示例";
        }

        @Override
        public void initView(MvpTitleLayoutRightExtraBinding binding, DemoPresenter presenter) {
            boundWith = binding;
            presenterGiven = presenter;
        }
    }

    /**
     * Records its inflated root and presenter for the same identity checks as DemoActivity.
     */
    public static class DemoFragment extends BaseFragment<DemoPresenter> {
        View viewGiven;
        DemoPresenter presenterGiven;

        @Override
        public int layoutId() {
            // The test expects this layout's root to be an ImageView, which is how it shows that
            // layoutId decides what gets inflated.
            return R.layout.mvp_item_tab_img_layout;
        }

        @Override
        public void initView(View rootView, DemoPresenter presenter) {
            viewGiven = rootView;
            presenterGiven = presenter;
        }
    }

    @Test
    public void viewBindingActivityStartsWithItsPresenter() {
        // setup() takes the activity through create, start and resume, so initView and the content
        // view are in place by the time the asserts run.
        ActivityController<DemoActivity> controller = Robolectric.buildActivity(DemoActivity.class).setup();
        DemoActivity activity = controller.get();

        assertNotNull(activity.boundWith);
        assertSame(activity.mViewBinding, activity.boundWith);
        // Being attached to the window shows the binding's root was set as the content view, not
        // just inflated.
        assertTrue(activity.mViewBinding.getRoot().isAttachedToWindow());
        assertNotNull(activity.presenterGiven);
        assertSame(activity.presenter, activity.presenterGiven);
        // The activity itself is the view that the presenter is bound to.
        assertSame(activity, activity.presenter.v);
        assertEquals("示例", activity.getTitleView().getTitle());

        // Keep the presenter before destroy, so the check below still reaches it however the
        // activity treats its field.
        DemoPresenter presenter = activity.presenter;
        controller.pause().stop().destroy();
        // Destroying the activity clears the presenter's view reference.
        assertNull(presenter.v);
    }

    @Test
    public void titleBackButtonClosesThePage() {
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();

        // The title bar's left button is the back button, and tapping it should call finish().
        activity.getTitleView().getImb_left_one().performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void fragmentGetsItsLayoutAndPresenter() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The container needs an id inside the host's content so that the add transaction can
        // place the fragment there.
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        DemoFragment fragment = new DemoFragment();

        // commitNow runs the transaction at once. The idle call then runs any work posted to the
        // main looper before the asserts.
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(fragment.viewGiven);
        assertSame(fragment.getView(), fragment.viewGiven);
        assertTrue(fragment.viewGiven instanceof android.widget.ImageView);
        assertSame(fragment.presenter, fragment.presenterGiven);
        assertSame(fragment, fragment.presenter.v);
        // The fragment can be found again from its root view alone.
        assertSame(fragment, BaseFragment.findAttachFragmentByView(fragment.viewGiven));
    }
}
