package com.mellerix.bhtsdk.keyinputsettings;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Method;

/**
 * Exception class.<br>
 * Throw when exception occur.
 */
public class KeyInputSettingsException extends Exception {

    /** KeyInputSettingsException class path **/
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.keyinputsettings.KeyInputSettingsException";
    /** KeyInputSettingsException method name **/
    private static final String METHOD_GETERRORCODE = "getErrorCode";
    /**
     * Both method names are looked up by reflection on the service's exception class. They must
     * match its public method names exactly, because a missing one is treated as an outdated
     * service.
     */
    private static final String METHOD_GETMESSAGE = "getMessage";

    /** The log tag name */
    private static final String TAG = "KeyInputSettingsException";

    /** The error code. **/
    private ErrorCode mErrorCode;

    /**
     * KeyInputSetting Exception.
     * This exception will be thrown when error is occur.
     * @param errorCode : errorCode
     */
    KeyInputSettingsException(ErrorCode errorCode) {
        // The message is taken from the code's fixed text and no cause is attached. A null code
        // fails here with NullPointerException before the field is set.
        super(errorCode.getErrorMessage());
        this.mErrorCode = errorCode;
    }

    /**
     * KeyInputSetting Exception.
     * This exception will be thrown when error is occur.
     * @param message : error message
     * @param cause : cause
     * @param errorCode : errorCode
     */
    KeyInputSettingsException(String message, Throwable cause, ErrorCode errorCode) {
        // Used when translating a service exception. The message is the service's own text rather
        // than the enum text, and the original throwable is kept as the cause so its stack trace
        // survives.
        super(message, cause);
        this.mErrorCode = errorCode;
    }

    /**
     * Get error code.
     * @return ErrorCode of this exception.
     */
    public ErrorCode getErrorCode() {
        return mErrorCode;
    }

