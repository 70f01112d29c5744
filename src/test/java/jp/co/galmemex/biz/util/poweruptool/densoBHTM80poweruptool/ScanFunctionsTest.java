package jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool;

import static jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool.ServiceClient.presentBarcodes;
import static jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool.ServiceClient.presentLater;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Environment;
import android.util.Base64;

import com.mellerix.bhtsdk.barcode.BarcodeException;
import com.mellerix.bhtsdk.barcode.BarcodeManager;
import com.mellerix.bhtsdk.barcode.BarcodeScanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.galmemex.biz.util.poweruptool.R;

/**
 * Scanning, symbology and OCR switches and the release on unbind, through a bound MainService and the stand-in scanner.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanFunctionsTest {

    private static final int[] SYMBOL_IDS = {1, 2, 3, 5, 7, 8, 9, 11, 12, 13, 14, 17, 18, 21, 24, 25, 26, 28};

    private ServiceClient client;

    @Before
    public void bind() throws Exception {
        presentBarcodes();
        client = new ServiceClient();
    }

    @After
    public void unbind() {
        client.unbind();
    }

    private Exception callFails(String function, Object... args) {
        try {
            client.call(function, args);
        } catch (Exception e) {
            return e;
        }
        fail(function + " did not fail");
        return null;
    }

    // Single scan

    @Test
    public void aSingleScanReturnsTheReadAndNothingInFrontGivesAnEmptyArrayAfterTheTimeout() throws Exception {
        presentBarcodes("K ABC-123");
        JSONArray reads = (JSONArray) client.call("startScanBarcode", 3000);

        assertEquals(1, reads.length());
        JSONObject read = reads.getJSONObject(0);
        assertEquals("11", read.getString("type"));
        assertEquals("ABC-123", read.getString("data"));
        assertEquals("QUJDLTEyMw==\n", read.getString("rawdata"));

        long start = System.currentTimeMillis();
        assertEquals(0, ((JSONArray) client.call("startScanBarcode", 500)).length());
        assertTrue(System.currentTimeMillis() - start >= 500);
    }

    @Test
    public void aSingleScanWhileAScanRunsIsAnError() throws Exception {
        client.call("startScanBarcodeContinuous", 0);
        Thread.sleep(300);
        assertEquals("バーコードスキャナが使用中です", callFails("startScanBarcode", 1000).getMessage());
        client.call("stopScanBarcode");
    }

    // Continuous scan

    @Test
    public void continuousReadsArePostedWithoutRepeatsUntilStopped() throws Exception {
        File scans = presentBarcodes("K A1", "K A1", "E B2");
        client.call("startScanBarcodeContinuous", 0);

        assertEquals(2, client.awaitEvents(2, 5000).size());
        Thread.sleep(500);
        List<String> posted = client.awaitEvents(2, 0);
        assertEquals(2, posted.size());
        assertEquals("ReadBarcode", client.events.get(0).getName());
        assertEquals("A1", new JSONObject(posted.get(0)).getString("data"));
        assertEquals("-1", new JSONObject(posted.get(1)).getString("type"));
        assertEquals("B2", new JSONObject(posted.get(1)).getString("data"));

        client.call("stopScanBarcode");
        presentLater(scans, "K C3");
        Thread.sleep(800);
        assertEquals(2, client.events.size());
    }

    @Test
    public void stoppingAContinuousScanAndUnbindingAtOnceEndsNoThreadInAnException() throws Exception {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            // The scan thread looks at its flags every 100 ms: stop and unbind within its first look.
            client.call("startScanBarcodeContinuous", 0);
            Thread.sleep(20);
            client.call("stopScanBarcode");
            client.unbind();
            Thread.sleep(300);
            client = new ServiceClient();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertEquals(Arrays.asList(), uncaught);
    }

    // GS1 Composite

    @Test
    public void aReadOfTwoSymbolsIsOneGs1CompositeLinearPartFirst() throws Exception {
        presentBarcodes("R 0101234567890128 | D 10ABC");
        JSONArray reads = (JSONArray) client.call("startScanBarcode", 3000);

        assertEquals(1, reads.length());
        JSONObject read = reads.getJSONObject(0);
        assertEquals("21", read.getString("type"));
        assertEquals("010123456789012810ABC", read.getString("data"));
        assertArrayEquals("010123456789012810ABC".getBytes("UTF-8"),
                Base64.decode(read.getString("rawdata"), Base64.DEFAULT));
    }

    // Symbology switches

    @Test
    public void aSymbologySwitchedOffReadsBackOffAndOnAgain() throws Exception {
        assertEquals(true, client.call("isBarcodeEnabled", 11));
        assertEquals(true, client.call("setBarcodeEnabled", 11, false));
        assertEquals(false, client.call("isBarcodeEnabled", 11));
        assertEquals(true, client.call("setBarcodeEnabled", 11, true));
        assertEquals(true, client.call("isBarcodeEnabled", 11));
    }

    @Test
    public void anIdWithNoEntryIsNeitherSetNorEnabled() throws Exception {
        assertEquals(false, client.call("setBarcodeEnabled", 4, true));
        assertEquals(false, client.call("isBarcodeEnabled", 4));
    }

    @Test
    public void aSettingTheScannerRejectsGivesErr003AndIsPutBack() throws Exception {
        // The scanner keeps at least one symbology on: switching off the last one is rejected.
        String err003 = RuntimeEnvironment.getApplication().getString(R.string.ERR003);
        int rejected = 0;
        for (int id : SYMBOL_IDS) {
            try {
                client.call("setBarcodeEnabled", id, false);
            } catch (RuntimeException e) {
                assertEquals(err003, e.getMessage());
                assertEquals(true, client.call("isBarcodeEnabled", id));
                rejected++;
            }
        }
        assertEquals(1, rejected);
    }

    @Test
    public void ocrSwitchedOnByItsIdWithoutLicenceGivesErr003AndScanningGoesOn() throws Exception {
        String err003 = RuntimeEnvironment.getApplication().getString(R.string.ERR003);
        assertEquals(err003, callFails("setBarcodeEnabled", 28, true).getMessage());
        assertEquals(false, client.call("isBarcodeEnabled", 28));

        presentBarcodes("K AFTER-REFUSAL");
        JSONArray reads = (JSONArray) client.call("startScanBarcode", 3000);
        assertEquals("AFTER-REFUSAL", reads.getJSONObject(0).getString("data"));
    }

    // OCR switch

    @Test
    public void ocrIsRefusedWithoutLicenceAndPlainScanningRestarts() throws Exception {
        Exception e = callFails("setOCREnable", true);
        assertTrue(e.getMessage(), e.getMessage().startsWith("バーコードスキャナ初期化時にエラーが発生しました。"));

        assertNull(client.call("setOCREnable", false));
        presentBarcodes("K AFTER-OCR");
        JSONArray reads = (JSONArray) client.call("startScanBarcode", 3000);
        assertEquals("AFTER-OCR", reads.getJSONObject(0).getString("data"));
    }

    @Test
    public void aSymbologySwitchAfterAnOcrRestartReachesTheScannerInUse() throws Exception {
        assertEquals(true, client.call("isBarcodeEnabled", 11));
        client.call("setOCREnable", false);
        client.call("setBarcodeEnabled", 11, false);

        // What the terminal now holds, seen by a new session of its library.
        List<BarcodeScanner> scanners = new ArrayList<>();
        BarcodeManager.create(RuntimeEnvironment.getApplication(), manager -> {
            try {
                scanners.addAll(manager.getBarcodeScanners());
            } catch (BarcodeException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(false, scanners.get(0).getSettings().decode.symbologies.code128.enabled);
    }

    // OCR settings file

    @Test
    public void anOcrSettingsFileMustExistOnTheExternalStorage() throws Exception {
        assertEquals("ファイルが見つかりません", callFails("setOCRSettingsFile", "ocr/none.ini").getMessage());

        File profile = new File(Environment.getExternalStorageDirectory(), "ocr/profile.ini");
        profile.getParentFile().mkdirs();
        Files.write(profile.toPath(), Arrays.asList("profile"));
        assertNull(client.call("setOCRSettingsFile", "ocr/profile.ini"));
    }

    // Unbind

    @Test
    public void unbindingGivesTheScannerBackTheStatesFoundAtStartUp() throws Exception {
        client.call("setBarcodeEnabled", 11, false);
        client.call("setBarcodeEnabled", 12, true);
        client.call("setBarcodeEnabled", 17, false);
        client.unbind();

        client = new ServiceClient();
        assertEquals(true, client.call("isBarcodeEnabled", 11));
        assertEquals(true, client.call("isBarcodeEnabled", 17));
        assertEquals(false, client.call("isBarcodeEnabled", 12));
    }

    // The repeat rule of continuous scanning (ScanController and ScanManager)

    @Test
    public void aPositiveIntervalLetsIdenticalDataRepeatOnlyAfterItsTime() throws Exception {
        File scans = presentBarcodes("K A1", "K A1");
        client.call("startScanBarcodeContinuous", 15);
        client.awaitEvents(1, 3000);
        Thread.sleep(700);
        assertEquals(1, client.events.size());

        Thread.sleep(1200);
        presentLater(scans, "K A1");
        assertEquals(2, client.awaitEvents(2, 3000).size());
        client.call("stopScanBarcode");
    }

    @Test
    public void aNegativeIntervalNeverRepeatsIdenticalData() throws Exception {
        File scans = presentBarcodes("K A1", "K A1");
        client.call("startScanBarcodeContinuous", -1);
        client.awaitEvents(1, 3000);
        Thread.sleep(1200);
        presentLater(scans, "K A1");
        Thread.sleep(800);
        assertEquals(1, client.events.size());
        client.call("stopScanBarcode");
    }
}
