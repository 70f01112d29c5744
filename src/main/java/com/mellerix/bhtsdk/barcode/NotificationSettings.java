package com.mellerix.bhtsdk.barcode;

/**
 * 読取結果の通知に関する設定。This adapter copies none of its values: the
 * counterpart object is passed back as it is.
 */
public class NotificationSettings {

    public NotificationSettings() {
    }

    NotificationSettings(Object object) {
    }

    static Object getBHTSDKObject(NotificationSettings notificationSettings, Object object) {
        return object;
    }
}
