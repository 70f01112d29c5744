package com.mellerix.bhtsdk.keyremap;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Method;

/**
 * Describes an error that occurred with the Key Remap Library.
 */
public class KeyRemapException extends Exception {
    /**
     * Same name as this class. It is passed to ReflectionUtils.findClass with the thrown object,
     * and both getters are then looked up on the class that call returns.
     */
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.keyremap.KeyRemapException";
    /**
     * Accessors read reflectively. If either is absent, the result is SERVICE_VERSION_TOO_OLD
     * rather than a failure.
     */
    private static final String METHOD_GETERRORCODE = "getErrorCode";
    private static final String METHOD_GETMESSAGE = "getMessage";
    private static final String TAG = "KeyRemapException";

    /**
     * Set once by a constructor. The reflective path never stores null here, since valueOf either
     * returns a constant or throws.
     */
    private ErrorCode mErrorCode;

    /**
     * This returns the Key Remap Exception object as passed into the log notified via reflection.
     * @param e
     * @return Newly created KeyRemapException
     */
    static KeyRemapException getKeyRemapException(Throwable e) {
        ErrorCode errorCode = null;
        String message = null;
        try {

            Class<?> localClass = ReflectionUtils.findClass(e, CLASS_TARGET);
            Method getErrorCodeMethod = localClass.getMethod(METHOD_GETERRORCODE);
            Method getMessageMethod = localClass.getMethod(METHOD_GETMESSAGE);

            // The code is matched by constant name through toString(), not by number. A name
            // unknown to this enum makes valueOf throw IllegalArgumentException, which the last
            // catch wraps again. A null result from the getter makes toString() throw
            // NullPointerException, which is rethrown.
            errorCode   = ErrorCode.valueOf(getErrorCodeMethod.invoke(e).toString());
            message     = (String) getMessageMethod.invoke(e);

            // e is kept as the cause so its stack trace stays attached.
            return new KeyRemapException(message, e, errorCode);

        } catch (NoSuchMethodException nme) {
            // An absent getter is read as an older service. The message comes from the enum, and e
            // is not attached as the cause.
            return new KeyRemapException(ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ne) {

            Log.e(TAG, TAG + " NullPointerException: " + ne.getMessage(), ne);
            // Rethrown unchanged rather than wrapped, so callers still see a NullPointerException.
            throw ne;

        } catch (Exception e1) {

            Log.e(TAG, TAG + " exception:" + e1.getMessage(), e1);
            // This covers reflective access errors, exceptions raised inside the getters
            // (InvocationTargetException) and an unknown code name from valueOf.
            throw new IllegalArgumentException(e1);

        }
    }

    /**
     * Used for reflected errors; the message, cause and code are stored as given.
     */
    KeyRemapException(String message, Throwable cause, final ErrorCode errorCode) {
        super(message, cause);
        this.mErrorCode = errorCode;
    }

    /**
     * errorCode must not be null: its message is read before the field is set, so a null here
     * throws NullPointerException.
     */
    KeyRemapException(final ErrorCode errorCode) {
        super(errorCode.getErrorMessage());
        this.mErrorCode = errorCode;
    }

    /**
     * Error code that indicates the error condition that occurred.
     */
    public enum ErrorCode {
        /**
         * Numbers are grouped by operation in thousands: 1xxx remap key, 2xxx shortcut, 3xxx
         * intent, 4xxx wakeup key, 5xxx clear, 6xxx auto repeat. Within a group, hundreds digit 0
         * marks the set, enable or clear call and 1 the get or is call; for example, 1003 and
         * 1103. The reflective path maps constants by name, so renaming one breaks that mapping,
         * while renumbering one changes what findByErrorCode returns.
         */
        SUCCESS                         (0, "Success"),

        INVALID_PARAMETER               (1, "Invalid parameter"),

        /**
         * If the service is not installed, this error is returned.
         */
        SERVICE_NOT_INSTALLED           (2, "Service not installed"),
        
        /**
         * An error occurred with the service, and it has stopped.
         */
        SERVICE_HAS_STOPPED             (3, "Service is not running"),

        /**
         * If the service on the device is too old for this sdk, this error is returned.
         */
        SERVICE_VERSION_TOO_OLD         (4, "Service version is too old"),

        /**
         * Error setting enabled or disabled.
         */
        API_DISABLE_FAILED              (10, "Error setting API state"),
        
        /**
         * Error getting enabled or disabled.
         */
        API_GET_FAILED                  (11, "Error getting API state"),
				
		/**
		 * System error.
		 */
		SYSTEM_ERROR					(12, "System error has occurred"),
		
		/** 
		 * Unexpected error.
		 */
		ERROR_UNEXPECTED                (9999, "Unexpected error"),

        /**
         * Set key binding settings failed.
         */
        SET_REMAP_KEY_FAILED_E1001      (1001, "Set remap key method failed with error E1001. Set key binding settings failed."),

        /**
         * Connect to KeyRemapService failed.
         */
        SET_REMAP_KEY_FAILED_E1002      (1002, "Set remap key method failed with error E1002. Connect to remap key service failed."),

        /**
         * Write remap settings file failed.
         */
        SET_REMAP_KEY_FAILED_E1003      (1003, "Set remap key method failed with error E1003. Write remap settings file failed."),

        /**
         * Write remap key table failed.
         */
        SET_REMAP_KEY_FAILED_E1004      (1004, "Set remap key method failed with error E1004. Write remap key table failed."),

        /**
         * Write remap function key table failed.
         */
        SET_REMAP_KEY_FAILED_E1005      (1005, "Set remap key method failed with error E1005. Write remap function key table failed."),

        /**
         * Get OS key mapping table failed.
         */
        SET_REMAP_KEY_FAILED_E1006      (1006, "Set remap key method failed with error E1006. Read remap key table by OS failed."),

        /**
         * System key code error.
         */
        SET_REMAP_KEY_FAILED_E1007      (1007, "Set remap key method failed with error E1007. Wrong key code parameter."),

        /**
         * System key action error.
         */
        SET_REMAP_KEY_FAILED_E1008      (1008, "Set remap key method failed with error E1008. Wrong key code action parameter."),

        /**
         * Get key binding information failed.
         */
        GET_REMAP_KEY_FAILED_E1101      (1101, "Get remap key method failed with error E1101. Get key binding settings failed."),

        /**
         * Connect to KeyRemapService failed.
         */
        GET_REMAP_KEY_FAILED_E1102      (1102, "Get remap key method failed with error E1102. Connect to remap key service failed."),

        /**
         * Read remap settings file failed.
         */
        GET_REMAP_KEY_FAILED_E1103      (1103, "Get remap key method failed with error E1103. Read remap settings file failed."),

        /**
         * Read remap key table failed.
         */
        GET_REMAP_KEY_FAILED_E1104      (1104, "Get remap key method failed with error E1104. Read remap key table failed."),

        /**
         * Read remap function key table failed.
         */
        GET_REMAP_KEY_FAILED_E1105      (1105, "Get remap key method failed with error E1105. Read remap function key table failed."),
        
        /**
         * System key code error.
         */
        GET_REMAP_KEY_FAILED_E1106      (1106, "Get remap key method failed with error E1106. Wrong key code parameter."),

        /**
         * Set remap shortcut settings failed.
         */
        SET_REMAP_SHORTCUT_FAILED_E2001 (2001, "Set remap shortcut method failed with error E2001. Set remap shortcut settings failed."),

        /**
         * Connect to KeyRemapService failed.
         */
        SET_REMAP_SHORTCUT_FAILED_E2002 (2002, "Set remap shortcut method failed with error E2002. Connect to remap key service failed."),

        /**
         * Write remap settings file failed.
         */
        SET_REMAP_SHORTCUT_FAILED_E2003 (2003, "Set remap shortcut method failed with error E2003. Write remap settings file failed."),

        /**
         * Write remap key table failed.
         */
        SET_REMAP_SHORTCUT_FAILED_E2004 (2004, "Set remap shortcut method failed with error E2004. Write remap key table failed."),

        /**
         * Write remap function key table failed.
         */
        SET_REMAP_SHORTCUT_FAILED_E2005 (2005, "Set remap shortcut method failed with error E2005. Write remap function key table failed."),

        /**
         * Get OS key mapping table failed.
         */
        SET_REMAP_SHORTCUT_FAILED_E2006 (2006, "Set remap shortcut method failed with error E2006. Read remap key table by OS failed."),

        /**
         * System key code error.
         */
        SET_REMAP_SHORTCUT_FAILED_E2007 (2007, "Set remap shortcut method failed with error E2007. Wrong key code parameter."),

        /**
         * System URI error.
         */
        SET_REMAP_SHORTCUT_FAILED_E2008 (2008, "Set remap shortcut method failed with error E2008. Wrong URI parameter."),

        /**
         * Get shortcut key binding information failed.
         */
        GET_REMAP_SHORTCUT_FAILED_E2101 (2101, "Get remap shortcut method failed with error E2101. Get remap shortcut settings failed."),

        /**
         * Connect to KeyRemapService failed.
         */
        GET_REMAP_SHORTCUT_FAILED_E2102 (2102, "Get remap shortcut method failed with error E2102. Connect to remap key service failed."),

        /**
         * Read remap settings file failed.
         */
        GET_REMAP_SHORTCUT_FAILED_E2103 (2103, "Get remap shortcut method failed with error E2103. Read remap settings file failed."),

        /**
         * Read remap key table failed.
         */
        GET_REMAP_SHORTCUT_FAILED_E2104 (2104, "Get remap shortcut method failed with error E2104. Read remap key table failed."),

        /**
         * Read remap function key table failed.
         */
        GET_REMAP_SHORTCUT_FAILED_E2105 (2105, "Get remap shortcut method failed with error E2105. Read remap function key table failed."),

        /**
         * System key code error.
         */
        GET_REMAP_SHORTCUT_FAILED_E2106 (2106, "Get remap shortcut method failed with error E2106. Wrong key code parameter."),

        /**
         * Set remap intent settings failed.
         */
        SET_REMAP_INTENT_FAILED_E3001   (3001, "Set remap intent method failed with error E3001. Set remap intent settings failed."),

        /**
         * Connect to KeyRemapService failed.
         */
        SET_REMAP_INTENT_FAILED_E3002   (3002, "Set remap intent method failed with error E3002. Connect to remap key service failed."),

        /**
         * Write remap settings file failed.
         */
        SET_REMAP_INTENT_FAILED_E3003   (3003, "Set remap intent method failed with error E3003. Write remap settings file failed."),

        /**
         * Write remap key table failed.
         */
        SET_REMAP_INTENT_FAILED_E3004   (3004, "Set remap intent method failed with error E3004. Write remap key table failed."),

        /**
         * Write remap function key table failed.
         */
        SET_REMAP_INTENT_FAILED_E3005   (3005, "Set remap intent method failed with error E3005. Write remap function key table failed."),

        /**
         * Get OS key mapping table failed.
         */
        SET_REMAP_INTENT_FAILED_E3006   (3006, "Set remap intent method failed with error E3006. Read remap key table by OS failed."),

        /**
         * System key code error.
         */
        SET_REMAP_INTENT_FAILED_E3007   (3007, "Set remap intent method failed with error E3007. Wrong key code parameter."),

        /**
         * System action error.
         */
        SET_REMAP_INTENT_FAILED_E3008   (3008, "Set remap intent method failed with error E3008. Wrong key down action parameter."),

        /**
         * System action error.
         */
        SET_REMAP_INTENT_FAILED_E3009   (3009, "Set remap intent method failed with error E3009. Wrong key up action parameter."),

        /**
         * System package name error.
         */
        SET_REMAP_INTENT_FAILED_E3010   (3010, "Set remap intent method failed with error E3010. Wrong package name parameter."),

        /**
         * System class name error.
         */
        SET_REMAP_INTENT_FAILED_E3011   (3011, "Set remap intent method failed with error E3011. Wrong class name parameter."),

        /**
         * Get intent key binding information failed.
         */
        GET_REMAP_INTENT_FAILED_E3101   (3101, "Get remap intent method failed with error E3101. Get remap intent settings failed."),

        /**
         * Connect to KeyRemapService failed.
         */
        GET_REMAP_INTENT_FAILED_E3102   (3102, "Get remap intent method failed with error E3102. Connect to remap key service failed."),

        /**
         * Read remap settings file failed.
         */
        GET_REMAP_INTENT_FAILED_E3103   (3103, "Get remap intent method failed with error E3103. Read remap settings file failed."),

        /**
         * Read remap key table failed.
         */
        GET_REMAP_INTENT_FAILED_E3104   (3104, "Get remap intent method failed with error E3104. Read remap key table failed."),

        /**
         * Read remap function key table failed.
         */
        GET_REMAP_INTENT_FAILED_E3105   (3105, "Get remap intent method failed with error E3105. Read remap function key table failed."),

        /**
         * System key code error.
         */
        GET_REMAP_INTENT_FAILED_E3106   (3106, "Get remap intent method failed with error E3106. Wrong key code parameter."),

        /**
         * Set wakeup key setting failed.
         */
        ENABLE_WAKEUP_KEY_FAILED_E4001  (4001, "Set wakeup key method failed with error E4001. Set wakeup key settings failed."),

        /**
         * System key code error.
         */
        ENABLE_WAKEUP_KEY_FAILED_E4002  (4002, "Set wakeup key method failed with error E4002. Wrong key code parameter."),

        /**
         * System enable flag error.
         */
        ENABLE_WAKEUP_KEY_FAILED_E4003  (4003, "Set wakeup key method failed with error E4003. Wrong wakeup enable flag parameter."),

        /**
         * Get wakeup key setting failed.
         */
        IS_WAKEUP_KEY_FAILED_E4101      (4101, "Get wakeup key status method failed with error E4101. Get wakeup key settings failed."),

        /**
         * System key code error.
         */
        IS_WAKEUP_KEY_FAILED_E4102      (4102, "Get wakeup key status method failed with error E4102. Wrong key code parameter."),

        /**
         * Clear key binding settings failed.
         */
        CLEAR_KEY_REMAP_FAILED_E5001    (5001, "Clear remap key method failed with error E5001. Clear remap key settings failed."),

        /**
         * Connect to KeyRemapService failed.
         */
        CLEAR_KEY_REMAP_FAILED_E5002    (5002, "Clear remap key method failed with error E5002. Connect to remap key service failed."),

        /**
         * Write remap settings file failed.
         */
        CLEAR_KEY_REMAP_FAILED_E5003    (5003, "Clear remap key method failed with error E5003. Write remap settings file failed."),

        /**
         * Write remap key table failed.
         */
        CLEAR_KEY_REMAP_FAILED_E5004    (5004, "Clear remap key method failed with error E5004. Write remap key table failed."),

        /**
         * Write remap function key table failed.
         */
        CLEAR_KEY_REMAP_FAILED_E5005    (5005, "Clear remap key method failed with error E5005. Write remap function key key table failed."),

        /**
         * Get OS key mapping table failed.
         */
        CLEAR_KEY_REMAP_FAILED_E5006    (5006, "Clear remap key method failed with error E5006. Read remap key table by OS failed."),

        /**
         * System key code error.
         */
        CLEAR_KEY_REMAP_FAILED_E5007    (5007, "Clear remap key method failed with error E5007. Wrong key code parameter."),

        /**
         * Set auto repeat settings failed.
         */
        SET_AUTO_REPEAT_FAILED_E6001    (6001, "Set auto repeat method failed with error E6001. Set auto repeat settings failed."),

        /**
         * System enable flag error.
         */
        SET_AUTO_REPEAT_FAILED_E6002    (6002, "Set auto repeat method failed with error E6002. Wrong auto repeat enable flag parameter."),

        /**
         * Get auto repeat settings failed.
         */
		GET_AUTO_REPEAT_FAILED_E6101    (6101, "Set auto repeat method failed with error E6003. Get auto repeat settings failed."),
		/**
		 * New constants go above this semicolon. Keep each number unique, because findByErrorCode
		 * returns the first constant whose number matches.
		 */
		;
		
        /**
         * Numeric code returned by getErrorCode and matched by findByErrorCode.
         */
        private final int errorCode;
        private final String message;

        ErrorCode(final int errorCode, final String message) {
            this.errorCode = errorCode;
            this.message = message;
        }
        
        /**
         * Package-private; read by the single-argument constructor to form the exception message,
         * and by KeyRemapLibrary.getErrorCodeMessage().
         */
        String getErrorMessage() {
            return this.message;
        }

        /**
         * Provides access to the error code.
         * @return errorCode
         */
        public int getErrorCode() {
          return this.errorCode;
        }

        /**
         * Retrieve an ErrorCode object by a given ErrorCode.
         * @param errorCode errorcode
         * @return ErrorCode Object
         */
        public static ErrorCode findByErrorCode(int errorCode) {
            // Linear scan over values(), which builds a new array on each call.
            for (ErrorCode code : ErrorCode.values()) {
            if (code.errorCode == errorCode) {
                return code;
            }
            }
            // An unknown number yields null, not ERROR_UNEXPECTED, so callers must check for null.
            return null;
        }
    }

    /**
     * Provides access to the specified Error code.
     * @return mErrorCode
     */
    public ErrorCode getErrorCode() {
        // Null only if the three-argument constructor was given null; the reflective path always
        // passes a constant.
        return mErrorCode;
    }
}
