/*
 * Stand-in for the service-protocol library's class of the same name: an event that the service
 * posts to its client, a name and its data.
 */
package jp.co.galmemex.biz.lib.externalserviceprotocolstack.protocol;

public class EventInfo {

    private final String mName;
    private final String mData;

    public EventInfo(String name, String data) {
        mName = name;
        mData = data;
    }

    public String getName() {
        return mName;
    }

    public String getData() {
        return mData;
    }
}
