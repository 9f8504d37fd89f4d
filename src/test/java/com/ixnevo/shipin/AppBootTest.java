package com.ixnevo.shipin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixnevo.shipin.base.BWNApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppBootTest {

    @Test
    public void applicationFromTheManifestStarts() {
        // Robolectric builds the application class that the manifest names and runs its onCreate
        assertTrue(RuntimeEnvironment.getApplication() instanceof BWNApplication);
        assertSame(RuntimeEnvironment.getApplication(), BWNApplication.applicationContext);
        assertNotNull(BWNApplication.applicationContext.getBoxStore());
    }
}
