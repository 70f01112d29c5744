/*
 * Bound Android service that exposes device functions to a remote caller through an
 * ExternalServiceStub. onBind creates the stub with this service as its handshake listener and
 * returns it as the binder. onHandshaking then registers the general Android function groups and
 * the device-specific key, power and scan groups in the stub's function store, and onUnbind
 * disposes the stub. onHandshaking uses mStub, so it relies on onBind having run first.
 */
package jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.interop.v1.ExternalServiceStub;
import jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.interop.v1.OnHandshakingListener;
import jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool.functions.PowerControlFunctions;
import jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool.functions.ScanFunctions;
import jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool.functions.UserDefineKeyFunctions;
import jp.co.galmemex.biz.util.poweruptool.functions.android.NetworkFunction;
import jp.co.galmemex.biz.util.poweruptool.functions.android.PowerFunctions;
import jp.co.galmemex.biz.util.poweruptool.functions.android.SoundFunctions;
import jp.co.galmemex.biz.util.poweruptool.functions.android.VersionInfoFunctions;
import jp.co.galmemex.biz.util.poweruptool.functions.android.VibrateFunctions;
import jp.co.galmemex.biz.util.poweruptool.functions.android.WifiFunctions;
import jp.co.galmemex.biz.util.poweruptool.functions.android.deprecated.InputModeFunctions;

/**
 * Service for DeviceControl_Extension.
 */
public class MainService extends Service implements OnHandshakingListener {

    public static final String TAG = "DeviceControl_Extension";
    private ExternalServiceStub mStub;

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind");
        // A new stub is built on each onBind call and replaces the field.
        mStub = new ExternalServiceStub.Builder(this)
                .setServiceName(MainService.class.getName())
                .setOnHandshakingListener(this)
                .build();
        return mStub;
    }

    @Override
    public void onHandshaking() {
        Log.i(TAG, "onHandshaking");
        // Add command(cross call).
        mStub.getFunctionStore()
                .add(new VersionInfoFunctions(this))
                .add(new WifiFunctions(this))
                .add(new SoundFunctions(this))
                .add(new VibrateFunctions(this))
                .add(new PowerFunctions(this))
                .add(new InputModeFunctions())
                .add(new NetworkFunction(this));
        // ScanFunctions is given the stub rather than the service.
        mStub.getFunctionStore()
                .add(new UserDefineKeyFunctions(this))
                .add(new PowerControlFunctions(this))
                .add(new ScanFunctions(mStub));
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "onUnbind");
        // Skips disposal when onBind never ran or the stub was already released.
        if (mStub != null) {
            mStub.dispose();
            mStub = null;
        }
        // Returning false tells Android not to call onRebind when a client binds again.
        return false;
    }
}
