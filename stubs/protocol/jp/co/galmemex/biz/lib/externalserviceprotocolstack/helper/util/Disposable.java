/*
 * Stand-in for the service-protocol library's interface of the same name. The stub disposes the
 * registered function groups that implement it.
 */
package jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.util;

public interface Disposable {
    void dispose();
}
