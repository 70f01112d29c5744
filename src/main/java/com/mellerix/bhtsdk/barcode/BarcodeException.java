package com.mellerix.bhtsdk.barcode;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Method;

/**
 * This exception is thrown when an error occurs in related to the barcode function.
 */
public class BarcodeException extends Exception {

    /**
     * The error code describe detail.
     */
    public enum ErrorCode {
        /**
         * An unknown error occurred.
         */
        UNKNOWN("An unknown error occurred."),

        /**
         * The BarcodeManagerService must be installed.
         */
        SERVICE_NOT_INSTALLED("The BarcodeManagerService must be installed."),

        /**
         * The version of the installed BarcodeManagerService is too old.
         */
        SERVICE_VERSION_TOO_OLD(null),

        /**
         * The version of the BHTSDK is too old.
         */
        SDK_VERSION_TOO_OLD(null),


        /**
         * The BarcodeManagerService has stopped, please destroy the BarcodeManager and
         * the BarcodeScanner instance, re-create and use them.
         */
        SERVICE_HAS_STOPPED("The BarcodeManagerService has stopped, please destroy the "
                + "BarcodeManager and the BarcodeScanner instance, re-create and use them."),

        /**
         * This BarcodeScanner instance priority is lower than another.
         */
        SCANNER_LOW_PRIORITY("This BarcodeScanner instance priority is lower than another."),

        /**
         * This BarcodeScanner instance has already claimed.
         */
        SCANNER_ALREADY_CLAIMED("This BarcodeScanner instance has already claimed."),

        /**
         * A BarcodeScanner instance has not yet claimed. Call claim() method by this
         * BarcodeScanner instance.
         */
        SCANNER_NOT_CLAIMED("A BarcodeScanner instance has not yet claimed. Call claim() "
                + "method by this BarcodeScanner instance."),

        /**
         * Another BarcodeScanner instance has already claimed. Call claim() method by this
         * BarcodeScanner instance.
         */
        ANOTHER_SCANNER_CLAIMED("Another BarcodeScanner instance has already claimed. "
                + "Call claim() method by this BarcodeScanner instance."),

        /**
         * This error indicates the File I/O problem.
         */
        FILE_IO(null),

        /**
         * This method can not be called on the main thread.
         */
        ON_MAIN_THREAD("This method can not be called on the main thread."),

        /**
         * The BarcodeScanner is now in SQRC setting mode.
         */
        SCANNER_IN_SQRC_SETTING_MODE("The BarcodeScanner is now in SQRC setting mode."),

        /**
         * The BarcodeScanner is now in FW update mode.
         */
        SCANNER_IN_FW_UPDATE_MODE("The BarcodeScanner is now in FW update mode."),

        /**
         * This error indicates the Data I/O problem.
         */
        DATA_IO(null),

        /**
         * This error indicates the version of the scanner firmware is too old.
         */
        FIRMWARE_VERSION_TOO_OLD(null),

        /**
         * The OCR service is not available on this BHT.
         */
        OCR_NOT_AVAILABLE("The OCR service is not available on this BHT."),

        /**
         * The OCR is not licensed, please register license for using OCR.
         */
        OCR_NOT_LICENSED("The OCR is not licensed, please register license for using OCR."),

        /**
         * The Barcode middleware version is too old, please check for supported
         * SYSTEM package version.
         */
        OCR_MIDDLEWARE_VERSION_TOO_OLD("The Barcode middleware version is too old, please "
                + "check for supported SYSTEM package version."),

        /**
         * The BarcodeManager service version is too old, please check for supported
         * SYSTEM package version.
         */
        OCR_SERVICE_VERSION_TOO_OLD("The BarcodeManager service version is too old, please "
                + "check for supported SYSTEM package version."),

        /**
         * The BHTSDK is too old for OCR, please use the suppoted BHTSDK.
         */
        OCR_SDK_VERSION_TOO_OLD("The BHTSDK is too old for OCR, please use the suppoted BHTSDK."),

