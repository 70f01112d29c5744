/*
 * Maps each symbology id to a controller that turns that symbology on or off in the scanner's
 * settings and reports whether it is on. getBarcodeMap builds the map once, binds the given
 * BarcodeScanner to a static field, and returns the same map on later calls until dispose clears
 * both static fields. Every controller reads m_Scanner when called, fetches the current settings,
 * changes one or more decode flags and writes the settings back, so changing one symbology leaves
 * the others as they were. Some ids drive several SDK flags at once and report enabled only when
 * all of them are set.
 */
package jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool;

import com.mellerix.bhtsdk.barcode.BarcodeScanner;
import com.mellerix.bhtsdk.barcode.BarcodeScannerSettings;

import java.util.HashMap;

/**
 * Helper for supplying the information for each symbol.
 */
public class Barcode {

    /**
     * Enables, disables and queries one symbology on the scanner.
     */
    public interface IBarcodeController {

        /**
         * Sets the decode flag or flags of this controller's symbology to i_enabled and applies
         * the result to the scanner.
         */
        public void setBarcodeEnabled(int i_bizId, boolean i_enabled);

        /**
         * Reads the current scanner settings; for a symbology backed by several flags it returns
         * true only when every one of them is set.
         */
        public boolean isBarcodeEnabled(int i_bizId);
    }

    /**
     * Ids used as keys of the map from getBarcodeMap; the numbers are not consecutive, so a lookup
     * with an id that has no constant here gets null from the map.
     */
    enum Symbol {
        EAN13_UPCA(1),
        EAN8(2),
        UPCE(3),
        AZTEC(5),
        IQR(7),
        STF(8),
        ITF(9),
        CODE_128(11),
        CODE_93(12),
        CODE_39(13),
        CODABAR_NW7(14),
        QR(17),
        GS1_DATABAR(18),
        GS1_COMPOSITE(21),
        MAXI_CODE(24),
        PDF417(25),
        DATA_MATRIX(26),
        OCR(28);

        /**
         * Only assigned in the constructor, so each constant keeps the id it was declared with.
         */
        private int m_bizId;

        Symbol(int i_val) {
            m_bizId = i_val;
        }

        public int getM_bizId() {
            return m_bizId;
        }
    };

    /**
     * Scanner the controllers act on; set by the first getBarcodeMap call after class load or
     * after dispose, and read by each controller on every call.
     */
    private static BarcodeScanner m_Scanner;
    /**
     * Cached map; while it is non-null, getBarcodeMap returns it and ignores its argument.
     */
    private static HashMap<Integer, IBarcodeController> m_BarcodeMap;

    /**
     * Drops both cached references so that the next getBarcodeMap call binds a new scanner and
     * builds a fresh map; no scanner setting is reset here. A map obtained earlier still holds
     * controllers that read m_Scanner when called, so they need getBarcodeMap to have run again
     * before they are used.
     */
    public static void dispose() {
        if (m_BarcodeMap != null) {
            m_BarcodeMap = null;
        }
        if (m_Scanner != null) {
            m_Scanner = null;
        }
    }

