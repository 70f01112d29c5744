// Stand-in for the terminal's own library class ScanSettings (not the real one).
package com.mellerix.bhtsdk.barcode;

public class ScanSettings {

    public enum TriggerMode { AUTO_OFF, MOMENTARY, ALTERNATE, CONTINUOUS, TRIGGER_RELEASE, ONE_SHOT }

    public enum LightMode { AUTO, ALWAYS_ON, OFF }

    public enum MarkerMode { NORMAL, AHEAD, OFF }

    public enum SideLightMode { OFF, ON }

    public enum TriggerKeyMode { BARCODE_AND_OCR, BARCODE, OCR, SEG7 }

    public TriggerMode triggerMode = TriggerMode.AUTO_OFF;
    public LightMode lightMode = LightMode.AUTO;
    public MarkerMode markerMode = MarkerMode.NORMAL;
    public SideLightMode sideLightMode = SideLightMode.OFF;
    public TriggerKeyMode barcodeKeyMode = TriggerKeyMode.BARCODE_AND_OCR;
    public TriggerKeyMode triggerAllkeyMode = TriggerKeyMode.BARCODE_AND_OCR;
    public int readTimeOut = 50;
}
