/*
 * Carries three output options (a sort order, an interval and a per-scan flag) and copies them to
 * and from a same-shaped object through reflection. The constructor reads the target's public
 * fields and falls back to DEFAULT, 0 and false when a read or conversion throws. getBHTSDKObject
 * writes the values back, turning the sort order into the target enum through its valueOf by
 * constant name. findById separately maps a numeric id onto a constant here.
 */
package com.mellerix.bhtsdk.barcode;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * マルチラベルシンボル出力クラス
 */
public class MultiSymbolOutput {
    // Tag名
    private static final String TAG = "MultiSymbolOutput";

    // マルチラベルシンボル出力クラス　パッケージ名
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.MultiSymbolOutput";

    // マルチラベルシンボル出力クラス Enum　パッケージ名
    private static final String CLASS_MULTISYMBOLSCANSORTORDER = CLASS_TARGET + "$MultiSymbolScanSortOrder";

    // outputInterval参照先フィールド名
    private static final String FIELD_OUTPUTINTERVAL = "outputInterval";

    // outputEachScan参照先フィールド名
    private static final String FIELD_OUTPUTEACHSCAN = "outputEachScan";

    // sortOrder参照先フィールド名
    private static final String FIELD_MULTISYMBOLSCANSORTORDER = "sortOrder";

    // MultiSymbolScanSortOrder#valueOf参照先メソッド名
    private static final String METHOD_VALUEOF = "valueOf";

    /**
     * マルチラベルシンボルのソート順序クラス
     */
    public enum MultiSymbolScanSortOrder {
        DEFAULT(0),
        ALPHABET(1),
        SYMBOL(2);

        private final int mId;

        MultiSymbolScanSortOrder(int id) {
            mId = id;
        }

        public int getSortOrder() {
            return mId;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose id matches. Any
         * other id falls back to DEFAULT: findById(2) gives SYMBOL, findById(7) gives DEFAULT, and
         * findById(0) also gives DEFAULT by a direct match.
         */
        static MultiSymbolScanSortOrder findById(int id) {
            for (MultiSymbolScanSortOrder order : MultiSymbolScanSortOrder.values()) {
                if (order.getSortOrder() == id) {
                    return order;
                }
            }
            return MultiSymbolScanSortOrder.DEFAULT;
        }
    }

    // マルチラベルシンボル出力設定のソート順序
    public MultiSymbolScanSortOrder sortOrder = MultiSymbolScanSortOrder.DEFAULT;

    // マルチラベルシンボル出力設定のシンボルの出力間隔
    public int outputInterval = 0;

    // マルチラベルシンボル出力設定のスキャン毎の連続出力
    public boolean outputEachScan = false;

    public MultiSymbolOutput() {
    }

    MultiSymbolOutput(Object objectBHTSDK) {
        try {
            // Reading needs only element 0, the settings class; the enum class in element 1 is
            // used when writing.
            List<?> rets = ReflectionUtils.findClass(objectBHTSDK, CLASS_TARGET, CLASS_MULTISYMBOLSCANSORTORDER);
            Class<?> clazzBHTSDK = (Class<?>)rets.get(0);

            // sortOrder ※値がない場合、nullで処理
            Object objBHTSDKSortOrder = null;
            try {
                Field fdSortOrder = clazzBHTSDK.getField(FIELD_MULTISYMBOLSCANSORTORDER);
                objBHTSDKSortOrder = fdSortOrder.get(objectBHTSDK);
                // The mapping goes by the text of the target's value. Example: a target constant
                // printing as ALPHABET becomes ALPHABET here. A null value, or a name with no
                // match, throws and leaves DEFAULT.
                this.sortOrder = MultiSymbolScanSortOrder.valueOf(objBHTSDKSortOrder.toString());
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_MULTISYMBOLSCANSORTORDER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // outputInterval ※値がない場合、nullで処理
            Object objBHTSDKOutputInterval = null;
            try {
                Field fdOutputInterval = clazzBHTSDK.getField(FIELD_OUTPUTINTERVAL);
                objBHTSDKOutputInterval = fdOutputInterval.get(objectBHTSDK);
                // The boxed Integer from Field.get is unboxed here. A null value or another
                // wrapper type throws and keeps outputInterval at 0.
                this.outputInterval = (int)objBHTSDKOutputInterval;
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_OUTPUTINTERVAL + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // outputEachScan ※値がない場合、nullで処理
            Object objBHTSDKOutputEachScan = null;
            try {
                Field fdOutputEachScan = clazzBHTSDK.getField(FIELD_OUTPUTEACHSCAN);
                objBHTSDKOutputEachScan = fdOutputEachScan.get(objectBHTSDK);
                this.outputEachScan = (boolean)objBHTSDKOutputEachScan;
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_OUTPUTEACHSCAN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
        } catch (Exception e) {
            Log.e(TAG, "BarcodeScanner exception:" + e.getMessage(), e);
        }
    }

    /**
     * Writes mso into objectBHTSDK and returns that same object. It returns null when mso is null
     * or the class lookup throws. Each field is attempted independently, so a failure on one is
     * logged and the rest are still written.
     */
    static Object getBHTSDKObject(MultiSymbolOutput mso, Object objectBHTSDK) {
        try {
            if (null == mso) {
                Log.e(TAG, " getBHTSDKObject param is null");
                return null;
            }

            // Only a receiver for invoke; valueOf is static, so Method.invoke ignores it.
            Object obj = new Object();

            List<?> rets = ReflectionUtils.findClass(objectBHTSDK, CLASS_TARGET, CLASS_MULTISYMBOLSCANSORTORDER);
            Class<?> clazzBHTSDK = (Class<?>)rets.get(0);
            Class<?> clazzBHTSDKEnum = (Class<?>)rets.get(1);
            // sortOrder
            Field fdSortOrder = null;
            try {
                fdSortOrder = clazzBHTSDK.getField(FIELD_MULTISYMBOLSCANSORTORDER);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_MULTISYMBOLSCANSORTORDER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // If the sortOrder field lookup failed, fdSortOrder is null and set throws
            // NullPointerException in this block, which the generic catch logs. outputInterval and
            // outputEachScan are still written afterwards.
            try {
                Method  medValueOf = clazzBHTSDKEnum.getMethod(METHOD_VALUEOF, String.class);
                Object  objValueOf = medValueOf.invoke(obj, mso.sortOrder.toString());
                fdSortOrder.set(objectBHTSDK, objValueOf);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_VALUEOF + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // outputInterval
            try {
                Field fdOutputInterval = clazzBHTSDK.getField(FIELD_OUTPUTINTERVAL);
                // Field.set unwraps the boxed values into the target's fields, so each target
                // field must accept an int or a boolean after widening.
                fdOutputInterval.set(objectBHTSDK, mso.outputInterval);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_OUTPUTINTERVAL + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // outputEachScan
            try {
                Field fdOutputEachScan = clazzBHTSDK.getField(FIELD_OUTPUTEACHSCAN);
                fdOutputEachScan.set(objectBHTSDK, mso.outputEachScan);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_OUTPUTEACHSCAN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // The incoming instance is returned, updated in place with whichever fields were set.
            return objectBHTSDK;

        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            return null;
        }
    }
}
