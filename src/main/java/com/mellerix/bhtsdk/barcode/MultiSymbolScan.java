/*
 * Converts multi-symbol scan settings between this public holder and an SDK object that is reached
 * only through reflection. The package constructor copies each public field of the SDK object into
 * a new holder, starting from the defaults of the no-argument constructor. getBHTSDKObject writes
 * a holder's values back into a given SDK object and returns that object. Each field is read or
 * written in its own try block, so a missing or mistyped field is logged and skipped without
 * stopping the others. Nested settings are handed to MultiScanSymbologies and MultiSymbolOutput in
 * both directions.
 */
package com.mellerix.bhtsdk.barcode;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * マルチシンボルスキャン動作を表すクラス
 */
public class MultiSymbolScan {
    /**
     * CLASS_* names are passed to ReflectionUtils.findClass and FIELD_* names to getField, so each
     * FIELD_* string must match a public field name on the SDK class exactly.
     */
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.MultiSymbolScan";
    private static final String CLASS_SCANTYPE = "com.mellerix.bhtsdk.barcode.MultiSymbolScanType";
    private static final String CLASS_SYMBOLOGIES = "com.mellerix.bhtsdk.barcode.MultiScanSymbologies";
    private static final String FIELD_SYMBOLOGIES = "symbologies";
    private static final String FIELD_OUTPUT = "output";
    private static final String FIELD_ENABLED = "enabled";
    private static final String FIELD_SCANTYPE = "scanType";
    private static final String FIELD_READCOUNT = "readCount";
    private static final String FIELD_OCRREADCOUNT = "ocrReadCount";
    private static final String FIELD_READCOUNTPERVIEW = "readCountPerView";
    private static final String FIELD_SEARCHTIMEOUT = "searchTimeOut";
    private static final String FIELD_SAMEBARCODEREADENABLED = "sameBarcodeReadEnabled";
    private static final String FIELD_POINTSCANTOBARCODE = "pointScanToBarcode";
    private static final String METHOD_ADD = "add";
    private static final String METHOD_VALUEOF = "valueOf";
    private static final String TAG = "MultiSymbolScan";

    /**
     * マルチシンボルスキャンの動作種別。
     */
    public MultiSymbolScanType scanType;

    /**
     * デコード対象となるBarcodeSymbol (シンボル単位の設定)。
     */
    public List<MultiScanSymbologies> symbologies;

    /**
     * リード処理で取得したデータのデータ処理の保持:スキャン結果についてデータの取り扱い方法について定義する。
     */
    public MultiSymbolOutput output;

    /**
     * マルチシンボルリードの有効/無効。
     */
    public boolean enabled;

    /**
     * 1回の読み取り操作で読み取るバーコードの数
     */
    public  int readCount;

    /**
     * 1回の読み取り操作で読み取るOCRの数
     */
    public  int ocrReadCount;

    /**
     * マルチシンボルスキャン用Preview画面の1回の読み取り処理の対象となる最大数
     */
    public  int readCountPerView;

    /**
     * スキャン開始から終了までタイムアウトまでの時間(秒)。
     */
    public  int searchTimeOut;

    /**
     * 同一バーコードの取得を可能とするか否か <br/>
     * true: 有効(同一バーコードを取得可能)<br/>
     * false:無効(同一バーコードを取得不可能)　<br/>
     */
    public  boolean sameBarcodeReadEnabled;

    /**
     * 点読みスキャンでバーコードの読み取りが可能となるか否 <br/>
     * true: 有効(点読みスキャンでバーコードを取得可能)<br/>
     * false:無効(点読みスキャンでバーコードを取得不可能)　<br/>
     */
    public boolean pointScanToBarcode;


    /**
     * Defaults come from COLLECTION_READ: readCount gets its bar default 1 and ocrReadCount its
     * OCR default 0, so changing the initial scanType also changes these two counts.
     */
    public MultiSymbolScan() {
        this.enabled = false;
        this.scanType = MultiSymbolScanType.COLLECTION_READ;
        this.symbologies = new ArrayList<>();
        this.output = new MultiSymbolOutput();
        this.readCount = this.scanType.getBarReadDefault();
        this.ocrReadCount = this.scanType.getOcrReadDefault();
        this.readCountPerView = 10;
        this.searchTimeOut = 1;
        this.sameBarcodeReadEnabled = false;
        this.pointScanToBarcode = false;
    }

