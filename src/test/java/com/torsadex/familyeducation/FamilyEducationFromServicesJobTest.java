package com.torsadex.familyeducation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.torsadex.familyeducation.activity.FamilyEducationCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Family education from the program's start: on the 服务 tab the user taps the service 家庭教育, whose url the
 * backend gives as the course-list route (/family_education/course_list); the course screen
 * shows the backend's course categories (zj-female/categories) and the first one's courses.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyEducationFromServicesJobTest {

    @Test
    public void theFamilyEducationServiceOpensTheBackendsCourses() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "服务").performClick();
        MainScreen.frames(main, 4000);
        View item = MainScreen.findText(main.currentShowFragment.getView(), "家庭教育");
        assertNotNull("家庭教育 in the services grid", item);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();

        Activity course = MainScreen.next();
        assertTrue(String.valueOf(course), course instanceof FamilyEducationCourseActivity);
        View page = course.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "如何与孩子好好说话") != null);
        for (String shown : new String[]{"亲子沟通", "学习习惯", "如何与孩子好好说话"}) {
            assertNotNull(shown + " shown", MainScreen.findText(page, shown));
        }
    }
}
