// Stand-in for the terminal's own library class OCRDataReceivedEvent (not the real one).
package com.mellerix.bhtsdk.barcode;

public class OCRDataReceivedEvent {
}
