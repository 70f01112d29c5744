package jp.co.galmemex.biz.util.poweruptool.functions.android;

import android.content.Context;

/**
 * Common function group: power. MainService registers it with the common groups; nothing in this
 * program names a function of it.
 */
public class PowerFunctions {

    public PowerFunctions(Context context) {
    }
}
