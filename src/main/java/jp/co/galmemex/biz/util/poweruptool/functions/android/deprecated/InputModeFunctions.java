package jp.co.galmemex.biz.util.poweruptool.functions.android.deprecated;

/**
 * Common function group: input mode (deprecated). MainService registers it with the common
 * groups; nothing in this program names a function of it.
 */
public class InputModeFunctions {

    public InputModeFunctions() {
    }
}
