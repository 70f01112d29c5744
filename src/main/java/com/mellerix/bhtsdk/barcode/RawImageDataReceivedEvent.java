package com.mellerix.bhtsdk.barcode;

/**
 * Notifies the raw image data of a scan. Nothing in this program reads its
 * content, so the library's event is not copied.
 */
public class RawImageDataReceivedEvent {

    RawImageDataReceivedEvent(Object object) {
    }
}
