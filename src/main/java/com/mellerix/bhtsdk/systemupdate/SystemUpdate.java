/*
 * Wraps a firmware-update implementation that is looked up by class name at run time and driven
 * entirely through reflection. The constructor creates one instance of the looked-up class and
 * keeps it in library. startSystemUpdate and getLastResult then look up the classes they need
 * again from that instance, find the method with the exact signature and invoke it. A caller's
 * listener reaches the implementation through a dynamic proxy of the looked-up listener interface,
 * and a returned result object is copied into a SystemUpdateResult. Reflection failures are mapped
 * to SystemUpdateException codes, while a NullPointerException, thrown directly or inside the
 * invoked method, reaches the caller unchanged.
 */
package com.mellerix.bhtsdk.systemupdate;

import android.content.Context;
import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * SystemUpdate.java
 *
 * The SystemUpdate class supports the initiation of firmware updates.
 */
public class SystemUpdate {
    private static final String TAG = "SystemUpdate";

    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.systemupdate.SystemUpdate";
    /**
     * Both names are resolved through ReflectionUtils rather than used as the types declared in
     * this file; the listener name uses the binary $ form for a nested type.
     */
    private static final String CLASS_LISTENER = "com.mellerix.bhtsdk.systemupdate.SystemUpdate$SystemUpdateListener";

    private static final String METHOD_STARTSYSTEMUPDATE = "startSystemUpdate";
    private static final String METHOD_GETLASTRESULT = "getLastResult";

    /**
     * Set once by the constructor, which throws rather than leave it null; both public methods
     * invoke on it and pass it to ReflectionUtils to find classes.
     */
    private Object library = null;
    private SystemUpdateListener mSystemUpdateListener = null;

    public SystemUpdate() {
        Log.i(TAG, "SystemUpdate +");
        try {
            Class<?> libraryCls = ReflectionUtils.findClass(new Object(), CLASS_TARGET);
            // Requires a public no-argument constructor on the looked-up class; any failure other
            // than NullPointerException surfaces as IllegalArgumentException.
            library = libraryCls.getConstructor().newInstance();
        } catch (NullPointerException e) {
            Log.e(TAG, "SystemUpdate NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "SystemUpdate exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "SystemUpdate -");
        }
    }

