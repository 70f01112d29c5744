package jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Start and shutdown / reboot, through a bound MainService.
 */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {

    private ServiceClient client;

    @Before
    public void bind() {
        client = new ServiceClient();
    }

    @After
    public void unbind() {
        client.unbind();
    }

    @Test
    public void handshakeRegistersTheDeviceGroupsWithAClaimedScannerAndReadyKeyRemap() throws Exception {
        // ScanFunctions answers from the claimed scanner, UserDefineKeyFunctions only after the
        // library's ready callback (-1 before it), PowerControlFunctions is callable.
        assertEquals(true, client.call("isBarcodeEnabled", 11));
        assertEquals(0, client.call("getUserDefineKey", 704));
        assertNull(client.call("systemReboot"));
    }

    @Test
    public void shutdownAndRebootStartThePowerManagerServiceWithTheirAction() throws Exception {
        client.call("systemShutdown");
        client.call("systemReboot");

        Intent shutdown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Intent reboot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.mellerix.powermanagerservice/.PowerManagerService",
                shutdown.getComponent().flattenToShortString());
        assertEquals("com.mellerix.powermanagerservice.action.SHUTDOWN", shutdown.getAction());
        assertEquals(shutdown.getComponent(), reboot.getComponent());
        assertEquals("com.mellerix.powermanagerservice.action.REBOOT", reboot.getAction());
    }
}
