/*
 * Starts the picture editor through Robolectric with an intent built from two file URIs in the
 * app's cache: a source that is never created, and an output file. setup() runs the whole create,
 * start and resume sequence. The checks that follow therefore see the activity already finishing
 * with RESULT_CANCELED and the output file still absent.
 */
package com.app.picture_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The picture editor on a picture it cannot read closes at once, without an edited copy. */
@RunWith(RobolectricTestRunner.class)
public class IMGEditActivityTest {

    @Test
    public void aPictureThatCannotBeReadClosesTheEditor() {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File out = new File(cache, "out.jpeg");
        Activity edit = Robolectric.buildActivity(IMGEditActivity.class,
                Editor.b(Uri.fromFile(new File(cache, "missing.jpg")), Uri.fromFile(out)).a(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
        assertTrue("nothing is written", !out.exists());
    }
}
