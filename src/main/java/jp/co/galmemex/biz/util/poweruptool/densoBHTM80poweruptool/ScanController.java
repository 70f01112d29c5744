/*
 * Wraps a ScanManager to run barcode reads, either as one blocking read with a timeout or as a
 * background loop that re-arms the reader after every result. The AtomicBoolean m_scanFlg marks a
 * read in progress: the start methods set it, and the data listener, the manager's onFinished
 * callback, stopScanner or the timeout clear it, which ends the waiting loops. Decoded data
 * reaches a registered HardwareControllerListener through onHardwareData. Symbology and OCR
 * settings go straight to the manager, and OCR changes take effect through restartScanner.
 */
package jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.interop.v1.ExternalServiceStub;

/**
 * Barcode scanning. For using the virtual barcodeScanner class.
 */
public class ScanController {
    /**
     * Context taken from the stub, needed to create each ScanManager.
     */
    private final Context m_ctx;
    private ScanManager m_scanManager;
    /**
     * Polling step in milliseconds for both scan loops and for the timeout and trigger counters.
     */
    private final int INTERVAL_SCAN = 100;
    /**
     * Receives decoded data; may stay null, in which case data only ends the read.
     */
    private HardwareControllerListener m_listener = null;
    private final AtomicBoolean m_scanFlg = new AtomicBoolean(false);
    /**
     * Kept so that restartScanner initializes the manager again with the current OCR setting.
     */
    private boolean m_ocrEnabled = false;

    // ------------------------
    // constructor

    /**
     * Constructor.
     *
     * @param i_stub
     */
    public ScanController(ExternalServiceStub i_stub) {
        // Throws IllegalArgumentException when the stub has no Context.
        Context ctx = i_stub.getContext();
        if (ctx == null) {
            throw new IllegalArgumentException("コンテキストが指定されていません");
        }
        m_ctx = ctx;
        // Starts with scan type 1 (continuous) and OCR off. setOCREnable changes OCR later through
        // restartScanner.
        initBarcodeManager(1, false);
    }

    public void setHardwareControllerListener(HardwareControllerListener i_listener) {
        m_listener = i_listener;
    }

    // ------------------------
    // public functions

    /**
     * For stop and close barcode manager.
     */
    public void disposeScanner() {
        // Stops any read first, then restores settings, closes and disposes the manager in that
        // order. Afterwards the field is null: startScanBarcode returns null and the settings
        // methods throw, while stopScanner and restartScanner need a manager and must not be
        // called.
        stopScanner();
        m_scanManager.restoreSettings();
        m_scanManager.closeScanBarcode();
        m_scanManager.disposeScanBarcode();
        m_scanManager = null;
    }

    /**
     * Restart barcode manager. (setting update)
     */
    public void restartScanner() {
        // Reuses the same ScanManager: it is closed and initialized again with scan type 1 and the
        // current m_ocrEnabled, without registering the listeners again.
        stopScanner();
        m_scanManager.closeScanBarcode();
        m_scanManager.initBarcodeManager(1, m_ocrEnabled);
    }

    /**
     * Stop barcode scanning.
     */
    public void stopScanner() {
        // m_scanend ends the continuous-scan worker loop, and the cleared flag ends the polling
        // loop of startScanBarcode.
        m_scanend = true;
        m_scanFlg.set(false);
        m_scanManager.stopScanBarcode();
    }

    public boolean isScan() {
        return m_scanFlg.get();
    }

    /**
     * Initialization barcode manager.
     */
    protected void initBarcodeManager(int i_scanType, boolean i_ocr_flg) {
        // Each call builds a new ScanManager and registers both callbacks on it; either callback
        // clearing m_scanFlg is what lets a pending read finish before its timeout.
        m_scanManager = new ScanManager(m_ctx);
        m_scanManager.initBarcodeManager(i_scanType, i_ocr_flg);
        setBizListener();
        m_scanManager.setScanListener(new ScanManager.OnScanListener() {
            @Override
            public void onFinished() {
                m_scanFlg.set(false);
            }
        });
    }

