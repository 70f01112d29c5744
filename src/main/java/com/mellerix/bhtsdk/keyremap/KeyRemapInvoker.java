/*
 * Wraps a bound connection to the key remapping service so callers can set, read and clear key
 * mappings and toggle the wake-up behavior of keys. The constructor starts the bind, and the
 * connection callback stores the service proxy and then tells the listener that the object is
 * ready. Every operation runs under one lock and first checks the stored proxy: it does nothing,
 * or returns null or false, until the service connects, and again after it disconnects or dispose
 * is called. Writes of mappings and wake-up flags are checked by reading them back and are retried
 * a bounded number of times.
 */
package com.mellerix.bhtsdk.keyremap;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.mellerix.keyremap.IRemapAPI;

/**
 * リモートサービスに接続し、キーマッピングデータの操作を担う。<br/>
 * <b>キーマッピング機能ライブラリがインストールされていない場合は使用しないこと。</b>
 * 操作を行う場合は、<code>setRemap</code>等の関数を使用すること。
 */
public class KeyRemapInvoker {
    /** モード (キーコード) */
    public static final int CLEAR_KEY_MODE = 2;    //キーマッピングデータを消去

    /** モード (内部処理用) */
    private static final int SET_KEY_MODE = 0;     //キーマッピングデータを設定
    private static final int GET_KEY_MODE = 1;     //キーマッピングデータを取得

    /** ログ用タグ */
    private static final String TAG = "KeyRemapInvoker";

    /** 変更後のキーマッピング状態確認のためのリトライ上限値 */
    private static final int SET_MAX_RETRY_COUNT = 5;
    /** 取得処理のリトライ上限値 */
    private static final int GET_MAX_RETRY_COUNT = 10;

    /**
     * Set to null once the binding is released, whether the bind failed in the constructor or
     * dispose ran, so that unbindService is called at most once for this connection.
     */
    private ServiceConnection mConnection  = new RemapServiceConnection();
    private KeyRemapLibrary.KeyRemapListener mKeyRemapListener = null;
    /**
     * Service proxy, written only by the connection callbacks under mLock; while it is null, every
     * public operation logs and does nothing.
     */
    private IRemapAPI mIRemapAPI = null;
    private Context mContext = null;
    private final Object mLock = new Object();