    /**
     * Package-private copy from the SDK; every field is fetched with getField, which reaches only
     * public fields of the target class.
     */
    MultiSymbolScan(Object sdkObject) {
        // 読み取りに失敗した項目は初期値のまま残す
        this();
        try {
            // Only index 0 of the found classes is used here, because the scan type is converted
            // below by name rather than through the SDK's class.
            Class targetClass = (ReflectionUtils.findClass(sdkObject, CLASS_TARGET, CLASS_SCANTYPE)).get(0);

            List<Object> symbologies = null;
            try {
                Field field = targetClass.getField(FIELD_SYMBOLOGIES);
                // Unchecked cast: the list's elements stay untyped Objects, and each one is handed
                // to MultiScanSymbologies for conversion.
                symbologies = ((List<Object>)(field.get(sdkObject)));
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_SYMBOLOGIES +e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // Replaces the empty list made by this() with a fresh one that holds one
            // MultiScanSymbologies per SDK element, in the SDK list's order.
            this.symbologies = new ArrayList();
            for (Object o : symbologies) {
                this.symbologies.add(new MultiScanSymbologies(o));
            }

            try {
                Field field = targetClass.getField(FIELD_OUTPUT);
                // The SDK's nested output object is converted by MultiSymbolOutput, and the
                // default instance is replaced only if that call returns without throwing.
                output = new MultiSymbolOutput(field.get(sdkObject));
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_OUTPUT +e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Field field = targetClass.getField(FIELD_ENABLED);
                // The boxed value is unboxed to the primitive; a value of another type throws
                // ClassCastException, which the general catch logs, and the default stays.
                enabled = ((Boolean)(field.get(sdkObject)));
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_ENABLED +e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Field field = targetClass.getField(FIELD_SCANTYPE);
                // Matched by constant name: the SDK value's toString, for example "BATCH_READ",
                // selects the constant of the same name, and a name with no match throws
                // IllegalArgumentException so scanType stays COLLECTION_READ. readCount and
                // ocrReadCount are read separately below and are not re-derived from the new
                // type's defaults.
                scanType = (MultiSymbolScanType.valueOf(field.get(sdkObject).toString()));
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_SCANTYPE +e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Field field = targetClass.getField(FIELD_READCOUNT);
                // Copied as is, without comparing it to the scan type's bar read limits.
                readCount = ((Integer)(field.get(sdkObject)));
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_READCOUNT +e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Field field = targetClass.getField(FIELD_OCRREADCOUNT);
                ocrReadCount = ((Integer)(field.get(sdkObject)));
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_OCRREADCOUNT +e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Field field = targetClass.getField(FIELD_READCOUNTPERVIEW);
                readCountPerView = ((Integer)(field.get(sdkObject)));
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_READCOUNTPERVIEW +e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Field field = targetClass.getField(FIELD_SEARCHTIMEOUT);
                searchTimeOut = ((Integer)(field.get(sdkObject)));
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_SEARCHTIMEOUT +e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Field field = targetClass.getField(FIELD_SAMEBARCODEREADENABLED);
                sameBarcodeReadEnabled = ((Boolean)(field.get(sdkObject)));
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_SAMEBARCODEREADENABLED +e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Field field = targetClass.getField(FIELD_POINTSCANTOBARCODE);
                pointScanToBarcode = ((Boolean)(field.get(sdkObject)));
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_POINTSCANTOBARCODE +e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

        } catch (Exception e) {
            // Reached when findClass or a step outside the per-field blocks throws, for example an
            // empty class list at get(0); the holder then keeps whatever fields were already set.
            Log.e(TAG, "BarcodeScanner exception:" + e.getMessage(), e);
        }
    }

    /**
     * Writes the holder's values into the given SDK object, changing it in place, and returns that
     * same object. It returns null when the holder is null or when a step outside the per-field
     * blocks throws.
     */
    static Object getBHTSDKObject(MultiSymbolScan multiSymbolScan, Object sdkObject) {
        try {
            if (null == multiSymbolScan) {
                Log.e(TAG, " getBHTSDKObject param is null");
                return null;
            }

            // Index 0 is used for field access, index 1 for the SDK scan type's valueOf, and index
            // 2 to construct new symbology elements.
            List<Class> classes = (ReflectionUtils.findClass(sdkObject, CLASS_TARGET, CLASS_SCANTYPE, CLASS_SYMBOLOGIES));

            List<Object> symbologies = null;
            try {
                Field field = classes.get(0).getField(FIELD_SYMBOLOGIES);
                symbologies = ((List<Object>)(field.get(sdkObject)));
                // The SDK's own list object is kept and emptied, then refilled below, so the SDK
                // object sees the new elements through the same list reference.
                symbologies.clear();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_SYMBOLOGIES + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            for (MultiScanSymbologies sym : multiSymbolScan.symbologies) {
                // Each element starts as a fresh instance from the SDK class's public no-argument
                // constructor and is filled by MultiScanSymbologies. A failure here is not caught
                // inside the loop, so the whole conversion ends with null.
                Object symobj = classes.get(2).getConstructor().newInstance();
                symbologies.add(MultiScanSymbologies.getBHTSDKObject(sym, symobj));
            }
            try {
                Field field = classes.get(0).getField(FIELD_OUTPUT);
                Object obj = field.get(sdkObject);
                // The existing SDK output object is passed in to be filled, and the object that
                // comes back is stored in the field again.
                field.set(sdkObject, MultiSymbolOutput.getBHTSDKObject(multiSymbolScan.output, obj));
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_OUTPUT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            try {
                Field field = classes.get(0).getField(FIELD_ENABLED);
                // Field.set unwraps the boxed boolean for a primitive field; a type mismatch
                // throws IllegalArgumentException, which is logged and skipped.
                field.set(sdkObject, multiSymbolScan.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_ENABLED + e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            Field scanTypeField = null;
            try {
                // The field lookup has its own block, so a missing field is reported apart from a
                // missing valueOf method.
                scanTypeField = classes.get(0).getField(FIELD_SCANTYPE);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_SCANTYPE + e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Method method = classes.get(1).getMethod(METHOD_VALUEOF, String.class);
                // Translated by name into the SDK's own type: COLLECTION_READ_SINGLE becomes
                // whatever the SDK's valueOf("COLLECTION_READ_SINGLE") returns.
                scanTypeField.set(sdkObject, method.invoke(sdkObject, multiSymbolScan.scanType.toString()));
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG +" exception: " +METHOD_VALUEOF + e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Field field = classes.get(0).getField(FIELD_READCOUNT);
                // The counts are written without comparing them to the scan type's limits, so the
                // SDK receives exactly what the caller set.
                field.set(sdkObject, multiSymbolScan.readCount);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_READCOUNT + e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Field field = classes.get(0).getField(FIELD_OCRREADCOUNT);
                field.set(sdkObject, multiSymbolScan.ocrReadCount);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_OCRREADCOUNT + e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            try {
                Field field = classes.get(0).getField(FIELD_READCOUNTPERVIEW);
                field.set(sdkObject, multiSymbolScan.readCountPerView);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_READCOUNTPERVIEW + e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Field field = classes.get(0).getField(FIELD_SEARCHTIMEOUT);
                field.set(sdkObject, multiSymbolScan.searchTimeOut);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_SEARCHTIMEOUT + e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Field field = classes.get(0).getField(FIELD_SAMEBARCODEREADENABLED);
                field.set(sdkObject, multiSymbolScan.sameBarcodeReadEnabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_SAMEBARCODEREADENABLED + e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Field field = classes.get(0).getField(FIELD_POINTSCANTOBARCODE);
                field.set(sdkObject, multiSymbolScan.pointScanToBarcode);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG +" exception: " +FIELD_POINTSCANTOBARCODE + e.getMessage(), e);
            }  catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // The same instance that was passed in is returned once every field has been tried,
            // even if some were skipped.
            return sdkObject;
        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
        }
        return null;
    }
}
