package jp.co.galmemex.biz.util.poweruptool.functions.android;

import android.content.Context;

/**
 * Common function group: version information. MainService registers it with the common groups; nothing in this
 * program names a function of it.
 */
public class VersionInfoFunctions {

    public VersionInfoFunctions(Context context) {
    }
}
