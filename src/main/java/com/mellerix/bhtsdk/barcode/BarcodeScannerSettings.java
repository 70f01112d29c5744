/*
 * Mirrors a settings object reached through reflection, using six nested setting groups. The
 * package-private constructor copies each group out of a given object into a typed wrapper, and
 * getBHTSDKObject pushes the wrappers back into such an object. Both methods walk the same six
 * public fields, looked up by the names in the FIELD_ constants. Each group is handled in its own
 * try block, so a failed field is logged and skipped while the others still go through. getMap
 * ties the two together: it builds a fresh target instance, fills it through getBHTSDKObject and
 * returns what that instance's own getMap produces.
 */
package com.mellerix.bhtsdk.barcode;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class BarcodeScannerSettings {

    // TAG : バーコードスキャナシステム設定クラス用ログタグ
    private static final String TAG = "BarcodeScannerSettings";

    // BarcodeScannerSettingsクラス参照先クラス名
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.BarcodeScannerSettings";

    // ScanSettings参照先フィールド名
    private final static String FIELD_SCAN = "scan";

    // NotificationSettings参照先フィールド名
    private final static String FIELD_NOTIFICATION = "notification";

    // DecodeSettings参照先フィールド名
    private final static String FIELD_DECODE = "decode";

    // DataEditingSettings参照先フィールド名
    private final static String FIELD_EDITING = "editing";

    // OCRSettings参照先フィールド名
    private final static String FIELD_OCRSETTINGS = "ocrsettings";

    // OutputSettings参照先フィールド名
    private final static String FIELD_OUTPUT = "output";

    // getMap参照先メソッド名
    private static final String METHOD_GETMAP = "getMap";

    public BarcodeScannerSettings() {
    }

    /**
     * Builds the wrapper from an existing target object. Each group is read with getField and get,
     * then handed to the matching wrapper's constructor; when the read throws, the variable stays
     * null and that constructor receives null. If the class lookup itself throws, the outer catch
     * only logs, and every group keeps the default instance made by its field initializer, since
     * initializers run before this body.
     */
    BarcodeScannerSettings(Object objectBHTSDK) {
        try {
            Class<?> clazzBHTSDK = ReflectionUtils.findClass(objectBHTSDK, CLASS_TARGET);

            Object objBHTSDKScan = null;
            try {
                Field fdScan = clazzBHTSDK.getField(FIELD_SCAN);
                objBHTSDKScan = fdScan.get(objectBHTSDK);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_SCAN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // The assignment sits outside the inner try, so it runs even after a failed read and
            // replaces the field-initializer default with a wrapper built from null.
            this.scan = new ScanSettings(objBHTSDKScan);

            Object objBHTSDKNotification = null;
            try {
                Field fdNotification = clazzBHTSDK.getField(FIELD_NOTIFICATION);
                objBHTSDKNotification = fdNotification.get(objectBHTSDK);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_NOTIFICATION + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            this.notification = new NotificationSettings(objBHTSDKNotification);

            Object objBHTSDKDecode = null;
            try {
                Field fdDecode = clazzBHTSDK.getField(FIELD_DECODE);
                objBHTSDKDecode = fdDecode.get(objectBHTSDK);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_DECODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            this.decode = new DecodeSettings(objBHTSDKDecode);

            Object objBHTSDKEditing = null;
            try {
                Field fdEditing = clazzBHTSDK.getField(FIELD_EDITING);
                objBHTSDKEditing = fdEditing.get(objectBHTSDK);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_EDITING + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            this.editing = new DataEditingSettings(objBHTSDKEditing);

            Object objBHTSDKOcr = null;
            try {
                Field fdOcr = clazzBHTSDK.getField(FIELD_OCRSETTINGS);
                objBHTSDKOcr = fdOcr.get(objectBHTSDK);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_OCRSETTINGS + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            this.ocrsettings = new OCRSettings(objBHTSDKOcr);

            Object objBHTSDKOutput = null;
            try {
                Field fdOutput = clazzBHTSDK.getField(FIELD_OUTPUT);
                objBHTSDKOutput = fdOutput.get(objectBHTSDK);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_OUTPUT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            this.output = new OutputSettings(objBHTSDKOutput);

        } catch (Exception e) {
            Log.e(TAG, "BarcodeScanner exception:" + e.getMessage(), e);
        }
    }
    /**
     * Copies every group of bcss into objectBHTSDK in place and returns that same object. It
     * returns null when bcss is null or the class lookup throws. A failure in one group is logged
     * and the later groups are still processed, so the returned object can hold some groups
     * written and others untouched.
     */
    static Object getBHTSDKObject(BarcodeScannerSettings bcss, Object objectBHTSDK) {
        try {
            if (null == bcss) {
                Log.e(TAG, " getBHTSDKObject param is null");
                return null;
            }

            Class<?> clazzBHTSDK = ReflectionUtils.findClass(objectBHTSDK, CLASS_TARGET);

            try {
                Field fdScan = clazzBHTSDK.getField(FIELD_SCAN);
                // The target's current group object is passed along with the wrapper value, and
                // whatever the helper returns is set back on the field. The target therefore ends
                // up holding the helper's result, even when that is a different object or null.
                Object objBHTSDKScan = ScanSettings.getBHTSDKObject(bcss.scan, fdScan.get(objectBHTSDK));
                fdScan.set(objectBHTSDK, objBHTSDKScan);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_SCAN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            try {
                Field fdNotification = clazzBHTSDK.getField(FIELD_NOTIFICATION);
                Object objBHTSDKNotification = NotificationSettings.getBHTSDKObject(bcss.notification, fdNotification.get(objectBHTSDK));
                fdNotification.set(objectBHTSDK, objBHTSDKNotification);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_NOTIFICATION + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            try {
                Field fdDecode = clazzBHTSDK.getField(FIELD_DECODE);
                Object objBHTSDKDecode = DecodeSettings.getBHTSDKObject(bcss.decode, fdDecode.get(objectBHTSDK));
                fdDecode.set(objectBHTSDK, objBHTSDKDecode);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_DECODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            try {
                Field fdEditing = clazzBHTSDK.getField(FIELD_EDITING);
                Object objBHTSDKEditing = DataEditingSettings.getBHTSDKObject(bcss.editing, fdEditing.get(objectBHTSDK));
                fdEditing.set(objectBHTSDK, objBHTSDKEditing);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_EDITING + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            try {
                Field fdOcr = clazzBHTSDK.getField(FIELD_OCRSETTINGS);
                Object objBHTSDKOcr = OCRSettings.getBHTSDKObject(bcss.ocrsettings, fdOcr.get(objectBHTSDK));
                fdOcr.set(objectBHTSDK, objBHTSDKOcr);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_OCRSETTINGS + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            try {
                Field fdOutput = clazzBHTSDK.getField(FIELD_OUTPUT);
                Object objBHTSDKOutput = OutputSettings.getBHTSDKObject(bcss.output, fdOutput.get(objectBHTSDK));
                fdOutput.set(objectBHTSDK, objBHTSDKOutput);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_OUTPUT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            return objectBHTSDK;

        } catch (Exception e) {
            Log.e(TAG, "BarcodeScanner exception:" + e.getMessage(), e);
            return null;
        }
    }

    // スキャン設定
    public ScanSettings scan = new ScanSettings();

    // 通知設定
    public NotificationSettings notification = new NotificationSettings();

    // デコード設定
    public DecodeSettings decode = new DecodeSettings();

    // データ編集設定
    public DataEditingSettings editing = new DataEditingSettings();

    // OCR設定
    public OCRSettings ocrsettings = new OCRSettings();

    // 出力設定
    public OutputSettings output = new OutputSettings();

    /**
     * バーコードスキャナシステム設定クラスからMapを取得します。
     * 
     * @return Map<String, Object>
     */
    public Map<String, Object> getMap() {
        Log.i(TAG, "BarcodeScanner getMap() +");
        try {
            // A plain new Object() is given as the lookup reference because no target instance
            // exists yet. The class found is instantiated through its public no-argument
            // constructor; if that constructor is missing, the resulting NoSuchMethodException is
            // turned into IllegalArgumentException below.
            Class<?> clazzBHTSDK = ReflectionUtils.findClass(new Object(), CLASS_TARGET);
            Object objectBHTSDK = clazzBHTSDK.getConstructor().newInstance();
            // Passing this as bcss means the null check in getBHTSDKObject never fires here. That
            // method returns null only when its class lookup throws, and invoking getMap with a
            // null receiver then raises NullPointerException, which is rethrown unchanged below.
            objectBHTSDK = getBHTSDKObject(this, objectBHTSDK);

            Method  medGetMap = clazzBHTSDK.getMethod(METHOD_GETMAP);
            // The cast to Map is checked at run time, so a result of another type throws
            // ClassCastException and reaches the generic catch. The key and value types are not
            // checked.
            Map<String, Object> map = (Map<String, Object>) medGetMap.invoke(objectBHTSDK);
            return map;
        } catch (NoSuchMethodException e) {
            // メソッドが存在しない場合エラー
            Log.e(TAG, "BarcodeManager exception: " + METHOD_GETMAP + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            // メソッド内処理でnullポインタ例外の場合
            Log.e(TAG, "BarcodeManager NullPointerException: " + e.getMessage(), e);
            // Method.invoke wraps anything thrown inside the target's getMap in
            // InvocationTargetException. This branch therefore sees only NullPointerExceptions
            // raised in this method itself, such as a null receiver, while one thrown inside the
            // target becomes IllegalArgumentException.
            throw e;
        } catch (Exception e) {
            // その他例外はIllegalArgumentExceptionとしてthrow
            Log.e(TAG, "BarcodeManager exception:" + e.getMessage(), e);
            // Reflection failures, instantiation errors, ClassCastException and wrapped target
            // exceptions all leave as IllegalArgumentException, with the cause attached.
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "BarcodeManager create() -");
        }
    }
}
