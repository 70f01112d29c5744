/*
 * Holds one symbology entry made of a type, three character strings, a length range and a
 * check-digit flag, and converts it to and from a same-shaped object through reflection. The
 * constructor reads the target's public fields into this object's fields. getBHTSDKObject writes
 * them back, mapping the enum across by constant name through the target enum's valueOf. Each
 * field is copied in its own try block. On read, a missing or unconvertible field keeps its
 * default; on write, it leaves the target's previous value, and the remaining fields carry on
 * either way.
 */
package com.mellerix.bhtsdk.barcode;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * マルチラベル判定用マルチラベルシンボルクラス
 */
public class MultiLineSymbology {
    // Tag名
    private static final String TAG = "MultiLineSymbology";

    // マルチラベル判定用マルチラベルシンボルクラス　パッケージ名
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.MultiLineSymbology";

    // マルチラベル判定用マルチラベルシンボルクラス Enum　パッケージ名
    private static final String CLASS_MULTILINESYMBOLOGYTYPE = CLASS_TARGET + "$MultiLineSymbologyType";

    // symbologyType参照先フィールド名
    private static final String FIELD_SYMBOLOGYTYPE = "symbologyType";

    // firstCharacter参照先フィールド名
    private static final String FIELD_FIRSTCHARACTER = "firstCharacter";

    // secondCharacter参照先フィールド名
    private static final String FIELD_SECONDCHARACTER = "secondCharacter";

    // startStopCharacter参照先フィールド名
    private static final String FIELD_STARTSTOPCHARACTER = "startStopCharacter";

    // lengthMin参照先フィールド名
    private static final String FIELD_LENGTHMIN = "lengthMin";

    // lengthMax参照先フィールド名
    private static final String FIELD_LENGTHMAX = "lengthMax";

    // verifyCheckDigit参照先フィールド名
    private static final String FIELD_VERIFYCHECKDIGIT = "verifyCheckDigit";

    // MultiLineSymbologyType#valueOf参照先メソッド名
    private static final String METHOD_VALUEOF = "valueOf";

    /**
     * マルチラベル判定用マルチラベルシンボルタイプクラス
     */
    public enum MultiLineSymbologyType {
        /**
         * The numeric ids run from 0 to 9 in declaration order. The conversions in this class go
         * by constant name, not by id. Renaming a constant breaks the match with the target enum,
         * while changing an id does not affect those conversions.
         */
        NONE(0),
        EAN13UPCA(1),
        EAN8(2),
        UPCE(3),
        INTERLEAVED2OF5(4),
        STANDARD2OF5(5),
        CODABAR(6),
        CODE39(7),
        CODE93(8),
        CODE128(9);

        private final int id;

        MultiLineSymbologyType(int id){
            this.id = id;
        }

        // 各バーコードの ベースType ID を取得
        public int getId(){
            return id;
        }
    }

    // マルチラベル判定用マルチラベルシンボルタイプ
    public MultiLineSymbologyType symbologyType = MultiLineSymbologyType.NONE;

    // マルチラベル判定用マルチラベルシンボル先頭判別文字
    public String firstCharacter = "";

    // マルチラベル判定用マルチラベルシンボル除く2文字目判別文字
    public String secondCharacter = "";

    // マルチラベル判定用マルチラベルシンボル開始/終了文字
    public String startStopCharacter = "";

    // マルチラベル判定用マルチラベルシンボルデータ長最小値
    public int lengthMin = 0;

    // マルチラベル判定用マルチラベルシンボルデータ長最大値
    public int lengthMax = 99;

    // マルチラベル判定用マルチラベルシンボルチェックデジットの検証 可否
    public boolean verifyCheckDigit = false;

    public MultiLineSymbology() {
    }