    /**
     * Get KeyInputSettingsException with ErrorCode information from SDK Native Exception
     * @param e : Exception thrown from service under API reflection.
     * @return KeyInputSettingsException
     * @throws IllegalArgumentException when error was occur
     */
    static KeyInputSettingsException getKeyInputSettingsException(Throwable e) {
        try {
            // The service's exception class is resolved by name through e, so the methods invoked
            // below belong to that class, not to this one.
            Class<?> clazz = ReflectionUtils.findClass(e, CLASS_TARGET);
            Method methodErrorCode = clazz.getMethod(METHOD_GETERRORCODE);
            Method methodGetMessage = clazz.getMethod(METHOD_GETMESSAGE);
            // The code is matched by constant name, not by number, so every name the service may
            // return must exist here with identical spelling. An unknown name makes valueOf throw
            // IllegalArgumentException, which ends in the generic catch below. A null code fails
            // in toString and leaves as NullPointerException.
            ErrorCode errorCode = ErrorCode.valueOf(methodErrorCode.invoke(e).toString());
            String message = (String) methodGetMessage.invoke(e);
            // The exception is returned, not thrown, so callers must throw it themselves.
            return new KeyInputSettingsException(message, e, errorCode);
        } catch (NoSuchMethodException ex) {
            // A service exception without getErrorCode or getMessage is taken to come from an
            // outdated service. It is mapped to SERVICE_VERSION_TOO_OLD, and no cause is attached.
            android.util.Log.e(TAG, "KeyInputSettingsException exception:" + ex.getMessage(), ex);
            //Service version is too old
            return new KeyInputSettingsException(ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException ex) {
            android.util.Log.e(TAG, "KeyInputSettingsException NullPointerException: " + ex.getMessage(), ex);
            // Rethrown unchanged so that a null input or a null result stays a
            // NullPointerException instead of being wrapped below.
            throw ex;
        } catch (Exception ex) {
            android.util.Log.e(TAG, "KeyInputSettingsException exception:" + ex.getMessage(), ex);
            // Other reflection failures escape as an unchecked IllegalArgumentException, including
            // an error code name unknown here. A caller that throws the result of this method can
            // therefore end up throwing this instead.
            throw new IllegalArgumentException(ex);
        }
    }

    /**
     * Error code of KeyInputSettingsException.
     */
    public enum ErrorCode {
        /** Error Code: 0 : Normal Code */
        SUCCESS(0, "Success"),

        /** Error Code: 1 : Invalid Parameter */
        INVALID_PARAMETER(1, "Invalid parameter"),

        /** Error Code: 2 : Service not installed */
        SERVICE_NOT_INSTALLED(2, "Service not installed"),

        /** Error Code: 3 : System error. (Service was terminated.) */
        SERVICE_HAS_STOPPED(3, "Service is not running"),

        /** Error Code: 4 : Version of BHT SDK Service is too old. */
        SERVICE_VERSION_TOO_OLD(4, "Service version is too old"),

        /** Error Code: 10 : Error setting API state */
        API_DISABLE_FAILED(10, "Error setting API state"),

        /** Error Code: 11 : Error getting API state */
        API_GET_FAILED(11, "Error getting API state"),

        /** Error Code: 12 : System Error */
        SYSTEM_ERROR(12, "System error has occurred"),

        /** Error Code: 9999 : Other error */
        ERROR_UNEXPECTED(9999, "Unexpected error"),

        /** Error Code: 1001 : Get input method information failed with error E1001. Get current input method failed.*/
        GET_SETTINGS_FAILED_E1001(1001, "Get input method information failed with error E1001. Get current input method failed."),

        /** Error Code: 1002 : Get input method information failed with error E1002. Get all recorded input method failed.*/
        GET_SETTINGS_FAILED_E1002(1002, "Get input method information failed with error E1002. Get all recorded input method failed."),

        /** Error Code: 1003 : Get input method information failed with error E1003. Get enabled input method list failed.*/
        GET_SETTINGS_FAILED_E1003(1003, "Get input method information failed with error E1003. Get enabled input method list failed."),

        /** Error Code: 1004 : Get input method information failed with error E1004. Get input mode timeout failed.*/
        GET_SETTINGS_FAILED_E1004(1004, "Get input method information failed with error E1004. Get input mode timeout failed."),

        /** Error Code: 1005 : Get input method information failed with error E1005. Get function mode state failed.*/
        GET_SETTINGS_FAILED_E1005(1005, "Get input method information failed with error E1005. Get function mode state failed."),

        /** Error Code: 1006 : Get input method information failed with error E1006. Get function mode lock type failed.*/
        GET_SETTINGS_FAILED_E1006(1006, "Get input method information failed with error E1006. Get function mode lock type failed."),

        /** Error Code: 1007 : Get input method information failed with error E1007. Get shift mode state failed.*/
        GET_SETTINGS_FAILED_E1007(1007, "Get input method information failed with error E1007. Get shift mode state failed."),

        /** Error Code: 1008 : Get input method information failed with error E1008. Get shift mode lock type failed.*/
        GET_SETTINGS_FAILED_E1008(1008, "Get input method information failed with error E1008. Get shift mode lock type failed."),

        /** Error Code: 1009 : Get input method information failed with error E1009. Get virtual keyboard visible state failed.*/
        GET_SETTINGS_FAILED_E1009(1009, "Get input method information failed with error E1009. Get virtual keyboard visible state failed."),

        /** Error Code: 1010 : Get input method information failed with error E1010. Get input candidate char state failed.*/
        GET_SETTINGS_FAILED_E1010(1010, "Get input method information failed with error E1010. Get input candidate char state failed."),

        /** Error Code: 2001 : Set input method information failed with error E2001. Set current input method failed.*/
        SET_SETTINGS_FAILED_E2001(2001, "Set input method information failed with error E2001. Set current input method failed."),

        /** Error Code: 2002 : Set input method information failed with error E2002. Set enabled input method list failed.*/
        SET_SETTINGS_FAILED_E2002(2002, "Set input method information failed with error E2002. Set enabled input method list failed."),

        /** Error Code: 2003 : Set input method information failed with error E2003. Set input mode timeout failed.*/
        SET_SETTINGS_FAILED_E2003(2003, "Set input method information failed with error E2003. Set input mode timeout failed."),

        /** Error Code: 2004 : Set input method information failed with error E2004. Set function mode state failed.*/
        SET_SETTINGS_FAILED_E2004(2004, "Set input method information failed with error E2004. Set function mode state failed."),

        /** Error Code: 2005 : Set input method information failed with error E2005. Set function mode lock type failed.*/
        SET_SETTINGS_FAILED_E2005(2005, "Set input method information failed with error E2005. Set function mode lock type failed."),

        /** Error Code: 2006 : Set input method information failed with error E2006. Set shift mode state failed.*/
        SET_SETTINGS_FAILED_E2006(2006, "Set input method information failed with error E2006. Set shift mode state failed."),

        /** Error Code: 2007 : Set input method information failed with error E2007. Set shift mode lock type failed.*/
        SET_SETTINGS_FAILED_E2007(2007, "Set input method information failed with error E2007. Set shift mode lock type failed."),

        /** Error Code: 2008 : Set input method information failed with error E2008. Set virtual keyboard visible state failed.*/
        SET_SETTINGS_FAILED_E2008(2008, "Set input method information failed with error E2008. Set virtual keyboard visible state failed."),

        /** Error Code: 2009 : Set input method information failed with error E2009. Set input candidate char state failed.*/
        SET_SETTINGS_FAILED_E2009(2009, "Set input method information failed with error E2009. Set input candidate char state failed."),

        /** Error Code: 2010 : Set input method information failed with error E2010. Create setting backup failed.*/
        SET_SETTINGS_FAILED_E2010(2010, "Set input method information failed with error E2010. Create setting backup failed."),

        /** Error Code: 2101 : Set input method information failed with error E2101. Wrong current input method parameter.*/
        SET_SETTINGS_FAILED_E2101(2101, "Set input method information failed with error E2101. Wrong current input method parameter."),

        /** Error Code: 2102 : Set input method information failed with error E2102. Wrong Enabled input method list parameter.*/
        SET_SETTINGS_FAILED_E2102(2102, "Set input method information failed with error E2102. Wrong Enabled input method list parameter."),

        /** Error Code: 2103 : Set input method information failed with error E2103. Wrong Input mode timeout parameter.*/
        SET_SETTINGS_FAILED_E2103(2103, "Set input method information failed with error E2103. Wrong Input mode timeout parameter."),

        /** Error Code: 2104 : Set input method information failed with error E2104. Wrong Function mode state parameter.*/
        SET_SETTINGS_FAILED_E2104(2104, "Set input method information failed with error E2104. Wrong Function mode state parameter."),

        /** Error Code: 2105 : Set input method information failed with error E2105. Wrong Function mode lock type parameter.*/
        SET_SETTINGS_FAILED_E2105(2105, "Set input method information failed with error E2105. Wrong Function mode lock type parameter."),

        /** Error Code: 2106 : Set input method information failed with error E2106. Wrong Shift mode state parameter.*/
        SET_SETTINGS_FAILED_E2106(2106, "Set input method information failed with error E2106. Wrong Shift mode state parameter."),

        /** Error Code: 2107 : Set input method information failed with error E2107. Wrong Shift mode lock type parameter.*/
        SET_SETTINGS_FAILED_E2107(2107, "Set input method information failed with error E2107. Wrong Shift mode lock type parameter."),

        /** Error Code: 2108 : Set input method information failed with error E2108. Wrong Virtual keyboard visible state parameter.*/
        SET_SETTINGS_FAILED_E2108(2108, "Set input method information failed with error E2108. Wrong Virtual keyboard visible state parameter."),

        /** Error Code: 2109 : Set input method information failed with error E2109. Wrong input candidate char state parameter.*/
        SET_SETTINGS_FAILED_E2109(2109, "Set input method information failed with error E2109. Wrong input candidate char state parameter."),

        /** Error Code: 2201 : Set input method information failed with error E2201. Key input is disabled.*/
        SET_SETTINGS_FAILED_E2201(2201, "Set input method information failed with error E2201. Key input is disabled."),

        /** Error Code: 6001 : Get key input enabled failed with error E6001.*/
        GET_KEY_INPUT_ENABLED_FAILED_E6001(6001, "Get key input enabled failed with error E6001."),

        /** Error Code: 7001 : Set key input enabled failed with error E7001.*/
        SET_KEY_INPUT_ENABLED_FAILED_E7001(7001, "Set key input enabled failed with error E7001.");

        /**
         * Numeric code as reported to callers. Declaration order does not follow it
         * (ERROR_UNEXPECTED, 9999, comes before 1001), so ordinal() cannot stand in for the code.
         * The ranges are: 0 to 12 general, 10xx reading settings, 20xx writing settings, 21xx
         * rejected parameters, 2201 writing while key input is disabled, and 6001 and 7001 reading
         * and writing the enabled flag.
         */
        private final int errorCode;

        private final String message;

        ErrorCode(int errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }

        /**
         * Package-private; it gives the one-argument constructor its message text.
         */
        String getErrorMessage() {
            return message;
        }

        /**
         * Get error code of ErrorCode.
         * @return errorCode
         */
        public int getErrorCode() {
            return errorCode;
        }

        /**
         * Find ErrorCode.<br>
         * @param errorCode The error code.
         * @return ErrorCode, or null if none matches
         */
        public static ErrorCode findByErrorCode(int errorCode) {
            // Linear scan over all constants, so codes must stay unique. On a duplicate the first
            // constant declared wins, and later ones can never be found.
            for (ErrorCode e : ErrorCode.values()) {
                if (e.errorCode == errorCode) {
                    return e;
                }
            }
            // No match, for example 3000, yields null rather than ERROR_UNEXPECTED, so callers
            // must check for null.
            return null;
        }
    }
}
