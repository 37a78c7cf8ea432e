package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stub.server.ApiError;
import stub.server.DataStore;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * The member centre: a member's points, experience and level (member_grades), the
 * daily sign-in (once a day; consecutive days counted) and the point detail, the points kept on the account
 * (as the Mine tab shows them), each change kept in
 * member_point_log. Only the server's rules (member_rules, member_tasks) add points.
 */
public class MemberModule implements StubModule {

    static JSONObject account(StubRequest req) {
        JSONObject account = req.account();
        if (account == null) {
            throw new ApiError(401, "请先登录");
        }
        return account;
    }

    /** the member state of an account (points, experience, last sign-in) */
    static JSONObject state(DataStore store, String accountId) {
        JSONObject states = store.object("member_states");
        JSONObject state = states.getJSONObject(accountId);
        if (state == null) {
            state = new JSONObject(true);
            state.put("total_integral", 0);
            state.put("experience", 0);
            state.put("serialdays", 0);
            states.put(accountId, state);
        }
        return state;
    }

    static JSONObject grade(DataStore store, int experience, boolean next) {
        List<JSONObject> grades = store.query("member_grades", g -> true);
        grades.sort((a, b) -> Integer.compare(a.getIntValue("experience"), b.getIntValue("experience")));
        JSONObject current = grades.get(0);
        for (JSONObject g : grades) {
            if (g.getIntValue("experience") <= experience) current = g;
        }
        if (!next) return current;
        int index = grades.indexOf(current);
        return index + 1 < grades.size() ? grades.get(index + 1) : null;
    }

    static int timesToday(DataStore store, String accountId, String taskName) {
        String today = LocalDate.now().toString();
        return store.query("member_point_log", l -> accountId.equals(l.getString("account_id"))
                && taskName.equals(l.getString("task_name")) && today.equals(l.getString("date"))).size();
    }

    /**
     * A task of type memberTaskType done by the account (reading, sharing, ...): the task's points and
     * experience, up to its times a day, each kept in member_point_log. Returns the score notice the app
     * shows (BaseResponse.score_notify; "grade" set when the level rises), or null when the task is
     * unknown or its times today are used up.
     */
    static JSONObject doTask(DataStore store, JSONObject account, int memberTaskType) {
        return doTask(store, account, memberTaskType, null);
    }

    /** doTask on a target (the article, video or user the task was done on), kept in the log's target_id */
    static JSONObject doTask(DataStore store, JSONObject account, int memberTaskType, String targetId) {
        synchronized (store) {
            List<JSONObject> found = store.query("member_tasks", t -> t.getIntValue("member_task_type") == memberTaskType);
            if (found.isEmpty()) return null;
            JSONObject task = found.get(0);
            String accountId = account.getString("id");
            if (timesToday(store, accountId, task.getString("name")) >= task.getIntValue("frequency")) return null;
            JSONObject state = state(store, accountId);
            JSONObject before = grade(store, state.getIntValue("experience"), false);
            state.put("experience", state.getIntValue("experience") + task.getIntValue("experience"));
            JSONObject after = grade(store, state.getIntValue("experience"), false);
            Map<String, Object> points = new HashMap<>();
            points.put("total_integral", store.find("accounts", accountId).getIntValue("total_integral") + task.getIntValue("integral"));
            store.update("accounts", accountId, points);
            log(store, accountId, task.getString("name"), task.getIntValue("integral")).put("target_id", targetId);
            JSONObject notify = new JSONObject(true);
            notify.put("name", task.getString("name"));
            notify.put("integral", task.getIntValue("integral"));
            notify.put("experience", task.getIntValue("experience"));
            notify.put("frequency", task.getIntValue("frequency"));
            if (!after.getString("id").equals(before.getString("id"))) {
                notify.put("grade", after.getString("name"));
                notify.put("euqity_num", after.getString("equity_num"));
            }
            return notify;
        }
    }

