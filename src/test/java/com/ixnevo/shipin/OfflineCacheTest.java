package com.ixnevo.shipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.shipin.model.VideoChapter;
import com.ixnevo.shipin.net.DownLoadUtils.DownloadVideoService;
import com.ixnevo.shipin.ui.activity.VideoInfoLookActivity;
import com.ixnevo.shipin.ui.activity.VideoLocalLookActivity;
import com.ixnevo.shipin.ui.view.jzvideo.MyJzvdStd;
import com.ixnevo.shipin.utils.ObjectBoxUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import cn.jzvd.Jzvd;

/** Offline cache: chapters downloaded from the video page's player menu, watched, paused, deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineCacheTest {

    static final File DIR = new File("target/offline");
    private ServiceController<DownloadVideoService> service;

    @Test
    public void chaptersDownloadedFromTheVideoPagePlayOffline() throws Exception {
        Activity page = openDownloadPanel(2);
        AppDriver.snapshot(AppDriver.windows().get(AppDriver.windows().size() - 1), DIR, "1-down-panel");
        // chapter 201 is a plain file, 202 an m3u8 playlist with its segments
        tapChapter(0);
        tapChapter(1);
        assertTrue(waitFor(() -> status(2, 201) == 4 && status(2, 202) == 4, 15000));
        for (long id : new long[]{201, 202}) {
            File file = new File(chapter(2, id).resource_local);
            assertTrue(file.getPath(), file.getPath().contains("mbkjkey/videos/2/" + id));
            assertEquals(1536 * 1024, file.length());
        }
        AppDriver.snapshot(AppDriver.windows().get(AppDriver.windows().size() - 1), DIR, "2-down-done");

        Activity chapters = openCachedVideo(page);
        assertTrue(AppDriver.texts(chapters.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("第1集", "第2集")));
        AppDriver.snapshot(chapters, DIR, "4-chapters");
        row(chapters, 0).performClick();
        Activity local = AppDriver.follow();
        assertTrue(local instanceof VideoLocalLookActivity);
        final MyJzvdStd player = local.findViewById(R.id.activity_video_local_player);
        waitFor(() -> player.state == Jzvd.STATE_PLAYING, 5000);
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        assertEquals(chapter(2, 201).resource_local, player.jzDataSource.getCurrentUrl().toString());
        AppDriver.snapshot(local, DIR, "5-local");
    }

    @Test
    public void aDownloadPausesAndResumes() throws Exception {
        AppDriver.server().mediaRate = 256 * 1024;
        try {
            Activity page = openDownloadPanel(4);
            tapChapter(0);
            assertTrue(waitFor(() -> status(4, 401) == 2, 10000));
            Activity chapters = openCachedVideo(page);
            row(chapters, 0).performClick();
            assertTrue(waitFor(() -> status(4, 401) == 3, 3000));
            AppDriver.snapshot(chapters, DIR, "6-paused");
            // paused: the file stops growing
            File file = new File(chapter(4, 401).resource_local);
            waitFor(null, 1500);
            long size = file.length();
            waitFor(null, 1500);
            assertEquals(size, file.length());
            assertEquals(3, status(4, 401));

            AppDriver.server().mediaRate = 0;
            row(chapters, 0).performClick();
            assertTrue(waitFor(() -> status(4, 401) == 4, 10000));
            assertEquals(1536 * 1024, file.length());
        } finally {
            AppDriver.server().mediaRate = 0;
        }
    }

    @Test
    public void editModeDeletesTheFilesAndTheRecords() throws Exception {
        Activity page = openDownloadPanel(8);
        tapChapter(0);
        tapChapter(1);
        assertTrue(waitFor(() -> status(8, 801) == 4 && status(8, 802) == 4, 15000));
        File a = new File(chapter(8, 801).resource_local), b = new File(chapter(8, 802).resource_local);
        Activity chapters = openCachedVideo(page);
        chapters.findViewById(R.id.public_sns_topbar_right_other).performClick();
        chapters.findViewById(R.id.public_recycleview_buttom_1).performClick();
        waitFor(null, 900);
        chapters.findViewById(R.id.public_recycleview_buttom_2).performClick();
        assertTrue(waitFor(() -> !a.exists() && !b.exists() && status(8, 801) == 0 && status(8, 802) == 0, 5000));
        RecyclerView list = chapters.findViewById(R.id.public_recycleview);
        waitFor(null, 500);
        assertEquals(0, list.getAdapter().getItemCount());
        AppDriver.snapshot(chapters, DIR, "7-deleted");
        assertTrue(ObjectBoxUtils.getVideoDownList().isEmpty());
    }

    @Test
    public void aVipVideoRefusesTheDownloadWithThePurchasePrompt() throws Exception {
        openDownloadPanel(7);
        tapChapter(0);
        assertTrue(waitFor(() -> AppDriver.find(R.id.dialog_videoinfo_buydialog_des) != null, 5000));
        View prompt = AppDriver.find(R.id.dialog_videoinfo_buydialog_des);
        AppDriver.snapshot(prompt.getRootView(), DIR, "8-refused");
        assertEquals(0, status(7, 701));
    }

    @Test
    public void aDownloadWhoseServerIsGoneEndsFailed() throws Exception {
        AppDriver.server().mediaGone = true;
        try {
            openDownloadPanel(12);
            tapChapter(0);
            assertTrue(waitFor(() -> status(12, 1201) == 5, 10000));
            assertFalse(new File(String.valueOf(chapter(12, 1201).resource_local)).exists());
        } finally {
            AppDriver.server().mediaGone = false;
        }
    }

    @After
    public void tearDown() {
        // the service is process-wide: the next test starts with its own
        if (service != null) {
            service.destroy();
        }
    }

    /** From the main screen to the video page, its player menu and the menu's download panel. */
    private Activity openDownloadPanel(long videoId) throws Exception {
        // prepared first: the test's EventBus is emptied then, not after the service is on it
        AppDriver.prepare();
        // a device with its storage mounted and 12 GB free; Robolectric binds no service by itself,
        // so the download service is made and handed to the binder as Android would
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4 * 1024 * 1024, 3 * 1024 * 1024, 3 * 1024 * 1024);
        service = Robolectric.buildService(DownloadVideoService.class).create();
        Intent bind = new Intent(AppDriver.app(), DownloadVideoService.class);
        shadowOf(AppDriver.app()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(AppDriver.app(), DownloadVideoService.class), service.get().onBind(bind));
        Activity main = AppDriver.startMain();
        main.startActivity(new Intent(main, VideoInfoLookActivity.class).putExtra("video_id", videoId));
        Activity page = AppDriver.follow();
        final MyJzvdStd player = page.findViewById(R.id.activity_video_info_player);
        waitFor(() -> player.state == Jzvd.STATE_PLAYING || player.state == Jzvd.STATE_PAUSE, 10000);
        player.settingButton.performClick();
        AppDriver.settle(300);
        assertTrue(AppDriver.click(R.id.dialog_videoinfo_menu_down));
        waitFor(() -> list().getChildCount() > 0, 3000);
        return page;
    }

    /** The offline cache from the download panel's link, and the video's chapters in it. */
    private Activity openCachedVideo(Activity page) throws Exception {
        assertTrue(AppDriver.click(R.id.dialog_videoinfo_bottom_look_down_layout));
        Activity cache = AppDriver.follow();
        waitFor(null, 500);
        AppDriver.snapshot(cache, DIR, "3-cache");
        row(cache, 0).performClick();
        Activity chapters = AppDriver.follow();
        waitFor(null, 500);
        return chapters;
    }

    private static RecyclerView list() {
        return (RecyclerView) AppDriver.find(R.id.dialog_videoinfo_RecyclerView);
    }

    private static void tapChapter(int index) {
        list().getChildAt(index).findViewById(R.id.item_videochapter_layout).performClick();
        waitFor(null, 1000);
    }

    private static View row(Activity activity, int index) {
        return ((RecyclerView) activity.findViewById(R.id.public_recycleview)).getChildAt(index);
    }

    private static VideoChapter chapter(long videoId, long chapterId) {
        for (VideoChapter c : ObjectBoxUtils.getVideoChapterData(videoId)) {
            if (c.chapter_id == chapterId) {
                return c;
            }
        }
        return null;
    }

    private static int status(long videoId, long chapterId) {
        VideoChapter c = chapter(videoId, chapterId);
        return c == null ? -1 : c.downStatus;
    }

    /** Runs the looper with the clock going on (download events and click guards read it) until the condition holds. */
    private static boolean waitFor(Callable<Boolean> until, long ms) {
        long end = System.nanoTime() / 1000000 + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                if (until != null && until.call()) {
                    return true;
                }
            } catch (Exception ignored) {
            }
            if (System.nanoTime() / 1000000 > end) {
                return until == null;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }
}
