package com.ixnevo.shipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixnevo.shipin.castScreen.entity.RenderingControlInfo;
import com.ixnevo.shipin.castScreen.manager.DeviceManager;

import org.fourthline.cling.SimulatedRenderer;
import org.fourthline.cling.support.model.TransportState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Casting the playing chapter to a TV (the cling stand-in's renderer) from the video page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CastTest {

    private static final File PNG = new File("target/cast");

    @Before
    @After
    public void rendererOnTheNetwork() {
        SimulatedRenderer.setOnNetwork(true);
        DeviceManager.getInstance().searchDevices();
    }

    @Test
    public void pickingTheRendererPlaysTheChapterOnItAndMarksItConnected() throws Exception {
        Activity video = CommentsDanmakuShareTest.openVideo();
        openPicker(video);
        assertEquals("客厅电视", ((TextView) AppDriver.find(R.id.item_video_find_device_name)).getText().toString());
        AppDriver.snapshot(AppDriver.find(R.id.dialog_video_find_device_cancel).getRootView(), PNG, "picker");
        assertTrue(AppDriver.click(R.id.item_video_find_device_layout));
        AppDriver.settle(500);
        assertEquals(AppDriver.server().base() + "/media/1/101.mp4", SimulatedRenderer.get().getUri());
        assertEquals(TransportState.PLAYING, SimulatedRenderer.get().getTransportState());
        // the app follows the TV's own volume and mute through its RenderingControl events
        RenderingControlInfo info = DeviceManager.getInstance().getRenderingControlInfo();
        assertEquals(SimulatedRenderer.get().getVolume(), info.getVolume());
        assertEquals(SimulatedRenderer.get().isMute(), info.isMute());
        AppDriver.click(R.id.dialog_video_find_device_cancel);
        // opened again, the picker marks the connected TV; "tips" tells how to cast
        openPicker(video);
        assertTrue(AppDriver.find(R.id.item_video_find_device_connection_status) != null);
        assertTrue(AppDriver.click(R.id.dialog_video_find_device_to_tips));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("同一个Wi-Fi"));
    }

    @Test
    public void withNoRendererFoundThePickerSaysNoneWhileSearching() throws Exception {
        Activity video = CommentsDanmakuShareTest.openVideo();
        SimulatedRenderer.setOnNetwork(false);
        DeviceManager.getInstance().searchDevices();
        openPicker(video);
        assertNull(AppDriver.find(R.id.item_video_find_device_layout));
        View none = AppDriver.find(R.id.dialog_video_find_device_no_find);
        assertNotNull(none);
        assertTrue(((TextView) none).getText().toString().startsWith("未发现"));
        assertNotNull(AppDriver.find(R.id.dialog_video_find_device_loading));
        AppDriver.snapshot(none.getRootView(), PNG, "none");
    }

    // The player menu's cast button opens the TV picker (a bottom sheet outside fullscreen).
    private static void openPicker(Activity video) {
        video.findViewById(R.id.my_gsy_setting).performClick();
        assertTrue(AppDriver.click(R.id.dialog_videoinfo_menu_toupin));
        AppDriver.settle(500);
    }
}
