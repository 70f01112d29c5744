/*
 * Reports system-update failures with an ErrorCode alongside the usual message and cause.
 * getSystemUpdateException rebuilds one from an exception thrown by the reflectively invoked
 * implementation. It reads that object's code and message through its getErrorCode and getMessage
 * methods and maps the code by name onto the local enum. The package-private constructors serve
 * failures the update wrapper detects itself, taking the message either from the caller or from
 * the code's default text.
 */
package com.mellerix.bhtsdk.systemupdate;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Method;

/**
 * SystemUpdate関連のエラーを示す例外です。
 */
public class SystemUpdateException extends Exception{
    private static final String TAG = "SystemUpdateException";

    private static final String CLASS_TARGET="com.mellerix.bhtsdk.systemupdate.SystemUpdateException";

    private static final String METHOD_GETERRORCODE = "getErrorCode";
    private static final String METHOD_GETMESSAGE = "getMessage";

    /**
     * Set by both constructors; it is null only if a caller passes a null code to the
     * three-argument constructor.
     */
    private ErrorCode mErrorCode;
    
    /**
     * SystemUpdateのエラーコード
     */
    public enum ErrorCode {
        /** システムアップデートサービスが存在しない場合 */
        SERVICE_NOT_INSTALLED("The SystemUpdateService must be installed."),
        /**
         * システムアップデートサービスのバージョンが古い場合
         * <p><strong>注意：</strong>SystemUpdateLibraryとのAPI互換エラーを含みます。</p>
         */
        SERVICE_VERSION_TOO_OLD(null),
        /** システムアップデートサービスが起動していないまたは無応答の場合 */
        SERVICE_NO_REPLY("The SystemUpdateService does not start or stops responding."),
        /** システムアップデートサービスが既に起動している場合 */
        UPDATE_ALREADY_STARTED("The SystemUpdateService already running."),
        /** 最終結果が取得できない場合 */
        RESULT_FILE_NOT_FOUND("The last update result does not exist."),
        /** 不明なエラー */
        UNKNOWN("An unknown error occurred."),
        /**
         * SDKのバージョンが低い場合
         * <p><strong>注意：</strong>SDKの最新化をしてください。</p>
         */
        SDK_VERSION_TOO_OLD(null),
        /** 管理者によって無効化されている場合 */
        SERVICE_DISABLED_BY_ADMIN("The SystemUpdateService is disabled by administrator."),
        /** 無効化判定に失敗した場合 */
        SERVICE_DISABLED_CHECK_FAILED("Failed to check disabled of the SystemUpdateService");

        /**
         * Default text used by the one-argument constructor; it is null for
         * SERVICE_VERSION_TOO_OLD and SDK_VERSION_TOO_OLD, so those exceptions carry a null
         * message.
         */
        private final String message;

        private ErrorCode(String message) {
            this.message = message;
        }

        String getErrorMessage() {
            return message;
        }
    }

    /**
     * 引数の例外オブジェクトからSystemUpdateExceptionオブジェクトを生成します。
     *
     * @param throwable 元となる例外オブジェクト
     */
    static SystemUpdateException getSystemUpdateException(Throwable throwable) {
        SystemUpdateException exception;
        try {
            ErrorCode errorCode;
            String errorMessage;

            // 対応するクラスを取得
            Class<?> systemUpdateExceptionClazz = ReflectionUtils.findClass(throwable, CLASS_TARGET);
            Method methodGetErrorCode = systemUpdateExceptionClazz.getMethod(METHOD_GETERRORCODE);
            Method methodGetMessage = systemUpdateExceptionClazz.getMethod(METHOD_GETMESSAGE);
            // Mapping is by constant name: a code named SERVICE_NO_REPLY becomes the local
            // SERVICE_NO_REPLY. A name missing from this enum makes valueOf throw
            // IllegalArgumentException, which the last catch wraps again. A null code fails with
            // NullPointerException, which is rethrown.
            errorCode = ErrorCode.valueOf((methodGetErrorCode.invoke(throwable)).toString());
            errorMessage = (String) methodGetMessage.invoke(throwable);
            exception = new SystemUpdateException(errorMessage, throwable, errorCode);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "SystemUpdateException exception:" + e.getMessage(), e);
            // A missing accessor means an older implementation, so the original message and cause
            // are dropped.
            exception = new SystemUpdateException(SystemUpdateException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            Log.e(TAG, "SystemUpdateException NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "SystemUpdateException exception:" + e.getMessage(), e);
            // Other reflection failures during conversion get no code and escape as
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        return exception;
    }

    /**
     * 引数の内容を元に生成します。
     *
     * @param message   エラーメッセージ
     * @param throwable 例外オブジェクト
     * @param code      エラーコード
     */
    SystemUpdateException(String message, Throwable throwable, ErrorCode code) {
        super(message,throwable);
        mErrorCode = code;
    }

    /**
     * 引数の内容を元に生成します。エラーメッセージはデフォルトのメッセージが設定されます。
     *
     * @param code      エラーコード
     */
    SystemUpdateException(ErrorCode code) {
        // A null code throws NullPointerException here, before the field is set.
        super(code.getErrorMessage());
        mErrorCode = code;
    }

    /**
     * エラーコードを取得します。
     *
     * @return エラーコード
     */
    public ErrorCode getErrorCode() {
        return mErrorCode;
    }
}
