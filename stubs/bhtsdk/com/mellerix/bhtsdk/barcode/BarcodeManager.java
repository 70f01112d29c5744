// Stand-in for the terminal's own library class BarcodeManager (not the real one).
package com.mellerix.bhtsdk.barcode;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BarcodeManager {

    public interface BarcodeManagerListener {
        void onBarcodeManagerCreated(BarcodeManager barcodeManager);
    }

    private final List<BarcodeScanner> scanners = new ArrayList<>();

    private BarcodeManager() {
    }

    public static void create(Context context, BarcodeManagerListener listener) {
        if (context == null || listener == null) {
            throw new NullPointerException("context and listener must not be null");
        }
        listener.onBarcodeManagerCreated(new BarcodeManager());
    }

    public synchronized List<BarcodeScanner> getBarcodeScanners() {
        BarcodeScanner scanner = new BarcodeScanner();
        scanners.add(scanner);
        List<BarcodeScanner> result = new ArrayList<>();
        result.add(scanner);
        return result;
    }

    public synchronized void destroy() {
        for (BarcodeScanner scanner : scanners) {
            scanner.destroy();
        }
        scanners.clear();
    }
}