        /**
         * The OCR settings is too large, please shrink the OCR format settings.
         */
        OCR_SETTINGS_TOO_LARGE("The OCR settings is too large, please shrink the OCR format settings.");

        /**
         * The error message.
         */
        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        /**
         * Gets description of this error code.
         * @return description of this error code.
         */
        String getErrorMessage() {
            // Returns null for SERVICE_VERSION_TOO_OLD, SDK_VERSION_TOO_OLD, FILE_IO, DATA_IO and
            // FIRMWARE_VERSION_TOO_OLD, so an exception built from one of these codes has a null
            // getMessage().
            return message;
        }
    }

    /**
     * Gets the corresponding BarcodeException from the reflection exception.
     * @param throwable the throwable of reflection.
     * @return the corresponding BarcodeException.
     */
    static BarcodeException getBarcodeException(Throwable throwable) {
        final String METHOD_GETERRORCODE = "getErrorCode";
        final String METHOD_GETMESSAGE = "getMessage";

        String message;

        ErrorCode errorCode;
        // Compares class names, not Class objects, so any class with this name matches, whichever
        // class loader defined it. A null throwable throws NullPointerException here, before the
        // try.
        if (throwable.getClass().getName().equals(CLASS_TARGET)) {
            try {
                Class exceptionClass = ReflectionUtils
                        .findClass(throwable, CLASS_TARGET);
                Method getErrorCodeMethod =
                        exceptionClass.getMethod(METHOD_GETERRORCODE);
                Method getMessageMethod =
                        exceptionClass.getMethod(METHOD_GETMESSAGE);

                // Maps by constant name, so the library's error code names must match this enum's.
                // An unmatched name makes valueOf throw IllegalArgumentException, which the last
                // catch wraps in another IllegalArgumentException. A null error code throws
                // NullPointerException, which is rethrown unchanged.
                errorCode = ErrorCode
                        .valueOf(getErrorCodeMethod.invoke(throwable).toString());
                message = (String) getMessageMethod.invoke(throwable);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, "BarcodeException exception:" + e.getMessage(), e);
                // The library's exception class lacks one of the two methods. The result carries a
                // null message and no cause.
                return new BarcodeException(ErrorCode.SERVICE_VERSION_TOO_OLD);
            } catch (NullPointerException e) {
                Log.e(TAG, "BarcodeException NullPointerException: " + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                Log.e(TAG, "BarcodeException exception:" + e.getMessage(), e);
                // This leaves as an unchecked exception, not a BarcodeException. Callers invoke
                // this method from inside their own catch blocks, so their sibling catches do not
                // see it.
                throw new IllegalArgumentException(e);
            }
        } else {
            // Any other throwable keeps its own message, becomes the cause and is reported as
            // UNKNOWN.
            message = throwable.getMessage();
            errorCode = ErrorCode.UNKNOWN;
        }
        return new BarcodeException(message, throwable, errorCode);
    }

    /** The error code. */
    private ErrorCode mErrorCode;

    /**
     * Gets ErrorCode from exception.
     * @return ErrorCode.
     */
    public ErrorCode getErrorCode() {
        return mErrorCode;
    }

    /**
     * Creates a exception with specified detail message and cause.
     * @param message the detail message (which is saved for later retrieval by the getMessage() method).
     * @param cause the cause (which is saved for later retrieval by the getCause() method).
     * (A null value is permitted, and indicates that the cause is nonexistent or unknown.)
     * @param errorCode the ErrorCode.
     */
    BarcodeException(String message, Throwable cause, ErrorCode errorCode) {
        super(message, cause);
        mErrorCode = errorCode;
    }

    /**
     * Creates a exception with the message of the specified error code.
     * @param errorCode the ErrorCode.
     */
    BarcodeException(ErrorCode errorCode) {
        // Dereferences errorCode, so a null code throws NullPointerException. No cause is attached
        // here.
        super(errorCode.getErrorMessage());
        mErrorCode = errorCode;
    }

    /**
     * Name of the library's exception class.
     */
    static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.BarcodeException";

    private static final String TAG = "BarcodeException";
}
