package com.ixnevo.shipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.model.IPPOOL;
import com.ixnevo.shipin.utils.ObjectBoxUtils;
import com.ixnevo.shipin.utils.ShareUitls;
import com.ixnevo.shipin.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void launcherReachesTheMainScreenSignedInAsANewDeviceUser() throws Exception {
        Activity main = AppDriver.startMain();
        assertEquals("MainActivity", main.getClass().getSimpleName());
        assertTrue(UserUtils.isLogin(main));
        // the home tab shows the stand-in's channels as its tabs
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("电影", "电视剧", "综艺", "动漫")));
    }

    /** First use: cancelling the consent closes the app; accepting goes on and is not asked again. */
    @Test
    public void firstUseConsent() throws Exception {
        AppDriver.pointAtServer();
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = AppDriver.launch().get();
        assertTrue(AppDriver.settle(() -> AppDriver.find(R.id.dialog_privte_cancle) != null, 10000));
        // both buttons carry their words, inside the white card
        TextView ok = (TextView) AppDriver.find(R.id.dialog_privte_ok), cancel = (TextView) AppDriver.find(R.id.dialog_privte_cancle);
        assertEquals("同意", ok.getText().toString());
        assertEquals("不同意", cancel.getText().toString());
        assertTrue(cancel.getHeight() > 0 && cancel.getParent() == AppDriver.find(R.id.dialog_privte_layout));
        AppDriver.click(R.id.dialog_privte_cancle);
        assertTrue(splash.isFinishing());
        assertNull(AppDriver.follow());

        splash = AppDriver.launch().get();
        assertTrue(AppDriver.settle(() -> AppDriver.find(R.id.dialog_privte_ok) != null, 10000));
        AppDriver.click(R.id.dialog_privte_ok);
        assertFalse(ShareUitls.getBoolean(splash, "PraviteDialog", true));
        Activity[] next = new Activity[1];
        assertTrue(AppDriver.settle(() -> (next[0] = AppDriver.follow()) != null, 10000));
        assertEquals("MainActivity", next[0].getClass().getSimpleName());

        AppDriver.launch();
        AppDriver.settle(() -> AppDriver.find(R.id.dialog_privte_ok) != null, 3000);
        assertNull(AppDriver.find(R.id.dialog_privte_ok));
    }

    /** A stored address that no longer answers is dropped for the next address of the pool. */
    @Test
    public void poolCheckFallsBackFromADeadAddress() throws Exception {
        String live = AppDriver.server().base();
        String dead = "http://127.0.0.1:1";
        // with no pool rows, the built-in addresses (here pointed at this machine) come next
        String[] builtIn = Constant.IPPOOLS;
        Constant.IPPOOLS = new String[]{live};
        AppDriver.prepare();
        for (IPPOOL pool : ObjectBoxUtils.getIPPOOLList()) {
            ObjectBoxUtils.deleteIPPOOL(pool.IPPOOL_id);
        }
        AppDriver.app().getSharedPreferences("fanqieshumanstring.xml", Context.MODE_PRIVATE).edit()
                .putString("ippoolList", dead).commit();
        AppDriver.launch();
        AppDriver.settle(() -> live.equals(ShareUitls.getString(AppDriver.app(), "ippoolList", null)), 15000);
        assertEquals(live, ShareUitls.getString(AppDriver.app(), "ippoolList", null));
        Constant.IPPOOLS = builtIn;

        ObjectBoxUtils.putIPPOOLList(Collections.singletonList(new IPPOOL(live)));
        Activity main = AppDriver.startMain(); // stores the live address first
        assertNotNull(main);
        AppDriver.app().getSharedPreferences("fanqieshumanstring.xml", Context.MODE_PRIVATE).edit()
                .putString("ippoolList", dead).commit();
        AppDriver.launch();
        AppDriver.settle(() -> live.equals(ShareUitls.getString(AppDriver.app(), "ippoolList", null)), 15000);
        assertEquals(live, ShareUitls.getString(AppDriver.app(), "ippoolList", null));
    }
}