    /**
     * コンストラクタ
     * @param context アプリコンテキスト
     * @param listener KeyRemapLibraryのリスナー
     */
    public KeyRemapInvoker(Context context, KeyRemapLibrary.KeyRemapListener listener) {
        mContext       = context;
        mKeyRemapListener = listener;

        // The intent names the fixed service component explicitly, so the bind goes to that one
        // package and class rather than being resolved by action.
        Intent intent =  new Intent(IRemapAPI.class.getName());
        intent.setComponent(new ComponentName("com.mellerix.keyremap", "com.mellerix.keyremap.RemapService"));
        if (!mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)) {
            mContext.unbindService(mConnection);
            // Already unbound: dispose must not unbind it again.
            mConnection = null;
        }
    }

    /**
     * Runs after the proxy has been stored, so a listener that calls back into this object from
     * onKeyRemapCreated already finds it connected.
     */
    private void onConnected() {
        synchronized (mLock) {
            if (mKeyRemapListener != null) {
                mKeyRemapListener.onKeyRemapCreated();
            }
        }
    }

    /**
     * リソースを解放する。
     */
    public void dispose() {
        synchronized (mLock) {
            // Checking mContext makes a second dispose call a no-op, because the first call sets
            // it to null.
            if (mContext != null && mConnection != null) {
                mContext.unbindService(mConnection);
                mConnection = null;
                mIRemapAPI = null;
            }
            mContext = null;
        }
        // The listener is cleared outside the lock, so a callback that has already passed the
        // check in onConnected can still be delivered once.
        mKeyRemapListener = null;
    }
    /**
     * キーマッピングデータをセットする。
     * @param key キーマッピングデータをセットするキーコード
     * @param command アプリケーションパッケージ名やSDK コマンド等を含む文字列
     */
    public void setRemap(int key, String command) {
        synchronized (mLock) {
            if(mIRemapAPI != null) {
                // Each pass writes once and then verifies; with SET_MAX_RETRY_COUNT of 5 the write
                // is tried at most 6 times (retry_count 0 to 5), back to back with no delay, and a
                // RemoteException counts as a failed pass rather than ending the loop.
                for (int retry_count = 0; ; retry_count++) {
                    try {
                        mIRemapAPI.setKey(key, command);
                    }
                    catch (RemoteException e) {
                        e.printStackTrace();
                    }

                    // セット結果の確認
                    String new_status = getRemap(key);
                    // getRemap is called while mLock is already held; Java monitors are reentrant,
                    // so the nested synchronized block does not deadlock.
                    if (new_status != null && new_status.equals(command)) break;

                    // リトライ上限チェック
                    if (retry_count >= SET_MAX_RETRY_COUNT) {
                        Log.w(TAG, "setRemap retry over");
                        break;
                    }

                    // 次のリトライに備える
                    Log.w(TAG, "setRemap retry:" + retry_count);
                }
            }
            else{
                Log.d(TAG,"SetRemap() : mIRemapAPI = null");
            }
        }
    }

    /**
     * Writes a shortcut mapping in one call, with no read-back check or retry, unlike setRemap.
     */
    public void setRemapShortcut(int key, String command) {
        synchronized (mLock) {
            if(mIRemapAPI != null) {
                try {
                    mIRemapAPI.setShortcut(key, command);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            else{
                Log.d(TAG, "setRemapShortcut() : mIRemapAPI = null");
            }
        }
    }

    /**
     * キーマッピングデータを取得する。
     * @param key 該当するキーコード
     * @return キーマッピングデータ
     */
    public String getRemap(int key) {
        synchronized (mLock) {
            String status = null;
            String str = null;
            String com = null;

            // The result is whatever str last held: the raw status for statuses other than Key and
            // Shortcut, and on a RemoteException the last value assigned before the exception.
            if (mIRemapAPI != null) {
                // キーマッピングの状態を取得する
                try {
                    status = mIRemapAPI.getStatus(key);
                    str = status;

                    // キーマッピングの種別に応じてデータを取得
                    if (status.equals("Key")) {
                        // An empty string from getKey is treated as not ready yet, so the read is
                        // repeated up to 11 times (retry_count 0 to 10) before the result becomes
                        // "NONE".
                        for (int retry_count = 0; ; retry_count++) {
                            com = mIRemapAPI.getKey(key);
                            str = com;
                            if (!com.equals("")) break;

                            // リトライ上限チェック
                            if (retry_count >= GET_MAX_RETRY_COUNT) {
                                Log.w(TAG, "getRemap retry over");
                                str = "NONE"; // リトライオーバー時は値がセットされず不正値になる場合があるのでNONEに統一
                                break;
                            }

                            // 次のリトライに備える
                            Log.w(TAG, "getRemap retry:" + retry_count);
                            status = mIRemapAPI.getStatus(key);
                            str = status;
                        }
                    }
                    else if (status.equals("Shortcut")) {
                        com = mIRemapAPI.getShortcut(key);
                        // Extracts the shortcut title. For example, "A;TITLE=My%20App;B" becomes
                        // "My%20App;B" after the 6-character "TITLE=" prefix, is cut at ";" to
                        // "My%20App", and is returned as "Shortcut - My App". If the marker or the
                        // ";" is missing, or the title is empty, the result stays "Shortcut".
                        int index = com.indexOf("TITLE=");
                        if (index != -1) {
                            com = com.substring(index + 6);
                            index = com.indexOf(";");
                            if (index != -1) {
                                com = com.substring(0, index);
                                com = com.replace("%20", " ");
                                if (!com.equals("")) {
                                    str = status + " - " + com;
                                }
                            }
                        }
                    }
                }
                catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            else {
                Log.d(TAG, "GetRemap() : mIRemapAPI = null");
            }

            return str;
        }
    }

    /**
     * キーマッピングデータを消去する。
     * @param key 消去するキーコード
     */
    public void clearRemap(int key) {
        synchronized (mLock) {
            if(mIRemapAPI != null) {
                try {
                    // Clears the mapping with a single call, with no check that it took effect.
                    mIRemapAPI.clear(key);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            else{
                Log.d(TAG,"ClearRemap() : mIRemapAPI = null");
            }
        }
    }

    /**
     * キーのWake Up機能を有効/無効にする。
     * @param keyCode 設定対象のキーコード
     * @param enable Wake Up機能の有効/無効の設定
     */
    public void enableWakeupKey(int keyCode, boolean enable) {
        synchronized (mLock) {
            if (mIRemapAPI != null) {
                // Uses the same verify-and-retry pattern as setRemap, with at most 6 writes.
                // Because isWakeupKeyEnabled reports false on failure, a request to disable a key
                // passes the check even when the service is unreachable.
                for (int retry_count = 0; ; retry_count++) {
                    try {
                        mIRemapAPI.enableWakeupKey(keyCode, enable);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                    // セット結果の確認
                    if (isWakeupKeyEnabled(keyCode) == enable) break;

                    // リトライ中断チェック
                    if (retry_count >= SET_MAX_RETRY_COUNT) {
                        Log.w(TAG, "enableWakeupKey retry over");
                        break;
                    }

                    // 次のリトライに備える
                    Log.w(TAG, "enableWakeupKey retry:" + retry_count);
                }
            }
            else {
                Log.d(TAG,"enableWakeupKey() : mIRemapAPI = null");
            }
        }
    }

    /**
     * キーのWake Up機能が有効かどうか取得する。
     * @param keyCode 取得対象のキーコード
     * @return true : Wake Up機能が有効. false : Wake Up機能が無効
     */
    public boolean isWakeupKeyEnabled(int keyCode) {
        synchronized (mLock) {
            // Defaults to false, so a missing connection or a RemoteException reads the same as a
            // key whose wake-up is disabled.
            boolean enabled = false;
            if (mIRemapAPI != null) {
                try {
                    enabled = mIRemapAPI.isWakeupKeyEnabled(keyCode);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                Log.d(TAG, "isWakeupKeyEnabled() : mIRemapAPI = null");
            }
            return enabled;
        }
    }

    private class RemapServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            synchronized (mLock) {
                // Only the proxy assignment is guarded; onConnected takes the lock separately, so
                // other threads may run operations between the two steps.
                mIRemapAPI = IRemapAPI.Stub.asInterface(service);
            }
            // With BIND_AUTO_CREATE the binding survives a service restart, so this callback, and
            // with it onKeyRemapCreated, can fire again after a disconnect.
            onConnected();
            Log.d(TAG, "onServiceConnected()");
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            synchronized (mLock) {
                // Clearing the proxy turns all operations into logged no-ops until the service is
                // connected again.
                mIRemapAPI = null;
            }
            Log.d(TAG, "onServiceDisconnected()");
        }
    }
}
