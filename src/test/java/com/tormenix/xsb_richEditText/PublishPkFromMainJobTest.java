/*
 * Four Robolectric tests of adding a PK, a form with a title and red and blue sides, in the
 * image-text publisher. The first two walk from the main screen with TvBackend running and
 * OkHttp's host check installed as the JVM default for the duration of the walk. One of them
 * publishes a post with a PK and checks the stored post, its bbs_votes row and the detail HTML.
 * The other adds a PK to a reopened draft, deletes the card and checks that nothing is published
 * with it. The last two recreate the vote choice dialog and the PK form through
 * ActivityControllers; the jvmDefault field and the @After method restore the host check
 * afterwards.
 */
package com.tormenix.xsb_richEditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixretro.zswl.TvBackend;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.forum_activity_component.ForumVotePkActivity;
import com.tormenix.forum_activity_component.dialog.SelectVoteDialog;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.activities.ForumDetailActivity;
import com.tormenix.xsb_richEditText.activities.ForumPostActionsFromMainJobTest;
import com.tormenix.xsb_richEditText.activities.PublishForumImageTextActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import javax.net.ssl.HttpsURLConnection;

import stub.server.StubServer;

/**
 * A post with a PK from the main screen: the post tab's image-text publisher adds a PK (投票/PK → PK, the
 * component service's form), publishes; the backend stores the post with its PK, the PK in the
 * component service, and the post's detail shows the PK with its sides.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishPkFromMainJobTest {

    @Test
    public void aPostWithAPkIsStoredAndItsDetailShowsThePk() throws Exception {
        MainActivity main = MainScreen.open();
        TvBackend.start(); // the component service's host reaches the backend through the test proxy
        // the JVM's default HTTPS host check refuses every host; Android's checks the certificate's names
        javax.net.ssl.HostnameVerifier jvmDefault = HttpsURLConnection.getDefaultHostnameVerifier();
        // The swap is undone in the finally block, so later tests get the JVM's own verifier back
        // even if the walk fails.
        HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier.INSTANCE);
        try {
            publishAPk(main);
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(jvmDefault);
        }
    }

    private void publishAPk(MainActivity main) throws Exception {
        // The shared login helper signs in u3104 and returns the server whose store is checked
        // below.
        StubServer server = ForumPostActionsFromMainJobTest.logIn("u3104", "发起PK的用户");

        MainScreen.tab(main, "我的");
        main.tab_container.getChildAt(2).performClick(); // 发布
        MainScreen.next().findViewById(R.id.ll_post_ImageTextForum).performClick();
        // Cast to FragmentActivity so its support fragment manager can be searched for the choice
        // dialog.
        FragmentActivity publisher = (FragmentActivity) MainScreen.next();
        ((EditText) publisher.findViewById(R.id.et_title)).setText("豆浆该喝甜的还是咸的");
        ((EditText) publisher.findViewById(R.id.arEditText)).setText("早饭桌上吵了十年。");
        View addVote = publisher.findViewById(R.id.llSelectedVote);
        // The add-vote row only becomes usable once visible, so the click waits for that.
        MainScreen.until(() -> addVote.getVisibility() == View.VISIBLE);
        addVote.performClick();
        // The vote-or-PK choice is shown as a fragment tagged SelectVoteDialog, so the test polls
        // for that tag.
        MainScreen.until(() -> publisher.getSupportFragmentManager().findFragmentByTag("SelectVoteDialog") != null);
        SelectVoteDialog choose = (SelectVoteDialog) publisher.getSupportFragmentManager().findFragmentByTag("SelectVoteDialog");
        // Gives the dialog time to build its binding before clPK's button is clicked.
        MainScreen.run(500);
        choose.mBinding.clBtnPK.performClick();
        // The started intent is peeked, not taken, so receiveResult can match it later while
        // MainScreen.next still opens the PK form.
        Intent pkIntent = shadowOf(publisher).peekNextStartedActivityForResult().intent;
        ForumVotePkActivity pk = (ForumVotePkActivity) MainScreen.next();
        MainScreen.until(() -> pk.findViewById(com.tormenix.forum_activity_component.R.id.inputRed) != null);
        ((EditText) pk.findViewById(com.tormenix.forum_activity_component.R.id.inputTitle)).setText("豆浆甜咸之争");
        ((EditText) pk.findViewById(com.tormenix.forum_activity_component.R.id.inputRed)).setText("甜的");
        pk.mBinding.tvSave.performClick(); // the blue side still empty: refused with the blue side's hint
        assertEquals("请输入蓝方观点", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) pk.findViewById(com.tormenix.forum_activity_component.R.id.inputBlue)).setText("咸的");
        pk.mBinding.tvSave.performClick();
        // Robolectric does not pass results between activities by itself; this hands the PK form's
        // result intent to the publisher as the answer to pkIntent.
        shadowOf(publisher).receiveResult(pkIntent, Activity.RESULT_OK, shadowOf(pk).getResultIntent());
        MainScreen.run(500);
        // The publisher shows the saved PK as "PK：" followed by its title.
        assertEquals("PK：豆浆甜咸之争", ((TextView) publisher.findViewById(R.id.tvShowVote)).getText().toString());

        publisher.findViewById(R.id.tvPublish).performClick();
        MainScreen.until(publisher::isFinishing);
        JSONObject post = null;
        for (Object o : server.store().list("bbs_posts")) {
            if ("豆浆该喝甜的还是咸的".equals(((JSONObject) o).getString("title"))) post = (JSONObject) o;
        }
        assertNotNull(post);
        // componentData is stored as a JSON string; its activityId is the id of the PK's row in
        // bbs_votes.
        String voteId = JSON.parseObject(post.getString("componentData")).getString("activityId");
        JSONObject vote = server.store().find("bbs_votes", voteId);
        assertEquals("豆浆甜咸之争", vote.getString("title"));
        // The PK belongs to the account that published the post.
        assertEquals("u3104", vote.getString("account_id"));

        // the post's detail, by the route a forum item carries
        JumpUtils.activityJump(main, "/forum/detail?id=" + post.getString("id"));
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof ForumDetailActivity);
        MainScreen.until(() -> detail.findViewById(R.id.web_view) != null);
        WebView body = (WebView) ((com.tencent.smtt.sdk.WebView) detail.findViewById(R.id.web_view)).getView();
        // The detail page's HTML is read from the last loadDataWithBaseURL call on the wrapped
        // platform WebView.
        String html = shadowOf(body).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("早饭桌上吵了十年。"));
        assertTrue(html, html.contains("PK：豆浆甜咸之争"));
        // Both sides are rendered with zero votes, since nobody has voted yet.
        assertTrue(html, html.contains("甜的 · 0票") && html.contains("咸的 · 0票"));
    }

    /**
     * A draft written without a vote, reopened by its detail route; a PK added there and
     * removed again with its card's delete is not kept: the draft is published without a component.
     */
    @Test
    public void aPkAddedToADraftAndRemovedAgainIsNotPublished() throws Exception {
        MainActivity main = MainScreen.open();
        TvBackend.start();
        javax.net.ssl.HostnameVerifier jvmDefault = HttpsURLConnection.getDefaultHostnameVerifier();
        HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier.INSTANCE);
        try {
            publishADraftWithoutItsPk(main);
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(jvmDefault);
        }
    }

    private void publishADraftWithoutItsPk(MainActivity main) throws Exception {
        // A different account from the first test's u3104, so its posts are not mixed up with
        // those.
        StubServer server = ForumPostActionsFromMainJobTest.logIn("u3108", "改草稿的用户");
        MainScreen.tab(main, "我的");
        main.tab_container.getChildAt(2).performClick(); // 发布
        MainScreen.next().findViewById(R.id.ll_post_ImageTextForum).performClick();
        Activity editor = MainScreen.next();
        // The nanoTime suffix makes the title unique, so the store scan finds this draft alone.
        String title = "粽子吃甜的还是咸的 " + System.nanoTime();
        ((EditText) editor.findViewById(R.id.et_title)).setText(title);
        ((EditText) editor.findViewById(R.id.arEditText)).setText("端午又要到了。");
        // The draft button stores the post, and the wait below covers the editor closing.
        editor.findViewById(R.id.tvDraft).performClick();
        MainScreen.until(editor::isFinishing);
        JSONObject draft = null;
        for (Object o : server.store().list("bbs_posts")) {
            if (title.equals(((JSONObject) o).getString("title"))) draft = (JSONObject) o;
        }
        assertNotNull(draft);

        // the draft's detail route reopens it in the publisher
        JumpUtils.activityJump(main, "/forum/detail?id=" + draft.getString("id"));
        Activity detail = MainScreen.next();
        // For a draft the detail screen finishes by itself, and the next activity is the publisher
        // reopened on it.
        MainScreen.until(detail::isFinishing);
        FragmentActivity publisher = (FragmentActivity) MainScreen.next();
        EditText reopenedTitle = publisher.findViewById(R.id.et_title);
        // The draft's fields load after the publisher opens, so the test waits for the title
        // before adding the PK.
        MainScreen.until(() -> title.equals(reopenedTitle.getText().toString()));
        View addVote = publisher.findViewById(R.id.llSelectedVote);
        MainScreen.until(() -> addVote.getVisibility() == View.VISIBLE);
        addVote.performClick();
        MainScreen.until(() -> publisher.getSupportFragmentManager().findFragmentByTag("SelectVoteDialog") != null);
        SelectVoteDialog choose = (SelectVoteDialog) publisher.getSupportFragmentManager().findFragmentByTag("SelectVoteDialog");
        MainScreen.run(500);
        choose.mBinding.clBtnPK.performClick();
        Intent pkIntent = shadowOf(publisher).peekNextStartedActivityForResult().intent;
        ForumVotePkActivity pk = (ForumVotePkActivity) MainScreen.next();
        MainScreen.until(() -> pk.findViewById(com.tormenix.forum_activity_component.R.id.inputRed) != null);
        ((EditText) pk.findViewById(com.tormenix.forum_activity_component.R.id.inputTitle)).setText("粽子甜咸之争");
        ((EditText) pk.findViewById(com.tormenix.forum_activity_component.R.id.inputRed)).setText("甜的");
        ((EditText) pk.findViewById(com.tormenix.forum_activity_component.R.id.inputBlue)).setText("咸的");
        pk.mBinding.tvSave.performClick();
        shadowOf(publisher).receiveResult(pkIntent, Activity.RESULT_OK, shadowOf(pk).getResultIntent());
        MainScreen.run(500);
        View card = publisher.findViewById(R.id.clShowVote);
        // A saved PK shows as the card clShowVote.
        assertEquals(View.VISIBLE, card.getVisibility());

        publisher.findViewById(R.id.ivShowVoteDelete).performClick();
        // The delete icon hides the card straight away, with no queue run in between.
        assertEquals(View.GONE, card.getVisibility());
        publisher.findViewById(R.id.tvPublish).performClick();
        MainScreen.until(publisher::isFinishing);
        // Looked up by the draft's id: publishing updates that same row, and auditStatus 1 marks
        // it as published.
        JSONObject published = server.store().find("bbs_posts", draft.getString("id"));
        assertEquals(1, published.getIntValue("auditStatus"));
        // TextUtils.isEmpty accepts both null and an empty string, so either way counts as no
        // component.
        assertTrue(published.getString("componentData"), TextUtils.isEmpty(published.getString("componentData")));
    }

    /** the vote-or-PK choice open when the publisher is recreated (a rotation): no crash, the rebuilt choice closes */
    @Test
    public void theVoteOrPkChoiceClosesWhenThePublisherIsRecreated() throws Exception {
        ActivityController<PublishForumImageTextActivity> publisher = openTheChoice("u3105");
        // recreate tears the activity down and builds it again, as a rotation would.
        publisher.recreate();
        MainScreen.run(500);
        // No SelectVoteDialog fragment is left after the rebuild.
        assertNull(publisher.get().getSupportFragmentManager().findFragmentByTag("SelectVoteDialog"));
    }

    /** the PK form recreated (a rotation): no crash, the page closes as every rebuilt page does and the main page opens */
    @Test
    public void aPkFormRecreatedByARotationClosesInsteadOfCrashing() throws Exception {
        ActivityController<PublishForumImageTextActivity> publisher = openTheChoice("u3106");
        ((SelectVoteDialog) publisher.get().getSupportFragmentManager().findFragmentByTag("SelectVoteDialog")).mBinding.clBtnPK.performClick();
        // The PK form is built with a controller from the intent the publisher started, so the
        // test can recreate it.
        ActivityController<ForumVotePkActivity> pk = Robolectric.buildActivity(ForumVotePkActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MainScreen.until(() -> pk.get().findViewById(com.tormenix.forum_activity_component.R.id.inputRed) != null);
        pk.recreate();
        MainScreen.run(500);
        // After recreation the form is finishing rather than shown again.
        assertTrue(pk.get().isFinishing());
        // The next activity started from the form is MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(pk.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Captured when JUnit creates the test instance, before any test in it swaps the verifier.
     */
    private final javax.net.ssl.HostnameVerifier jvmDefault = HttpsURLConnection.getDefaultHostnameVerifier();

    @After
    public void jvmHostCheckBack() {
        // Restores the captured verifier after every test, including those that set OkHttp's in
        // openTheChoice without a finally block of their own.
        HttpsURLConnection.setDefaultHostnameVerifier(jvmDefault);
    }

    /** a signed-in user's image-text publisher, from the post tab, with 投票/PK's choice open */
    private ActivityController<PublishForumImageTextActivity> openTheChoice(String user) throws Exception {
        MainActivity main = MainScreen.open();
        TvBackend.start();
        HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier.INSTANCE); // as above, until jvmHostCheckBack
        ForumPostActionsFromMainJobTest.logIn(user, "选PK的用户");
        MainScreen.tab(main, "我的");
        main.tab_container.getChildAt(2).performClick(); // 发布
        MainScreen.next().findViewById(R.id.ll_post_ImageTextForum).performClick();
        // The publisher is built from the started intent with a controller rather than taken with
        // MainScreen.next, so callers can recreate it.
        ActivityController<PublishForumImageTextActivity> publisher = Robolectric.buildActivity(PublishForumImageTextActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        View addVote = publisher.get().findViewById(R.id.llSelectedVote);
        MainScreen.until(() -> addVote.getVisibility() == View.VISIBLE);
        addVote.performClick();
        MainScreen.until(() -> publisher.get().getSupportFragmentManager().findFragmentByTag("SelectVoteDialog") != null);
        // Lets the dialog finish building before callers reach into its binding.
        MainScreen.run(500);
        return publisher;
    }
}
