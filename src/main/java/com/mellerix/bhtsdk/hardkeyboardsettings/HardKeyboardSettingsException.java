/*
 * Converts a throwable into a local HardKeyboardSettingsException carrying a local ErrorCode.
 * getHardKeyboardSettingsException resolves the class named by CLASS_TARGET, which is this class's
 * own name, from the given throwable, then reads its error code and message by reflection. The
 * package-private constructors build the result either from those values with the original as
 * cause, or from a code alone with the code's default message.
 */
package com.mellerix.bhtsdk.hardkeyboardsettings;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Method;

/**
 * Exception class for handling settings error.
 * 
 */
public class HardKeyboardSettingsException extends Exception {
    /// TAG
    private static final String TAG = "HardKeyboardSettingsException";
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.hardkeyboardsettings.HardKeyboardSettingsException";

    private ErrorCode mErrorCode;

    private static final String METHOD_GETERRORCODE = "getErrorCode";
    private static final String METHOD_GETMESSAGE = "getMessage";

    /**
     * setting Exception
     * @hide
     */ 
    static HardKeyboardSettingsException getHardKeyboardSettingsException(Throwable hardKeyboardSettingsException){
        // get HardKeyboardSettingsException information
        String message;
        // Both reflective reads must succeed before either value is used. Any failure leaves
        // through a catch clause, so the final constructor call always sees both values set.
        ErrorCode errorCode;
        try {
            Class<?> cls = ReflectionUtils.findClass(hardKeyboardSettingsException,CLASS_TARGET);

            Method methodGetErrorCode = cls.getMethod(METHOD_GETERRORCODE);
            Method methodGetMessage = cls.getMethod(METHOD_GETMESSAGE);
            // Mapped by the foreign code's toString text, so a code reading LIMIT_OVER becomes
            // LIMIT_OVER. An unmatched name makes valueOf throw IllegalArgumentException, which
            // the generic catch wraps in a new IllegalArgumentException.
            errorCode = ErrorCode.valueOf(methodGetErrorCode.invoke(hardKeyboardSettingsException).toString());
            message = (String) methodGetMessage.invoke(hardKeyboardSettingsException);
        } catch(NoSuchMethodException e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            // A throwable lacking either getter is returned as SERVICE_VERSION_TOO_OLD rather than
            // thrown; its message is null because that code has no default text.
            return new HardKeyboardSettingsException(ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch( NullPointerException e ) {
            Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
            // A NullPointerException, for example from a null error code, goes to the caller as
            // is.
            throw e;
        } catch( Exception e ) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        }
        return new HardKeyboardSettingsException(message,hardKeyboardSettingsException,errorCode);
    }

    HardKeyboardSettingsException(String detailMessage, Throwable throwable,ErrorCode errorCode) {
        super(detailMessage,throwable);
        mErrorCode = errorCode;
    }

    /**
     * Uses the code's default text as the message and sets no cause.
     */
    HardKeyboardSettingsException(ErrorCode errorCode) {
        super(errorCode.getErrorMessage());
        mErrorCode = errorCode;
    }

    /**
     * Get error code from last occurs error.
     *
     * @return Error code description.
     */
    public ErrorCode getErrorCode(){ return mErrorCode; }

    /**
     * Error code declaration.
     */
    public enum ErrorCode{
        /// unknown
        UNKNOWN("An unknown error occurred."),
        /// service not installed
        SERVICE_NOT_INSTALLED( "HardKeyboard IME is not installed."),
        /// service not running
        SERVICE_DISABLE("Service is not running"),
        /// non support model
        NON_SUPPORT_MODEL("It is a model that does not support HardKeyboard"),
        /// non support version
        NON_SUPPORT_VERSION("Service is not supported version"),
        /// limit over
        LIMIT_OVER("Input outside the range"),
        /// file io error
        FILE_IO_ERROR("File IO error has occurred"),
        /// file format error
        FILE_FORMAT_ERROR("File format is incorrect"),
        /// HardKeyboard is the only IME
        HARDKEYBOARD_ONLYONE("HardKeyboard is the only IME"),
        /// service not found
        IME_SERVICE_NOT_FOUND("Specified IME Service is not in the keyboard list"),
        /// system error
        SYSTEM_ERROR("System error has occurred"),
        /// service version is too old
        SERVICE_VERSION_TOO_OLD( null );


        /**
         * Default message for each code, null only for SERVICE_VERSION_TOO_OLD.
         */
        private final String message;
        
        ErrorCode(String message) {
            this.message = message;
        }
        
        String getErrorMessage() {
            return message;
        }
    }
}
