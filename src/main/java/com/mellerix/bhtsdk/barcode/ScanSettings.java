/*
 * Holds the barcode scan options a caller sets and copies them to and from another settings object
 * whose class is resolved by name, using reflection only. The package-private constructor reads
 * that object's public fields by name and rebuilds each enum here from its constant name.
 * getBHTSDKObject goes the other way, writing each enum by calling the other side's valueOf with
 * this side's constant name. Every field is handled in its own try block, so one missing or
 * mismatched field is logged and skipped while the rest still copy. The nested multi-symbol
 * settings are handed to MultiSymbolScan in both directions.
 */
package com.mellerix.bhtsdk.barcode;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * バーコードのスキャン実行に関する設定
 */
public class ScanSettings {
    private static final String TAG = "ScanSettings";
    /**
     * Binary class names, with nested enums in the dollar form so they can be resolved by name.
     * Conversion goes through valueOf, so a constant name present on one side but not the other
     * makes just that field fail and be logged.
     */
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.ScanSettings";
    private static final String CLASS_TRIGGERMODE = "com.mellerix.bhtsdk.barcode.ScanSettings$TriggerMode";
    private static final String CLASS_LIGHTMODE = "com.mellerix.bhtsdk.barcode.ScanSettings$LightMode";
    private static final String CLASS_MARKERMODE = "com.mellerix.bhtsdk.barcode.ScanSettings$MarkerMode";
    private static final String CLASS_SIDELIGHTMODE = "com.mellerix.bhtsdk.barcode.ScanSettings$SideLightMode";
    private static final String CLASS_TRIGGERKEYMODE = "com.mellerix.bhtsdk.barcode.ScanSettings$TriggerKeyMode";
    /**
     * Names passed to Class.getField, which finds only public fields. They must match the other
     * class's public field names exactly, case included, for example triggerAllkeyMode with a
     * lower-case k.
     */
    private static final String FIELD_TRIGGERMODE = "triggerMode";
    private static final String FIELD_LIGHTMODE = "lightMode";
    private static final String FIELD_MARKERMODE = "markerMode";
    private static final String FIELD_SIDELIGHTMODE = "sideLightMode";
    private static final String FIELD_BARCODEKEYMODE = "barcodeKeyMode";
    private static final String FIELD_TRIGGERALLKEYMODE = "triggerAllkeyMode";
    private static final String FIELD_MULTISYMBOLSCAN = "multiSymbolScan";
    private static final String FIELD_READTIMEOUT = "readTimeOut";
    /**
     * Static enum factory looked up on each target enum class; it takes the constant name as a
     * single String.
     */
    private static final String METHOD_VALUEOF = "valueOf";
    /**
     * バーコード読取モード
     */
    public TriggerMode triggerMode = TriggerMode.AUTO_OFF;

    /**
     * 読み取り時のLEDライトON/OFF
     */
    public LightMode lightMode = LightMode.AUTO;

    /**
     * 読み取り時のエイミングマーカー表示
     */
    public MarkerMode markerMode = MarkerMode.NORMAL;

    /**
     * 読み取り時のサイド照明ライト
     */
    public  SideLightMode sideLightMode = SideLightMode.OFF;

    /**
     * バーコード読取トリガーキーモード(バーコード専用)
     */
    public TriggerKeyMode barcodeKeyMode = TriggerKeyMode.BARCODE_AND_OCR;

    /**
     * バーコード読取トリガーキーモード
     */
    public TriggerKeyMode triggerAllkeyMode = TriggerKeyMode.BARCODE_AND_OCR;

    /**
     * マルチシンボル読み取り設定
     */
    public MultiSymbolScan multiSymbolScan = new MultiSymbolScan();

    /**
     * 読取完了後のタイムアウト
     */
    public int readTimeOut = 50;

    /**
     * Leaves every option at its field initializer: AUTO_OFF trigger, AUTO light, NORMAL marker,
     * side light OFF, both key modes BARCODE_AND_OCR, a fresh MultiSymbolScan and a timeout of 50.
     */
    public ScanSettings() {
    }

