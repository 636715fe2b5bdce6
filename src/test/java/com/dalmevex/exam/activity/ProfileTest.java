/*
 * Drives the profile screen and the workplace-change screen under Robolectric against the backend
 * that AppTest provides. It checks that a chosen avatar or licence image ends up as a /files/ URL
 * on the server's user record and, for the session copy, on UserSession.currentUser. Screens are
 * built with Robolectric.buildActivity and driven by clicks. No real second screen runs, so
 * results of started screens are handed back by hand through the shadow with callOnActivityResult
 * or receiveResult. The server record is read back as Gson JSON through backend.user(phone).
 */
package com.dalmevex.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.AppTest;
import com.dalmevex.exam.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import data.UserSession;
import org.robolectric.shadows.ShadowToast;

/** Profile and avatar, change of workplace. */
public class ProfileTest extends AppTest {

    @Test
    public void avatarFromTheAlbumIsUploadedAndSaved() throws IOException {
        profile("13800000001");
        UserInformationActivity screen = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
        // The phone and hospital texts must already match the profile of 13800000001 once setup()
        // returns, before any click.
        assertEquals("13800000001", ((TextView) screen.findViewById(R.id.phone)).getText().toString());
        assertEquals("市第一人民医院", ((TextView) screen.findViewById(R.id.hospital)).getText().toString());

        click(screen.findViewById(R.id.user_picture));
        pickFromAlbum(screen, photo("avatar.jpg"));
        waitFor(() -> backend.user("13800000001").has("avatarUrl"));
        // The stored URL must start with backend.baseUrl() followed by /files/, so it is a URL on
        // that server and not a local path on the device.
        assertTrue(backend.user("13800000001").get("avatarUrl").getAsString().startsWith(backend.baseUrl() + "/files/"));
        // The signed-in user held in UserSession must also gain an avatar URL, not only the server
        // record.
        waitFor(() -> UserSession.currentUser.getAvatarUrl() != null);
    }

    @Test
    public void cameraPhotoIsUploadedAfterTheScreenIsRecreated() throws IOException {
        profile("13800000004");
        ActivityController<UserInformationActivity> controller = Robolectric.buildActivity(UserInformationActivity.class).setup();
        // Both permissions are granted before takePhoto is clicked, so the screen can start the
        // camera intent that the next line reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(controller.get().findViewById(R.id.user_picture));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.takePhoto));
        // The output Uri is read from this instance's started intent before recreate, because the
        // recreated activity is a new instance whose shadow has no record of that intent.
        Uri output = shadowOf(controller.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Recreating the screen while the camera is away is the case under test: the new instance
        // must still know where the photo is to be found.
        controller.recreate();
        // This line does the camera app's part by writing the photo under external storage, named
        // by the Uri's last path segment.
        Files.copy(photo("camera.jpg").toPath(), new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment()).toPath());
        // The result goes to the recreated instance with request code 2 and a null data intent, so
        // the screen can only find the photo through the output location chosen before recreate.
        shadowOf(controller.get()).callOnActivityResult(2, Activity.RESULT_OK, null);
        waitFor(() -> backend.user("13800000004").has("avatarUrl"));
    }

    @Test
    public void workplaceChangeStoresMajorHospitalAndLicence() throws IOException {
        signedIn("13800000002");
        NurseChangeWorkActivity screen = Robolectric.buildActivity(NurseChangeWorkActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_submit));
        // With nothing filled in, submitting stops at the first check, the missing major, and only
        // shows a toast.
        assertEquals("请选择专业", ShadowToast.getTextOfLatestToast());

        // end is fixed once, so the condition on the next line turns true only after 500 ms of
        // wall-clock time, and the major selector is clicked after that pause.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        click(screen.findViewById(R.id.major_selector));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).setValue(2);
        click(picker.findViewById(R.id.tv_finish));
        assertEquals("护理管理", ((TextView) screen.findViewById(R.id.major_selector)).getText().toString());

        click(screen.findViewById(R.id.chooseHos));
        // ChoseHosActivity is built from the very intent the screen started, so it gets the same
        // extras, and the same intent is passed back with the result.
        Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
        ChoseHosActivity hospitals = Robolectric.buildActivity(ChoseHosActivity.class, search).setup().get();
        ((EditText) hospitals.findViewById(R.id.nurseName)).setText("省立");
        RecyclerView list = hospitals.findViewById(R.id.hospital_list);
        // Typing 省立 must narrow the list to exactly one hospital, and that row must have a view
        // holder before it can be clicked.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // The hospital screen's result code and intent are delivered to the workplace screen by
        // hand, using the search intent so that the request matches.
        shadowOf(screen).receiveResult(search, shadowOf(hospitals).getResultCode(), shadowOf(hospitals).getResultIntent());
        assertEquals("省立医院", ((TextView) screen.findViewById(R.id.ev_hospital)).getText().toString());

        click(screen.findViewById(R.id.iv_license));
        pickFromAlbum(screen, photo("licence.jpg"));
        ((EditText) screen.findViewById(R.id.ev_position)).setText("主管护师");
        ((EditText) screen.findViewById(R.id.ev_hospitalLevel)).setText("三甲");
        ((EditText) screen.findViewById(R.id.ev_officePhone)).setText("0531-1234567");
        // Submit comes only after the licence upload toast, so the licence URL exists when the
        // form is sent.
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(screen.findViewById(R.id.tv_submit));
        waitFor(screen::isFinishing);

        // The server record gets the major id, and the nested we object gets the hospital and a
        // licence URL under /files/. The session's user is updated too.
        assertEquals(3, backend.user("13800000002").get("majorId").getAsInt());
        assertEquals("省立医院", backend.user("13800000002").getAsJsonObject("we").get("hospital").getAsString());
        assertTrue(backend.user("13800000002").getAsJsonObject("we").get("licenseUrl").getAsString().contains("/files/"));
        assertEquals("省立医院", UserSession.currentUser.getWe().getHospital());
    }

}
