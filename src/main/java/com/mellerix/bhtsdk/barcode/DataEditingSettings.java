/*
 * Copies the per-symbology data-editing options between this plain settings object and another
 * object with the same field layout, reading and writing them by reflection. The public nested
 * objects start with defaults. The package-private constructor fills them from a foreign instance,
 * and getBHTSDKObject writes them back into a given foreign instance. Both directions resolve
 * classes from the name constants at the end, fetch each nested object by field name, then copy
 * its booleans, and turn the SQRC enums over by constant name. Each value has its own try block,
 * so one failure is logged and affects only that value.
 */
package com.mellerix.bhtsdk.barcode;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

/**
 * データ編集設定
 */
@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
public class DataEditingSettings {
    // Log tag, also prefixed to most messages, so a logged line shows it twice.
    private static final String TAG = "DataEditingSettings";

    // Options for each symbology, created with the defaults declared in their classes; the
    // reflective constructor overwrites a value only where its read succeeds, and getBHTSDKObject
    // reads these fields directly.
    public Ean13 ean13 = new Ean13();
    public UpcA upcA = new UpcA();
    public Ean8 ean8 = new Ean8();
    public UpcE upcE = new UpcE();
    public Code39 code39 = new Code39();
    public Codabar codabar = new Codabar();
    // The names itf and stf equal the strings in FIELD_ITF and FIELD_STF; renaming a field here
    // without its constant breaks the reflective copy for any object of this layout.
    public Interleaved2of5 itf = new Interleaved2of5();
    public Standard2of5 stf = new Standard2of5();
    public Sqrc sqrc = new Sqrc();

    // Leaves every option at its declared default; no reflection is involved.
    public DataEditingSettings() {}

