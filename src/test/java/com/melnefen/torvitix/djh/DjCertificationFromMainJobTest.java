/*
 * Drives the 大江号 certification flow from the main screen through Robolectric against the stub
 * backend, then reads the stored application back from the DataStore to check what the app posted.
 * The first test walks the whole path from the publish sheet to a submitted form. The other two
 * share openTheRefusedApplication, which seeds a refused application under the signed-in user's id
 * before the screens open, so the certification screen and the prefilled form read it. pick and
 * shown find dialog fragments by tag and wait until their dialog is up with the expected text, and
 * each test removes its dj_applies record at its end.
 */
package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.djh.activity.CertificationActivity;
import com.melnefen.torvitix.newsdetail.FreelyUserMainActivity;
import com.melnefen.torvitix.newsdetail.MelnefenHeadlineApplyActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * From the main screen: signed in, on the 大江号 tab the publish button's sheet opens the
 * creator's own homepage (草稿箱, the signed-in user's /users), whose 去认证 opens the certification
 * screen (its title bar's back picture closes it); its button opens the application (djh_go_certification). The creator picks a field (the
 * backend's territories), a province and city, the ID photo, fills the form and submits: the photo
 * is uploaded, the application posted to sblog/apply, and the backend keeps it under review. The
 * certification screen opened again shows that state (sblog/apply's examinee).
 */
@RunWith(RobolectricTestRunner.class)
public class DjCertificationFromMainJobTest {

    @Test
    public void aCreatorAppliesForCertification() throws Exception {
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        // Clears ApiManager's private static client by reflection, then NetInitConfig.init runs
        // again with a new HeaderInterceptor; both come after TvBackend.start, so the clients the
        // app uses next are set up once the backend is running.
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        Application app = RuntimeEnvironment.getApplication();
        // Grants the camera, storage and media permissions up front, so permission checks on the
        // ID-photo path find them already granted instead of prompting.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);

        MainScreen.tab(main, "大江号").performClick();
        MainScreen.run(2000);
        // Empties the application's queue of started intents so that anything the tab started is
        // not taken later as the screen the publish sheet opened; the loop body is empty because
        // each call pops one intent.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the tab opened before (none expected)
        }
        main.currentShowFragment.getView().findViewById(R.id.publisher_click_id).performClick();
        MainScreen.run(1000);
        // The publish sheet is a DialogFragment added to the current tab fragment's child fragment
        // manager under the tag send, not to the activity's.
        DialogFragment sheet = (DialogFragment) main.currentShowFragment.getChildFragmentManager().findFragmentByTag("send");
        // A fresh account has no drafts, so the sheet's draft entry reads 草稿箱(0) once it has
        // loaded; tapping that entry opens the creator's own homepage.
        MainScreen.until(() -> MainScreen.findText(sheet.getView(), "草稿箱(0)") != null);
        sheet.getView().findViewById(R.id.drafts_num_id).performClick();
        Activity home = MainScreen.next();
        // The activity's string is the assertion message, so a failure names the screen that
        // actually opened.
        assertTrue(String.valueOf(home), home instanceof FreelyUserMainActivity);
        View page = home.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "去认证") != null);
        MainScreen.findText(page, "去认证").performClick();
        Activity certification = MainScreen.next();
        assertTrue(String.valueOf(certification), certification instanceof CertificationActivity);
        // The title is read from the shared title bar's text view, whose id lives in the mvp
        // module's R class.
        assertEquals("the title bar reads its title", "认证",
                ((android.widget.TextView) certification.findViewById(com.pribevan.mvp.R.id.xsb_title_text)).getText().toString());
        // The certification screen's own 去认证 button, found by its text on that screen's decor
        // view, opens the application form.
        MainScreen.findText(certification.getWindow().getDecorView(), "去认证").performClick();
        Activity apply = MainScreen.next();
        assertTrue(String.valueOf(apply), apply instanceof MelnefenHeadlineApplyActivity);

        ((EditText) apply.findViewById(R.id.apply_headline_name_id)).setText("赣鄱观察");
        ((EditText) apply.findViewById(R.id.apply_headline_jj_id)).setText("记录江西的城乡变化");
        // Each picker dialog is a DialogFragment tagged SELECT0, SELECT1 or SELECT2. The
        // assertions further down expect the pick 文化旅游 to be posted as territory_id 3 and the pick
        // 南昌市 as city 360100.
        pick(apply, R.id.apply_headline_ly_id, "SELECT0", "文化旅游");
        pick(apply, R.id.apply_headline_sf_id, "SELECT1", "江西省");
        pick(apply, R.id.apply_headline_cs_id, "SELECT2", "南昌市");
        ((EditText) apply.findViewById(R.id.apply_headline_uname_id)).setText("李明");
        ((EditText) apply.findViewById(R.id.apply_headline_sfz_id)).setText("360102199003071236");
        ((EditText) apply.findViewById(R.id.apply_headline_tel_id)).setText("13900139023");
        // the ID photo: 从相册选择, the picker answers with the picture's Uri
        File photo = new File(apply.getCacheDir(), "id_photo.jpg");
        // Writes a real 64×48 JPEG into the form's cache directory, so the Uri handed back as the
        // picker's answer points at a file that can be decoded and uploaded; its pixels are all
        // black.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        apply.findViewById(R.id.apply_headline_sfz_img_id).performClick();
        MainScreen.run(500);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Index 1 of the choice dialog is the album entry; performItemClick needs the adapter's
        // item id for that position, which getItemIdAtPosition supplies.
        choices.performItemClick(null, 1, choices.getItemIdAtPosition(1));
        // The picker intent is taken from the activity's queue of starts for result, so the result
        // can be sent back against it.
        Intent picker = shadowOf(apply).getNextStartedActivityForResult().intent;
        // Robolectric also records that start in the application's started-activity queue; popping
        // it there keeps it from being returned later as the next screen.
        shadowOf(app).getNextStartedActivity();
        // Delivers RESULT_OK with a file Uri as the picker's answer, which reaches the form's
        // onActivityResult as the chosen ID photo.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        apply.findViewById(R.id.apply_headline_click_id).performClick();
        // The test treats the form finishing itself as the end of the submission, so it waits on
        // isFinishing before reading the store.
        MainScreen.until(apply::isFinishing);

        // Applications are kept with the user's id as key, the same id the seeded record in
        // openTheRefusedApplication uses.
        JSONObject kept = store.find("dj_applies", me);
        assertNotNull("the backend keeps the application", kept);
        assertEquals("赣鄱观察", kept.getString("name"));
        assertEquals(3, kept.getIntValue("territory_id"));
        assertEquals("360100", kept.getJSONObject("master").getString("city"));
        assertEquals("360102199003071236", kept.getJSONObject("master").getString("IDNumber"));
        // The photo field must hold an http address returned for the uploaded file, not the local
        // file Uri given to the form.
        assertTrue("the uploaded ID photo's address: " + kept, kept.getJSONObject("master").getString("photo").startsWith("http"));
        // Status 0 marks an application under review, against -1 for the refused one seeded
        // further down.
        assertEquals(0, kept.getJSONObject("examinee").getIntValue("status"));

        // the title bar's back closes the certification screen; 去认证 again shows the application under review
        ImageView back = certification.findViewById(com.pribevan.mvp.R.id.imb_left_one);
        // A non-null drawable shows that the title bar's back button carries its picture before it
        // is tapped.
        assertNotNull(back.getDrawable());
        back.performClick();
        // The certification activity opened earlier is still behind the finished form and closes
        // on the back tap.
        assertTrue(certification.isFinishing());
        MainScreen.findText(page, "去认证").performClick();
        // Cast to FragmentActivity because shown looks the dialog up in the support fragment
        // manager.
        FragmentActivity again = (FragmentActivity) MainScreen.next();
        // The review state appears as a DialogFragment tagged headline whose dialog reads the
        // review message.
        MainScreen.until(() -> shown(again, "headline", "您的申请正在审核中"));
        assertTrue("the certification screen shows the review state", shown(again, "headline", "您的申请正在审核中"));
        // Removing the record lets the other tests in this class seed their own application under
        // the same key.
        store.remove("dj_applies", me);
    }

    /**
     * A refused application (examinee -1 with its remark): the certification screen shows the
     * remark, whose button opens the application filled in; sent again as it is (no new ID photo),
     * it is posted with its photo and the backend keeps it under review.
     */
    @Test
    public void aRefusedApplicationIsSentAgain() throws Exception {
        Activity apply = openTheRefusedApplication();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        // The address the seeded record carries; sending again without a new photo must leave it
        // unchanged.
        String photo = "http://127.0.0.1:18080/files/id_photo.jpg";

        apply.findViewById(R.id.apply_headline_click_id).performClick();
        MainScreen.until(apply::isFinishing);
        JSONObject kept = store.find("dj_applies", me);
        // Resending the refused application moves its examinee status from -1 to 0.
        assertEquals("the backend keeps the application under review", 0, kept.getJSONObject("examinee").getIntValue("status"));
        assertEquals("it keeps its ID photo", photo, kept.getJSONObject("master").getString("photo"));
        store.remove("dj_applies", me);
    }

    /**
     * The backend refuses the application sent (here: meanwhile it is under review already): its
     * message shows and the form stays open with what was filled in.
     */
    @Test
    public void anApplicationTheBackendRefusesStaysOpen() throws Exception {
        Activity apply = openTheRefusedApplication();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        // Sets the stored application to under review after the form has opened, so the form still
        // holds the refused data while the backend now meets an application already under review.
        store.find("dj_applies", me).getJSONObject("examinee").put("status", 0);

        apply.findViewById(R.id.apply_headline_click_id).performClick();
        // Waits until the backend's refusal message is the latest toast, the only place the app
        // shows it.
        MainScreen.until(() -> "您的申请正在审核中，请耐心等待！".equals(ShadowToast.getTextOfLatestToast()));
        // Runs the looper a further 500 ms so that a finish following the toast would have
        // happened before the form is checked.
        MainScreen.run(500);
        assertEquals("您的申请正在审核中，请耐心等待！", ShadowToast.getTextOfLatestToast());
        assertFalse("the form stays open", apply.isFinishing());
        // The name field still holds the seeded value the form was filled with, showing that
        // nothing was cleared.
        assertEquals("赣鄱观察", ((EditText) apply.findViewById(R.id.apply_headline_name_id)).getText().toString());
        store.remove("dj_applies", me);
    }

    /**
     * Signed in with a refused application (examinee -1 with its remark): the certification
     * screen shows the remark, whose button opens the application filled in.
     */
    private static Activity openTheRefusedApplication() throws Exception {
        // Unlike the first test, reaches the backend through DjSocial.reachBackend rather than
        // resetting the clients here.
        DjSocial.reachBackend();
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        String photo = "http://127.0.0.1:18080/files/id_photo.jpg";
        // Seeds the refused application before any screen opens; both id and user_id are the
        // signed-in user's id so that find and remove by that key reach it, and its remark 照片不清晰
        // is what the certification dialog must show.
        store.add("dj_applies", JSONObject.parseObject("{\"id\":\"" + me + "\",\"user_id\":\"" + me + "\",\"name\":\"赣鄱观察\","
                + "\"description\":\"记录江西的城乡变化\",\"territory_id\":3,\"type\":0,\"master\":{\"name\":\"李明\","
                + "\"IDNumber\":\"360102199003071236\",\"tel\":\"13900139023\",\"city\":\"360100\",\"photo\":\"" + photo + "\"},"
                + "\"examinee\":{\"status\":-1,\"remark\":\"照片不清晰\"}}"));

        MainScreen.tab(main, "大江号").performClick();
        MainScreen.run(2000);
        main.currentShowFragment.getView().findViewById(R.id.publisher_click_id).performClick();
        MainScreen.run(1000);
        DialogFragment sheet = (DialogFragment) main.currentShowFragment.getChildFragmentManager().findFragmentByTag("send");
        MainScreen.until(() -> MainScreen.findText(sheet.getView(), "草稿箱(0)") != null);
        sheet.getView().findViewById(R.id.drafts_num_id).performClick();
        Activity home = MainScreen.next();
        MainScreen.until(() -> MainScreen.findText(home.getWindow().getDecorView(), "去认证") != null);
        MainScreen.findText(home.getWindow().getDecorView(), "去认证").performClick();
        FragmentActivity certification = (FragmentActivity) MainScreen.next();
        // The refused state appears as the headline dialog showing the remark; its edit button
        // opens the form filled from the stored application.
        MainScreen.until(() -> shown(certification, "headline", "照片不清晰"));
        ((DialogFragment) certification.getSupportFragmentManager().findFragmentByTag("headline")).getDialog()
                .findViewById(R.id.user_headline_dialog_edit_id).performClick();
        Activity apply = MainScreen.next();
        assertTrue(String.valueOf(apply), apply instanceof MelnefenHeadlineApplyActivity);
        // 文化旅游 appearing shows that the form has been filled from the record, whose territory_id
        // is 3.
        MainScreen.until(() -> MainScreen.findText(apply.getWindow().getDecorView(), "文化旅游") != null);
        return apply;
    }

    /** Taps the field, then the item reading text in the picker dialog it opens (tag). */
    private static void pick(Activity screen, int field, String tag, String text) throws Exception {
        // Tapping the form field opens the picker DialogFragment under the given tag.
        screen.findViewById(field).performClick();
        FragmentActivity activity = (FragmentActivity) screen;
        MainScreen.until(() -> shown(activity, tag, text));
        View item = MainScreen.findText(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag))
                .getDialog().getWindow().getDecorView(), text);
        assertNotNull(tag + " lists " + text, item);
        // Walks up from the text view to the row that is a direct child of the RecyclerView, since
        // the row rather than the text view takes the item click.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        MainScreen.run(1000);
        // After the pick, the form itself must show the chosen text, confirming the dialog wrote
        // its choice back to the field.
        assertEquals(text, MainScreen.findText(screen.getWindow().getDecorView(), text).getText().toString());
    }

    /** Whether the dialog fragment tagged so is up and shows text. */
    private static boolean shown(FragmentActivity activity, String tag, String text) {
        // Returns false when no fragment has the tag, when it is not a DialogFragment, or when its
        // dialog is null or hidden; the checks are ordered so the dialog is only used after the
        // null test.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().isShowing()
                && MainScreen.findText(((DialogFragment) f).getDialog().getWindow().getDecorView(), text) != null;
    }
}
