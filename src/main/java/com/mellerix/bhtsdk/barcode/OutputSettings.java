package com.mellerix.bhtsdk.barcode;

/**
 * 読取結果の出力に関する設定。This adapter copies none of its values: the
 * counterpart object is passed back as it is.
 */
public class OutputSettings {

    public OutputSettings() {
    }

    OutputSettings(Object object) {
    }

    static Object getBHTSDKObject(OutputSettings outputSettings, Object object) {
        return object;
    }
}
