/*
 * Tests against the stub server's store that read or seed records (tv_members, tv_subjects)
 * directly, drive the screens under a paused looper and check both the app's reaction and the
 * store. Replies come on other threads, so each step waits with TvAppRule.runUntil for a toast or
 * a view before asserting. A member is signed in either by saving a user with the token of a
 * seeded member into the app's preferences or through LiveJobTest.signIn. Records a test adds are
 * removed at its end.
 */
package com.ixretro.zswl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.bean.NewUserBean;
import com.ixretro.zswl.live.SubjectsListActivity;
import com.ixretro.zswl.live.UploadSubjectsActivity;
import com.ixretro.zswl.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

/**
 * The citizen uploads (随手拍) of a category, liking one, which needs a signed-in member, and a
 * member's report with its picture.
 */
@RunWith(TvAppRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SubjectsJobTest {

    /**
     * Waits for a known upload's text so rows are bound before callers reach into the
     * RecyclerView; runUntil gives up after 500 rounds without failing, so a missing row shows up
     * later as a failed assertion or a null child.
     */
    private static SubjectsListActivity openCategory61() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectsListActivity.class)
                .putExtra("title", "随手拍").putExtra("id", 61);
        SubjectsListActivity list = Robolectric.buildActivity(SubjectsListActivity.class, intent).setup().get();
        TvAppRule.runUntil(() -> TvAppRule.texts(list.getWindow().getDecorView()).contains("滨江路的银杏叶黄了"));
        return list;
    }

    private static View likeBox(SubjectsListActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv_content);
        // The likes checked are those of record 801, so the tests take that upload to be the first
        // row.
        return rv.getChildAt(0).findViewById(R.id.cb_like_num);
    }

    @Test
    public void aMemberLikesAnUploadOfTheCategory() throws Exception {
        StubServer server = TvBackend.start();
        Map<String, Object> member = new HashMap<>();
        member.put("mobile", "13700000001");
        member.put("nick_name", "137****0001");
        member.put("token", "tok-subjects");
        // The member's token equals the one saved into the app's preferences below, which lets the
        // like request count as this member's.
        JSONObject stored = server.store().add("tv_members", member);
        NewUserBean bean = new NewUserBean();
        NewUserBean.DataBean data = new NewUserBean.DataBean();
        data.setToken("tok-subjects");
        data.setNick_name("137****0001");
        bean.setData(data);
        PreferencesUtil.save_usercenter(RuntimeEnvironment.getApplication(), bean);
        // Read before the click, so the later assertion checks an increase of exactly one.
        int before = server.store().find("tv_subjects", "801").getIntValue("likes");

        SubjectsListActivity list = openCategory61();
        assertTrue(TvAppRule.texts(list.getWindow().getDecorView()).contains("随手拍"));
        likeBox(list).performClick();
        TvAppRule.runUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, server.store().find("tv_subjects", "801").getIntValue("likes"));
        server.store().remove("tv_members", stored.getString("id"));
    }

    @Test
    public void withoutSigningInALikeOpensTheLogin() throws Exception {
        StubServer server = TvBackend.start();
        int before = server.store().find("tv_subjects", "801").getIntValue("likes");

        SubjectsListActivity list = openCategory61();
        likeBox(list).performClick();
        // The condition holds at once, so only the final idle() runs: due tasks execute, but the
        // clock never advances and no reply is waited for.
        TvAppRule.runUntil(() -> true);

        assertEquals("登录超时,请重新登录", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity also removes the intent from the queue of started activities.
        assertEquals(LoginOrRegisterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, server.store().find("tv_subjects", "801").getIntValue("likes"));
    }

    @Test
    public void aMembersReportWithAPictureIsKept() throws Exception {
        StubServer server = TvBackend.start();
        // The returned member's id later finds the report and removes the member.
        JSONObject member = LiveJobTest.signIn(server, "tok-report");
        // no screen of the app creates SubjectsFragment, the report form's only opener (README): opened here by its intent
        UploadSubjectsActivity form = Robolectric.buildActivity(UploadSubjectsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadSubjectsActivity.class)).setup().get();
        com.zhy.view.flowlayout.TagFlowLayout topics = form.findViewById(R.id.tag_flow);
        // The topic tags are filled in asynchronously, so clicking waits until at least one
        // exists.
        TvAppRule.runUntil(() -> topics.getChildCount() > 0);
        // the topic 随手拍, then the text
        topics.getChildAt(0).performClick();
        android.widget.EditText text = form.findViewById(R.id.et_content);
        // The chosen topic lands wrapped in #; append keeps that prefix, giving the content
        // checked at the end.
        assertEquals("#随手拍#", text.getText().toString());
        text.append("东门桥下的井盖松了");

        // 添加图片 → 图片 → 从相册选择, and the picked picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        RecyclerView media = form.findViewById(R.id.rv_content);
        TvAppRule.runUntil(() -> media.getChildCount() > 0);
        media.getChildAt(0).findViewById(R.id.rl_content).performClick();
        // Each click opens a further dialog, so getLatestDialog after a click returns the one just
        // shown: first the media type, then the source.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.images).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        // The picker is started for a result; its intent is kept so the reply goes to that same
        // request.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // A real 40x30 JPEG in the cache dir is what the picker returns, as a file Uri.
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "manhole.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The form's onActivityResult receives RESULT_OK with the file's Uri, as a gallery pick
        // would deliver it.
        shadowOf(form).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));

        form.findViewById(R.id.iv_push).performClick();
        TvAppRule.runUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The form finishes itself once the send succeeded.
        assertTrue(form.isFinishing());
        // get(0) throws if the store holds no report from this member.
        JSONObject report = server.store().query("tv_subjects", o -> member.getString("id").equals(o.getString("member_id"))).get(0);
        // The intent carried no category extra, yet the report is filed under category 61.
        assertEquals("61", report.getString("category_id"));
        assertEquals("#随手拍#东门桥下的井盖松了", report.getString("content"));
        // its picture is the file the backend kept, served at the address it answered
        String url = report.getJSONArray("images").getJSONObject(0).getString("url");
        // The url is the assertion message, so a failure shows the address received.
        assertTrue(url, url.startsWith("http://media-files.example/files/"));
        server.store().remove("tv_subjects", report.getString("id"));
        server.store().remove("tv_members", member.getString("id"));
    }
}
