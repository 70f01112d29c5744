/*
 * Each constant pairs a numeric scan mode with bar and OCR read-count limits and default counts.
 * findByInt maps a numeric mode back to its constant, and MultiSymbolScan takes the defaults for
 * its initial counts.
 */
package com.mellerix.bhtsdk.barcode;

/**
 * マルチシンボルスキャンのスキャン動作種別を定義する。
 */
public enum MultiSymbolScanType {
    /**
     * 収集読み (スキャンモード値 1)。バーコード読み取り数は1～200、初期値1。
     */
    COLLECTION_READ(1, 1, 200, 0, 1, 1, 0),
    /**
     * 収集読み・シングル (スキャンモード値 3)。バーコード読み取り数は1～200、初期値1。
     */
    COLLECTION_READ_SINGLE(3, 1, 200, 0, 1, 1, 0),
    /**
     * 一括読み (スキャンモード値 2)。1回の読み取り操作で読み取れるバーコードの対象数は2～50個、初期値2。
     */
    BATCH_READ(2, 2, 50, 0, 0, 2, 0);


    /**
     * Stored in constructor-argument order: scan mode, bar min, bar max, OCR min, OCR max, bar
     * default, OCR default. For example, BATCH_READ allows 2 to 50 bars with default 2, and 0 to 0
     * OCR.
     */
    private final int mScanMode;
    private final int barReadMinLimit;
    private final int barReadMaxLimit;
    private final int ocrReadMinLimit;
    private final int ocrReadMaxLimit;
    private final int barReadDefault;
    private final int ocrReadDefault;

    MultiSymbolScanType(int scanMode, int barReadMinLimit, int barReadMaxLimit, int ocrReadMinLimit, int ocrReadMaxLimit, int barReadDefault, int ocrReadDefault) {
        this.mScanMode = scanMode;
        this.barReadMinLimit = barReadMinLimit;
        this.barReadMaxLimit = barReadMaxLimit;
        this.ocrReadMinLimit = ocrReadMinLimit;
        this.ocrReadMaxLimit = ocrReadMaxLimit;
        this.barReadDefault = barReadDefault;
        this.ocrReadDefault = ocrReadDefault;
    }

    // 一致するスキャンモードがない場合はCOLLECTION_READを返す
    static MultiSymbolScanType findByInt(int value) {
        // Compares the stored mode rather than the ordinal, because the modes 1, 3, 2 don't follow
        // declaration order: findByInt(3) returns COLLECTION_READ_SINGLE, whose ordinal is 1.
        for (MultiSymbolScanType v : values()) {
            if (v.getScanModeInt() == value) {
                return v;
            }
        }
        return MultiSymbolScanType.COLLECTION_READ;
    }

    public int getScanModeInt() {
        return mScanMode;
    }

    /**
     * Read by the MultiSymbolScan constructor to seed readCount and ocrReadCount.
     */
    int getBarReadDefault() { return barReadDefault; }
    int getOcrReadDefault() { return ocrReadDefault; }

    int getBarReadMinLimit() { return barReadMinLimit; }
    int getBarReadMaxLimit() { return barReadMaxLimit; }

    int getOcrReadMinLimit() { return ocrReadMinLimit; }
    int getOcrReadMaxLimit() { return ocrReadMaxLimit; }
}
