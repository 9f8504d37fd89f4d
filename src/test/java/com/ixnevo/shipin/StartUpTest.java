package com.ixnevo.shipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixnevo.shipin.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void launcherReachesTheMainScreenSignedInAsANewDeviceUser() throws Exception {
        Activity main = AppDriver.startMain();
        assertEquals("MainActivity", main.getClass().getSimpleName());
        assertTrue(UserUtils.isLogin(main));
        // the home tab shows the stand-in's channels as its tabs
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("电影", "电视剧", "综艺", "动漫")));
    }
}
