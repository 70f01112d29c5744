// Stand-in for the terminal's own library class DecodeSettings (not the real one).
package com.mellerix.bhtsdk.barcode;

public class DecodeSettings {

    public enum PointScanMode { DISABLED, ENABLED }

    public enum InvertMode { AUTO }

    public Symbologies symbologies = new Symbologies();
    public PointScanMode pointScanMode = PointScanMode.DISABLED;
}
