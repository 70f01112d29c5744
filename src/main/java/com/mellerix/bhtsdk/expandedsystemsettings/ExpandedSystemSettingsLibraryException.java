/*
 * Rebuilds a throwable as a local ExpandedSystemSettingsLibraryException.
 * getExpandedSystemSettingsLibraryException resolves the class named by CLASS_TARGET, which is
 * this class's own name, from the given throwable. It then reads the throwable's getErrorCode and
 * getMessage by reflection and keeps the original as the cause. ErrorCode entries carry default
 * messages that are used when an exception is built from a code alone.
 */
package com.mellerix.bhtsdk.expandedsystemsettings;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Method;

public class ExpandedSystemSettingsLibraryException extends Exception {
    /// TAG
    private static final String TAG = "ExpandedSystemSettingsLibraryException";
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.expandedsystemsettings.ExpandedSystemSettingsLibraryException";

    /**
     * Set once by a constructor and never changed.
     */
    private ErrorCode mErrorCode;

    private static final String METHOD_GETERRORCODE = "getErrorCode";
    private static final String METHOD_GETMESSAGE = "getMessage";


    static ExpandedSystemSettingsLibraryException getExpandedSystemSettingsLibraryException(Throwable expandedSystemSettingsLibraryException){
        // get ExpandedSystemSettingsLibraryException information
        String message;
        ErrorCode errorCode;
        try {
            Class<?> cls = ReflectionUtils.findClass(expandedSystemSettingsLibraryException,CLASS_TARGET);

            Method methodGetErrorCode = cls.getMethod(METHOD_GETERRORCODE);
            Method methodGetMessage = cls.getMethod(METHOD_GETMESSAGE);
            // The code is matched by its toString text, so one reading ILLEGAL_PARAMETER maps to
            // ILLEGAL_PARAMETER. A name missing from this enum makes valueOf throw
            // IllegalArgumentException, which is wrapped again below. A null code raises a
            // NullPointerException that is rethrown.
            errorCode = ErrorCode.valueOf(methodGetErrorCode.invoke(expandedSystemSettingsLibraryException).toString());
            message = (String) methodGetMessage.invoke(expandedSystemSettingsLibraryException);
        } catch(NoSuchMethodException e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            // Returned rather than thrown, like the success result: a throwable without either
            // method yields SERVICE_VERSION_TOO_OLD with no cause.
            return new ExpandedSystemSettingsLibraryException(ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch( NullPointerException e ) {
            Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch( Exception e ) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        }
        return new ExpandedSystemSettingsLibraryException(message,expandedSystemSettingsLibraryException,errorCode);
    }

    ExpandedSystemSettingsLibraryException(String detailMessage, Throwable throwable,ErrorCode errorCode) {
        super(detailMessage,throwable);
        mErrorCode = errorCode;
    }

    /**
     * The message is the code's default text, so SERVICE_VERSION_TOO_OLD, whose text is null,
     * gives a null message.
     */
    ExpandedSystemSettingsLibraryException(ErrorCode errorCode) {
        super(errorCode.getErrorMessage());
        mErrorCode = errorCode;
    }

    public ErrorCode getErrorCode(){ return mErrorCode; }

    public enum ErrorCode{
        UNKNOWN("An unknown error occurred."),
        SERVICE_NOT_INSTALLED( "The RappingService must be installed."),
        SERVICE_VERSION_TOO_OLD( null ),
        SERVICE_HAS_STOPPED("The ExpandedSystemSettingsService has stopped, please destroy the ExpandedSystemSettingsLibrary instance, re-create and use them."),
        SCAN_SETTINGS_NOT_CHANGED("ScanSteetings are not switchable"),
        SERVICE_SYSTEM_ERROR("Service system error occurred."),
        ILLEGAL_PARAMETER("It is an invalid parameter that cannot be processed.");

        
        private final String message;
        
        ErrorCode(String message) {
            this.message = message;
        }
        
        String getErrorMessage() {
            return message;
        }
    }
}
