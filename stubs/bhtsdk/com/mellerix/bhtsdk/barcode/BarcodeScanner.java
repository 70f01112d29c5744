// Stand-in for the terminal's own library class BarcodeScanner (not the real one).
package com.mellerix.bhtsdk.barcode;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A session on the terminal's one scanner. What is in front of the scanner comes from the file
 * that the system property "bhtsdk.scanner.input" names: each line is one read, written as
 * {@code <symbology letter> <data>}; two symbols read together are joined by {@code " | "}.
 */
public class BarcodeScanner {

    public interface BarcodeDataListener {
        void onBarcodeDataReceived(BarcodeDataReceivedEvent event);
    }

    public interface OCRDataListener {
        void onOCRDataReceived(OCRDataReceivedEvent event);
    }

    /** System property naming the scanner-input file. */
    private static final String PROPERTY_INPUT = "bhtsdk.scanner.input";

    private static final long DECODE_TIME_MS = 200;
    private static final long LOOK_INTERVAL_MS = 100;
    private static final String SYMBOL_SEPARATOR = " | ";

    // Device state: one scanner per process, kept across sessions.
    private static final Object DEVICE = new Object();
    private static BarcodeScannerSettings committedSettings = factorySettings();
    private static long pressGeneration;
    private static BarcodeScanner pressOwner;
    private static String inputPath;
    private static int inputLinesConsumed;

    // Session state.
    private BarcodeScannerSettings settings;
    private boolean claimed;
    private final List<BarcodeDataListener> dataListeners = new CopyOnWriteArrayList<>();
    private final List<OCRDataListener> ocrDataListeners = new CopyOnWriteArrayList<>();

    BarcodeScanner() {
        synchronized (DEVICE) {
            settings = committedSettings.copy();
        }
    }

    public void claim() throws BarcodeException {
        synchronized (DEVICE) {
            if (settings.decode.symbologies.ocr.enabled) {
                throw new BarcodeException(BarcodeException.ErrorCode.OCR_NOT_LICENSED,
                        "OCR is not licensed on this terminal.");
            }
            claimed = true;
            committedSettings = settings.copy();
        }
    }

    public void close() {
        synchronized (DEVICE) {
            claimed = false;
        }
    }

    public void destroy() {
        synchronized (DEVICE) {
            if (pressOwner == this) {
                pressGeneration++;
                pressOwner = null;
            }
            claimed = false;
            dataListeners.clear();
            ocrDataListeners.clear();
        }
    }

    public BarcodeScannerSettings getSettings() {
        synchronized (DEVICE) {
            return settings.copy();
        }
    }

    public void setSettings(BarcodeScannerSettings newSettings) {
        if (!hasEnabledSymbology(newSettings.decode.symbologies)) {
            throw new IllegalArgumentException("At least one symbology must be enabled.");
        }
        BarcodeScannerSettings copy = newSettings.copy();
        synchronized (DEVICE) {
            settings = copy;
        }
    }

    public void addDataListener(BarcodeDataListener listener) {
        if (listener != null) {
            dataListeners.add(listener);
        }
    }

    public void removeDataListener(BarcodeDataListener listener) {
        dataListeners.remove(listener);
    }

    public void addOCRDataListener(OCRDataListener listener) {
        if (listener != null) {
            ocrDataListeners.add(listener);
        }
    }

    public void removeOCRDataListener(OCRDataListener listener) {
        ocrDataListeners.remove(listener);
    }

    public void selectOCRProfile(String path) throws BarcodeException {
        if (path == null || !new File(path).exists()) {
            throw new BarcodeException(BarcodeException.ErrorCode.FILE_IO,
                    "OCR profile not found: " + path);
        }
        synchronized (DEVICE) {
            settings.decode.symbologies.ocr.profilePath = path;
        }
    }

    public void pressSoftwareTrigger(boolean pressed) throws BarcodeException {
        synchronized (DEVICE) {
            if (!claimed) {
                throw new BarcodeException(BarcodeException.ErrorCode.SCANNER_NOT_CLAIMED,
                        "The scanner is not claimed.");
            }
            long press = ++pressGeneration;
            pressOwner = pressed ? this : null;
            if (pressed) {
                Thread reader = new Thread(() -> read(press), "bhtsdk-scanner");
                reader.setDaemon(true);
                reader.start();
            }
        }
    }

