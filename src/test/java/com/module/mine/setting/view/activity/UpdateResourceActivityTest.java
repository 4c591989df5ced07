/*
 * Signs in a region's manager and opens the project picker for type 0 ranking pictures, as the
 * settings screen would. Picking the first project starts the picture screen for a result with
 * that project's extras; the test builds it from that intent, hands it an album result, submits,
 * and waits for it to finish with RESULT_OK. Reopened with the same intent, the screen must load a
 * picture from the backend's uploads path.
 */
package com.module.mine.setting.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 修改排名头像: a region's manager picks one of the region's projects; the project's new ranking
 * picture is saved and shows when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateResourceActivityTest {

    @Test
    public void aProjectsNewPictureReadsBack() throws IOException {
        // u5 is the region's manager; the picker lists that user's region's projects.
        AppHost.signIn(AppHost.user("u5"));
        // As 设置 opens it for a region's manager: the region's projects, of which 滨江花园项目's
        // ranking picture (type 0), a project's in its region.
        ChoicePrejectImageActivity choice = Robolectric.buildActivity(ChoicePrejectImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChoicePrejectImageActivity.class).putExtra("type", 0)).setup().get();
        ListView projects = choice.findViewById(R.id.listview);
        // The list loads asynchronously; the wait ends when all three projects are laid out.
        AppHost.idleUntil("the region's projects", () -> projects.getChildCount() == 3);
        assertEquals("滨江花园项目", ((TextView) projects.getChildAt(0).findViewById(R.id.txt_organ)).getText().toString());
        // Clicks the first project, which starts the picture screen for a result.
        projects.performItemClick(projects.getChildAt(0), 0, projects.getItemIdAtPosition(0));
        Intent opening = shadowOf(choice).getNextStartedActivityForResult().intent;
        assertEquals(1, opening.getIntExtra("isOrgan", 0));
        // The extras that say which organization's picture is changed: isOrgan 1 and organCode r1.
        assertEquals("r1", opening.getStringExtra("organCode"));
        UpdateResourceActivity update = Robolectric.buildActivity(UpdateResourceActivity.class, opening).setup().get();

        // Tap the picture, 从相册选择, pick one, 提交.
        update.findViewById(R.id.ivHeader).performClick();
        // The newest dialog is the photo menu, and tv_photo is its album choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(update).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture(update));
        shadowOf(update).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("outputList", picked).putExtra("SelectMode", 2));
        update.findViewById(R.id.tvSubmit).performClick();
        // Submitting uploads the picture and finishes the screen once it is saved.
        AppHost.idleUntil("the picture to be saved", update::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());

        // Opened again, the screen shows the uploaded picture.
        UpdateResourceActivity again = Robolectric.buildActivity(UpdateResourceActivity.class, opening).setup().get();
        SimpleDraweeView picture = again.findViewById(R.id.ivHeader);
        String uploads = AppHost.backend().address() + "uploads/";
        // The picture loads asynchronously, so the wait ends when Fresco's controller names an
        // uploaded file.
        AppHost.idleUntil("the saved picture", () -> String.valueOf(picture.getController()).contains(uploads));
    }

    /** A picture in the app's cache, as the album picker hands it over. */
    private static String picture(Activity activity) throws IOException {
        // Writes a four-byte file into the cache and returns its absolute path for the picker's
        // list.
        File file = new File(activity.getCacheDir(), "ranking.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file.getAbsolutePath();
    }
}