    /**
     * Builds a copy from the other settings object. Each enum value is read from the other
     * object's field, turned into its constant name by toString and resolved with this side's
     * valueOf, so MOMENTARY maps to TriggerMode.MOMENTARY whatever its id. A field that is absent,
     * null or unknown by name throws inside its own block, is logged, and keeps its default.
     */
    ScanSettings(Object object)
    {
        // The outer try only catches failures outside the per-field blocks, chiefly the class
        // lookup; if that fails, every field keeps its default.
        try {
            // The resolved class supplies the Field handles, and get(object) then reads each value
            // from the instance passed in.
            Class<?> cls = ReflectionUtils.findClass(object, CLASS_TARGET);

            try {
                this.triggerMode = ScanSettings.TriggerMode.valueOf(cls.getField(FIELD_TRIGGERMODE).get(object).toString());
            }catch (NoSuchFieldException e) {
                // The log message names the missing field; the generic catch below covers null
                // values, unknown constant names and access failures.
                Log.e(TAG, TAG+ " exception: " +FIELD_TRIGGERMODE + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                this.lightMode = ScanSettings.LightMode.valueOf(cls.getField(FIELD_LIGHTMODE).get(object).toString());
            }catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: " +FIELD_LIGHTMODE + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                this.markerMode = ScanSettings.MarkerMode.valueOf(cls.getField(FIELD_MARKERMODE).get(object).toString());
            }catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: " +FIELD_MARKERMODE + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                this.sideLightMode = ScanSettings.SideLightMode.valueOf(cls.getField(FIELD_SIDELIGHTMODE).get(object).toString());
            }
            catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: " + FIELD_SIDELIGHTMODE + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                this.barcodeKeyMode = ScanSettings.TriggerKeyMode.valueOf(cls.getField(FIELD_BARCODEKEYMODE).get(object).toString());
            }catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: " +FIELD_BARCODEKEYMODE + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                this.triggerAllkeyMode = ScanSettings.TriggerKeyMode.valueOf(cls.getField(FIELD_TRIGGERALLKEYMODE).get(object).toString());
            }catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: " +FIELD_TRIGGERALLKEYMODE + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                // Unboxes the other side's value; if it cannot be read as an Integer, the timeout
                // stays 50.
                this.readTimeOut = (Integer)cls.getField(FIELD_READTIMEOUT).get(object);
            }catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: " +FIELD_READTIMEOUT + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                // The nested object is handed to MultiSymbolScan's constructor for conversion; if
                // reading it fails, the fresh default instance stays.
                Object obj = cls.getField(FIELD_MULTISYMBOLSCAN).get(object);
                this.multiSymbolScan = new MultiSymbolScan(obj);
            }catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: " +FIELD_MULTISYMBOLSCAN + e.getMessage(), e);

            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
        }
    }

    /**
     * Writes the given settings into object, the other side's settings instance, and returns that
     * same instance, changed in place. It returns null when scanSettings is null or when an
     * exception escapes the per-field blocks, such as a failed class lookup. object must already
     * be an instance of the target class, since every value is set on it and the nested
     * multi-symbol value is read from it.
     */
    static Object getBHTSDKObject(ScanSettings scanSettings, Object object) {
        try {
            // A null settings argument is rejected before any class lookup, so nothing on object
            // is changed.
            if ( scanSettings == null){
                Log.e(TAG, " getBHTSDKObject param is null");
                return null;
            }
            // The six classes are taken by position, so the order of names passed here must match
            // the indexes read below: the settings class first, then the enums for trigger, light,
            // marker, side light and trigger key.
            List<Class<?>> classes = ReflectionUtils.findClass(object, CLASS_TARGET, CLASS_TRIGGERMODE, CLASS_LIGHTMODE, CLASS_MARKERMODE, CLASS_SIDELIGHTMODE, CLASS_TRIGGERKEYMODE);
            Class<?> target = classes.get(0);
            Class<?> targettriggermode = classes.get(1);
            Class<?> targetlightmode = classes.get(2);
            Class<?> targetmarkermode = classes.get(3);
            Class<?> targetsidelightmode = classes.get(4);
            // Both barcodeKeyMode and triggerAllkeyMode are converted through this one key-mode
            // class.
            Class<?> targettriggerkeymode = classes.get(5);

            // One Field handle is reused for each enum field in turn.
            Field field = null;
            try {
                field = target.getField(FIELD_TRIGGERMODE);
            }catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: "+FIELD_TRIGGERMODE + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            try {
                // valueOf is static, so the object passed to invoke is ignored, and the result is
                // the other side's constant with the same name. If the lookup above failed, field
                // is null and this call lands in the generic catch, leaving the target's value as
                // it was. A null triggerMode fails the same way on toString.
                field.set(object, targettriggermode.getMethod(METHOD_VALUEOF, String.class).invoke(object, scanSettings.triggerMode.toString()));
            }catch (NoSuchMethodException e) {
                Log.e(TAG, TAG+ " exception: " + METHOD_VALUEOF + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // Resetting to null before each lookup means a failed lookup cannot leave the previous
            // field in the handle and write this value into the wrong field.
            field = null;
            try {
                field = target.getField(FIELD_LIGHTMODE);
            }catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: " + FIELD_LIGHTMODE + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                field.set(object, targetlightmode.getMethod(METHOD_VALUEOF, String.class).invoke(object, scanSettings.lightMode.toString()));
            }catch (NoSuchMethodException e) {
                Log.e(TAG, TAG+ " exception: " + METHOD_VALUEOF + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            field = null;
            try {
            field = target.getField(FIELD_MARKERMODE);
            }catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: " + FIELD_MARKERMODE + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                field.set(object, targetmarkermode.getMethod(METHOD_VALUEOF, String.class).invoke(object, scanSettings.markerMode.toString()));
            }catch (NoSuchMethodException e) {
                Log.e(TAG, TAG+ " exception: " + METHOD_VALUEOF + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            field = null;
            try {
                field = target.getField(FIELD_SIDELIGHTMODE);
            }catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: " + FIELD_SIDELIGHTMODE + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                field.set(object, targetsidelightmode.getMethod(METHOD_VALUEOF, String.class).invoke(object, scanSettings.sideLightMode.toString()));
            }catch (NoSuchMethodException e) {
                Log.e(TAG, TAG+ " exception: " + METHOD_VALUEOF + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            field = null;
            try {
                field = target.getField(FIELD_BARCODEKEYMODE);
            }catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: " + FIELD_BARCODEKEYMODE + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                // barcodeKeyMode and triggerAllkeyMode are written separately, so the two target
                // fields may end up holding different constants.
                field.set(object, targettriggerkeymode.getMethod(METHOD_VALUEOF, String.class).invoke(object, scanSettings.barcodeKeyMode.toString()));
            }catch (NoSuchMethodException e) {
                Log.e(TAG, TAG+ " exception: " + METHOD_VALUEOF + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            field = null;
            try {
                field = target.getField(FIELD_TRIGGERALLKEYMODE);
            }catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: " + FIELD_TRIGGERALLKEYMODE + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                field.set(object, targettriggerkeymode.getMethod(METHOD_VALUEOF, String.class).invoke(object, scanSettings.triggerAllkeyMode.toString()));
            }catch (NoSuchMethodException e) {
                Log.e(TAG, TAG+ " exception: " + METHOD_VALUEOF + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                // The int is boxed for Field.set and unboxed into the target's field. No range
                // check is made, so any value, 0 or negative included, is passed through.
                target.getField(FIELD_READTIMEOUT).set(object, scanSettings.readTimeOut);
            }catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: " + FIELD_READTIMEOUT + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                // Reads the target's current nested instance and passes it with this side's
                // MultiSymbolScan to MultiSymbolScan.getBHTSDKObject. Whatever that returns, null
                // included, is written back into the field.
                Field multiSymbolScanField = target.getField(FIELD_MULTISYMBOLSCAN);
                Object currentMultiSymbolScan = multiSymbolScanField.get(object);
                multiSymbolScanField.set(object, MultiSymbolScan.getBHTSDKObject(scanSettings.multiSymbolScan, currentMultiSymbolScan));
            }catch (NoSuchFieldException e) {
                Log.e(TAG, TAG+ " exception: " + FIELD_MULTISYMBOLSCAN + e.getMessage(), e);
            }
            catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // Reached even if some fields failed, so a partial copy returns the same instance as a
            // full one and differs only in the log.
            return object;
        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            return null;
        }
}

    /**
     * バーコード読取モード
     */
    public enum TriggerMode {
        /**
         * 自動読み取りモード(読み取り後照射が停止する)
         */
        AUTO_OFF(0),
        /**
         * 単発読み取りモード(読み取り時のみ照射)
         */
        MOMENTARY(1),
        /**
         * スキャンキーで開始・停止モード
         */
        ALTERNATE(2),
        /**
         * 連続読み取りモード(自動読み取りでより短い停止時間)
         */
        CONTINUOUS(3),
        /**
         * 連続読み取りモード(トリガキー解除での停止動作)
         */
        TRIGGER_RELEASE(4),
        /**
         * 単発読み取りモード
         */
        ONE_SHOT(5);
        /**
         * Numeric code for each mode. The reflective copies go by constant name, so ids play no
         * part there.
         */
        private final int id;

        TriggerMode(final int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * 読み取り時のLEDライトON/OFF
     */
    public enum LightMode {
        /**
         * 自動設定
         */
        AUTO(0),
        /**
         * 常時ON
         */
        ALWAYS_ON(1),
        /**
         * 常時OFF
         */
        OFF(2);
        /**
         * LightMode ids follow declaration order, from 0 to 2.
         */
        private final int id;

        LightMode(final int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * 読み取り時のエイミングマーカー表示
     */
    public enum MarkerMode {
        /**
         * エイミングマークを表示する
         */
        NORMAL(0),
        /**
         * 中心線を表示する
         */
        AHEAD(1),
        /**
         * マーカーを非表示にする
         */
        OFF(2);

        private final int id;

        MarkerMode(final int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * 読み取り時のサイド照明ライトON/OFF
     */
    public enum SideLightMode {
        /**
         * 機種毎のデフォルト状態
         */
        OFF(0),
        /**
         * 常に点灯する
         */
        ON(1);

        /**
         * For SideLightMode, OFF is 0 and ON is 1.
         */
        private final int id;

        SideLightMode(final int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * トリガーキーモード
     */
    public enum TriggerKeyMode {
        /**
         * バーコード読取とOCR読取
         */
        BARCODE_AND_OCR(3),
        /**
         * バーコードキーでバーコード読み取り、上部OCRキーでOCR読取が可能
         */
        BARCODE(1),
        /**
         * 上部OCRキーでOCR読取が可能
         */
        OCR(2),
        /**
         * SEG7情報を文字列変換を取得
         */
        SEG7(4);


        /**
         * Ids here do not follow declaration order: BARCODE_AND_OCR, declared first, is 3.
         * ordinal() and getId() therefore differ for BARCODE_AND_OCR (0 against 3) and SEG7 (3
         * against 4), so code must not use one in place of the other.
         */
        private final int id;

        TriggerKeyMode(final int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * IDに一致するモードを返す。一致しない場合はBARCODE_AND_OCR
         */
        public static TriggerKeyMode findById(int id) {
            // A linear scan over the four constants, returning the first with a matching id.
            // Example: findById(2) returns OCR, and findById(4) returns SEG7.
            final TriggerKeyMode[] values = TriggerKeyMode.values();
            for (final TriggerKeyMode v : values) {
                if (v.getId() == id) return v;
            }
            // Fallback for any id that matches nothing, such as 0, 5 or a negative value.
            return BARCODE_AND_OCR;
        }
    }


}