    /** Looks for a barcode while this press lasts and delivers the first one seen. */
    private void read(long press) {
        long wait = DECODE_TIME_MS;
        while (true) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                return;
            }
            wait = LOOK_INTERVAL_MS;
            BarcodeDataReceivedEvent event;
            synchronized (DEVICE) {
                if (press != pressGeneration) {
                    return;
                }
                if (!claimed) {
                    continue;
                }
                // Here the stub works unlike the terminal's library, whose scanner decodes what
                // its optics see. A read is only the next unread line of the input file. It is
                // looked for first after a fixed 200 ms and then every 100 ms, so a press stays
                // open and delivers nothing until a test adds a line.
                String line = nextInputLine();
                if (line == null) {
                    continue;
                }
                pressGeneration++;
                pressOwner = null;
                event = toEvent(line);
            }
            for (BarcodeDataListener listener : dataListeners) {
                listener.onBarcodeDataReceived(event);
            }
            return;
        }
    }

    /** Consumes and returns the first unread, non-blank line of the input file, or null. */
    private static String nextInputLine() {
        String path = System.getProperty(PROPERTY_INPUT);
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (!path.equals(inputPath)) {
            inputPath = path;
            inputLinesConsumed = 0;
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
        while (inputLinesConsumed < lines.size()) {
            String line = lines.get(inputLinesConsumed++);
            if (!line.isBlank()) {
                return line;
            }
        }
        return null;
    }

    private static BarcodeDataReceivedEvent toEvent(String line) {
        List<BarcodeDataReceivedEvent.BarcodeData> symbols = new ArrayList<>();
        int start = 0;
        while (true) {
            int end = line.indexOf(SYMBOL_SEPARATOR, start);
            symbols.add(toBarcodeData(end < 0 ? line.substring(start) : line.substring(start, end)));
            if (end < 0) {
                break;
            }
            start = end + SYMBOL_SEPARATOR.length();
        }
        return new BarcodeDataReceivedEvent(symbols);
    }

    private static BarcodeDataReceivedEvent.BarcodeData toBarcodeData(String symbol) {
        int space = symbol.indexOf(' ');
        if (space < 0) {
            return new BarcodeDataReceivedEvent.BarcodeData(symbol, "");
        }
        return new BarcodeDataReceivedEvent.BarcodeData(symbol.substring(0, space),
                symbol.substring(space + 1));
    }

    private static boolean hasEnabledSymbology(Symbologies symbologies) {
        for (Field field : Symbologies.class.getFields()) {
            try {
                Object symbology = field.get(symbologies);
                if (symbology != null
                        && symbology.getClass().getField("enabled").getBoolean(symbology)) {
                    return true;
                }
            } catch (NoSuchFieldException e) {
                // Not a symbology with an on/off switch.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    private static BarcodeScannerSettings factorySettings() {
        BarcodeScannerSettings factory = new BarcodeScannerSettings();
        Symbologies s = factory.decode.symbologies;
        s.code128.enabled = true;
        s.code39.enabled = true;
        s.itf.enabled = true;
        s.codabar.enabled = true;
        s.ean13UpcA.enabled = true;
        s.ean8.enabled = true;
        s.upcE.enabled = true;
        s.qrCode.enabled = true;
        s.microQr.enabled = true;
        s.dataMatrix.enabled = true;
        s.pdf417.enabled = true;
        s.microPdf417.enabled = true;

        s.stf.enabled = false;
        s.code93.enabled = false;
        s.msi.enabled = false;
        s.gs1DataBar.enabled = false;
        s.gs1DataBarLimited.enabled = false;
        s.gs1DataBarExpanded.enabled = false;
        s.gs1Composite.enabled = false;
        s.rmqr.enabled = false;
        s.sqrc.enabled = false;
        s.iqrCode.enabled = false;
        s.maxiCode.enabled = false;
        s.aztecCode.enabled = false;
        s.ocr.enabled = false;
        return factory;
    }
}