    static JSONObject log(DataStore store, String accountId, String taskName, int points) {
        Map<String, Object> log = new HashMap<>();
        log.put("account_id", accountId);
        log.put("task_name", taskName);
        log.put("in_out_point", points);
        log.put("occur_time", System.currentTimeMillis());
        log.put("date", LocalDate.now().toString());
        JSONObject entry = store.add("member_point_log", log);
        entry.put("user_int_log_id", entry.getString("id"));
        return entry;
    }

    /** an appeal of the account's own, not revoked */
    static JSONObject appeal(StubRequest req, String accountId) {
        JSONObject appeal = req.store.find("member_appeals", req.param("id"));
        if (appeal == null || !accountId.equals(appeal.getString("account_id")) || appeal.getBooleanValue("revoked")) {
            throw new ApiError(404, "申诉不存在");
        }
        return appeal;
    }

    @Override
    public void register(StubServer server) {
        // the daily sign-in: the day's points once; consecutive days counted from yesterday's
        server.get("/api/user_mumber/sign", req -> {
            JSONObject account = account(req);
            String accountId = account.getString("id");
            JSONObject state = state(req.store, accountId);
            LocalDate today = LocalDate.now();
            if (today.toString().equals(state.getString("last_sign_date"))) {
                throw new ApiError(400, "今日已签到");
            }
            boolean consecutive = today.minusDays(1).toString().equals(state.getString("last_sign_date"));
            int serial = consecutive ? state.getIntValue("serialdays") + 1 : 1;
            JSONObject rules = req.store.object("member_rules");
            int integral = rules.getIntValue("sign_integral");
            int experience = rules.getIntValue("sign_experience");
            state.put("last_sign_date", today.toString());
            state.put("serialdays", serial);
            Map<String, Object> points = new HashMap<>();
            points.put("total_integral", account.getIntValue("total_integral") + integral);
            req.store.update("accounts", accountId, points);
            state.put("experience", state.getIntValue("experience") + experience);
            log(req.store, accountId, "每日签到", integral);
            JSONObject out = new JSONObject(true);
            out.put("serialdays", serial);
            out.put("signIntegral", integral);
            out.put("signExperience", experience);
            JSONObject info = new JSONObject(true);
            info.put("date", today.toString());
            info.put("weekday", today.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA));
            out.put("signCommonInfo", info);
            return out;
        });
        // the member centre: level, points, today's tasks, the sign-in week
        server.get("/api/user_mumber/numberCenter", req -> {
            JSONObject account = account(req);
            String accountId = account.getString("id");
            JSONObject state = state(req.store, accountId);
            int experience = state.getIntValue("experience");
            JSONObject current = grade(req.store, experience, false);
            JSONObject next = grade(req.store, experience, true);
            JSONObject rst = new JSONObject(true);
            rst.put("id", accountId);
            rst.put("nick_name", account.getString("nick_name"));
            rst.put("total_integral", account.getIntValue("total_integral"));
            rst.put("cur_grade", current.getIntValue("grade"));
            rst.put("cur_grade_name", current.getString("name"));
            rst.put("cur_sub_experience", experience - current.getIntValue("experience"));
            rst.put("next_grade_name", next == null ? null : next.getString("name"));
            rst.put("total_sub_experience", next == null ? 0 : next.getIntValue("experience") - current.getIntValue("experience"));
            rst.put("is_full_level", next == null ? 1 : 0);
            rst.put("sign_swtich", 1);
            rst.put("grade_swtich", 1);
            rst.put("shopping_switch", req.store.object("member_rules").getBooleanValue("shopping_switch")); // the points mall entry
            JSONArray tasks = new JSONArray();
            for (Object o : req.store.list("member_tasks")) {
                JSONObject task = (JSONObject) ((JSONObject) o).clone();
                int done = timesToday(req.store, accountId, task.getString("name"));
                task.put("finish_times", done);
                task.put("completed", done >= task.getIntValue("frequency") ? 1 : 0);
                tasks.add(task);
            }
            rst.put("user_task_list", tasks);
            JSONObject out = new JSONObject(true);
            out.put("rst", rst);
            JSONObject sign = new JSONObject(true);
            JSONArray days = new JSONArray();
            LocalDate today = LocalDate.now();
            for (int i = -3; i <= 3; i++) {
                LocalDate day = today.plusDays(i);
                JSONObject d = new JSONObject(true);
                d.put("date", day.toString());
                d.put("current", i == 0 ? day.toString() : null);
                d.put("signed", !req.store.query("member_point_log", l -> accountId.equals(l.getString("account_id"))
                        && "每日签到".equals(l.getString("task_name")) && day.toString().equals(l.getString("date"))).isEmpty());
                d.put("integral", req.store.object("member_rules").getIntValue("sign_integral"));
                days.add(d);
            }
            sign.put("daily_sign_list", days);
            sign.put("serialdays", state.getIntValue("serialdays"));
            sign.put("reward_acquisition", 3);
            out.put("daily_sign_info", sign);
            return out;
        });
        // each change of points, newest first, by page
        server.get("/api/user_mumber/pointdetail", req -> {
            String accountId = account(req).getString("id");
            List<JSONObject> logs = req.store.query("member_point_log", l -> accountId.equals(l.getString("account_id")));
            logs.sort((a, b) -> Long.compare(b.getLongValue("occur_time"), a.getLongValue("occur_time")));
            int pageNo = Math.max(1, req.intParam("pageNo", 1));
            int size = req.intParam("pageSize", 20);
            JSONObject rst = new JSONObject(true);
            JSONArray detail = new JSONArray();
            for (JSONObject l : DataStore.page(logs, (pageNo - 1) * size, size)) {
                JSONObject d = (JSONObject) l.clone();
                // 1: an appeal of this change is filed (and not revoked)
                d.put("complain", req.store.query("member_appeals", a -> l.getString("id").equals(a.getString("user_int_log_id"))
                        && !a.getBooleanValue("revoked")).isEmpty() ? 0 : 1);
                detail.add(d);
            }
            rst.put("detail", detail);
            rst.put("has_next", logs.size() > pageNo * size ? 1 : 0);
            JSONObject out = new JSONObject(true);
            out.put("rst", rst);
            return out;
        });
        // a task done (sharing: ShareUtils/UMengToolsInit.doTask; the type is member_type): its points once per time
        server.post("/api/user_mumber/doTask", req -> {
            JSONObject account = account(req);
            int type = req.intParam("member_type", req.intParam("memberType", 0));
            JSONObject out = new JSONObject(true);
            out.put("score_notify", doTask(req.store, account, type));
            return out;
        });
        // a task the app reports as done (task/sync_do_task: taskMemberType, e.g. 2 reading, 44 watching a
        // vertical video, 46 following, 48 liking; targetId what it was done on): the member task of
        // that type, up to its times a day; notify_list holds its notice, empty when nothing was added
        server.post("/api/task/sync_do_task", req -> {
            JSONObject account = account(req);
            JSONObject notify = doTask(req.store, account, req.intParam("taskMemberType", 0), req.param("targetId"));
            JSONObject out = new JSONObject(true);
            out.put("notify_list", notify == null ? new JSONArray() : new JSONArray(java.util.Collections.singletonList(notify)));
            return out;
        });
        // ---- 积分申诉: filed from a point change, listed by status (0 待审核, 1 已通过, 2 未通过), revoked while pending ----
        server.post("/api/user_mumber/savePointAppealLog", req -> {
            String accountId = account(req).getString("id");
            Map<String, Object> values = new HashMap<>();
            for (String key : new String[]{"title", "reason", "contact_information", "appeal_int"}) {
                values.put(key, req.param(key));
            }
            values.put("pic_list", req.body().getJSONArray("pic_list") == null ? new JSONArray() : req.body().getJSONArray("pic_list"));
            if (req.param("id") != null) {
                JSONObject appeal = appeal(req, accountId);
                if (!"0".equals(appeal.getString("status"))) throw new ApiError(400, "申诉已审核");
                req.store.update("member_appeals", appeal.getString("id"), values);
                return true;
            }
            JSONObject log = req.store.find("member_point_log", req.param("user_int_log_id"));
            if (log == null || !accountId.equals(log.getString("account_id"))) throw new ApiError(404, "积分记录不存在");
            if (!req.store.query("member_appeals", a -> log.getString("id").equals(a.getString("user_int_log_id"))
                    && !a.getBooleanValue("revoked")).isEmpty()) throw new ApiError(400, "已申诉");
            values.put("account_id", accountId);
            values.put("user_int_log_id", log.getString("id"));
            values.put("status", "0");
            values.put("created_at", System.currentTimeMillis());
            req.store.add("member_appeals", values);
            return true;
        });
        server.get("/api/user_mumber/queryPointAppealLogByStatus", req -> {
            String accountId = account(req).getString("id");
            String status = String.valueOf(req.intParam("status", 0));
            List<JSONObject> appeals = req.store.query("member_appeals", a -> accountId.equals(a.getString("account_id"))
                    && status.equals(a.getString("status")) && !a.getBooleanValue("revoked"));
            appeals.sort((a, b) -> Long.compare(b.getLongValue("created_at"), a.getLongValue("created_at")));
            int pageNo = Math.max(1, req.intParam("pageNo", 1));
            JSONObject out = new JSONObject(true);
            out.put("records", new JSONArray(new ArrayList<>(DataStore.page(appeals, (pageNo - 1) * 20, 20))));
            return out;
        });
        server.get("/api/user_mumber/queryPointAppealLogById", req -> appeal(req, account(req).getString("id")));
        server.post("/api/user_mumber/revokeAppeal", req -> {
            JSONObject appeal = appeal(req, account(req).getString("id"));
            if (!"0".equals(appeal.getString("status"))) throw new ApiError(400, "申诉已审核，不能撤回");
            Map<String, Object> values = new HashMap<>();
            values.put("revoked", true);
            req.store.update("member_appeals", appeal.getString("id"), values);
            return true;
        });
        // ---- 邀请好友: the accounts that filled in this account's invite code (mine's account/update_ref_code) ----
        server.get("/api/account/invitedCount", req -> {
            JSONObject account = account(req);
            JSONObject out = new JSONObject(true);
            out.put("invited_count", invitees(req.store, account).size());
            out.put("ref_code", account.getString("ref_code"));
            return out;
        });
        server.get("/api/account/invitedList", req -> {
            List<JSONObject> all = invitees(req.store, account(req));
            String start = req.param("start");
            int size = req.intParam("size", 20);
            JSONArray invitees = new JSONArray();
            for (JSONObject a : all) {
                if (invitees.size() < size && (start == null || a.getLongValue("ref_time") < Long.parseLong(start))) {
                    JSONObject row = new JSONObject(true);
                    row.put("nick_name", a.getString("nick_name"));
                    String phone = a.getString("phone_number");
                    row.put("phone_number", phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7));
                    row.put("invite_time", a.getLongValue("ref_time"));
                    row.put("status", 0);
                    invitees.add(row);
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("invitees", invitees);
            return out;
        });
    }

    static List<JSONObject> invitees(DataStore store, JSONObject account) {
        String code = account.getString("ref_code");
        List<JSONObject> found = store.query("accounts", a -> code != null && code.equalsIgnoreCase(a.getString("ref_user_code")));
        found.sort((a, b) -> Long.compare(b.getLongValue("ref_time"), a.getLongValue("ref_time")));
        return found;
    }
}
