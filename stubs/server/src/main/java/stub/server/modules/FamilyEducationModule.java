/*
 * Serves the family-education routes under P and the annual-credit routes from collections in the
 * shared DataStore, registering one handler per route in register. Lookups go through need, which
 * turns a missing record into a 404, and account, which turns a missing login into a 401, while
 * userId lets anonymous reads through with null. Joining, lesson events, exercise commits and
 * reviews add or change records in edu_members, edu_task_results, edu_results and edu_reviews, and
 * later reads such as courseDetail, completionRate and learnRecords derive their answers from
 * those records. An exercise is scored by comparing each question's submitted keys with the set of
 * options marked isRight.
 */
package stub.server.modules;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.ApiError;
import stub.server.DataStore;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * Family education: the zj-female api of com.torsadex.familyeducation.api.Api.
 * Courses with their lessons (edu_courses), classrooms (edu_classrooms), teachers (edu_users),
 * categories (edu_categories), the discovery page (edu_discovery, its course/classroom modules
 * filled from the lists) and exercises (edu_exercises), handed in and scored against the answers held here.
 * What a member does is kept: joined courses/classrooms (edu_members), lesson progress
 * (edu_task_results), exercise results (edu_results), reviews (edu_reviews), followed categories.
 */
public class FamilyEducationModule implements StubModule {
    static final String P = "/api/zj-female";

    static JSONObject account(StubRequest req) {
        JSONObject account = req.account();
        if (account == null) {
            throw new ApiError(401, "请先登录");
        }
        return account;
    }

    static String userId(StubRequest req) {
        JSONObject account = req.account();
        return account == null ? null : account.getString("id");
    }

    static JSONObject need(DataStore store, String name, String id) {
        JSONObject item = store.find(name, id);
        if (item == null) {
            throw new ApiError(404, "内容不存在");
        }
        return item;
    }

