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
 * Part 12, the member centre (J28): a member's points, experience and level (member_grades), the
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
            Map<String, Object> log = new HashMap<>();
            log.put("account_id", accountId);
            log.put("task_name", "每日签到");
            log.put("in_out_point", integral);
            log.put("occur_time", System.currentTimeMillis());
            log.put("date", today.toString());
            JSONObject entry = req.store.add("member_point_log", log);
            entry.put("user_int_log_id", entry.getString("id"));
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
            rst.put("detail", new JSONArray(new ArrayList<>(DataStore.page(logs, (pageNo - 1) * size, size))));
            rst.put("has_next", logs.size() > pageNo * size ? 1 : 0);
            JSONObject out = new JSONObject(true);
            out.put("rst", rst);
            return out;
        });
    }
}
