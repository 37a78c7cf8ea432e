/*
 * Starts ForumVotePkActivity under Robolectric with vote type 2 and an edit record whose title is
 * empty. It fills the form's text fields by their resource names, presses save, and checks either
 * the result the activity returns or the toast it shows. A field that is not typed into stays as
 * the form left it.
 */
package com.tormenix.forum_activity_component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData;
import com.tormenix.forum_activity_component.data.ForumVoteQuestionSelectorData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Adding a PK to a post: the form checks its fields and hands the PK back to the post. */
@RunWith(RobolectricTestRunner.class)
public class ForumVotePkActivityTest {

    /**
     * Each test gets a fresh activity; the edit record carries only an empty title.
     */
    private ForumVotePkActivity startPk() {
        ForumActivityComponentDetailData edit = new ForumActivityComponentDetailData();
        edit.setTitle("");
        // The vote type passed here is the value the returned PK must report as activity_type.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ForumVotePkActivity.class)
                .putExtra(ForumVotePkActivity.INTENT_VOTE_TYPE, 2)
                .putExtra(ForumVotePkActivity.INTENT_EDIT_DATA, edit);
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs any posted work, so the form is ready before typing.
        ActivityController<ForumVotePkActivity> controller = Robolectric.buildActivity(ForumVotePkActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void type(Activity activity, String idName, String text) {
        // The id is found by name at run time, so idName must match an id in the activity's
        // layout.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void filledPkGoesBackToThePost() {
        ForumVotePkActivity activity = startPk();
        type(activity, "inputTitle", "豆浆该喝甜的还是咸的");
        type(activity, "inputRed", "甜的");
        type(activity, "inputBlue", "咸的");

        // Pressing save runs the same checks a user's tap would.
        activity.mBinding.tvSave.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The PK comes back as a Serializable extra under INTENT_VOTE_INPUT_RESULT.
        ForumActivityComponentDetailData pk = (ForumActivityComponentDetailData) shadowOf(activity).getResultIntent()
                .getSerializableExtra(ForumVotePkActivity.INTENT_VOTE_INPUT_RESULT);
        assertEquals("豆浆该喝甜的还是咸的", pk.getTitle());
        assertEquals(Integer.valueOf(2), pk.getActivity_type());
        // A PK is one item whose options keep the form's order: the red field's text first, the
        // blue field's second.
        java.util.List<ForumVoteQuestionSelectorData> options = pk.getItems().get(0).getOptions();
        assertEquals("甜的", options.get(0).getName());
        assertEquals("咸的", options.get(1).getName());
        // Only the order of the two times is checked, not their values.
        assertTrue(pk.getEnd_time() > pk.getStart_time());
    }

    @Test
    public void pkWithoutASideIsRefused() {
        ForumVotePkActivity activity = startPk();
        type(activity, "inputTitle", "豆浆该喝甜的还是咸的");
        // The blue field is left empty here.
        type(activity, "inputRed", "甜的");

        activity.mBinding.tvSave.performClick();

        assertFalse(activity.isFinishing());
        // A refused save sets no result intent and leaves the activity open.
        assertNull(shadowOf(activity).getResultIntent());
        assertEquals(activity.getString(R.string.forum_input_hint_pk_blue), ShadowToast.getTextOfLatestToast());

        // Clearing red and filling blue checks the other side's message; the title stays from
        // before.
        type(activity, "inputRed", "");
        type(activity, "inputBlue", "咸的");
        activity.mBinding.tvSave.performClick();

        assertFalse(activity.isFinishing());
        // Only the latest toast is read, so this checks the message of the second save.
        assertEquals(activity.getString(R.string.forum_input_hint_pk_red), ShadowToast.getTextOfLatestToast());
    }
}