    /**
     * Returns the id-to-controller map, building it on the first call. Example: getBarcodeMap(a)
     * followed by getBarcodeMap(b) returns the same map both times, and every controller keeps
     * acting on a, because the early return skips the assignment of m_Scanner.
     */
    public static HashMap<Integer, IBarcodeController> getBarcodeMap(BarcodeScanner i_scanner) {
        if (m_BarcodeMap != null) {
            return m_BarcodeMap;
        }
        // Stored before the map is built, since the controllers read this static field rather than
        // holding the argument themselves.
        m_Scanner = i_scanner;
        // Anonymous HashMap subclass whose instance initializer puts one controller per Symbol
        // constant, eighteen entries in all.
        m_BarcodeMap = new HashMap<Integer, IBarcodeController>() {
            {
                // Id 1 drives the single ean13UpcA flag.
                this.put(Symbol.EAN13_UPCA.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        // Read-modify-write: the full settings are fetched, one field is changed
                        // and setSettings applies them, so other symbologies keep their current
                        // state. Every controller below follows this same pattern.
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.ean13UpcA.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        // Fetches the settings on each call; nothing is cached inside the
                        // controller.
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.ean13UpcA.enabled;
                    }
                });
                this.put(Symbol.EAN8.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.ean8.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.ean8.enabled;
                    }
                });
                this.put(Symbol.UPCE.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.upcE.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.upcE.enabled;
                    }
                });
                this.put(Symbol.AZTEC.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.aztecCode.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.aztecCode.enabled;
                    }
                });
                this.put(Symbol.IQR.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.iqrCode.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.iqrCode.enabled;
                    }
                });
                this.put(Symbol.STF.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.stf.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.stf.enabled;
                    }
                });
                this.put(Symbol.ITF.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.itf.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.itf.enabled;
                    }
                });
                this.put(Symbol.CODE_128.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.code128.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.code128.enabled;
                    }
                });
                this.put(Symbol.CODE_93.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.code93.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.code93.enabled;
                    }
                });
                this.put(Symbol.CODE_39.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.code39.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.code39.enabled;
                    }
                });
                this.put(Symbol.CODABAR_NW7.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.codabar.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.codabar.enabled;
                    }
                });
                this.put(Symbol.QR.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        // QR also switches microQr, so enabling id 17 turns on both QR flags
                        // together.
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.qrCode.enabled = i_enabled;
                        settings.decode.symbologies.microQr.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        // Both flags must be on. Example: qrCode on and microQr off returns false;
                        // calling setBarcodeEnabled(17, true) then sets both, and this returns
                        // true.
                        return settings.decode.symbologies.qrCode.enabled
                                && settings.decode.symbologies.microQr.enabled;
                    }
                });
                this.put(Symbol.GS1_DATABAR.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        // Id 18 drives three flags, gs1DataBar, gs1DataBarLimited and
                        // gs1DataBarExpanded, all set to the same value.
                        settings.decode.symbologies.gs1DataBar.enabled = i_enabled;
                        settings.decode.symbologies.gs1DataBarLimited.enabled = i_enabled;
                        settings.decode.symbologies.gs1DataBarExpanded.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        // True only when all three are on; if any single one is off, this reports
                        // false even though the others are on.
                        return settings.decode.symbologies.gs1DataBar.enabled
                                && settings.decode.symbologies.gs1DataBarLimited.enabled
                                && settings.decode.symbologies.gs1DataBarExpanded.enabled;
                    }
                });
                this.put(Symbol.GS1_COMPOSITE.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.gs1Composite.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.gs1Composite.enabled;
                    }
                });
                this.put(Symbol.MAXI_CODE.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.maxiCode.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.maxiCode.enabled;
                    }
                });
                this.put(Symbol.PDF417.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.pdf417.enabled = i_enabled;
                        // PDF417 also switches microPdf417, in the same paired way as QR.
                        settings.decode.symbologies.microPdf417.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        // Both PDF417 flags must be on for true.
                        return settings.decode.symbologies.pdf417.enabled
                                && settings.decode.symbologies.microPdf417.enabled;
                    }
                });
                this.put(Symbol.DATA_MATRIX.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        settings.decode.symbologies.dataMatrix.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.dataMatrix.enabled;
                    }
                });
                this.put(Symbol.OCR.getM_bizId(), new IBarcodeController() {
                    @Override
                    public void setBarcodeEnabled(int i_bizId, boolean i_enabled) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        // OCR is toggled the same way as a symbology, through the ocr decode flag.
                        settings.decode.symbologies.ocr.enabled = i_enabled;
                        m_Scanner.setSettings(settings);
                    }

                    @Override
                    public boolean isBarcodeEnabled(int i_bizId) {
                        BarcodeScannerSettings settings = m_Scanner.getSettings();
                        return settings.decode.symbologies.ocr.enabled;
                    }
                });
            }
        };
        // Same map object on every call until dispose, so all callers share it and see any entry
        // added to or removed from it.
        return m_BarcodeMap;
    }

}
