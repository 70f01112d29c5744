// Stand-in for the terminal's own library class BarcodeException (not the real one).
package com.mellerix.bhtsdk.barcode;

public class BarcodeException extends Exception {

    public enum ErrorCode {
        UNKNOWN,
        SCANNER_NOT_CLAIMED,
        FILE_IO,
        OCR_NOT_LICENSED
    }

    private final ErrorCode errorCode;

    BarcodeException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