    /** the category and all categories under it */
    static Set<String> categoryTree(DataStore store, String id) {
        Set<String> ids = new HashSet<>();
        ids.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Object o : store.list("edu_categories")) {
                JSONObject c = (JSONObject) o;
                if (ids.contains(c.getString("parentId")) && ids.add(c.getString("id"))) {
                    grew = true;
                }
            }
        }
        return ids;
    }

    static JSONArray categories(DataStore store, String type, String parentId) {
        List<JSONObject> items = store.query("edu_categories", c -> type.equals(c.getString("type")) && parentId.equals(c.getString("parentId")));
        items.sort(Comparator.comparingInt(c -> c.getIntValue("seq")));
        JSONArray out = new JSONArray();
        for (JSONObject c : items) {
            JSONObject copy = new JSONObject(true);
            copy.put("id", c.getString("id"));
            copy.put("name", c.getString("name"));
            copy.put("parentId", parentId);
            JSONArray children = categories(store, type, c.getString("id"));
            if (!children.isEmpty()) {
                copy.put("children", children);
            }
            out.add(copy);
        }
        return out;
    }

    static boolean isMember(DataStore store, String userId, String type, String targetId) {
        return userId != null && !store.query("edu_members", m -> userId.equals(m.getString("userId"))
                && type.equals(m.getString("targetType")) && targetId.equals(m.getString("targetId"))).isEmpty();
    }

    /** the tasks of a course (the tasks of its lessons) */
    static List<JSONObject> courseTasks(JSONObject course) {
        List<JSONObject> tasks = new ArrayList<>();
        JSONArray lessons = course.getJSONArray("lessons");
        if (lessons != null) {
            for (Object o : lessons) {
                JSONArray inner = ((JSONObject) o).getJSONArray("tasks");
                if (inner != null) {
                    for (Object t : inner) {
                        tasks.add((JSONObject) t);
                    }
                }
            }
        }
        return tasks;
    }

    static JSONObject taskResult(DataStore store, String userId, String taskId) {
        if (userId == null) return null;
        List<JSONObject> found = store.query("edu_task_results", r -> userId.equals(r.getString("userId")) && taskId.equals(r.getString("taskId")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** the percentage of the course's tasks the user finished */
    static int completionRate(DataStore store, String userId, JSONObject course) {
        List<JSONObject> tasks = courseTasks(course);
        if (tasks.isEmpty()) return 0;
        int finished = 0;
        for (JSONObject task : tasks) {
            JSONObject result = taskResult(store, userId, task.getString("id"));
            if (result != null && "finish".equals(result.getString("status"))) finished++;
        }
        return finished * 100 / tasks.size();
    }

    static JSONArray teachers(DataStore store, JSONObject course) {
        JSONArray out = new JSONArray();
        JSONArray ids = course.getJSONArray("teacherIds");
        if (ids != null) {
            for (Object id : ids) {
                JSONObject teacher = store.find("edu_users", id);
                if (teacher != null) out.add(teacher);
            }
        }
        return out;
    }

    /** a course as the lists show it (GridItemData) */
    static JSONObject courseItem(DataStore store, JSONObject course) {
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"id", "title", "courseSetTitle", "cover", "studentNum", "rating", "courseSet", "createdTime"}) {
            item.put(key, course.get(key));
        }
        item.put("publishedTaskNum", String.valueOf(courseTasks(course).size()));
        item.put("teachers", teachers(store, course));
        return item;
    }

    /** a course with its lessons as the detail screen reads it (FamilyEducationCourseDetail) */
    static JSONObject courseDetail(DataStore store, JSONObject course, String userId) {
        JSONObject detail = courseItem(store, course);
        JSONObject courseSet = course.getJSONObject("courseSet");
        detail.put("about", courseSet == null ? null : courseSet.getString("summary"));
        detail.put("isMember", isMember(store, userId, "course", course.getString("id")));
        detail.put("progress", String.valueOf(completionRate(store, userId, course)));
        detail.put("userId", userId);
        detail.put("reviews", userId != null && !store.query("edu_reviews",
                r -> userId.equals(r.getString("userId")) && course.getString("id").equals(r.getString("targetId"))).isEmpty());
        JSONArray tasks = new JSONArray();
        JSONArray lessons = course.getJSONArray("lessons");
        if (lessons != null) {
            for (Object o : lessons) {
                JSONObject lesson = (JSONObject) JSON.parse(((JSONObject) o).toJSONString());
                JSONArray inner = lesson.getJSONArray("tasks");
                if (inner != null) {
                    for (Object t : inner) {
                        JSONObject task = (JSONObject) t;
                        JSONObject result = taskResult(store, userId, task.getString("id"));
                        if (result != null) task.put("result", result);
                    }
                }
                tasks.add(lesson);
            }
        }
        detail.put("tasks", tasks);
        return detail;
    }

    static JSONObject classroomItem(JSONObject classroom) {
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"id", "title", "cover", "studentNum", "courseNum"}) {
            item.put(key, classroom.get(key));
        }
        return item;
    }

    static JSONObject page(List<JSONObject> items, StubRequest req) {
        int offset = req.intParam("offset", 0);
        int limit = req.intParam("limit", 10);
        JSONObject out = new JSONObject(true);
        out.put("data", new JSONArray(new ArrayList<>(DataStore.page(items, offset, limit))));
        JSONObject paging = new JSONObject(true);
        paging.put("total", items.size());
        paging.put("offset", offset);
        paging.put("limit", limit);
        out.put("paging", paging);
        return out;
    }

    static List<JSONObject> findCourses(DataStore store, String categoryId, String title, String teacherId, String sort) {
        Set<String> categories = categoryId == null || categoryId.isEmpty() || "0".equals(categoryId) ? null : categoryTree(store, categoryId);
        List<JSONObject> found = store.query("edu_courses", c -> "published".equals(c.getString("status"))
                && (categories == null || categories.contains(c.getString("categoryId")))
                && (title == null || title.isEmpty() || c.getString("title").contains(title))
                && (teacherId == null || teacherId.isEmpty() || c.getJSONArray("teacherIds").contains(teacherId)));
        String field = sort == null || sort.isEmpty() ? "-createdTime" : sort;
        boolean desc = field.startsWith("-");
        String key = desc ? field.substring(1) : field;
        Comparator<JSONObject> order = Comparator.comparingLong(c -> c.getLongValue(key));
        found.sort(desc ? order.reversed() : order);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject c : found) {
            items.add(courseItem(store, c));
        }
        return items;
    }

    static JSONObject join(StubRequest req, String type, String collection, String id) {
        String userId = account(req).getString("id");
        need(req.store, collection, id);
        if (!isMember(req.store, userId, type, id)) {
            Map<String, Object> member = new HashMap<>();
            member.put("userId", userId);
            member.put("targetType", type);
            member.put("targetId", id);
            req.store.add("edu_members", member);
        }
        JSONObject out = new JSONObject(true);
        out.put("id", id);
        out.put("userId", userId);
        out.put("role", "student");
        out.put("isMember", true);
        return out;
    }

    static JSONObject quit(StubRequest req, String type, String id) {
        String userId = account(req).getString("id");
        for (JSONObject m : req.store.query("edu_members", m -> userId.equals(m.getString("userId"))
                && type.equals(m.getString("targetType")) && id.equals(m.getString("targetId")))) {
            req.store.remove("edu_members", m.getString("id"));
        }
        JSONObject out = new JSONObject(true);
        out.put("id", id);
        out.put("userId", userId);
        out.put("isMember", false);
        return out;
    }

    static JSONObject task(JSONObject course, String taskId) {
        for (JSONObject task : courseTasks(course)) {
            if (taskId.equals(task.getString("id"))) return task;
        }
        throw new ApiError(404, "课时不存在");
    }

    /** the questions with their options (the question dialog marks each answer with isRight) */
    static JSONArray questions(JSONObject exercise) {
        JSONArray out = new JSONArray();
        for (Object o : exercise.getJSONArray("questions")) {
            out.add(JSON.parse(((JSONObject) o).toJSONString()));
        }
        return out;
    }

    /** the keys of the right options of a question */
    static Set<String> rightKeys(JSONObject question) {
        Set<String> keys = new HashSet<>();
        for (Object option : question.getJSONArray("options")) {
            if (((JSONObject) option).getBooleanValue("isRight")) keys.add(((JSONObject) option).getString("option_key"));
        }
        return keys;
    }

    static JSONObject object(Object value) {
        if (value instanceof JSONObject) return (JSONObject) value;
        if (value instanceof String && !((String) value).isEmpty()) return JSON.parseObject((String) value);
        return new JSONObject();
    }

    @Override
    public void register(StubServer server) {
        // the discovery page: modules in order, course/classroom lists filled from the data
        server.get(P + "/pages/apps/discovery", req -> {
            JSONObject out = new JSONObject(true);
            for (Object o : req.store.list("edu_discovery")) {
                JSONObject module = (JSONObject) JSON.parse(((JSONObject) o).toJSONString());
                String type = module.getString("type");
                if ("course_list".equals(type) || "classroom_list".equals(type)) {
                    JSONObject data = module.getJSONObject("data");
                    int limit = data.getIntValue("limit") <= 0 ? 4 : data.getIntValue("limit");
                    List<JSONObject> items;
                    if ("course_list".equals(type)) {
                        items = findCourses(req.store, data.getString("categoryId"), null, null, data.getString("sort"));
                    } else {
                        items = new ArrayList<>();
                        for (Object c : req.store.list("edu_classrooms")) items.add(classroomItem((JSONObject) c));
                    }
                    data.put("items", new JSONArray(new ArrayList<>(DataStore.page(items, 0, limit))));
                }
                module.put("moduleType", module.getString("id"));
                out.put(module.getString("id"), module);
            }
            return out;
        });
        server.get(P + "/categories/{type}", req -> {
            JSONObject out = new JSONObject(true);
            out.put("tasks", categories(req.store, req.pathVar("type"), "0"));
            return out;
        });
        server.get(P + "/me", req -> {
            JSONObject account = account(req);
            JSONArray followed = new JSONArray();
            String ids = req.store.object("edu_followed").getString(account.getString("id"));
            if (ids != null) {
                for (String id : ids.split(",")) {
                    JSONObject c = req.store.find("edu_categories", id);
                    if (c != null) followed.add(c);
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("categorys", followed);
            out.put("tasks", categories(req.store, "course", "0"));
            return out;
        });
        server.patch(P + "/me", req -> {
            JSONObject account = account(req);
            req.store.object("edu_followed").put(account.getString("id"), req.requireParam("categorys"));
            return new JSONObject();
        });
        server.get(P + "/token", req -> {
            JSONObject out = new JSONObject(true);
            out.put("token", "edu-" + account(req).getString("id"));
            return out;
        });
        // courses
        server.get(P + "/courses", req -> page(findCourses(req.store, req.param("categoryId"), req.param("courseSetTitle"),
                req.param("teacherid"), req.param("sort")), req));
        server.get(P + "/courses/{id}", req -> courseDetail(req.store, need(req.store, "edu_courses", req.pathVar("id")), userId(req)));
        server.get(P + "/courses/{id}/item_with_lessons", req -> courseDetail(req.store, need(req.store, "edu_courses", req.pathVar("id")), userId(req)));
        server.get(P + "/me/course_learning_progress/{id}", req -> courseDetail(req.store, need(req.store, "edu_courses", req.pathVar("id")), account(req).getString("id")));
        server.post(P + "/courses/{id}/members", req -> join(req, "course", "edu_courses", req.pathVar("id")));
        server.delete(P + "/me/course_members/{id}", req -> quit(req, "course", req.pathVar("id")));
        server.get(P + "/me/courses", req -> {
            String userId = account(req).getString("id");
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject c : req.store.query("edu_courses", c -> isMember(req.store, userId, "course", c.getString("id")))) {
                items.add(courseItem(req.store, c));
            }
            return page(items, req);
        });
        server.get(P + "/courses/{courseId}/tasks/{taskId}", req -> {
            JSONObject task = (JSONObject) JSON.parse(task(need(req.store, "edu_courses", req.pathVar("courseId")), req.pathVar("taskId")).toJSONString());
            JSONObject result = taskResult(req.store, userId(req), task.getString("id"));
            if (result != null) task.put("result", result);
            return task;
        });
        // a lesson's media: the video to play, or the exercise with the member's latest result
        server.get(P + "/courses/{courseId}/task_medias/{taskId}", req -> {
            JSONObject task = task(need(req.store, "edu_courses", req.pathVar("courseId")), req.pathVar("taskId"));
            JSONObject out = new JSONObject(true);
            out.put("mediaType", task.getString("type"));
            JSONObject media = task.getJSONObject("media");
            if (media != null) {
                out.put("url", media.getString("url"));
                out.put("length", task.getString("length"));
            }
            String exerciseId = task.getString("exerciseId");
            if (exerciseId != null) {
                JSONObject exercise = need(req.store, "edu_exercises", exerciseId);
                JSONObject e = new JSONObject(true);
                e.put("id", exerciseId);
                e.put("name", exercise.getString("name"));
                String userId = userId(req);
                List<JSONObject> results = userId == null ? new ArrayList<>() : req.store.query("edu_results",
                        r -> userId.equals(r.getString("userId")) && exerciseId.equals(r.getString("exerciseId")));
                if (!results.isEmpty()) {
                    e.put("latestExerciseResult", results.get(results.size() - 1));
                }
                out.put("exercise", e);
            }
            return out;
        });
        // lesson progress: start / doing / finish, answers the course's completion
        server.put(P + "/courses/{courseId}/task/{taskId}/events/{event}", req -> {
            String userId = account(req).getString("id");
            JSONObject course = need(req.store, "edu_courses", req.pathVar("courseId"));
            String taskId = task(course, req.pathVar("taskId")).getString("id");
            String event = req.pathVar("event");
            JSONObject result = taskResult(req.store, userId, taskId);
            if (result == null) {
                Map<String, Object> values = new HashMap<>();
                values.put("userId", userId);
                values.put("taskId", taskId);
                values.put("status", "start");
                values.put("time", 0L);
                result = req.store.add("edu_task_results", values);
            }
            result.put("time", result.getLongValue("time") + req.intParam("lastTime", 0));
            result.put("updatedTime", System.currentTimeMillis() / 1000);
            if ("finish".equals(event)) {
                result.put("status", "finish");
            }
            JSONObject out = new JSONObject(true);
            out.put("status", result.getString("status"));
            out.put("completionRate", completionRate(req.store, userId, course));
            return out;
        });
        // exercises: start (the questions without their answers), commit (scored here), result
        server.post(P + "/study/exercises/{id}/results", req -> {
            String userId = account(req).getString("id");
            JSONObject exercise = need(req.store, "edu_exercises", req.pathVar("id"));
            Map<String, Object> values = new HashMap<>();
            values.put("userId", userId);
            values.put("exerciseId", exercise.getString("id"));
            values.put("status", "doing");
            JSONObject result = req.store.add("edu_results", values);
            JSONObject out = new JSONObject(true);
            out.put("id", result.getString("id"));
            out.put("status", "doing");
            out.put("items", questions(exercise));
            return out;
        });
        server.put(P + "/study/exercises/{id}/results/{resultId}/commit", req -> {
            String userId = account(req).getString("id");
            JSONObject exercise = need(req.store, "edu_exercises", req.pathVar("id"));
            JSONObject result = need(req.store, "edu_results", req.pathVar("resultId"));
            if (!userId.equals(result.getString("userId")) || !exercise.getString("id").equals(result.getString("exerciseId"))) {
                throw new ApiError(404, "答题记录不存在");
            }
            if ("finished".equals(result.getString("status"))) {
                throw new ApiError(400, "已交卷");
            }
            JSONObject answers = object(req.body().get("data"));
            int right = 0;
            JSONArray questions = exercise.getJSONArray("questions");
            for (Object o : questions) {
                JSONObject q = (JSONObject) o;
                JSONArray given = answers.getJSONArray(q.getString("id"));
                Set<String> keys = new HashSet<>();
                if (given != null) {
                    for (Object k : given) keys.add(String.valueOf(k));
                }
                if (keys.equals(rightKeys(q))) right++;
            }
            result.put("answers", answers);
            result.put("status", "finished");
            result.put("rightCount", String.valueOf(right));
            result.put("score", String.valueOf(Math.round(right * 100.0 / questions.size())));
            result.put("usedTime", req.param("usedTime"));
            JSONObject out = new JSONObject(true);
            out.put("id", result.getString("id"));
            out.put("status", "finished");
            out.put("score", result.getString("score"));
            out.put("rightCount", result.getString("rightCount"));
            return out;
        });
        server.get(P + "/study/exercises/{id}/results/{resultId}", req -> {
            String userId = account(req).getString("id");
            JSONObject exercise = need(req.store, "edu_exercises", req.pathVar("id"));
            JSONObject result = need(req.store, "edu_results", req.pathVar("resultId"));
            if (!userId.equals(result.getString("userId"))) {
                throw new ApiError(404, "答题记录不存在");
            }
            JSONObject answers = result.getJSONObject("answers");
            JSONArray items = questions(exercise);
            for (Object o : items) {
                JSONObject q = (JSONObject) o;
                JSONArray chosen = new JSONArray();
                JSONArray given = answers == null ? null : answers.getJSONArray(q.getString("id"));
                for (Object option : q.getJSONArray("options")) {
                    if (given != null && given.contains(((JSONObject) option).getString("option_key"))) chosen.add(option);
                }
                JSONObject testResult = new JSONObject(true);
                testResult.put("status", rightKeys(q).equals(new HashSet<>(given == null ? new ArrayList<>() : given.toJavaList(String.class))) ? "right" : "wrong");
                testResult.put("options", chosen);
                q.put("testResult", testResult);
            }
            JSONObject out = new JSONObject(true);
            out.put("id", result.getString("id"));
            out.put("status", result.getString("status"));
            out.put("score", result.getString("score"));
            out.put("rightCount", result.getString("rightCount"));
            out.put("items", items);
            return out;
        });
        // a question shown during a video: right when the keys are exactly the right ones
        server.post(P + "/courses/{courseId}/question", req -> {
            account(req);
            String questionId = req.requireParam("questionMarkerId");
            for (Object e : req.store.list("edu_exercises")) {
                for (Object o : ((JSONObject) e).getJSONArray("questions")) {
                    JSONObject q = (JSONObject) o;
                    if (questionId.equals(q.getString("id"))) {
                        String answer = req.param("answer");
                        Set<String> keys = new HashSet<>();
                        if (answer != null && !answer.isEmpty()) {
                            for (String k : answer.split(",")) keys.add(k.trim());
                        }
                        JSONObject out = new JSONObject(true);
                        out.put("id", questionId);
                        out.put("isRight", keys.equals(rightKeys(q)));
                        out.put("status", keys.equals(rightKeys(q)) ? "right" : "wrong");
                        return out;
                    }
                }
            }
            throw new ApiError(404, "题目不存在");
        });
        server.post(P + "/review", req -> {
            String userId = account(req).getString("id");
            Map<String, Object> values = new LinkedHashMap<>(req.body());
            values.remove("id");
            values.put("userId", userId);
            req.store.add("edu_reviews", values);
            return req.body();
        });
        // classrooms
        server.get(P + "/classrooms", req -> {
            String categoryId = req.param("categoryId");
            Set<String> categories = categoryId == null || categoryId.isEmpty() || "0".equals(categoryId) ? null : categoryTree(req.store, categoryId);
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject c : req.store.query("edu_classrooms", c -> categories == null || categories.contains(c.getString("categoryId")))) {
                items.add(classroomItem(c));
            }
            return page(items, req);
        });
        server.get(P + "/classrooms/{id}", req -> {
            JSONObject classroom = need(req.store, "edu_classrooms", req.pathVar("id"));
            JSONObject detail = classroomItem(classroom);
            detail.put("about", classroom.getString("about"));
            detail.put("isMember", isMember(req.store, userId(req), "classroom", classroom.getString("id")));
            return detail;
        });
        server.get(P + "/classrooms/{id}/courses", req -> {
            JSONObject classroom = need(req.store, "edu_classrooms", req.pathVar("id"));
            JSONArray courses = new JSONArray();
            for (Object id : classroom.getJSONArray("courseIds")) {
                JSONObject course = req.store.find("edu_courses", id);
                if (course != null) courses.add(courseItem(req.store, course));
            }
            JSONObject out = new JSONObject(true);
            out.put("tasks", courses);
            return out;
        });
        server.post(P + "/classrooms/{id}/members", req -> join(req, "classroom", "edu_classrooms", req.pathVar("id")));
        server.delete(P + "/me/classrooms/{id}/members", req -> quit(req, "classroom", req.pathVar("id")));
        server.get(P + "/me/classrooms", req -> {
            String userId = account(req).getString("id");
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject c : req.store.query("edu_classrooms", c -> isMember(req.store, userId, "classroom", c.getString("id")))) {
                items.add(classroomItem(c));
            }
            return page(items, req);
        });
        // a teacher
        server.get(P + "/users/{id}", req -> need(req.store, "edu_users", req.pathVar("id")));
        // the yearly study credit (credit.example/api/annualCredit): the years' plans, a member's
        // credit in a year (the credit of the courses finished) and the courses learned in it
        server.get("/api/annualCredit", req -> req.store.list("edu_annual_credits"));
        server.get("/api/annualCredit/{id}/userCredit", req -> {
            String userId = account(req).getString("id");
            JSONObject plan = need(req.store, "edu_annual_credits", req.pathVar("id"));
            int credit = 0;
            int tasks = 0;
            long time = 0;
            for (JSONObject record : learnRecords(req.store, userId, plan.getString("year"))) {
                credit += record.getIntValue("credit");
                tasks += record.getIntValue("taskFinishNum");
                time += record.getLongValue("learnedTime");
            }
            JSONObject out = new JSONObject(true);
            out.put("userId", userId);
            out.put("credit", String.valueOf(credit));
            out.put("isWhiteList", "0");
            out.put("learnedTaskNum", String.valueOf(tasks));
            out.put("learnedTime", String.valueOf(time / 60));
            return out;
        });
        server.get("/api/annualCredit/{id}/learnRecord", req -> {
            JSONObject plan = need(req.store, "edu_annual_credits", req.pathVar("id"));
            return page(learnRecords(req.store, account(req).getString("id"), plan.getString("year")), req);
        });
    }

    /** the courses a member learned in a year: its finished lessons, the credit once all are finished */
    static List<JSONObject> learnRecords(DataStore store, String userId, String year) {
        List<JSONObject> records = new ArrayList<>();
        for (Object o : store.list("edu_courses")) {
            JSONObject course = (JSONObject) o;
            int finished = 0;
            long time = 0;
            long last = 0;
            for (JSONObject task : courseTasks(course)) {
                JSONObject result = taskResult(store, userId, task.getString("id"));
                if (result == null || !year.equals(String.valueOf(java.time.Instant.ofEpochSecond(result.getLongValue("updatedTime"))
                        .atZone(java.time.ZoneId.systemDefault()).getYear()))) continue;
                time += result.getLongValue("time");
                last = Math.max(last, result.getLongValue("updatedTime"));
                if ("finish".equals(result.getString("status"))) finished++;
            }
            if (last == 0) continue;
            boolean done = finished == courseTasks(course).size();
            JSONObject record = new JSONObject(true);
            record.put("id", course.getString("id"));
            record.put("courseId", course.getString("id"));
            record.put("title", course.getString("title"));
            record.put("status", course.getString("status"));
            record.put("cover", course.get("cover"));
            record.put("isFinish", done ? "1" : "0");
            record.put("taskFinishNum", String.valueOf(finished));
            record.put("credit", done ? course.getString("credit") : "0");
            record.put("learnedTime", time);
            String at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(last * 1000));
            record.put(done ? "finishTime" : "lastLearnTime", at);
            records.add(record);
        }
        return records;
    }
}