    // Fills this object from another object of the same layout. If a step outside the per-value
    // blocks throws, such as a class list that is too short, the outer catch stops the copy and
    // every value not yet read keeps its default.
    DataEditingSettings(Object dataEditingSettings){
        try{
            //get Classes
            Class<?> myRefTarget = null, myRefEan13 = null, myRefUpcA = null, myRefEan8 = null, myRefUpcE = null, myRefCode39 = null, myRefCodabar = null, myRefItf = null, myRefStf = null, myRefSqrc = null;
            // Classes are read back by index in the order the names are passed, so index 0 is the
            // outer class and 1 to 9 follow the symbologies; swapping two names here makes each
            // getField below search the wrong class.
            List<Class<?>> clsList = ReflectionUtils.findClass(dataEditingSettings, CLASS_TARGET, CLASS_EAN13, CLASS_UPCA, CLASS_EAN8, CLASS_UPCE, CLASS_CODE39, CLASS_CODABAR, CLASS_ITF, CLASS_STF, CLASS_SQRC);
            myRefTarget = clsList.get(0);
            myRefEan13 = clsList.get(1);
            myRefUpcA = clsList.get(2);
            myRefEan8 = clsList.get(3);
            myRefUpcE = clsList.get(4);
            myRefCode39 = clsList.get(5);
            myRefCodabar = clsList.get(6);
            myRefItf = clsList.get(7);
            myRefStf = clsList.get(8);
            myRefSqrc = clsList.get(9);
            // Reused for every lookup; each assignment replaces the previous Field before it is
            // used.
            Field field;
            //get Instances
            Object ean13 = null;
            Object upcA = null;
            Object ean8 = null;
            Object upcE = null;
            Object code39 = null;
            Object codabar = null;
            Object itf = null;
            Object stf = null;
            Object sqrc = null;
            // Class.getField finds only public fields, including ones declared in superclasses,
            // which is how reportCheckDigit from Symbology1dBase is found on each subclass. If
            // this read fails, ean13 stays null and the next field.get throws, which its own catch
            // logs.
            try{ean13 = myRefTarget.getField(FIELD_EAN13).get(dataEditingSettings);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: ean13"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefEan13.getField(FIELD_REPORTCHECKDIGIT);
                // The cast unboxes the Boolean from get; a field of another type throws
                // ClassCastException, which the generic catch logs, leaving the default true.
                this.ean13.reportCheckDigit = (boolean)field.get(ean13);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{upcA = myRefTarget.getField(FIELD_UPCA).get(dataEditingSettings);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: upcA"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            // Two values come from the same nested object; a failure on the first does not stop
            // the second, because each has its own try block.
            try {
                field = myRefUpcA.getField(FIELD_ADDLEADINGZERO);
                this.upcA.addLeadingZero = (boolean)field.get(upcA);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: addLeadingZero"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefUpcA.getField(FIELD_REPORTCHECKDIGIT);
                this.upcA.reportCheckDigit = (boolean)field.get(upcA);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{ean8 = myRefTarget.getField(FIELD_EAN8).get(dataEditingSettings);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: ean8"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefEan8.getField(FIELD_CONVERTTOEAN13);
                this.ean8.convertToEan13 = (boolean)field.get(ean8);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: convertToEan13"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefEan8.getField(FIELD_REPORTCHECKDIGIT);
                this.ean8.reportCheckDigit = (boolean)field.get(ean8);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{upcE = myRefTarget.getField(FIELD_UPCE).get(dataEditingSettings);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: upcE"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefUpcE.getField(FIELD_ADDLEADINGZERO);
                this.upcE.addLeadingZero = (boolean)field.get(upcE);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: addLeadingZero"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefUpcE.getField(FIELD_CONVERTTOUPCA);
                this.upcE.convertToUpcA = (boolean)field.get(upcE);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: convertToUpcA"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            // Copied independently of convertToUpcA; no dependency between the two flags is
            // checked here.
            try {
                field = myRefUpcE.getField(FIELD_REPORTNUMBERSYSTEMCHARACTEROFCONVERTEDUPCA);
                this.upcE.reportNumberSystemCharacterOfConvertedUpcA = (boolean)field.get(upcE);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportNumberSystemCharacterOfConvertedUpcA"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefUpcE.getField(FIELD_REPORTCHECKDIGIT);
                this.upcE.reportCheckDigit = (boolean)field.get(upcE);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{code39 = myRefTarget.getField(FIELD_CODE39).get(dataEditingSettings);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: code39"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                // Code39 and Codabar both use FIELD_REPORTSTARTSTOPCHARACTER, but each looks it up
                // on its own class and nested object, so their values stay separate.
                field = myRefCode39.getField(FIELD_REPORTSTARTSTOPCHARACTER);
                this.code39.reportStartStopCharacter = (boolean)field.get(code39);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportStartStopCharacter"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefCode39.getField(FIELD_REPORTCHECKDIGIT);
                this.code39.reportCheckDigit = (boolean)field.get(code39);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{codabar = myRefTarget.getField(FIELD_CODABAR).get(dataEditingSettings);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: codabar"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefCodabar.getField(FIELD_REPORTSTARTSTOPCHARACTER);
                this.codabar.reportStartStopCharacter = (boolean)field.get(codabar);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportStartStopCharacter"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                // Codabar is the only symbology here that carries convertToUpperCase, so this
                // lookup runs only against the Codabar class.
                field = myRefCodabar.getField(FIELD_CONVERTTOUPPERCASE);
                this.codabar.convertToUpperCase = (boolean)field.get(codabar);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: convertToUpperCase"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefCodabar.getField(FIELD_REPORTCHECKDIGIT);
                this.codabar.reportCheckDigit = (boolean)field.get(codabar);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{itf = myRefTarget.getField(FIELD_ITF).get(dataEditingSettings);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: itf"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefItf.getField(FIELD_REPORTCHECKDIGIT);
                this.itf.reportCheckDigit = (boolean)field.get(itf);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{stf = myRefTarget.getField(FIELD_STF).get(dataEditingSettings);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: stf"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefStf.getField(FIELD_REPORTCHECKDIGIT);
                this.stf.reportCheckDigit = (boolean)field.get(stf);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{sqrc = myRefTarget.getField(FIELD_SQRC).get(dataEditingSettings);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: sqrc"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefSqrc.getField(FIELD_INCORRECTKEYDECODE);
                // Converts by constant name: the foreign value's toString must equal a constant
                // name here, so "ONLY_PUBLIC_DATA" becomes the constant with id 1. An unknown name
                // makes valueOf throw IllegalArgumentException and a null value throws
                // NullPointerException at toString; both are caught and NONE is kept.
                this.sqrc.incorrectKeyDecode = IncorrectKeyDecode.valueOf(field.get(sqrc).toString());
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: incorrectKeyDecode"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefSqrc.getField(FIELD_CORRECTKEYDECODE);
                // Same name-based conversion as above; on failure correctKeyDecode keeps
                // PUBLIC_AND_PRIVATE_DATA.
                this.sqrc.correctKeyDecode = CorrectKeyDecode.valueOf(field.get(sqrc).toString());
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: correctKeyDecode"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
        }catch (Exception e){
            // Reached only for failures outside the per-value blocks; values already copied before
            // the failure stay in place.
            Log.e(TAG, "BarcodeScanner exception:"+e.getMessage(),e);
        }

    }
    // Writes this settings object's values into the nested objects of exBHT and returns exBHT
    // itself, changed in place. It returns null only when the settings argument is null or an
    // exception escapes the per-value blocks. A value that fails to copy is logged and left
    // unchanged in exBHT, and exBHT is still returned.
    static Object getBHTSDKObject(DataEditingSettings dataEditingSettings, Object exBHT){
        Object ansBHTObject = null;
        try {
            // Checked first because every write below reads dataEditingSettings.ean13 and the
            // other nested objects. A nested object set to null there makes its writes throw
            // NullPointerException, which the per-value catches log.
            if (dataEditingSettings == null) {
                Log.e(TAG, " getBHTSDKObject param is null");
                return null;
            }

            //get Instance
            Object enumHolder = new Object(); //dummy receiver for the static valueOf calls
            // Each nested object read from exBHT is the instance exBHT holds, so setting its
            // fields changes exBHT and nothing needs to be stored back.
            Object ean13 = null;
            Object upcA = null;
            Object ean8 = null;
            Object upcE = null;
            Object code39 = null;
            Object codabar = null;
            Object itf = null;
            Object stf = null;
            Object sqrc = null;

            //get Classes
            Class<?> myRefTarget = null, myRefEan13 = null, myRefUpcA = null, myRefEan8 = null, myRefUpcE = null, myRefCode39 = null, myRefCodabar = null, myRefItf = null, myRefStf = null, myRefSqrc = null, myRefEnumIk = null, myRefEnumCk = null;
            // Twelve names are passed, two more than in the constructor, because writing the SQRC
            // enums needs the foreign enum classes to call valueOf on; indices 10 and 11 must stay
            // in that order.
            List<Class<?>> clsList = ReflectionUtils.findClass(exBHT, CLASS_TARGET, CLASS_EAN13, CLASS_UPCA, CLASS_EAN8, CLASS_UPCE, CLASS_CODE39, CLASS_CODABAR, CLASS_ITF, CLASS_STF, CLASS_SQRC, CLASS_INCORRECTKEYDECODE, CLASS_CORRECTKEYDECODE);
            myRefTarget = clsList.get(0);
            myRefEan13 = clsList.get(1);
            myRefUpcA = clsList.get(2);
            myRefEan8 = clsList.get(3);
            myRefUpcE = clsList.get(4);
            myRefCode39 = clsList.get(5);
            myRefCodabar = clsList.get(6);
            myRefItf = clsList.get(7);
            myRefStf = clsList.get(8);
            myRefSqrc = clsList.get(9);
            myRefEnumIk = clsList.get(10);
            myRefEnumCk = clsList.get(11);
            Field field;
            try{ean13 = myRefTarget.getField(FIELD_EAN13).get(exBHT);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: ean13"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefEan13.getField(FIELD_REPORTCHECKDIGIT);
                // set boxes the boolean and unboxes it into the target's primitive field; a target
                // field of another type throws IllegalArgumentException, which the generic catch
                // logs.
                field.set(ean13, dataEditingSettings.ean13.reportCheckDigit);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{upcA = myRefTarget.getField(FIELD_UPCA).get(exBHT);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: upcA"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefUpcA.getField(FIELD_ADDLEADINGZERO);
                field.set(upcA, dataEditingSettings.upcA.addLeadingZero);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: addLeadingZero"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefUpcA.getField(FIELD_REPORTCHECKDIGIT);
                field.set(upcA, dataEditingSettings.upcA.reportCheckDigit);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{ean8 = myRefTarget.getField(FIELD_EAN8).get(exBHT);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: ean8"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefEan8.getField(FIELD_CONVERTTOEAN13);
                field.set(ean8, dataEditingSettings.ean8.convertToEan13);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: convertToEan13"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefEan8.getField(FIELD_REPORTCHECKDIGIT);
                field.set(ean8, dataEditingSettings.ean8.reportCheckDigit);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            // Four values are written into the one upcE object. A failed fetch here leaves upcE
            // null, so all four set calls throw and are logged separately.
            try{upcE = myRefTarget.getField(FIELD_UPCE).get(exBHT);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: upcE"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefUpcE.getField(FIELD_ADDLEADINGZERO);
                field.set(upcE, dataEditingSettings.upcE.addLeadingZero);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: addLeadingZero"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefUpcE.getField(FIELD_CONVERTTOUPCA);
                field.set(upcE, dataEditingSettings.upcE.convertToUpcA);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: convertToUpcA"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefUpcE.getField(FIELD_REPORTNUMBERSYSTEMCHARACTEROFCONVERTEDUPCA);
                field.set(upcE, dataEditingSettings.upcE.reportNumberSystemCharacterOfConvertedUpcA);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportNumberSystemCharacterOfConvertedUpcA"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefUpcE.getField(FIELD_REPORTCHECKDIGIT);
                field.set(upcE, dataEditingSettings.upcE.reportCheckDigit);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{code39 = myRefTarget.getField(FIELD_CODE39).get(exBHT);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: code39"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefCode39.getField(FIELD_REPORTSTARTSTOPCHARACTER);
                field.set(code39, dataEditingSettings.code39.reportStartStopCharacter);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportStartStopCharacter"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefCode39.getField(FIELD_REPORTCHECKDIGIT);
                field.set(code39, dataEditingSettings.code39.reportCheckDigit);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{codabar = myRefTarget.getField(FIELD_CODABAR).get(exBHT);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: codabar"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefCodabar.getField(FIELD_REPORTSTARTSTOPCHARACTER);
                field.set(codabar, dataEditingSettings.codabar.reportStartStopCharacter);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportStartStopCharacter"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefCodabar.getField(FIELD_CONVERTTOUPPERCASE);
                field.set(codabar, dataEditingSettings.codabar.convertToUpperCase);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: convertToUpperCase"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefCodabar.getField(FIELD_REPORTCHECKDIGIT);
                field.set(codabar, dataEditingSettings.codabar.reportCheckDigit);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{itf = myRefTarget.getField(FIELD_ITF).get(exBHT);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: itf"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefItf.getField(FIELD_REPORTCHECKDIGIT);
                field.set(itf, dataEditingSettings.itf.reportCheckDigit);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{stf = myRefTarget.getField(FIELD_STF).get(exBHT);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: stf"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                field = myRefStf.getField(FIELD_REPORTCHECKDIGIT);
                field.set(stf, dataEditingSettings.stf.reportCheckDigit);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: reportCheckDigit"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{sqrc = myRefTarget.getField(FIELD_SQRC).get(exBHT);}catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: sqrc"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            // Cleared so that a failed lookup below leaves field null instead of reusing the
            // Standard2of5 reportCheckDigit field. The set call then throws NullPointerException,
            // which the following catch logs.
            field = null;
            try {
                field = myRefSqrc.getField(FIELD_INCORRECTKEYDECODE);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: incorrectKeyDecode"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try {
                // Passes this side's constant name, for example "NONE", to the foreign enum's
                // static valueOf(String), and stores the returned constant. A null
                // incorrectKeyDecode here throws at toString, and a name the foreign enum lacks
                // throws from valueOf, which arrives wrapped in InvocationTargetException; both
                // leave the target value unchanged.
                field.set(sqrc, myRefEnumIk.getMethod(METHOD_VALUEOF, String.class).invoke(enumHolder, dataEditingSettings.sqrc.incorrectKeyDecode.toString()));
            }catch (NoSuchMethodException e){Log.e(TAG, TAG + " exception: valueOf"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            field = null;
            try {
                field = myRefSqrc.getField(FIELD_CORRECTKEYDECODE);
            }catch (NoSuchFieldException e){Log.e(TAG, TAG + " exception: correctKeyDecode"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}
            try{
                // Same name-based conversion for correctKeyDecode, using the enum class at index
                // 11.
                field.set(sqrc, myRefEnumCk.getMethod(METHOD_VALUEOF, String.class).invoke(enumHolder, dataEditingSettings.sqrc.correctKeyDecode.toString()));
            }catch (NoSuchMethodException e){Log.e(TAG, TAG + " exception: valueOf"+e.getMessage(),e);}catch (Exception e){Log.e(TAG, TAG + " exception:"+e.getMessage(),e);}

            // Assigned only after every step has run, so the initial null is returned only when
            // the check above or the outer catch ends the method early.
            ansBHTObject = exBHT;
        }catch (Exception e){
            Log.e(TAG, TAG + " exception:"+e.getMessage(),e);
        }
        return ansBHTObject;
    }
    // Every Java enum has a static valueOf(String) that returns the constant with that exact name.
    private static final String METHOD_VALUEOF = "valueOf";

    // Holds reportCheckDigit, default true, for the eight one-dimensional option classes below;
    // the reflective code finds it on each subclass through Class.getField.
    public abstract static class Symbology1dBase
    {
        public boolean reportCheckDigit = true;
    }
    public static class Ean13 extends Symbology1dBase{}
    // Unlike UpcE, addLeadingZero defaults to true here.
    public static class UpcA extends Symbology1dBase
    {
        public boolean addLeadingZero = true;
    }
    public static class Ean8 extends Symbology1dBase
    {
        public boolean convertToEan13 = false;
    }
    // Defaults: no leading zero and no conversion, yet reportNumberSystemCharacterOfConvertedUpcA
    // starts true.
    public static class UpcE extends Symbology1dBase
    {
        public boolean addLeadingZero = false;
        public boolean convertToUpcA = false;
        public boolean reportNumberSystemCharacterOfConvertedUpcA = true;
    }
    public static class Code39 extends Symbology1dBase
    {
        /**
         * Defaults to false for Code39 but true for Codabar, though both classes use the same
         * field name.
         */
        public boolean reportStartStopCharacter = false;
    }
    public static class Codabar extends Symbology1dBase
    {
        public boolean reportStartStopCharacter = true;
        public boolean convertToUpperCase = false;
    }
    public static class Interleaved2of5 extends Symbology1dBase{}
    public static class Standard2of5 extends Symbology1dBase{}
    // Holds the two SQRC key-decode choices; both defaults are constants with id 0.
    public static class Sqrc{
        public IncorrectKeyDecode incorrectKeyDecode = IncorrectKeyDecode.NONE;
        public CorrectKeyDecode correctKeyDecode = CorrectKeyDecode.PUBLIC_AND_PRIVATE_DATA;
        /**
         * Throws NullPointerException naming the first null it finds. The holder is checked before
         * its fields, so reading them cannot throw on a null holder; correctKeyDecode is checked
         * before incorrectKeyDecode.
         */
        static void requireNonNull(Sqrc sqrc) {
            Objects.requireNonNull(sqrc, "sqrc must not be null.");
            Objects.requireNonNull(sqrc.correctKeyDecode, "sqrc.correctKeyDecode must not be null.");
            Objects.requireNonNull(sqrc.incorrectKeyDecode, "sqrc.incorrectKeyDecode must not be null.");
        }
    }
    // Each constant carries an int id from getId. The reflective copy matches constants by name,
    // not by id, so renaming a constant breaks the copy while the ids play no part in it.
    public enum IncorrectKeyDecode {
        NONE(0),
        ONLY_PUBLIC_DATA(1);

        private final int id;

        IncorrectKeyDecode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
    // Matched by name during the copy as well, so a constant renamed here must be renamed on the
    // foreign enum too.
    public enum CorrectKeyDecode {
        PUBLIC_AND_PRIVATE_DATA(0),
        ONLY_PRIVATE_DATA(1);

        private final int id;

        CorrectKeyDecode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    // Names looked up with Class.getField on both the source and the target. Each must equal a
    // public field name, and FIELD_REPORTCHECKDIGIT serves all eight one-dimensional classes
    // through inheritance.
    private static final String
            FIELD_ADDLEADINGZERO = "addLeadingZero",
            FIELD_CORRECTKEYDECODE = "correctKeyDecode",
            FIELD_CODABAR = "codabar",
            FIELD_CODE39 = "code39",
            FIELD_CONVERTTOEAN13 = "convertToEan13",
            FIELD_CONVERTTOUPCA = "convertToUpcA",
            FIELD_CONVERTTOUPPERCASE = "convertToUpperCase",
            FIELD_EAN13 = "ean13",
            FIELD_EAN8 = "ean8",
            FIELD_INCORRECTKEYDECODE = "incorrectKeyDecode",
            FIELD_ITF = "itf",
            FIELD_REPORTCHECKDIGIT = "reportCheckDigit",
            FIELD_REPORTNUMBERSYSTEMCHARACTEROFCONVERTEDUPCA = "reportNumberSystemCharacterOfConvertedUpcA",
            FIELD_REPORTSTARTSTOPCHARACTER = "reportStartStopCharacter",
            FIELD_SQRC = "sqrc",
            FIELD_STF = "stf",
            FIELD_UPCA = "upcA",
            FIELD_UPCE = "upcE";

    // Binary class names, with $ separating a nested class from its outer class. They equal this
    // file's own class names and must be kept in step if a nested class is renamed or moved.
    private static final String CLASS_CORRECTKEYDECODE = "com.mellerix.bhtsdk.barcode.DataEditingSettings$CorrectKeyDecode";
    private static final String CLASS_INCORRECTKEYDECODE = "com.mellerix.bhtsdk.barcode.DataEditingSettings$IncorrectKeyDecode";
    // Passed first to findClass in both directions, so index 0 is always the outer class that
    // holds the nested option objects.
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.DataEditingSettings";
    private static final String CLASS_EAN13 = "com.mellerix.bhtsdk.barcode.DataEditingSettings$Ean13";
    private static final String CLASS_UPCA = "com.mellerix.bhtsdk.barcode.DataEditingSettings$UpcA";
    private static final String CLASS_EAN8 = "com.mellerix.bhtsdk.barcode.DataEditingSettings$Ean8";
    private static final String CLASS_UPCE = "com.mellerix.bhtsdk.barcode.DataEditingSettings$UpcE";
    private static final String CLASS_CODE39 = "com.mellerix.bhtsdk.barcode.DataEditingSettings$Code39";
    private static final String CLASS_CODABAR = "com.mellerix.bhtsdk.barcode.DataEditingSettings$Codabar";
    private static final String CLASS_ITF = "com.mellerix.bhtsdk.barcode.DataEditingSettings$Interleaved2of5";
    private static final String CLASS_STF = "com.mellerix.bhtsdk.barcode.DataEditingSettings$Standard2of5";
    // Index 9 in both lists; the enum class names sit at indices 10 and 11 and are used only by
    // getBHTSDKObject.
    private static final String CLASS_SQRC = "com.mellerix.bhtsdk.barcode.DataEditingSettings$Sqrc";
}