    /**
     * Builds the object from an existing target object. Every field starts from its declared
     * default: NONE, empty strings, 0 for lengthMin, 99 for lengthMax and false. A step that
     * throws leaves that default in place. This covers a field missing on the target, a null value
     * (whose toString or unboxing throws NullPointerException) and a value of the wrong type.
     */
    MultiLineSymbology(Object objectBHTSDK) {
        try {
            Class<?> clazzBHTSDK = ReflectionUtils.findClass(objectBHTSDK, CLASS_TARGET);

            // シンボルタイプ ※値がない場合、nullで処理
            Object objBHTSDKSymbolType = null;
            try {
                Field fdSymbolType = clazzBHTSDK.getField(FIELD_SYMBOLOGYTYPE);
                objBHTSDKSymbolType = fdSymbolType.get(objectBHTSDK);
                // The target's enum constant is matched through its toString result. Example: a
                // target value printing as CODE39 becomes CODE39 here. A name with no equal here
                // makes valueOf throw IllegalArgumentException, which is caught below, so
                // symbologyType stays NONE.
                this.symbologyType = MultiLineSymbologyType.valueOf(objBHTSDKSymbolType.toString());
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_SYMBOLOGYTYPE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // 先頭判別文字 ※値がない場合、nullで処理
            Object objBHTSDKFirstCharacter = null;
            try {
                Field fdFirstCharacter = clazzBHTSDK.getField(FIELD_FIRSTCHARACTER);
                objBHTSDKFirstCharacter = fdFirstCharacter.get(objectBHTSDK);
                // A non-null value of any type is accepted and turned into text with toString, so
                // the local field holds a String whatever type the target field has.
                this.firstCharacter = objBHTSDKFirstCharacter.toString();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // 除く2文字目判別文字 ※値がない場合、nullで処理
            Object objBHTSDKSecondCharacter = null;
            try {
                Field fdSecondCharacter = clazzBHTSDK.getField(FIELD_SECONDCHARACTER);
                objBHTSDKSecondCharacter = fdSecondCharacter.get(objectBHTSDK);
                this.secondCharacter = objBHTSDKSecondCharacter.toString();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // 開始/終了文字 ※値がない場合、nullで処理
            Object objBHTSDKStartStopCharacter = null;
            try {
                Field fdStartStopCharacter = clazzBHTSDK.getField(FIELD_STARTSTOPCHARACTER);
                objBHTSDKStartStopCharacter = fdStartStopCharacter.get(objectBHTSDK);
                this.startStopCharacter = objBHTSDKStartStopCharacter.toString();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_STARTSTOPCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // データ長最小値 ※値がない場合、nullで処理
            Object objBHTSDKLengthMin = null;
            try {
                Field fdLengthMin = clazzBHTSDK.getField(FIELD_LENGTHMIN);
                objBHTSDKLengthMin = fdLengthMin.get(objectBHTSDK);
                // Field.get returns a primitive int field boxed as Integer, and this cast unboxes
                // it. A value of another wrapper type, such as Long, throws ClassCastException,
                // leaving the default 0.
                this.lengthMin = (int)objBHTSDKLengthMin;
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // データ長最大値 ※値がない場合、nullで処理
            Object objBHTSDKLengthMax = null;
            try {
                Field fdLengthMax = clazzBHTSDK.getField(FIELD_LENGTHMAX);
                objBHTSDKLengthMax = fdLengthMax.get(objectBHTSDK);
                // Same unboxing as lengthMin. On any failure the default 99 remains, so lengthMin
                // may end up read from the target while lengthMax keeps its default.
                this.lengthMax = (int)objBHTSDKLengthMax;
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // CheckDigitの検証 ※値がない場合、nullで処理
            Object objBHTSDKVerifyCheckDigit = null;
            try {
                Field fdVerifyCheckDigit = clazzBHTSDK.getField(FIELD_VERIFYCHECKDIGIT);
                objBHTSDKVerifyCheckDigit = fdVerifyCheckDigit.get(objectBHTSDK);
                // A Boolean is unboxed here; null or a non-Boolean value throws and leaves
                // verifyCheckDigit false.
                this.verifyCheckDigit = (boolean)objBHTSDKVerifyCheckDigit;
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
        }
    }

    /**
     * Writes mls into objectBHTSDK field by field and returns that same object. It returns null
     * when mls is null or the class lookup throws. Strings are set as they are; ints and the
     * boolean are autoboxed and unwrapped by Field.set into the target's fields; the enum is
     * converted by name first.
     */
    static Object getBHTSDKObject(MultiLineSymbology mls, Object objectBHTSDK) {
        try {
            if (null == mls) {
                Log.e(TAG, " getBHTSDKObject param is null");
                return null;
            }

            // obj serves only as the receiver for invoke. Method.invoke ignores the receiver for a
            // static method such as an enum's valueOf, so any object will do.
            Object obj = new Object();

            // Element 0 of the returned list is used as the settings class and element 1 as its
            // nested enum class; the cast fails if either element is not a Class.
            List<?> rets = ReflectionUtils.findClass(objectBHTSDK, CLASS_TARGET, CLASS_MULTILINESYMBOLOGYTYPE);
            Class<?> clazzBHTSDK = (Class<?>)rets.get(0);
            Class<?> clazzBHTSDKEnum = (Class<?>)rets.get(1);

            // symbologyType
            Field fdSymbologyType = null;
            try {
                fdSymbologyType = clazzBHTSDK.getField(FIELD_SYMBOLOGYTYPE);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_SYMBOLOGYTYPE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // If the field lookup above failed, fdSymbologyType is still null and set throws
            // NullPointerException. The generic catch logs it, and the target's symbologyType
            // stays unchanged while the other fields are still written.
            try {
                Method  medValueOf = clazzBHTSDKEnum.getMethod(METHOD_VALUEOF, String.class);
                // Example: with symbologyType CODE39, the string "CODE39" goes to the target
                // enum's valueOf. If that enum has no such constant, invoke throws
                // InvocationTargetException wrapping IllegalArgumentException, and the generic
                // catch logs it. A null symbologyType makes toString throw NullPointerException,
                // handled the same way.
                Object  objValueOf = medValueOf.invoke(obj, mls.symbologyType.toString());
                fdSymbologyType.set(objectBHTSDK, objValueOf);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_VALUEOF + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // firstCharacter
            try {
                Field fdFirstCharacter = clazzBHTSDK.getField(FIELD_FIRSTCHARACTER);
                // The current value is copied as it is, including null if a caller assigned null
                // to the public field.
                fdFirstCharacter.set(objectBHTSDK, mls.firstCharacter);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // secondCharacter
            try {
                Field fdSecondCharacter = clazzBHTSDK.getField(FIELD_SECONDCHARACTER);
                fdSecondCharacter.set(objectBHTSDK, mls.secondCharacter);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // startStopCharacter
            try {
                Field fdStartStopCharacter = clazzBHTSDK.getField(FIELD_STARTSTOPCHARACTER);
                fdStartStopCharacter.set(objectBHTSDK, mls.startStopCharacter);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_STARTSTOPCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // lengthMin
            try {
                Field fdLengthMin = clazzBHTSDK.getField(FIELD_LENGTHMIN);
                // Field.set unwraps the boxed Integer and applies widening, so a target field of
                // type long would accept it. A narrower target type such as short makes set throw
                // IllegalArgumentException.
                fdLengthMin.set(objectBHTSDK, mls.lengthMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // lengthMax
            try {
                Field fdLengthMax = clazzBHTSDK.getField(FIELD_LENGTHMAX);
                fdLengthMax.set(objectBHTSDK, mls.lengthMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // verifyCheckDigit
            try {
                Field fdVerifyCheckDigit = clazzBHTSDK.getField(FIELD_VERIFYCHECKDIGIT);
                fdVerifyCheckDigit.set(objectBHTSDK, mls.verifyCheckDigit);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // The same instance that came in is returned, now carrying whichever fields were
            // written successfully.
            return objectBHTSDK;

        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            return null;
        }
    }
}
