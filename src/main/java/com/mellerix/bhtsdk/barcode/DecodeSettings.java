package com.mellerix.bhtsdk.barcode;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * バーコードのデコードに関する設定
 */
public class DecodeSettings {
    private static final String TAG = "DecodeSettings";
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.DecodeSettings";
    private static final String CLASS_POINTSCANMODE = "com.mellerix.bhtsdk.barcode.DecodeSettings$PointScanMode";
    private static final String FIELD_SYMBOLOGIES = "symbologies";
    private static final String FIELD_POINTSCANMODE = "pointScanMode";
    private static final String METHOD_VALUEOF = "valueOf";

    /**
     * シンボル毎の読取設定
     */
    public Symbologies symbologies = new Symbologies();

    /**
     * ポイントスキャンモード
     */
    public PointScanMode pointScanMode = PointScanMode.DISABLED;

    public DecodeSettings() {
    }

    /**
     * Builds a copy from a counterpart settings object. Each field has its own try, so a missing
     * field keeps its default while the other is still copied.
     */
    DecodeSettings(Object object) {
        try {
            Class<?> cls = ReflectionUtils.findClass(object, CLASS_TARGET);

            try {
                this.symbologies = new Symbologies(cls.getField(FIELD_SYMBOLOGIES).get(object));
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_SYMBOLOGIES + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                this.pointScanMode = DecodeSettings.PointScanMode.valueOf(cls.getField(FIELD_POINTSCANMODE).get(object).toString());
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_POINTSCANMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
        }
    }

    /**
     * Writes this object's values into the counterpart object and returns that same object.
     * Returns null when decodeSettings is null or the class lookup fails.
     */
    static Object getBHTSDKObject(DecodeSettings decodeSettings, Object object) {
        try {
            if (decodeSettings == null) {
                Log.e(TAG, " getBHTSDKObject param is null");
                return null;
            }
            List<Class<?>> classes = ReflectionUtils.findClass(object, CLASS_TARGET, CLASS_POINTSCANMODE);
            Class<?> target = classes.get(0);
            Class<?> targetpointscanmode = classes.get(1);

            try {
                Field field = target.getField(FIELD_SYMBOLOGIES);
                field.set(object, Symbologies.getBHTSDKObject(decodeSettings.symbologies, field.get(object)));
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_SYMBOLOGIES + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Field field = target.getField(FIELD_POINTSCANMODE);
                field.set(object, targetpointscanmode.getMethod(METHOD_VALUEOF, String.class)
                        .invoke(null, decodeSettings.pointScanMode.toString()));
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_POINTSCANMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            return object;
        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            return null;
        }
    }

    /**
     * ポイントスキャンモード
     */
    public enum PointScanMode {
        DISABLED,
        ENABLED
    }

    /**
     * 反転読取モード
     */
    public enum InvertMode {
        AUTO
    }
}
