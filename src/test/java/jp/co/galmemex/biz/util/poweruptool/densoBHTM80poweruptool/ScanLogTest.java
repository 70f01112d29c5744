/*
 * Checks the debug log that a bound MainService writes under the app's external Documents folder.
 * Each test writes the settings file there, or leaves it out, then binds a ServiceClient, starts
 * one scan and unbinds before it inspects the log folder. setUp gives every test a scanner read to
 * deliver, so a scan can complete and be logged.
 */
package jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool;

import static jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool.ServiceClient.presentBarcodes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The debug log of ScanManager, switched by the settings file in the app's external
 * Documents folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanLogTest {

    private File documents;

    @Before
    public void setUp() throws Exception {
        presentBarcodes("K LOGGED");
        documents = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    }

    private void settings(String... lines) throws Exception {
        // Files.write replaces any earlier settings file, so a second call in the same test
        // overwrites the first one.
        Files.write(new File(documents, "DeviceControlExtensionDensoBHTM80.ini").toPath(), Arrays.asList(lines));
    }

    private static String[] logs(File dir) {
        // list() gives null for a missing folder, so this may only be called on a logs folder that
        // the test expects to exist.
        String[] names = dir.list();
        // The names hold their date and time as fixed-width digits, so sorting them by text also
        // orders them oldest first.
        Arrays.sort(names);
        return names;
    }

    private void bindScanUnbind() throws Exception {
        ServiceClient client = new ServiceClient();
        // call() passes 3000 on as the text "3000".
        client.call("startScanBarcode", 3000);
        client.unbind();
    }

    @Test
    public void theSettingsFileSwitchesOnALogOfTheBindAndTheScan() throws Exception {
        settings("DeviceControlExtensionLog:1");
        bindScanUnbind();

        String[] logs = logs(new File(documents, "logs"));
        assertEquals(1, logs.length);
        // An example that matches is log_20240101_000000_000.log: eight digits, then six, then
        // three.
        assertTrue(logs[0], logs[0].matches("log_[0-9]{8}_[0-9]{6}_[0-9]{3}.log"));
        String log = new String(Files.readAllBytes(new File(documents, "logs/" + logs[0]).toPath()), "UTF-8");
        assertTrue(log.contains("onBarcodeManagerCreated"));
        assertTrue(log.contains("type=11 / data=LOGGED"));
    }

    @Test
    public void withoutTheSettingsFileOrWithAnUnreadableSwitchNothingIsLogged() throws Exception {
        bindScanUnbind();
        // A space after the colon makes this switch unreadable, so the second run must not log
        // either.
        settings("DeviceControlExtensionLog: 1");
        bindScanUnbind();
        assertFalse(new File(documents, "logs").exists());
    }

    @Test
    public void theLogFileCountMaxKeepsTheNewestLogs() throws Exception {
        settings("LogFileCountMax:2", "DeviceControlExtensionLog:1");
        File dir = new File(documents, "logs");
        dir.mkdirs();
        for (String old : new String[]{"log_20240102_000000_000.log", "log_20240101_000000_000.log",
                "log_20240103_000000_000.log"}) {
            new File(dir, old).createNewFile();
        }
        // Three old logs plus the new one make four. With a cap of 2, the two oldest must go,
        // which leaves the newest old name first in sorted order.
        bindScanUnbind();

        String[] logs = logs(dir);
        assertEquals(2, logs.length);
        assertEquals("log_20240103_000000_000.log", logs[0]);
    }

    @Test
    public void aFileNamedLogsMakesTheLogGoToLogs1() throws Exception {
        settings("DeviceControlExtensionLog:1");
        // A plain file already holds the name logs, so the log folder has to be logs_1.
        new File(documents, "logs").createNewFile();
        bindScanUnbind();

        String[] logs = logs(new File(documents, "logs_1"));
        assertEquals(1, logs.length);
        assertTrue(new File(documents, "logs_1/" + logs[0]).length() > 0);
    }
}
