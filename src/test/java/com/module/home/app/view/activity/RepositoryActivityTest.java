/*
 * Tests the repository screens that are reached from the home tab. signIn opens the main screen
 * before each test, because the repository and case screens are started on top of it, and close
 * destroys any repository that was opened and then the main screen. openRoot builds the repository
 * with the intent extras of the 制度文件 entry. The tests list rows by tv_name through AppHost, tap
 * rows and menu buttons, and read the menu dialog or the intent of the next started activity. The
 * collection test closes and reopens the repository, so the mark must come back from the backend
 * and not from view state.
 */
package com.module.home.app.view.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.home.HomeNewFragment;
import com.module.main.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The knowledge repository that the home tab's 制度文件 entry opens: the folders and files of its
 * root (folders first, then the newest), a folder's own once it is tapped, and the user's
 * collection mark on each file, which collecting changes for later lists; a file sent to WeChat is
 * downloaded first; and the cases that its 基础案例 entry opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryActivityTest {
    private ActivityController<MainActivity> main;
    /**
     * Stays null in tests that never open the repository, which close checks.
     */
    private ActivityController<RepositoryActivity> repository;

    @Before
    public void signIn() {
        AppHost.signIn(AppHost.user("u1"));
        main = AppHost.openMainScreen();
    }

    @After
    public void close() {
        if (repository != null) {
            repository.pause().stop().destroy();
        }
        main.pause().stop().destroy();
    }

    @Test
    public void theRepositoryListsItsFoldersAndFilesAndAFolderItsOwn() {
        repository = openRoot();

        RecyclerView list = repository.get().findViewById(R.id.recyclerView);
        AppHost.idleUntil("the root's files", () -> names(list).size() == 4);
        // Folders come before files; the two folders are listed ahead of the two documents.
        assertEquals(Arrays.asList("客户服务", "安全管理", "物业服务标准手册.pdf", "项目经理岗位职责.docx"), names(list));

        row(list, "安全管理").performClick();
        AppHost.idleUntil("the folder's files", () -> names(list).contains("消防"));
        assertEquals(Arrays.asList("消防", "2024年度消防演练方案.docx", "安全巡查记录表.xlsx"), names(list));
        // The path above the list ends with the folder.
        RecyclerView path = repository.get().findViewById(R.id.path_recyclerView);
        // The path row shows the root's name and then each folder entered.
        assertEquals(Arrays.asList("制度文件", "安全管理"), AppHost.rowTexts(path, R.id.tv_path));

        // Back goes up to the root again.
        repository.get().onBackPressed();
        // Waits for a root-only file, because the folder's rows stay on screen until the root
        // reloads.
        AppHost.idleUntil("the root's files again", () -> names(list).contains("物业服务标准手册.pdf"));
        assertEquals(Arrays.asList("制度文件"), AppHost.rowTexts(path, R.id.tv_path));
    }

    @Test
    public void collectingAFileMarksItInLaterLists() {
        repository = openRoot();
        RecyclerView list = repository.get().findViewById(R.id.recyclerView);
        AppHost.idleUntil("the root's files", () -> names(list).size() == 4);
        // The handbook is among the user's collections already, the job description is not.
        assertEquals("取消收藏", menuOf(list, "物业服务标准手册.pdf"));
        // Dismissed so only one menu dialog is open when menuOf reads the latest dialog for the
        // next file.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("收藏", menuOf(list, "项目经理岗位职责.docx"));

        // The dialog still open belongs to the job description, so collecting applies to that
        // file.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_collect).performClick();
        AppHost.idleUntil("the collection", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Destroyed before reopening, so the new list has to be built again from the backend's
        // answer.
        repository.pause().stop().destroy();

        // Opened again, the list reads the file as collected.
        repository = openRoot();
        RecyclerView again = repository.get().findViewById(R.id.recyclerView);
        AppHost.idleUntil("the root's files", () -> names(again).size() == 4);
        assertEquals("取消收藏", menuOf(again, "项目经理岗位职责.docx"));
    }

    @Test
    public void aFileSentToWeChatIsDownloadedFirst() {
        repository = openRoot();
        RecyclerView list = repository.get().findViewById(R.id.recyclerView);
        AppHost.idleUntil("the root's files", () -> names(list).size() == 4);
        // A file that may be passed on: its menu offers 微信.
        row(list, "安全管理").performClick();
        AppHost.idleUntil("the folder's files", () -> names(list).contains("安全巡查记录表.xlsx"));
        // iv_right is the row's menu button, which opens the dialog with the share and collect
        // entries.
        row(list, "安全巡查记录表.xlsx").findViewById(R.id.iv_right).performClick();
        View weixin = ShadowDialog.getLatestDialog().findViewById(R.id.tv_weixin);
        assertTrue(weixin.isShown());
        weixin.performClick();

        // Robolectric does not start the activity by itself; the download screen is built from the
        // intent that the share tap produced.
        ActivityController<RepDownloadActivity> download = Robolectric.buildActivity(RepDownloadActivity.class,
                AppHost.nextStartedActivity()).setup();
        TextView tip = download.get().findViewById(R.id.tvTip);
        AppHost.idleUntil("the download", () -> "已下载完成".equals(tip.getText().toString()));
        // All of the file, as the list gives its size.
        assertEquals(30720, new File(RepDownloadActivity.getDownloadPath(download.get()), "安全巡查记录表.xlsx").length());
        download.pause().stop().destroy();
    }

    @Test
    public void theCasesEntryOfTheAppPageListsTheCases() {
        // The home tab's 应用 page: its 基础案例 entry.
        main.get().findViewById(R.id.line_tab_01).performClick();
        View home = AppHost.fragment(main.get().getSupportFragmentManager(), HomeNewFragment.class, Fragment::isVisible).getView();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        View[] entry = new View[1];
        // The assignment inside the lambda keeps the found view for the click that follows.
        AppHost.idleUntil("the 基础案例 entry", () -> (entry[0] = withText(home, "基础案例")) != null);
        ((View) entry[0].getParent()).performClick();

        ActivityController<BaseCaseActivity> cases = Robolectric.buildActivity(BaseCaseActivity.class,
                AppHost.nextStartedActivity()).setup();
        ListView list = cases.get().findViewById(R.id.xlistview);
        AppHost.idleUntil("the cases", () -> withText(list, "闲置车位租赁增收案例") != null);
        cases.pause().stop().destroy();
    }

    // ---- helpers ----

    /** The shown text view of that text under the view, if any. */
    private static View withText(View view, String text) {
        // contentEquals compares the CharSequence directly; only a shown view can match.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the loop condition skips children for plain views; the search is
        // depth-first, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The repository as the home tab's 应用 page opens it (its 制度文件 entry: functionType 0). */
    static ActivityController<RepositoryActivity> openRoot() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepositoryActivity.class)
                .putExtra("functionType", 0).putExtra("rootFileName", "制度文件");
        return Robolectric.buildActivity(RepositoryActivity.class, intent).setup();
    }

    /** Taps the file's menu button: the menu's collection entry. */
    private static String menuOf(RecyclerView list, String name) {
        row(list, name).findViewById(R.id.iv_right).performClick();
        // Returns the collect entry's label, 取消收藏 for a file already collected and 收藏 otherwise,
        // and leaves the dialog open.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_collect)).getText().toString();
    }

    private static List<String> names(RecyclerView list) {
        return AppHost.rowTexts(list, R.id.tv_name);
    }

    private static View row(RecyclerView list, String name) {
        View row = AppHost.row(list, R.id.tv_name, name);
        // A missing row fails the test straight away instead of passing null on to a click.
        if (row == null) {
            throw new AssertionError("no row " + name);
        }
        return row;
    }
}
