/*
 * Turns a throwable from the SNTP settings library into a local exception that carries an
 * ErrorCode. getSntpSettingsException reads the error code and message from that throwable through
 * reflection and builds a new exception with the original as its cause. If the expected methods
 * are missing, the result is a SERVICE_VERSION_TOO_OLD exception. A NullPointerException is logged
 * and rethrown, and any other failure is wrapped in an IllegalArgumentException.
 */
package com.mellerix.bhtsdk.sntpsettings;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Method;

/**
 * Describes an Error that occurred with the SNTP Settings Library.
 */
public class SntpSettingsException extends Exception {
    /**
     * These strings are resolved by reflection at run time, so they must match the class and
     * method names exactly.
     */
    private static final String CLASS_TARGET         = "com.mellerix.bhtsdk.sntpsettings.SntpSettingsException";
    private static final String METHOD_GETERRORCODE  = "getErrorCode";
    private static final String METHOD_GETMESSAGE    = "getMessage";

    private static final String TAG = "SntpSettingsException";

    private ErrorCode mErrorCode;
    
    /**
	 * This returns the SNTP Settings Exception object as passed into the log notified via reflection.
     * @param e
     * @return Newly created SntpSettingsException
     */
    static SntpSettingsException getSntpSettingsException(final Throwable e) {

        ErrorCode errorCode = null;
        String message = null;

        try {
        	// The methods are looked up on the class that findClass returns for e, not on this
        	// class.
        	Class<?> localClass = ReflectionUtils.findClass(e, CLASS_TARGET);
			Method getErrorCodeMethod = localClass.getMethod(METHOD_GETERRORCODE);
			Method getMessageMethod = localClass.getMethod(METHOD_GETMESSAGE);
            
            // The code is matched by constant name, so the returned value's toString must equal a
            // name in this enum; otherwise valueOf fails and the last catch wraps it.
            errorCode   = ErrorCode.valueOf(getErrorCodeMethod.invoke(e).toString());
            message     = (String) getMessageMethod.invoke(e);

            return new SntpSettingsException(message, e, errorCode);
        
        } catch (NoSuchMethodException ne) {
        
            Log.e(TAG, TAG + " exception:" + ne.getMessage(), ne);
        	// That constant has a null message, so getMessage on the result returns null.
        	return new SntpSettingsException(ErrorCode.SERVICE_VERSION_TOO_OLD);
        	
        } catch (NullPointerException ne ) {

        	Log.e(TAG, TAG + " NullPointerException: " + ne.getMessage(), ne);
        	throw ne;
        	
        } catch (Exception e1) {

        	Log.e(TAG, TAG + " exception:" + e1.getMessage(), e1);
        	// This also catches failures thrown inside the invoked methods, which reflection wraps
        	// in InvocationTargetException.
        	throw new IllegalArgumentException(e1);

        }
    }

    SntpSettingsException(final String message, final Throwable cause, final ErrorCode errorCode) {
        super(message, cause);
        this.mErrorCode = errorCode;
    }
    
    /**
     * This form has no cause and takes its message from the code.
     */
    SntpSettingsException(final ErrorCode errorCode) {
    	super(errorCode.getErrorMessage());
        this.mErrorCode = errorCode;
    }

    /**
     * Error code that indicates the error condition that occurred.
     */
    public static enum ErrorCode {
        //general
        UNKNOWN ("An unknown error occurred."),
        SERVICE_NOT_INSTALLED ("The SntpSettingsService must be installed."),
        SERVICE_VERSION_TOO_OLD (null),
        SERVICE_HAS_STOPPED ("The SntpSettingsService has stopped, please destroy the SntpSettingsLibrary instance, re-create and use them."),
        SERVICE_SNTP_STOP_FAILED ("It can not be executed simultaneously with the SNTP setting service. However, It failed to stop the SNTP Setting Service."),
        SERVICE_DISABLE ("The SNTPSettingService is disabled."),
        SERVICE_NO_SUCCESS_TIME("SNTP has never been succesful.");
        
        private final String message;
        ErrorCode(final String message) {
            this.message = message;
        }
        
        String getErrorMessage(){
            return message;
        }
    }

    /**
     * Provides access to the specified Error.
     * @return mErrorCode
     */
    public ErrorCode getErrorCode() {
        return mErrorCode;
    }

}
