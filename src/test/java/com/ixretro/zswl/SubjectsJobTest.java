package com.ixretro.zswl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixretro.zswl.activity.ZSNCApplication;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.bean.NewUserBean;
import com.ixretro.zswl.live.SubjectsListActivity;
import com.ixretro.zswl.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

/**
 * J52: the citizen uploads (随手拍) of a category, and liking one, which needs a signed-in member.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ZSNCApplication.class, qualifiers = "w360dp-h640dp-mdpi")
public class SubjectsJobTest {

    private static SubjectsListActivity openCategory61() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectsListActivity.class)
                .putExtra("title", "随手拍").putExtra("id", 61);
        SubjectsListActivity list = Robolectric.buildActivity(SubjectsListActivity.class, intent).setup().get();
        TvAppRule.runUntil(() -> TvAppRule.texts(list.getWindow().getDecorView()).contains("滨江路的银杏叶黄了"));
        return list;
    }

    private static View likeBox(SubjectsListActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv_content);
        return rv.getChildAt(0).findViewById(R.id.cb_like_num);
    }

    @Test
    public void aMemberLikesAnUploadOfTheCategory() throws Exception {
        StubServer server = TvBackend.start();
        Map<String, Object> member = new HashMap<>();
        member.put("mobile", "13700000001");
        member.put("nick_name", "137****0001");
        member.put("token", "tok-subjects");
        JSONObject stored = server.store().add("tv_members", member);
        NewUserBean bean = new NewUserBean();
        NewUserBean.DataBean data = new NewUserBean.DataBean();
        data.setToken("tok-subjects");
        data.setNick_name("137****0001");
        bean.setData(data);
        PreferencesUtil.save_usercenter(RuntimeEnvironment.getApplication(), bean);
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
        TvAppRule.runUntil(() -> true);

        assertEquals("登录超时,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginOrRegisterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, server.store().find("tv_subjects", "801").getIntValue("likes"));
    }
}