    /**
     * ファームウェアのアップデートを開始します。
     * <p>エラー発生時はエラーの種類ごとのエラーコード({@link SystemUpdateException.ErrorCode})が割り当てられたSystemUpdateExceptionがスローされます。</p>
     *
     * @param context               コンテキスト
     * @param systemUpdateListener  SystemUpdateListenerオブジェクト。設定することにより、アップデート完了時の通知を受け取ることができます。
     * @param updateFileName        アップデートファイル
     * @param isInstallRecovery     リカバリーイメージをインストールする場合はtrue
     * @param isInstallApplication  アプリケーションパッケージ(apkファイル)をインストールする場合はtrue
     * @throws SystemUpdateException    エラーの種類ごとのエラーコードが割り当てられた例外
     * @throws NullPointerException     NullPointerException発生時
     */
    public void startSystemUpdate(Context context, final SystemUpdateListener systemUpdateListener, String updateFileName, boolean isInstallRecovery, boolean isInstallApplication) throws SystemUpdateException {
        Log.i(TAG, "SystemUpdate startSystemUpdate() +");
        try {
            // Each proxy calls the listener given with its own call, so a later call does not
            // redirect an earlier update's completion.
            mSystemUpdateListener = systemUpdateListener;

            // 対応するクラスを抽出
            List<?> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_LISTENER);

            // 対応クラスの取得
            Class<?> libraryCls = (Class<?>) classes.get(0);
            // Relies on findClass returning the classes in the order the names were passed: index
            // 0 for the target, index 1 for the listener interface.
            Class<?> systemUpdateListenerCls = (Class<?>) classes.get(1);

            Object listenerProxy = null;
            // With no listener, null is passed on as the listener argument and the invocation
            // below still runs.
            if (systemUpdateListener != null) {
                // クラスのProxy実態化(SystemUpdateListenerに対応)
                listenerProxy = Proxy.newProxyInstance(systemUpdateListenerCls.getClassLoader(), new Class[]{systemUpdateListenerCls}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // 各メソッド動作定義
                        if (method.getName().equals("onSystemUpdateCompleted")) {
                            // Forwards the completion callback to the listener captured from this
                            // call.
                            systemUpdateListener.onSystemUpdateCompleted();
                            return 1;
                        }
                        else if (method.getName().equals("toString")) {
                            return String.valueOf(systemUpdateListener);
                        }
                        else if (method.getName().equals("equals")) {
                            // Equality is identity with the proxy itself, so any other object,
                            // including the caller's own listener, compares false.
                            return (args[0] == proxy) ? true : false;
                        }
                        // Any other method, hashCode included, is only logged and answered with
                        // -1, so hashCode on the proxy returns -1.
                        Log.e(TAG, "Proxy$SystemUpdateListener not defined method invoked: "+method.getName());
                        return -1;
                    }
                });
            } else {
                Log.e(TAG, "SystemUpdateListener is null.");
            }

            // プロキシクラスのメソッド定義
            Method method = libraryCls.getMethod(METHOD_STARTSYSTEMUPDATE, Context.class, systemUpdateListenerCls, String.class, Boolean.TYPE, Boolean.TYPE);
            // The booleans are boxed for invoke and unboxed to match the primitive boolean
            // parameters named in the lookup above.
            method.invoke(library, context, listenerProxy, updateFileName, isInstallRecovery, isInstallApplication);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "SystemUpdate exception:" + e.getMessage(), e);
            // A missing method with this exact signature is treated as the implementation being
            // too old.
            throw new SystemUpdateException(SystemUpdateException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            Log.e(TAG, "SystemUpdate NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            Log.e(TAG, "SystemUpdate InvocationTargetException:" + e.getMessage(), e);
            // Compares class names exactly, so only a plain NullPointerException is rethrown
            // unwrapped; its subclasses go through the conversion below.
            if(e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                NullPointerException nullPointerException = (NullPointerException) e.getTargetException();
                throw (nullPointerException);
            }
            // Other failures inside the implementation are converted by reading their error code
            // and message in getSystemUpdateException.
            throw SystemUpdateException.getSystemUpdateException(e.getTargetException());
        } catch (Exception e) {
            Log.e(TAG, "SystemUpdate exception:" + e.getMessage(), e);
            // Everything else, such as access or argument errors from reflection, becomes UNKNOWN.
            throw new SystemUpdateException(SystemUpdateException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "SystemUpdate startSystemUpdate() -");
        }
    }

    /**
     * 前回のアップデート結果を取得します。
     * <p>エラー発生時はエラーの種類ごとのエラーコード({@link SystemUpdateException.ErrorCode})が割り当てられたSystemUpdateExceptionがスローされます。</p>
     *
     * @param context               コンテキスト
     * @return 前回のアップデート結果
     * @throws SystemUpdateException    エラーの種類ごとのエラーコードが割り当てられた例外
     * @throws NullPointerException     NullPointerException発生時
     */
    public SystemUpdateResult getLastResult(Context context) throws SystemUpdateException {
        Log.i(TAG, "SystemUpdate startSystemUpdate() +");
        try {
            // 対応するクラスを抽出
            Class<?> libraryCls = ReflectionUtils.findClass(library, CLASS_TARGET);

            // プロキシクラスのメソッド定義
            Object object = libraryCls.getMethod(METHOD_GETLASTRESULT, Context.class).invoke(library, context);
            // The result object is copied field by field; even a null result yields a
            // SystemUpdateResult with default values, because that constructor logs its failures
            // instead of throwing.
            return new SystemUpdateResult(object);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "SystemUpdate exception:" + e.getMessage(), e);
            throw new SystemUpdateException(SystemUpdateException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            Log.e(TAG, "SystemUpdate NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            Log.e(TAG, "SystemUpdate InvocationTargetException:" + e.getMessage(), e);
            if(e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                NullPointerException nullPointerException = (NullPointerException) e.getTargetException();
                throw (nullPointerException);
            }
            throw SystemUpdateException.getSystemUpdateException(e.getTargetException());
        } catch (Exception e) {
            Log.e(TAG, "SystemUpdate exception:" + e.getMessage(), e);
            throw new SystemUpdateException(SystemUpdateException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "SystemUpdate startSystemUpdate() -");
        }
    }

    /**
     * ファームウェアのアップデート完了時の通知を受け取るlistener
     */
    public interface SystemUpdateListener {
        /**
         * ファームウェアのアップデート完了時に呼び出されます。
         */
        public void onSystemUpdateCompleted();
    }

}
