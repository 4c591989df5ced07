/*
 * Checks the assistant screen for a signed-in user. open signs the user in and builds the
 * activity, and close tears it down after each test. The test waits for the three offered
 * questions, taps one, and reads the conversation until the question and its answer appear. said
 * walks every data row between the header and footer views, scrolling each one into view, because
 * a ListView has child views only for the rows it is currently showing.
 */
package com.module.home.ai.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The assistant (语音助手): it greets the user, offers questions, and answers the one asked from
 * its knowledge, by the question's keywords.
 */
@RunWith(RobolectricTestRunner.class)
public class AiRobotActivityTest {
    private ActivityController<AiRobotActivity> robot;

    @Before
    public void open() {
        AppHost.signIn(AppHost.user("u1"));
        // setup runs the activity through creation up to resumed; the sign-in comes first so the
        // greeting and the offered questions are for that user.
        robot = Robolectric.buildActivity(AiRobotActivity.class).setup();
    }

    @After
    public void close() {
        robot.pause().stop().destroy();
    }

    @Test
    public void theAssistantAnswersTheQuestionAskedFromItsKnowledge() {
        ViewGroup offered = robot.get().findViewById(R.id.li_mid);
        AppHost.idleUntil("the offered questions", () -> offered.getChildCount() == 3);
        // The greeting starts with the signed-in user's display name followed by a full-width
        // comma.
        assertTrue(((TextView) robot.get().findViewById(R.id.txt_greet)).getText().toString().startsWith("张敏，"));
        assertEquals(Arrays.asList("今天有哪些日程", "本月收缴率是多少", "消防演练怎么组织"), offeredQuestions(offered));

        question(offered, "消防演练怎么组织").performClick();
        ListView talk = robot.get().findViewById(R.id.listview);
        AppHost.idleUntil("the answer", () -> said(talk).size() == 2);
        assertEquals(Arrays.asList("消防演练怎么组织",
                "请按知识库《2024年度消防演练方案》组织：每半年一次，演练前3天张贴通知，演练后5个工作日内提交总结。"), said(talk));
    }

    private static List<String> offeredQuestions(ViewGroup offered) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < offered.getChildCount(); i++) {
            texts.add(((TextView) offered.getChildAt(i).findViewById(R.id.txt_indicate_content)).getText().toString());
        }
        return texts;
    }

    private static View question(ViewGroup offered, String text) {
        for (int i = 0; i < offered.getChildCount(); i++) {
            View item = offered.getChildAt(i);
            if (text.equals(((TextView) item.findViewById(R.id.txt_indicate_content)).getText().toString())) {
                // Returns the matching row's li_indicate_item view, the one the test clicks to ask
                // the question.
                return item.findViewById(R.id.li_indicate_item);
            }
        }
        throw new AssertionError("no offered question " + text);
    }

    /** What the conversation shows, in order: the questions and the answers' texts. */
    private static List<String> said(ListView talk) {
        List<String> texts = new ArrayList<>();
        // Skips header and footer views; with a count of 4, one header and one footer, positions 1
        // and 2 are read.
        for (int position = talk.getHeaderViewsCount(); position < talk.getCount() - talk.getFooterViewsCount(); position++) {
            View row = scrollTo(talk, position);
            TextView asked = row.findViewById(R.id.txt_asr_content);
            // The question text is read only when visible, so a row holding only an answer adds
            // nothing here.
            if (asked.getVisibility() == View.VISIBLE) {
                texts.add(asked.getText().toString());
            }
            ViewGroup answer = row.findViewById(R.id.li_item);
            for (int j = 0; j < answer.getChildCount(); j++) {
                // Answer children without a txt_content view are skipped, so only text parts of an
                // answer are listed.
                TextView content = answer.getChildAt(j).findViewById(R.id.txt_content);
                if (content != null) {
                    texts.add(content.getText().toString());
                }
            }
        }
        return texts;
    }

    /** The list scrolled to show the row at that position: the row. */
    private static View scrollTo(ListView list, int position) {
        list.setSelection(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The child index is the position less the first visible position; position 5 with
        // position 3 at the top is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
