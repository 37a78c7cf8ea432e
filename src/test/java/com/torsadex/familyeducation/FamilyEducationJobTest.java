/*
 * Drives the family-education Api against the shared stub server without opening its screens. Each
 * test builds a call and hands it to CreateTaskFactory.createTask with a request code. await then
 * idles the main looper until the Host handler for that code has stored a result or an error code.
 * setUp clears the app's session and makes a new Host for each test. login stores a session row
 * for account u1001 and sets it on the app once pending requests have settled; the exercise,
 * dialog and join tests call it first.
 */
package com.torsadex.familyeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torsadex.familyeducation.dialog.CourseStudyDialog;

import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Session;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.torsadex.familyeducation.api.Api;
import com.torsadex.familyeducation.api.ApiUtils;
import com.torsadex.familyeducation.bean.CourseStudyQuestionAnswerBean;
import com.torsadex.familyeducation.bean.CourseStudyQuestionBean;
import com.torsadex.familyeducation.bean.FamilyEducationCourseDetail;
import com.torsadex.familyeducation.request.GetCourseListRequest;
import com.torsadex.familyeducation.request.GetStudyListRequest;
import com.torsadex.familyeducation.request.SearchRequest;
import com.torsadex.familyeducation.request.StartExerciseRequest;
import com.torsadex.familyeducation.request.CourseTaskDetailProgressRequest;
import com.torsadex.familyeducation.response.ClassJoinMembersResponse;
import com.torsadex.familyeducation.response.TaskDetailProgressResponse;
import com.torsadex.familyeducation.request.SubmitExercisesAnswersRequest;
import com.torsadex.familyeducation.response.ExerciseQuestionResponse;
import com.torsadex.familyeducation.response.GetCourseResponse;
import com.torsadex.familyeducation.response.GetStudyListResponse;
import com.torsadex.familyeducation.response.QuestionResponse;
import com.torsadex.widgetadapter.TorsaDexBaseAdapter;
import com.torsadex.widgetadapter.bean.GridItemData;
import com.torsadex.widgetadapter.bean.TorsaDexBaseItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * Family education on the replacement backend, through the module's own Api as its screens
 * call it: the study page's modules in the adapter that shows them, a category's courses and the
 * search, a course's lessons, and an exercise scored by the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class FamilyEducationJobTest {


    /**
     * Each success handler stores its payload in results and each failure handler stores the error
     * code in errors, keyed by the annotation's netRequestCode. That number must match the one the
     * test passes to createTask and to await.
     */
    public static class Host {
        /**
         * Filled by the handlers and emptied by await, which removes the entry it returns.
         */
        final Map<Integer, Object> results = new HashMap<>();
        /**
         * Entries here are not removed, so once a code has failed, a later await on that code
         * stops waiting at once.
         */
        final Map<Integer, Integer> errors = new HashMap<>();

        /**
         * LinkedHashMap keeps insertion order, so values() yields the modules in the order they
         * were put in, which the adapter checks depend on.
         */
        @MvpNetResult(netRequestCode = 0)
        public void studyList(LinkedHashMap<String, GetStudyListResponse> data) {
            results.put(0, data);
        }

        @MvpNetResult(netRequestCode = 1)
        public void courses(GetCourseResponse response) {
            results.put(1, response);
        }

        @MvpNetResult(netRequestCode = 2)
        public void course(FamilyEducationCourseDetail detail) {
            results.put(2, detail);
        }

        @MvpNetResult(netRequestCode = 3)
        public void exercise(ExerciseQuestionResponse response) {
            results.put(3, response);
        }

        @MvpNetResult(netRequestCode = 4)
        public void committed(QuestionResponse response) {
            results.put(4, response);
        }

        @MvpNetResult(netRequestCode = 5)
        public void joined(ClassJoinMembersResponse response) {
            results.put(5, response);
        }

        @MvpNetResult(netRequestCode = 6)
        public void progress(TaskDetailProgressResponse response) {
            results.put(6, response);
        }

        /**
         * Only codes 3 and 4 have failure handlers; any other code ends either with a result or
         * with await's timeout.
         */
        @MvpNetResult(netRequestCode = 3, isSuccess = false)
        public void exerciseFailed(String message, int code) {
            errors.put(3, code);
        }

        @MvpNetResult(netRequestCode = 4, isSuccess = false)
        public void commitFailed(String message, int code) {
            errors.put(4, code);
        }
    }

    private Api api;
    private Host host;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        // Each test starts with no session, so calls go out unsigned unless the test calls login;
        // exercisesNeedALogin depends on this to get its 401.
        XSBCoreApplication.getInstance().clearSessionId();
        api = ApiUtils.Companion.getApi();
        // A new Host per test keeps an earlier test's results and errors out of await.
        host = new Host();
    }

    private void login() throws InterruptedException {
        String id = UUID.randomUUID().toString();
        Map<String, Object> values = new HashMap<>();
        values.put("id", id);
        values.put("account_id", "u1001");
        // The server gets the same random id the app is given below, tied to account u1001; that
        // shared id is what links the app's requests to the account.
        server.store().add("sessions", values);
        Session session = new Session();
        session.id = id;
        session.account_id = "u1001";
        // a request made while this test's app has no session yet (by an earlier test's screen or timer, on the main
        // looper or another thread) asks for an anonymous session, whose answer would replace the session set here
        // (a later request then gets 401): let every such answer, and an earlier test's calls (OkHttp names a
        // thread after the call it runs), come in first
        long end = System.currentTimeMillis() + 5000;
        // Each pass drains the main looper and sleeps 20 ms. After 5 seconds the loop ends even if
        // a condition still holds, and the session is set anyway.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end && (XSBCoreApplication.getInstance().getSessionIdApiCallTask != null
                || !shadowOf(Looper.getMainLooper()).isIdle()
                || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"))));
        XSBCoreApplication.getInstance().setSessionId(session);
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms so callbacks posted there can
     * run. One final idle runs anything still queued. Returns the stored result, or null on
     * failure or timeout. The cast is unchecked, so a wrong target type fails where the caller
     * assigns the value.
     */
    private <T> T await(int code) throws InterruptedException {
        BooleanSupplier done = () -> host.results.containsKey(code) || host.errors.containsKey(code);
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked")
        T result = (T) host.results.remove(code);
        return result;
    }

    /**
     * Keeps list order, so the assertions check order as well as membership.
     */
    private static List<String> ids(List<GridItemData> items) {
        List<String> out = new ArrayList<>();
        for (GridItemData item : items) out.add(item.id);
        return out;
    }

    @Test
    public void theStudyPageShowsTheServerModules() throws Exception {
        CreateTaskFactory.createTask(host, api.getStudyList(new GetStudyListRequest("published", "list")), 0);
        LinkedHashMap<String, GetStudyListResponse> data = await(0);
        List<TorsaDexBaseItemBean> modules = new ArrayList<>(data.values());
        // The server sends five modules, and the adapter's view type at each position follows the
        // map's order: banner, grid, course list, class list, ad.
        assertEquals(5, modules.size());

        TorsaDexBaseAdapter adapter = new TorsaDexBaseAdapter();
        adapter.setData(modules);
        assertEquals(TorsaDexBaseAdapter.LAYOUT_BANNER, adapter.getItemViewType(0));
        assertEquals(TorsaDexBaseAdapter.LAYOUT_GRID, adapter.getItemViewType(1));
        assertEquals(TorsaDexBaseAdapter.LAYOUT_COURSE_RECYCLERVIEW, adapter.getItemViewType(2));
        assertEquals(TorsaDexBaseAdapter.LAYOUT_CLASS_RECYCLERVIEW, adapter.getItemViewType(3));
        assertEquals(TorsaDexBaseAdapter.LAYOUT_AD, adapter.getItemViewType(4));

        // Each module keeps its content in a different field (bannerData, navigationData, data,
        // posterBean), matching the layout type checked for its position.
        assertEquals("c1", modules.get(0).bannerData.get(0).link.target_bean.id);
        assertEquals("班级", modules.get(1).navigationData.get(1).title);
        assertEquals("热门课程", modules.get(2).data.title);
        assertEquals(List.of("c4", "c1", "c2"), ids(modules.get(2).data.items));
        assertEquals("r1", modules.get(3).data.items.get(0).id);
        assertEquals("classroom", modules.get(4).posterBean.link.type);
    }

    @Test
    public void aCategoryListsItsCoursesAndItsSubcategoriesCourses() throws Exception {
        GetCourseListRequest request = new GetCourseListRequest("ec2");
        // The sort goes out with the request. The ids are compared in order, so the expected order
        // c2 then c3 depends on it; paging.total of 2 equals the items returned.
        request.sort = "-studentNum";
        CreateTaskFactory.createTask(host, api.getCourses(request), 1);
        GetCourseResponse response = await(1);
        assertEquals(List.of("c2", "c3"), ids(response.data));
        assertEquals(2, response.paging.total);

        SearchRequest search = new SearchRequest();
        search.courseSetTitle = "专注";
        // The search reuses code 1 and GetCourseResponse. The category answer was already removed
        // by await, so this await waits for the new one.
        CreateTaskFactory.createTask(host, api.searchCourses(search), 1);
        GetCourseResponse found = await(1);
        assertEquals(List.of("c2"), ids(found.data));
        assertEquals("1", found.data.get(0).getTaskNumber());
    }

    @Test
    public void aCourseHasItsLessonsAndTeachers() throws Exception {
        // No login here, so the detail is not fetched as a member, hence isMember false at the
        // end.
        CreateTaskFactory.createTask(host, api.getCourseItemsWithLessons("c1"), 2);
        FamilyEducationCourseDetail detail = await(2);
        assertEquals("如何与孩子好好说话", detail.courseSetTitle);
        // The top level mixes kinds: item 0 is a chapter and item 1 holds nested tasks, the first
        // a video of length "300".
        assertEquals("chapter", detail.tasks.get(0).type);
        assertEquals("video", detail.tasks.get(1).tasks.get(0).type);
        assertEquals("300", detail.tasks.get(1).tasks.get(0).length);
        // c1 counts three tasks, which is why finishing one in the join test gives a completion
        // rate of 33.
        assertEquals("3", detail.getTaskNumber());
        assertEquals("王丽", detail.teachers.get(0).truename);
        assertFalse(detail.isMember);
    }

    @Test
    public void anExerciseIsScoredByTheServerAnswers() throws Exception {
        login();
        CreateTaskFactory.createTask(host, api.startExercise("x1", new StartExerciseRequest("x1")), 3);
        ExerciseQuestionResponse exercise = await(3);
        assertNotNull("the exercise; error " + host.errors.get(3) + ", session " + com.alibaba.fastjson.JSON.toJSONString(XSBCoreApplication.getInstance().getSessionId()), exercise);
        // Two questions, q1 and q2, answered below with option indexes as strings.
        assertEquals(2, exercise.items.size());

        SubmitExercisesAnswersRequest answers = new SubmitExercisesAnswersRequest();
        answers.data = new HashMap<>();
        // q1 gets option 0 and q2 gets options 0 and 2. One answer of two is right, so the server
        // scores 1 of 2 as 50.
        answers.data.put("q1", List.of("0"));
        answers.data.put("q2", List.of("0", "2"));
        answers.usedTime = "30";
        CreateTaskFactory.createTask(host, api.commitExercise("x1", exercise.id, answers), 4);
        QuestionResponse result = await(4);
        assertEquals("1", result.rightCount);
        assertEquals("50", result.score);

        CreateTaskFactory.createTask(host, api.getExerciseResult("x1", exercise.id), 3);
        ExerciseQuestionResponse review = await(3);
        CourseStudyQuestionBean second = review.items.get(1);
        // In the review q2 is wrong, both chosen options are recorded, and option 1, which was not
        // chosen, is marked right.
        assertEquals("wrong", second.testResult.status);
        assertEquals(2, second.testResult.options.size());
        assertTrue(second.options.get(1).isRight);

        // Handing in the same exercise record again is refused: commitFailed stores 400 and await
        // returns null.
        CreateTaskFactory.createTask(host, api.commitExercise("x1", exercise.id, answers), 4);
        assertNull(await(4));
        assertEquals(Integer.valueOf(400), host.errors.get(4));
    }

    @Test
    public void theQuestionDialogMarksEachAnswerAndHandsTheExerciseIn() throws Exception {
        login();
        CreateTaskFactory.createTask(host, api.startExercise("x1", new StartExerciseRequest("x1")), 3);
        ExerciseQuestionResponse exercise = await(3);

        // A bare AppCompatActivity only hosts the dialog; no family-education screen is opened.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CourseStudyDialog dialog = new CourseStudyDialog(activity);
        dialog.setExerciseId("x1");
        dialog.setExerciseSource(exercise.id);
        dialog.setQuestions(exercise.items);
        // A one-element array, because the anonymous listener can only capture an effectively
        // final local but must write the time back.
        String[] finished = {null};
        dialog.setOnDismissListener(new CourseStudyDialog.OnDismissListener() {
            @Override
            public void onFinished(String allTime) {
                finished[0] = allTime;
            }
        });
        dialog.show();
        // Runs whatever showing the dialog queued on the main looper before its views are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.rlv_content);
        TextView submit = dialog.findViewById(R.id.rtv_submit);
        TextView rightOrNot = dialog.findViewById(R.id.tv_rightOrNot);
        TextView rightAnswer = dialog.findViewById(R.id.tv_rightAnswer);

        // Submit stays disabled until an option is chosen.
        assertFalse(submit.isEnabled());
        choose(list, 0);
        submit.performClick();
        assertEquals("回答正确", rightOrNot.getText().toString());
        assertEquals(CourseStudyDialog.NEXT_TEXT, submit.getText().toString());

        // The NEXT_TEXT click moves to question two. There, options 0 and 2 are chosen against a
        // correct answer of A and B, giving the wrong verdict.
        submit.performClick();
        choose(list, 0);
        choose(list, 2);
        submit.performClick();
        assertEquals("回答错误", rightOrNot.getText().toString());
        assertEquals("正确答案：A、B", rightAnswer.getText().toString());
        assertEquals(CourseStudyDialog.FINISH_TEXT, submit.getText().toString());

        // The FINISH_TEXT click hands the answers in. The loop then idles for up to 10 seconds
        // until the listener has received the time.
        submit.performClick();
        long end = System.currentTimeMillis() + 10000;
        while (finished[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(finished[0] != null);
        assertFalse(dialog.isShowing());

        CreateTaskFactory.createTask(host, api.getExerciseResult("x1", exercise.id), 3);
        ExerciseQuestionResponse review = await(3);
        // The dialog's hand-in scores the same 50 as the direct submission, with question one
        // right.
        assertEquals("50", review.score);
        assertEquals("right", review.items.get(0).testResult.status);
    }

    /** taps the option at this index of the shown question (row 0 is the question) */
    private static void choose(RecyclerView list, int option) {
        // A RecyclerView creates its child rows only once laid out, so the list is measured and
        // laid out at a fixed 1000 by 3000 before a child is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        list.getChildAt(option + 1).performClick();
    }

    @Test
    public void aMemberJoinsACourseAndItsProgressCounts() throws Exception {
        login();
        // The join's answer is not used, but awaiting it ensures the membership exists before
        // progress is sent.
        CreateTaskFactory.createTask(host, api.joinCourse("c1"), 5);
        await(5);
        // Finishing k1 completes one of c1's three tasks: 1 of 3 is 33.3, reported as the integer
        // 33.
        CreateTaskFactory.createTask(host, api.updateTaskProgress("c1", "k1", "finish", new CourseTaskDetailProgressRequest("300")), 6);
        TaskDetailProgressResponse progress = await(6);
        assertEquals(33, progress.completionRate);

        CreateTaskFactory.createTask(host, api.getCourseItemsWithLessons("c1"), 2);
        FamilyEducationCourseDetail detail = await(2);
        // The detail now reflects the join: isMember is set, progress is the string "33", and the
        // nested task read as a video earlier shows status finish.
        assertTrue(detail.isMember);
        assertEquals("33", detail.progress);
        assertEquals("finish", detail.tasks.get(1).tasks.get(0).result.status);
    }

    @Test
    public void exercisesNeedALogin() throws Exception {
        // setUp cleared the session and login is not called, so exerciseFailed stores 401 under
        // code 3 and await returns null.
        CreateTaskFactory.createTask(host, api.startExercise("x1", new StartExerciseRequest("x1")), 3);
        assertNull(await(3));
        assertEquals(Integer.valueOf(401), host.errors.get(3));
    }
}
