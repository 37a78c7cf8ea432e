package com.torsadex.familyeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.torsadex.familyeducation.activity.FamilyEducationClassActivity;
import com.torsadex.familyeducation.activity.FamilyEductionTeacherDetailActivity;
import com.torsadex.familyeducation.activity.LearnStatisticActivity;
import com.torsadex.familyeducation.dialog.CourseStudyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import stub.server.StubServer;

/**
 * Family-education study from the main screen, signed in: the 服务 tab's 在线学习 opens the study page (the backend's
 * discovery modules); its course 如何与孩子好好说话, joined, has the text lesson 图文：共情 with an
 * exercise: read for its minute, the exercise is answered (one right, one wrong) and handed in,
 * the backend scores it (50); the study page's 我的学分 then opens the study statistics, which show
 * the course learned this year and its two finished tasks (credit.example, through the JVM proxy).
 * From the same page: the search finds the courses with a typed word; 班级 lists the classrooms,
 * one opens with its courses; a course's teacher opens with the teacher's courses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class FamilyEducationStudyFromMainJobTest {

    @Test
    public void anExerciseIsScoredByTheBackendAndTheStudyStatisticsShowTheCourse() throws Exception {
        Activity study = openStudyPage();
        StubServer server = StubServer.shared();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        View studyPage = study.getWindow().getDecorView();
        assertNotNull(MainScreen.findText(studyPage, "热门课程"));
        tap(MainScreen.findText(studyPage, "如何与孩子好好说话"));

        Activity course = MainScreen.next();
        View coursePage = course.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(coursePage, "图文：共情") != null);
        course.findViewById(R.id.tv_joinClass).performClick();
        MainScreen.until(() -> MainScreen.findText(coursePage, "退出学习") != null);
        RecyclerView catalogue = course.findViewById(R.id.xrv_content);
        catalogue.scrollBy(0, 2000); // the user scrolls down to the last lesson
        MainScreen.until(() -> MainScreen.findText(coursePage, "图文：共情") != null);
        tap(MainScreen.findText(coursePage, "图文：共情"));

        Activity lesson = MainScreen.next();
        TextView go = lesson.findViewById(R.id.tv_goStudy);
        MainScreen.run(62000); // the lesson's minute of reading
        assertEquals("去练习", go.getText().toString());
        go.performClick();
        MainScreen.until(() -> ShadowDialog.getLatestDialog() instanceof CourseStudyDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView submit = dialog.findViewById(R.id.rtv_submit);
        choose(dialog, 0);
        submit.performClick();
        submit.performClick();
        choose(dialog, 0);
        submit.performClick();
        assertEquals("回答错误", ((TextView) dialog.findViewById(R.id.tv_rightOrNot)).getText().toString());
        submit.performClick();
        MainScreen.until(() -> "已完成练习".equals(go.getText().toString()));
        List<JSONObject> results = server.store().query("edu_results", r -> me.equals(r.getString("userId")));
        assertEquals("50", results.get(0).getString("score"));
        assertEquals("1", results.get(0).getString("rightCount"));

        study.findViewById(R.id.ll_score).performClick();
        Activity statistic = MainScreen.next();
        assertTrue(String.valueOf(statistic), statistic instanceof LearnStatisticActivity);
        View statisticPage = statistic.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(statisticPage, "如何与孩子好好说话") != null);
        assertNotNull(MainScreen.findText(statisticPage, "学习中"));
        MainScreen.until(() -> "2".equals(((TextView) statistic.findViewById(R.id.rtv_course_duration)).getText().toString()));
        assertEquals("2", ((TextView) statistic.findViewById(R.id.rtv_course_duration)).getText().toString());
        assertNotNull("the figure's label", MainScreen.findText(statisticPage, "课程数"));
    }

    /** scrolled down, the title bar is white with a dark year; back from a course the list reloads and the year can be read */
    @Test
    public void backFromACourseTheYearOverTheReloadedStatisticsCanBeRead() throws Exception {
        Activity study = openStudyPage();
        StubServer server = StubServer.shared();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        // eight more courses learned this year: the list scrolls past the bar's 124dp
        List<JSONObject> added = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            JSONObject course = JSONObject.parseObject(server.store().find("edu_courses", "c1").toJSONString());
            course.remove("id");
            course.put("title", "亲子沟通课" + i);
            added.add(server.store().add("edu_courses", course));
        }
        JSONObject learned = server.store().add("edu_task_results", Map.of("userId", me, "taskId", "k1", "status", "start",
                "time", 60L, "updatedTime", System.currentTimeMillis() / 1000));
        try {
            study.findViewById(R.id.ll_score).performClick();
            ActivityController<LearnStatisticActivity> controller = Robolectric.buildActivity(LearnStatisticActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            Activity statistic = controller.get();
            View page = statistic.getWindow().getDecorView();
            MainScreen.until(() -> MainScreen.findText(page, "亲子沟通课1") != null);
            RecyclerView rows = statistic.findViewById(R.id.xrvCourse);
            View bar = statistic.findViewById(R.id.flTitle);
            TextView year = statistic.findViewById(R.id.rtvCalender);
            MainScreen.until(() -> {
                rows.scrollBy(0, 100); // the user scrolls down until the bar is white
                return bar.getBackground() instanceof ColorDrawable && ((ColorDrawable) bar.getBackground()).getColor() == Color.WHITE;
            });
            assertEquals(Color.BLACK, year.getCurrentTextColor());

            tap(MainScreen.findText(page, "亲子沟通课"));
            Activity course = MainScreen.next(); // the course opens over the statistics
            controller.pause().stop();
            course.finish(); // and the user comes back
            controller.restart().resume();
            MainScreen.run(500); // the list emptied for its reload
            MainScreen.until(() -> MainScreen.findText(page, "亲子沟通课1") != null);
            int barColor = bar.getBackground() instanceof ColorDrawable ? ((ColorDrawable) bar.getBackground()).getColor() : Color.TRANSPARENT;
            assertNotEquals(String.format("the year #%08X on its bar #%08X", year.getCurrentTextColor(), barColor),
                    barColor, year.getCurrentTextColor());
        } finally {
            for (JSONObject course : added) {
                server.store().remove("edu_courses", course.getString("id"));
            }
            server.store().remove("edu_task_results", learned.getString("id"));
        }
    }

    /** the search box: a typed word, searched, lists the backend's courses whose title has it */
    @Test
    public void aTypedWordFindsTheMatchingCourses() throws Exception {
        openStudyPage().findViewById(R.id.rtv_search).performClick();
        Activity search = MainScreen.next();
        EditText box = search.findViewById(R.id.rev_search);
        box.setText("专注");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View page = search.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "培养专注力") != null);
        assertNotNull(MainScreen.findText(page, "培养专注力"));
        assertNull(MainScreen.findText(page, "如何与孩子好好说话"));
    }

    /** 班级 lists the backend's classrooms; one opens with its courses */
    @Test
    public void theClassesListOpensAClassroomWithItsCourses() throws Exception {
        TextView nav = MainScreen.findText(openStudyPage().getWindow().getDecorView(), "班级");
        assertEquals("班级", nav.getText().toString());
        tap(nav);
        Activity classes = MainScreen.next();
        assertTrue(String.valueOf(classes), classes instanceof FamilyEducationClassActivity);
        View list = classes.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(list, "家长学校一班") != null);
        tap(MainScreen.findText(list, "家长学校一班"));
        Activity classroom = MainScreen.next();
        View page = classroom.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "30个学员") != null);
        assertNotNull(MainScreen.findText(page, "家长学校一班"));
        assertNotNull(scrollTo(classroom, "如何与孩子好好说话")); // the classroom's courses
        assertNotNull(scrollTo(classroom, "培养专注力"));
    }

    /** a course's teacher opens the teacher's page: profile and the teacher's courses */
    @Test
    public void aCoursesTeacherOpensWithTheirCourses() throws Exception {
        tap(MainScreen.findText(openStudyPage().getWindow().getDecorView(), "如何与孩子好好说话"));
        tap(scrollTo(MainScreen.next(), "王丽"));
        Activity teacher = MainScreen.next();
        assertTrue(String.valueOf(teacher), teacher instanceof FamilyEductionTeacherDetailActivity);
        View page = teacher.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "亲子阅读入门") != null && MainScreen.findText(page, "家长学校一班") != null);
        for (String shown : new String[]{"王丽", "家庭教育指导师", "如何与孩子好好说话", "亲子阅读入门"}) {
            assertNotNull(shown + " shown", MainScreen.findText(page, shown));
        }
        assertNull(MainScreen.findText(page, "培养专注力")); // another teacher's course
    }

    /** signed in, 服务 -> 在线学习: the study page with the backend's modules (this year's credit plan held) */
    private static Activity openStudyPage() throws Exception {
        StubServer server = TvBackend.start();
        // the app's OkHttp client is built on first use: build it again now that the proxy is trusted
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        if (server.store().query("edu_annual_credits", p -> year.equals(p.getString("year"))).isEmpty()) {
            server.store().add("edu_annual_credits", Map.of("year", year, "credit", "10")); // this year's plan
        }
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        MainScreen.tab(main, "服务").performClick();
        MainScreen.frames(main, 4000);
        tap(MainScreen.findText(main.currentShowFragment.getView(), "在线学习"));
        Activity study = MainScreen.next();
        View studyPage = study.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(studyPage, "如何与孩子好好说话") != null);
        return study;
    }

    /** the user scrolls the screen's list (xrv_content) down until a row shows this text */
    private static TextView scrollTo(Activity screen, String text) throws InterruptedException {
        View page = screen.getWindow().getDecorView();
        RecyclerView rows = screen.findViewById(R.id.xrv_content);
        MainScreen.until(() -> {
            rows.scrollBy(0, MainScreen.findText(page, text) == null ? 100 : 0);
            return MainScreen.findText(page, text) != null;
        });
        return MainScreen.findText(page, text);
    }

    /** taps the row (of the list it is in) that shows this text */
    private static void tap(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** taps the option at this index of the shown question (row 0 is the question) */
    private static void choose(Dialog dialog, int option) {
        RecyclerView list = dialog.findViewById(R.id.rlv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        list.getChildAt(option + 1).performClick();
    }
}
