/*
 * Opens 我的资料 from the mine tab, checks the user's fields, then sets a new photo by handing the
 * album picker's result straight to the screen. It waits for the success toast, checks that the
 * backend's user now points at an uploaded file, and reopens the screen with the same intent to
 * see the new photo in the header.
 */
package com.module.mine.person.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.main.view.activity.MainActivity;
import com.module.mine.MyFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的资料: the user's data, and a new photo that is saved and shows when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    @Test
    public void showsTheUsersDataAndANewPhotoReadsBack() throws IOException {
        // openMineTab() returns the main screen with a user signed in and the mine tab showing.
        MainActivity main = MyFragmentTest.openMineTab().get();
        MyFragmentTest.mineView(main).findViewById(R.id.rlPerson).performClick();
        // The intent is kept so the screen can be opened again with the same extras.
        Intent opening = AppHost.nextStartedActivity();
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, opening).setup().get();

        assertEquals("张敏", AppHost.text(personal, R.id.tvName));
        assertEquals("13800000001", AppHost.text(personal, R.id.tvPhone));
        // A project: the project, and its region as the organization.
        assertEquals("滨江花园项目", AppHost.text(personal, R.id.tvProject));
        assertEquals("华东区域", AppHost.text(personal, R.id.tvOrgan));
        assertEquals("项目经理", AppHost.text(personal, R.id.tvJob));

        // Tap the photo, 从相册选择, and pick a picture.
        personal.findViewById(R.id.rlHeader).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tv_photo).performClick();
        // The request the photo menu started for a result; its intent is needed to deliver the
        // answer.
        ShadowActivity.IntentForResult picker = shadowOf(personal).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture(personal));
        // The extras are the ones the album picker returns: a list of picked paths and SelectMode
        // 2.
        shadowOf(personal).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("outputList", picked).putExtra("SelectMode", 2));

        AppHost.idleUntil("the saved photo", () -> "更新头像成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's user u1 now holds the photo's URL under the backend's uploads path.
        String photo = AppHost.user("u1").get("photo").getAsString();
        assertTrue(photo, photo.startsWith(AppHost.backend().address() + "uploads/"));

        // Going back tells the mine tab that the photo changed; opened again, the screen shows it.
        personal.onBackPressed();
        // onBackPressed sets RESULT_OK once the photo has changed.
        assertEquals(Activity.RESULT_OK, shadowOf(personal).getResultCode());
        PersonalActivity again = Robolectric.buildActivity(PersonalActivity.class, opening).setup().get();
        SimpleDraweeView header = again.findViewById(R.id.ivHeader);
        // Fresco's controller string includes the image URL, which is how the new photo is seen.
        assertTrue(String.valueOf(header.getController()), String.valueOf(header.getController()).contains(photo));
    }

    /** A picture in the app's cache, as the album picker hands it over. */
    private static String picture(Activity activity) throws IOException {
        // Writes a four-byte file into the cache and returns its absolute path for the picker's
        // list.
        File file = new File(activity.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file.getAbsolutePath();
    }
}
