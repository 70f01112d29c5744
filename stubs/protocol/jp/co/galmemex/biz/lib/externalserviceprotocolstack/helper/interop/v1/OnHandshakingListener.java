/*
 * Stand-in for the service-protocol library's interface of the same name: called when a client
 * handshakes with the service.
 */
package jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.interop.v1;

public interface OnHandshakingListener {
    void onHandshaking();
}
