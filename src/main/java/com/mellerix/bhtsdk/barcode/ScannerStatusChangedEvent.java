package com.mellerix.bhtsdk.barcode;

/**
 * Notifies a change of the scanner's status. Nothing in this program reads its
 * content, so the library's event is not copied.
 */
public class ScannerStatusChangedEvent {

    ScannerStatusChangedEvent(Object object) {
    }
}