    /* *************************************************
	 * For scanning while polling.
	 * *************************************************
     * */
    public ArrayList<Pair<Integer, byte[]>> startScanBarcode(int i_timeout) {
        // Returns null without scanning when there is no manager or a read is already running.
        if (m_scanManager == null) {
            return null;
        }

        if (m_scanFlg.get()) {
            return null;
        }

        if (i_timeout <= 0) {
            // default 7sec
            i_timeout = 7000;
        }

        // SCAN START
        m_scanFlg.set(true);
        m_scanManager.startScanBarcode();
        boolean isTimeout = false;
        int scanTime = 0;
        int triggerTime = 0;
        // With the default 7000 ms: each 100 ms pass adds to both counters, ResetTrigger fires
        // when triggerTime reaches 4900, the first value above 4800, and the loop ends on the 70th
        // pass when scanTime reaches 7000.
        do {
            // ==INTERVAL SCAN=========
            try {
                Thread.sleep(INTERVAL_SCAN);
            } catch (InterruptedException e) {
                // NOP
            }
            if (i_timeout > 0) {
                scanTime += INTERVAL_SCAN;
                triggerTime += INTERVAL_SCAN;
                if (triggerTime > 4800) {
                    // 4.8 sec over
                    m_scanManager.ResetTrigger();
                    triggerTime = 0;
                }
                if (scanTime >= i_timeout) {
                    m_scanFlg.set(false);
                    isTimeout = true;
                }
            }
        } while (m_scanFlg.get());
        // Stops the reader however the loop ended.
        m_scanManager.stopScanBarcode();

        ArrayList<Pair<Integer, byte[]>> buff = null;
        // A timeout returns null; any other end, including stopScanner, returns the manager's last
        // read data.
        if (!isTimeout) {
            buff = m_scanManager.getLastReadData();
        }
        // Re-register the first callback after a short delay, on the manager that scanned even if
        // disposeScanner has cleared the field by then.
        final ScanManager scanManager = m_scanManager;
        Thread wait = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    scanManager.initFirstCallBack();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

            }
        });
        wait.start();
        return buff;
    }

    /**
     * Static, so one stop request covers every instance; volatile so the worker thread sees the
     * caller's write.
     */
    private static volatile boolean m_scanend;
    private int m_sameInterval;

    /**
     * Clamps interval to 0..100: -5 becomes 0, 250 becomes 100 and 40 stays 40. Returns without
     * starting when a read is running or no manager exists.
     */
    public void startScanBarcodeContinuous(int interval) {
        // validate
        m_sameInterval = interval;
        if (interval < 0) {
            m_sameInterval = 0; // norrmal
        }
        if (m_sameInterval > 100) {
            m_sameInterval = 100;
        }
        if (m_scanFlg.get()) {
            return;
        }
        if (m_scanManager == null) {
            return;
        }
        // SCAN START
        m_scanend = false;
        final ScanManager scanManager = m_scanManager;
        // Worker that re-arms the reader after each result: it sets the flag, starts a continuous
        // read, waits in 100 ms steps until data or onFinished clears the flag, then repeats until
        // stopScanner sets m_scanend.
        Thread contscan = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!m_scanend) {
                    m_scanFlg.set(true);
                    // A stop that came after the check above has cleared the flag already.
                    if (m_scanend) {
                        m_scanFlg.set(false);
                        break;
                    }
                    scanManager.startScanBarcodeContinuous(m_sameInterval);
                    while (m_scanFlg.get()) {
                        try {
                            Thread.sleep(INTERVAL_SCAN);
                        } catch (InterruptedException e) {
                            // NOP
                        }
                    }
                }
                // Stops the manager captured at start, even if the field has since been replaced
                // or cleared.
                scanManager.stopScanBarcode();
            }
        });
        contscan.start();
    }

    public void stopScanBarcode() {
        stopScanner();
    }

    public void setOCREnable(boolean i_enabled) {
        m_ocrEnabled = i_enabled;
        // Restarts even when the value is unchanged, which stops any read in progress.
        restartScanner();
    }

    public void setOCRSettingsFile(String i_path) {
        if (m_scanManager == null) {
            throw new RuntimeException("バーコードマネージャが初期化されていません");
        }
        // Throws RuntimeException once disposeScanner has cleared the manager, as the two settings
        // methods below do.
        m_scanManager.setSettingsFile(i_path);
    }

    public boolean setBarcodeEnabled(int i_bizId, boolean i_enableFlg) {
        if (m_scanManager == null) {
            throw new RuntimeException("バーコードマネージャが初期化されていません");
        }
        return m_scanManager.setBarcodeEnabled(i_bizId, i_enableFlg);
    }

    public boolean isBarcodeEnabled(int i_bizId) {
        if (m_scanManager == null) {
            throw new RuntimeException("バーコードマネージャが初期化されていません");
        }
        return m_scanManager.isBarcodeEnabled(i_bizId);
    }

    // ------------------------
    // for SDK event
    public void setBizListener() {
        ScanManager.BizBarcodeManagerListener listener = new ScanManager.BizBarcodeManagerListener() {
            @Override
            public void onData(Pair<Integer, byte[]> i_data) {
                onHardwareData(i_data);
            }
        };
        m_scanManager.setBizBarcodeManagerListener(listener);
    }

    public void onHardwareData(Pair<Integer, byte[]> i_data) {
        // Clears the flag before forwarding, so a waiting read ends even when no listener is set.
        m_scanFlg.set(false);
        if (m_listener != null) {
            m_listener.onData(i_data);
        }
    }

    public interface HardwareControllerListener {
        public void onData(Pair<Integer, byte[]> i_data);
    }
}
