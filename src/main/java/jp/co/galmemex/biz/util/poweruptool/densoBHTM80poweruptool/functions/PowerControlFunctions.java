/*
 * Sends shutdown and reboot requests to a separate power-manager service by starting it with an
 * explicit Intent that names its package, class and an action. The two Invocable methods differ
 * only in that action.
 */
package jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool.functions;

import android.content.Context;
import android.content.Intent;

import jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.interop.annotation.Invocable;

public class PowerControlFunctions {

    private final Context mContext;

    public PowerControlFunctions(Context context){
        mContext = context;
    }

    @Invocable
    public void systemShutdown(){
        // 専用アクションシャットダウン
        Intent intent = new Intent();
        intent.setClassName("com.mellerix.powermanagerservice"
                ,"com.mellerix.powermanagerservice.PowerManagerService");
        intent.setAction("com.mellerix.powermanagerservice.action.SHUTDOWN");
        // Uses startService, not a broadcast, so the request only reaches that one named service
        // component.
        mContext.startService(intent);
    }

    @Invocable
    public void systemReboot(){
        // 専用アクションリブート
        Intent intent = new Intent();
        intent.setClassName("com.mellerix.powermanagerservice",
                "com.mellerix.powermanagerservice.PowerManagerService");
        intent.setAction("com.mellerix.powermanagerservice.action.REBOOT");
        mContext.startService(intent);
    }
}
