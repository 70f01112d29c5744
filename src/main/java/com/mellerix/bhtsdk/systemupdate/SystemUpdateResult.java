/*
 * Holds the outcome of the last update: a success flag, plus a finish time and an error code, both
 * kept as strings. The package-private constructor copies these values from the implementation's
 * result object by reading its private fields by name. Callers can also build one directly with
 * the no-argument constructor and the setters.
 */
package com.mellerix.bhtsdk.systemupdate;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;

/**
 * SystemUpdateResult.java
 *
 * The SystemUpdateResult class supports the setting of SystemUpdate information.
 */
public class SystemUpdateResult {
    private static final String TAG = "SystemUpdateResult";
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.systemupdate.SystemUpdateResult";

    private static final String FIELD_ERRORCODE = "errorCode";
    private static final String FIELD_FINISHTIME = "finishTime";
    private static final String FIELD_ISSUCCESS = "isSuccess";

    /**
     * Stays false when the field cannot be read; the two strings stay null in that case.
     */
    private boolean isSuccess;
    private String finishTime;
    private String errorCode;

    public SystemUpdateResult() { }

    SystemUpdateResult(Object data) {
        try {
            Class<?> libraryCls = ReflectionUtils.findClass(data, CLASS_TARGET);

            // Each field is read in its own try block, so a missing or unreadable field leaves
            // only that value at its default while the others are still copied.
            try {
                Field errorCodeField = libraryCls.getDeclaredField(FIELD_ERRORCODE);
                errorCodeField.setAccessible(true);
                // A null value fails at toString, is logged by the generic catch and leaves
                // errorCode null; any other value is kept as its toString text.
                this.errorCode = errorCodeField.get(data).toString();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, "SystemUpdateResult exception: "+FIELD_ERRORCODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, "SystemUpdateResult exception:" + e.getMessage(), e);
            }
            try {
                Field finishTimeField = libraryCls.getDeclaredField(FIELD_FINISHTIME);
                finishTimeField.setAccessible(true);
                this.finishTime = finishTimeField.get(data).toString();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, "SystemUpdateResult exception: "+FIELD_FINISHTIME + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, "SystemUpdateResult exception:" + e.getMessage(), e);
            }
            try {
                Field isSuccessField = libraryCls.getDeclaredField(FIELD_ISSUCCESS);
                isSuccessField.setAccessible(true);
                // The cast needs a boolean field; a null or non-boolean value is logged and
                // isSuccess stays false.
                this.isSuccess = ((Boolean) isSuccessField.get(data)).booleanValue();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, "SystemUpdateResult exception: "+FIELD_ISSUCCESS + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, "SystemUpdateResult exception:" + e.getMessage(), e);
            }
        } catch (Exception e) {
            // Reached when the class lookup itself fails; all three values then keep their
            // defaults, and no exception reaches the caller.
            Log.e(TAG, "SystemUpdateResult exception:" + e.getMessage(), e);
        }
    }

    /**
     * アップデートのステータスを取得します。
     * @return true: 成功、false: 失敗
     */
    public boolean isSuccess() {
        Log.i(TAG, "SystemUpdateResult isSuccess() +");
        return isSuccess;
    }

    /**
     * アップデートの終了日時を取得します。
     * @return 終了日時
     */
    public String getFinishTime() {
        Log.i(TAG, "SystemUpdateResult getFinishTime() +");
        return finishTime;
    }

    /**
     * アップデートのエラーコードを取得します。
     * @return アップデートのエラーコード
     */
    public String getErrorCode() {
        Log.i(TAG, "SystemUpdateResult getErrorCode() +");
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
