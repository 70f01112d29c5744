package com.mellerix.bhtsdk.systemsettings;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Method;

/**
 * Exception in this module.
 * Each Exception has an ErrorCode.
 */
public class SystemSettingsException extends Exception {
    /**
     * Tag used for every log line written by this class.
     */
    private final static String TAG = "SystemSettingsException";

    // Reflection information.
    private final static String CLASS_TARGET = "com.mellerix.bhtsdk.systemsettings.SystemSettingsException";
    private final static String METHOD_GETERRORCODE = "getErrorCode";
    private final static String METHOD_GETMESSAGE = "getMessage";

    private ErrorCode mErrorCode = null;


    /**
     * Converts an exception thrown by the service-side library into a SystemSettingsException.
     * @param throwable Exception thrown by the service-side library.
     * @return SystemSettingsException.
     */
    static SystemSettingsException getSystemSettingsException(Throwable throwable) {
        ErrorCode code;
        String message;
        SystemSettingsException systemSettingsException;
        try {
            // The service-side exception is a separate class with the same name, so its getters
            // are found by name and called by reflection rather than through a cast.
            Class<?> targetClass = ReflectionUtils.findClass(throwable, CLASS_TARGET);
            Method methodGetErrorCode = targetClass.getMethod(METHOD_GETERRORCODE);
            Method methodGetMessage = targetClass.getMethod(METHOD_GETMESSAGE);

            // Matched by constant name, so every code the service can report must exist in this
            // enum under the same name; an unknown name makes valueOf throw, which the last catch
            // turns into IllegalArgumentException.
            code = ErrorCode.valueOf(methodGetErrorCode.invoke(throwable).toString());
            message = (String) methodGetMessage.invoke(throwable);
            systemSettingsException = new SystemSettingsException(message, throwable, code);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            // A missing getter means the service side lacks this API, so it is reported as an
            // outdated service rather than as an unknown error.
            systemSettingsException = new SystemSettingsException(ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        }
        return systemSettingsException;
    }

    /**
     * Get Error Code in the SystemSettingsException.
     *
     * @return ErrorCode
     */
    public ErrorCode getErrorCode() {
        return mErrorCode;
    }

    /**
     * Constructor. This constructor needs a message and cause exception.
     * @param message Error Message.
     * @param cause Cause exception.
     * @param code Error Code.
     */
    SystemSettingsException(String message, Throwable cause, ErrorCode code) {
        super(message, cause);
        mErrorCode = code;
    }

    /**
     * Constructor. The message is taken from the error code.
     * @param code Error Code.
     */
    SystemSettingsException(ErrorCode code) {
        // The code must not be null, since its message is read here.
        super(code.getErrorMessage());
        mErrorCode = code;
    }

    /**
     * Enum definition for errors in this module.
     */
    public enum ErrorCode {
        UNKNOWN("An unknown error occurred."),
        SERVICE_NOT_INSTALLED("The SntpSettingsService must be installed."),
        /**
         * No message text, so an exception built from this code alone has a null getMessage().
         */
        SERVICE_VERSION_TOO_OLD(null),
        SERVICE_HAS_STOPPED("The SntpSettingsService has stopped, " +
                "please destroy the SystemSettingsLibrary instance, re-create and use them."),
        SERVICE_SNTP_STOP_FAILED("It can not be executed simultaneously with the SNTP setting service. However, It failed to stop the SNTP Setting Service.");

        private final String message;

        /**
         * Constructor.
         * @param message String of message.
         */
        ErrorCode(String message) {
            this.message = message;
        }

        /**
         * Get error message in the ErrorCode.
         *
         * @return String of error message.
         */
        String getErrorMessage() {
            return message;
        }
    }
}
