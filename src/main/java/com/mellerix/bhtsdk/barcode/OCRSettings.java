/*
 * Mirrors an OCR settings object of the device SDK as plain public fields and copies values
 * between the two by reflection. The package-private constructor reads an SDK object field by
 * field into nested Input, Output, Decode, InputFormat, Pattern, PatternFormat, DictionarySet,
 * Dictionary and OutputFormat instances. getBHTSDKObject goes the other way: it writes this
 * object's values into an SDK object and builds a new SDK pattern entry for each local one. getMap
 * chains these: it instantiates the SDK class, fills it through getBHTSDKObject and returns the
 * map produced by that object's getMap method. Fields are resolved by name from string constants,
 * and most single-field copies sit in their own try block, so one failure is logged and the others
 * still proceed.
 */
package com.mellerix.bhtsdk.barcode;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * OCR読取り設定、OCR出力整形設定を行うクラスです。<br>
 * OCR読取り設定は、OCRで読み取った文字列の読取りを制御するための設定です。<br>
 * OCR出力整形設定は、日付認識を行った際の出力文字の整形を行うための設定です。<br>
 */
public class OCRSettings
{
    /**
     * Log tag shared by every error and info message in this class.
     */
    private static final String TAG = "OCRSettings";

	/**
	 * Name looked up for the SDK counterpart. It equals this class's own fully qualified name, and
	 * the nested names below use the $ separator that loading a nested class by name requires.
	 */
	private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.OCRSettings";

	/**
	 * The order in which these names are passed to ReflectionUtils.findClass fixes the index each
	 * Class is read from afterwards. The dictionary type, light mode and invert mode classes are
	 * looked up only when writing, because reading converts those enum values through their string
	 * form instead.
	 */
	private static final String CLASS_DICTIONARY_TYPE = "com.mellerix.bhtsdk.barcode.OCRSettings$DICTIONARY_TYPE";
	private static final String CLASS_INPUT = "com.mellerix.bhtsdk.barcode.OCRSettings$Input";
	private static final String CLASS_OUTPUT = "com.mellerix.bhtsdk.barcode.OCRSettings$Output";
	private static final String CLASS_DECODE = "com.mellerix.bhtsdk.barcode.OCRSettings$Decode";
	private static final String CLASS_INPUTFORMAT = "com.mellerix.bhtsdk.barcode.OCRSettings$InputFormat";
	private static final String CLASS_PATTERN = "com.mellerix.bhtsdk.barcode.OCRSettings$Pattern";
	private static final String CLASS_PATTERNFORMAT = "com.mellerix.bhtsdk.barcode.OCRSettings$PatternFormat";
	private static final String CLASS_DICTIONARYSET = "com.mellerix.bhtsdk.barcode.OCRSettings$DictionarySet";
	private static final String CLASS_DICTIONARY = "com.mellerix.bhtsdk.barcode.OCRSettings$Dictionary";
	private static final String CLASS_OUTPUTFORMAT = "com.mellerix.bhtsdk.barcode.OCRSettings$OutputFormat";
	/**
	 * Enum types of sibling settings classes; their valueOf(String) is called reflectively to turn
	 * the local seg7 light and invert modes into the SDK's constants.
	 */
	private static final String CLASS_LIGHTMODE = "com.mellerix.bhtsdk.barcode.ScanSettings$LightMode";
	private static final String CLASS_INVERTMODE = "com.mellerix.bhtsdk.barcode.DecodeSettings$InvertMode";

	/**
	 * Public field names that must match the SDK classes exactly. getField finds only public
	 * fields, so a renamed or non-public field shows up as NoSuchFieldException and is logged for
	 * that field alone.
	 */
	private static final String FIELD_DICTIONARY_TYPE = "dictionaryType";
	private static final String FIELD_INPUT = "input";
	private static final String FIELD_OUTPUT = "output";
	private static final String FIELD_DECODE = "decode";
	private static final String FIELD_FORMAT = "format";
	private static final String FIELD_DICTIONARY = "dictionary";
	private static final String FIELD_MULTILINE_ENA = "multiline_ena";
	private static final String FIELD_MULTILINE_SPACE = "multiline_space";
	private static final String FIELD_MULTILINE_SEPARATOR = "multiline_separator";
	private static final String FIELD_RULED_ENA = "ruled_ena";
	private static final String FIELD_RULED_REPLACE_CHAR = "ruled_replace_char";
	private static final String FIELD_CHAR_SEPARATE = "char_separate";
	private static final String FIELD_LEVEL = "level";
	private static final String FIELD_ONECHARA = "onechara";
	private static final String FIELD_SEG7 = "seg7";
	private static final String FIELD_SEG7LIGHTMODE = "seg7LightMode";
	private static final String FIELD_SEG7INVERTMODE = "seg7InvertMode";
	private static final String FIELD_SEG7INTLENGTH = "seg7IntLength";
	private static final String FIELD_SEG7INTMINLENGTH = "seg7IntMinLength";
	private static final String FIELD_SEG7DECIMALLENGTH = "seg7DecimalLength";
	private static final String FIELD_SEG7DECIMALMINLENGTH = "seg7DecimalMinLength";
	private static final String FIELD_PATTERN = "pattern";
	private static final String FIELD_DATE_ENA = "date_ena";
	private static final String FIELD_DATE_PATTERN = "date_pattern";
	private static final String FIELD_CHARCODE = "charcode";
	private static final String FIELD_CONTENT = "content";
	private static final String FIELD_DICTSET = "dictset";
	private static final String FIELD_NUM = "num";
	private static final String FIELD_DATE = "date";
	private static final String FIELD_DATE_SEPARATER = "date_separater";

	/**
	 * Name of the static enum factory that takes a String, resolved with getMethod(name,
	 * String.class) on each SDK enum class.
	 */
	private static final String METHOD_VALUEOF = "valueOf";
	/**
	 * Instance method on the SDK object whose result getMap returns after an unchecked cast.
	 */
	private static final String METHOD_GETMAP = "getMap";

	/**
	 * Leaves every field at its declared default; only the package-private constructor fills
	 * values from an SDK object.
	 */
	public OCRSettings() {
	}

	/**
     * 辞書使用の種類です。デフォルトはUSERDICTです。<br>
     */
    public enum DICTIONARY_TYPE
    {
        /**
         * Each constant's text equals its name, and the enum doesn't override toString().
         * toString() and getString() therefore give the same string, and that string is what the
         * SDK enum's valueOf receives when writing.
         */
        USERDICT("USERDICT"),
        OCRDICT("OCRDICT");

        private final String text;

        DICTIONARY_TYPE(final String text) {
            this.text = text;
        }

        /**
         * Returns the text given to the constructor, for example "OCRDICT" for OCRDICT; the
         * reflective copies use toString() instead, which yields the same name here.
         */
        public String getString() {
            return this.text;
        }
    }

    /**
     * 出力設定の出力OCR文字列の出力フォーマット種別
     */
    public enum OCRDateOutputFormat
    {
        /**
         * 出力フォーマット指定なし。<br>
         */
        NONE,
        /**
         * 年月日(yyyymmdd)8桁で出力する設定です。<br>
         */
        YYYYMMDD,
        /**
         * 年月(yyyymm)6桁で出力する設定です。<br>
         */
        YYYYMM,
        /**
         * 年月日(yymmdd)6桁で出力する設定です。<br>
         */
        YYMMDD,
        /**
         * 年月(yymm)4桁で出力する設定です。<br>
         */
        YYMM,
        /**
         * 月日年(mmddyyyy)8桁で出力する設定です。<br>
         */
        MMDDYYYY,
        /**
         * 月年(mmyyyy)6桁で出力する設定です。<br>
         */
        MMYYYY,
        /**
         * 月日年(mmddyy)6桁で出力する設定です。<br>
         */
        MMDDYY,
        /**
         * 月年(mmyy)4桁で出力する設定です。<br>
         */
        MMYY,
        /**
         * 日月年(ddmmyyyy)8桁で出力する設定です。<br>
         */
        DDMMYYYY,
        /**
         * 日月年(ddmmyy)6桁で出力する設定です。<br>
         */
        DDMMYY
    }

    /**
     * 出力設定の出力OCR文字列にする場合の出力文字の区切り種別
     */
    public enum OCRDateOutputSeparater
    {
        /**
         * 出力整形なし
         */
        NONE,
        /**
         * 読み取り文字から出力文字の区切りなし
         */
        DELETE,
        /**
         * 区切り文字 / に置き換えた出力文字
         */
        SLASH,
        /**
         * 区切り文字 . に置き換えた出力文字
         */
        PERIOD,
        /**
         * 区切り文字 - に置き換えた出力文字
         */
        HYPHEN,
        /**
         * 区切り文字 スペースに置き換えた出力文字
         */
        SPACE,
    }
    /**
     * 日付認識のOCR設定に関する種別<br>
     */
    public enum OCRDataDateEna
    {
        /**
         * 無効<br>
         * OCR読み取り時の日付認識無効とします。<br>
         */
        NONE,
        /**
         * 西暦年月日で日付認識可能とします。<br>
         */
        YMD,
        /**
         * 月日西暦年で日付認識可能とします。<br>
         */
        MDY,
        /**
         * 日月西暦年で日付認識可能とします。<br>
         */
        DMY,
        /**
         * 西暦年月で日付認識可能とします。<br>
         */
        YMS,
        /**
         * 西暦年月日時間で日付認識可能とします。<br>
         */
        YMDH
    }

    /**
     * OCRの読み取り精度です。<br>
     */
    public enum OCRDataConfidence
    {
        /**
         * 精度:高
         */
        HIGH,
        /**
         * 精度:中
         */
        MIDDLE,
        /**
         * 精度:低
         */
        LOW
    }

    /**
     * OCRの読取り文字種別
     */
    public enum OCRDataType
    {
        /**
         * 指定なし。<br>
         */
        NONE,
        /**
         * 数字に対応した文字の種別。<br>
         */
        NUMBER,
        /**
         * アルファベットに対応した文字の種別。<br>
         */
        ALPHABET,
        /**
         * 記号に対応した文字の種別。<br>
         */
        MARK,
        /**
         * 辞書に指定された文字の種別。<br>
         */
        DICTIONARY,
        /**
         * 漢字に対応した文字の種別。<br>
         */
        KANJI
    }

    /**
     * 読み取りパターン定義構造体
     */
    public static class PatternFormat
    {
        /**
         * 文字種別を定義します。<br>
         */
        public int date_pattern = 0;                            /* 読み取り文字種別 */

        /**
         * 文字種別に使用する文字コードを定義します。<br>
         */
        public List<byte[]> charcode = new ArrayList<byte[]>(); /* 読み取り文字コード配列 */

        /**
         * 文字種別の数、コードの種類を定義します。<br>
         */
        public List<int[]> content = new ArrayList<int[]>();    /* 読み取り文字数 */

        /**
         * 辞書指定を定義します。<br>
         */
        public List<DictionarySet> dictset = new ArrayList<DictionarySet>();
    }

    /**
     * 読み取りパターン設定 構造体
     */
    public static class Pattern
    {
        /**
         * Filled by the reading constructor with one PatternFormat per SDK format entry, keeping
         * the SDK list order.
         */
        public List<PatternFormat> format = new ArrayList<PatternFormat>();        /* フォーマット */
    }

    /***
     * OCR 共通入力構造体
     */
    public static class InputFormat
    {
        /**
         * When writing, each local Pattern becomes a new SDK Pattern appended to the SDK pattern
         * list; reading appends to this list rather than replacing it.
         */
        public List<Pattern> pattern = new ArrayList<Pattern>();                  /* 読み取りパターン設定 */
        /**
         * Stored as an int ordinal rather than the enum, for example OCRDataDateEna.YMD.ordinal()
         * is 1. The number is copied to and from the SDK unchanged, so reordering the enum
         * constants changes which constant a given number matches.
         */
        public int date_ena = OCRDataDateEna.NONE.ordinal();                    /* 日付認識のOCR設定 */
    }

    /**
     * OCR 共通出力構造体
     */
    public static class OutputFormat
    {
        /**
         * Ordinal of OCRDateOutputFormat, for example YYMMDD is 3 and DDMMYY is 10; it is copied
         * both ways as a plain int.
         */
        public int date = OCRDateOutputFormat.NONE.ordinal();               /* 出力設定のOCR文字列の出力フォーマット */
        /**
         * Ordinal of OCRDateOutputSeparater: NONE 0, DELETE 1, SLASH 2, PERIOD 3, HYPHEN 4, SPACE
         * 5.
         */
        public int date_separater = OCRDateOutputSeparater.NONE.ordinal();  /* 出力設定のOCR文字列の区切り種別 */
    }

    /**
     * 辞書利用設定 構造体
     */
    public static class DictionarySet
    {
        /**
         * Assigned by reference in both directions. The reading constructor stores the SDK's list
         * object here, and the writer stores this list into the new SDK DictionarySet, so later
         * edits through either side reach the same list.
         */
        public List<String> dictionary = new ArrayList<String>();  /* 使用する辞書リスト */
    }

    /**
     * 辞書設定 構造体
     */
    public static class Dictionary
    {
        /**
         * Copied as a plain int in both directions, after the pattern lists have been handled.
         */
        public int num = 0;        /* 辞書数 */
    }

    /**
     * OCRデコード設定 構造体
     */
    public static class Decode
    {
        /**
         * These defaults remain whenever the matching SDK field can't be read, because a read
         * failure only logs and leaves the field untouched.
         */
        public boolean multiline_ena = false;                                /* 複数行 禁止(false) / 許可(true) */
        public int multiline_space = 3;                                      /* 複数行の場合の隙間の閾値 */
        public String multiline_separator = "";                             /* 複数行の区切り文字 */
        public boolean ruled_ena = false;                                   /* 罫線の有無 */
        public String ruled_replace_char = "";                              /* 罫線を認識した際に置き換える文字 */
        public int char_separate = 2;                                        /* 文字分離設定 */
        public int level = 4;                                                /* 足切りレベル */
        public boolean onechara = false;                                    /* 一文字 禁止(false) / 許可(true) */
        public boolean seg7 = false;                                        /* 7segment認識 禁止(false) / 許可(true) */
        /**
         * Converted to and from the SDK enum by name, not by cast. Reading calls
         * ScanSettings.LightMode.valueOf on the SDK value's toString(); writing calls the SDK
         * enum's valueOf on this value's toString(). Both enums therefore need the same constant
         * names.
         */
        public ScanSettings.LightMode seg7LightMode = ScanSettings.LightMode.AUTO;                           /* 7segment認識 ライト設定 */
        /**
         * Bridged by name in the same way as seg7LightMode, through
         * DecodeSettings.InvertMode.valueOf when reading and the SDK enum's valueOf when writing.
         */
        public DecodeSettings.InvertMode seg7InvertMode = DecodeSettings.InvertMode.AUTO;                    /* 7segment認識 反転設定 */
        public int seg7IntLength = 0;                                        /* 7segment認識 整数部の桁数 */
        public int seg7IntMinLength = 0;                                     /* 7segment認識 整数部の桁数の下限値 */
        public int seg7DecimalLength = 0;                                    /* 7segment認識 小数部の桁数 */
        public int seg7DecimalMinLength = 0;                                 /* 7segment認識 小数部の桁数の下限値 */
    }

    /**
     * OCR 入力構造体
     */
    public static class Input {
        /**
         * Each sub-object starts non-null, so a fresh OCRSettings passes requireNonNull; the
         * public fields can still be reassigned to null afterwards.
         */
        public Decode decode = new Decode();  /* デコード設定 */
        public InputFormat format = new InputFormat();    /* 読み取りパターン設定 */
        public Dictionary dictionary = new Dictionary(); /* 辞書設定 */

        /**
         * Checks the Input itself first, then decode, format and dictionary in that order. It
         * throws NullPointerException with the message naming the first null part, and returns
         * normally only when all four are non-null.
         */
        static void requireNonNull(Input value) {
            Objects.requireNonNull(value, "input must not be null.");
            Objects.requireNonNull(value.decode, "input.decode must not be null.");
            Objects.requireNonNull(value.format, "input.format must not be null.");
            Objects.requireNonNull(value.dictionary, "input.dictionary must not be null.");
        }
    }

    /**
     * OCR 出力構造体
     */
    public static class Output {
        /**
         * Holds the date output format and separator ordinals, which are the last values copied in
         * each direction.
         */
        public OutputFormat format = new OutputFormat(); /* 出力設定のOCR文字列の出力フォーマットや区切り種別 */
    }

    /**
     * Read from the SDK by parsing its toString() with DICTIONARY_TYPE.valueOf. An unknown name
     * makes valueOf throw IllegalArgumentException, which is logged, and USERDICT stays.
     */
    public DICTIONARY_TYPE dictionaryType = DICTIONARY_TYPE.USERDICT;
    /**
     * The writer reads these without null checks. A null input makes its pattern loop throw into
     * the outer catch, so getBHTSDKObject returns null. A null output only makes the two date
     * writes throw, and each of those is logged on its own.
     */
    public Input input = new Input();
    public Output output = new Output();

    /**
     * Reads every setting from an SDK OCR settings object. It starts from the declared defaults
     * and overwrites each value that reads successfully, so the object is always constructed even
     * if some or all reads fail.
     */
    OCRSettings(Object bhtsdk) {

		try {
			// The result is read by position below, index 0 for CLASS_TARGET through 9 for
			// CLASS_OUTPUTFORMAT, so the argument order and those indexes must change together.
			final List<Class<?>> classes = ReflectionUtils.findClass(bhtsdk,
					CLASS_TARGET,
					CLASS_INPUT,
					CLASS_OUTPUT,
					CLASS_DECODE,
					CLASS_INPUTFORMAT,
					CLASS_PATTERN,
					CLASS_PATTERNFORMAT,
					CLASS_DICTIONARYSET,
					CLASS_DICTIONARY,
					CLASS_OUTPUTFORMAT
			);

			final Class<?> targetClass = classes.get(0);

			final Class<?> inputClass = classes.get(1);
			final Class<?> outputClass = classes.get(2);

			final Class<?> decodeClass = classes.get(3);
			final Class<?> inputFormatClass = classes.get(4);
			final Class<?> patternClass = classes.get(5);
			final Class<?> patternFormatClass = classes.get(6);

			final Class<?> dictionarySetClass = classes.get(7);
			final Class<?> dictionaryClass = classes.get(8);

			final Class<?> outputFormatClass = classes.get(9);

            // Shared holder for the intermediate lookups. Each step reassigns it, setting null on
            // failure, before it is copied into its own named variable.
            Object object;
            try {
				// The SDK enum is bridged by its string form, so an SDK value whose toString() is
				// "OCRDICT" becomes DICTIONARY_TYPE.OCRDICT.
				dictionaryType = DICTIONARY_TYPE.valueOf(targetClass.getField(FIELD_DICTIONARY_TYPE).get(bhtsdk).toString());
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: dictionaryType" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				// Fetches the SDK's input and output sub-objects once; the decode, format and
				// dictionary lookups below all read from objectInput.
				object = targetClass.getField(FIELD_INPUT).get(bhtsdk);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: input" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Object objectInput = object;

            try {
				object = targetClass.getField(FIELD_OUTPUT).get(bhtsdk);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: output" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Object objectOutput = object;

            // If the input lookup failed, objectInput is null. Field.get on an instance field with
            // a null target then throws NullPointerException, caught by the generic branch, so
            // decode, format and dictionary all become null as well.
            try {
				object = inputClass.getField(FIELD_DECODE).get(objectInput);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: decode" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Object objectDecode = object;

            try {
				object = inputClass.getField(FIELD_FORMAT).get(objectInput);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: format" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Object objectInputFormat = object;

            try {
				object = inputClass.getField(FIELD_DICTIONARY).get(objectInput);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: dictionary" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Object objectDictionary = object;

            try {
				// Field.get returns a boxed Boolean or Integer for a primitive field, and the cast
				// unboxes it. A null objectDecode makes get throw NullPointerException, which is
				// logged while the default stays.
				input.decode.multiline_ena = (Boolean) decodeClass.getField(FIELD_MULTILINE_ENA).get(objectDecode);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: multiline_ena" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				input.decode.multiline_space = (Integer) decodeClass.getField(FIELD_MULTILINE_SPACE).get(objectDecode);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: multiline_space" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				input.decode.multiline_separator = (String) decodeClass.getField(FIELD_MULTILINE_SEPARATOR).get(objectDecode);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: multiline_separator" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				input.decode.ruled_ena = (Boolean) decodeClass.getField(FIELD_RULED_ENA).get(objectDecode);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: ruled_ena" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				input.decode.ruled_replace_char = (String) decodeClass.getField(FIELD_RULED_REPLACE_CHAR).get(objectDecode);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: ruled_replace_char" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				input.decode.char_separate = (Integer) decodeClass.getField(FIELD_CHAR_SEPARATE).get(objectDecode);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: char_separate" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				input.decode.level = (Integer) decodeClass.getField(FIELD_LEVEL).get(objectDecode);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: level" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				input.decode.onechara = (Boolean) decodeClass.getField(FIELD_ONECHARA).get(objectDecode);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: onechara" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				input.decode.seg7 = (Boolean) decodeClass.getField(FIELD_SEG7).get(objectDecode);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: seg7" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				// Converted through toString() and valueOf rather than a cast, so this works
				// whichever LightMode class the SDK field holds, as long as the constant names
				// match. An unmatched name throws IllegalArgumentException, which is logged, and
				// AUTO stays.
				input.decode.seg7LightMode = ScanSettings.LightMode.valueOf(decodeClass.getField(FIELD_SEG7LIGHTMODE).get(objectDecode).toString());
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: seg7LightMode" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				input.decode.seg7InvertMode = DecodeSettings.InvertMode.valueOf(decodeClass.getField(FIELD_SEG7INVERTMODE).get(objectDecode).toString());
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: seg7InvertMode" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				input.decode.seg7IntLength = (Integer) decodeClass.getField(FIELD_SEG7INTLENGTH).get(objectDecode);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: seg7IntLength" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				input.decode.seg7IntMinLength = (Integer) decodeClass.getField(FIELD_SEG7INTMINLENGTH).get(objectDecode);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: seg7IntMinLength" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				input.decode.seg7DecimalLength = (Integer) decodeClass.getField(FIELD_SEG7DECIMALLENGTH).get(objectDecode);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: seg7DecimalLength" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				input.decode.seg7DecimalMinLength = (Integer) decodeClass.getField(FIELD_SEG7DECIMALMINLENGTH).get(objectDecode);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: seg7DecimalMinLength" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

			// If this lookup fails, patternList stays null, and the for-each below throws
			// NullPointerException into the outer catch, which skips every step after it.
			List patternList;
            try {
				patternList = (List) inputFormatClass.getField(FIELD_PATTERN).get(objectInputFormat);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: pattern" + e.getMessage(), e);
				patternList = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				patternList = null;
			}

            try {
				// Read before the pattern loop, so this value is kept even when the loop later
				// aborts the constructor.
				input.format.date_ena = (Integer) inputFormatClass.getField(FIELD_DATE_ENA).get(objectInputFormat);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: date_ena" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            // Field handles for the nested pattern types are resolved once here and reused for
            // every list element in the loop. The loop has no per-field try, so any failure inside
            // it ends the constructor, and dictionary.num and the output format keep their
            // defaults.
            Field fieldPatternFormat;
            try {
				fieldPatternFormat = patternClass.getField(FIELD_FORMAT);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: format" + e.getMessage(), e);
				fieldPatternFormat = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				fieldPatternFormat = null;
			}

            Field fieldDatePattern;
            try {
				fieldDatePattern = patternFormatClass.getField(FIELD_DATE_PATTERN);
			} catch (NoSuchFieldException e) {
				Log.e(TAG, "OCRSettings exception: date_pattern" + e.getMessage(), e);
				fieldDatePattern = null;
			} catch (Exception e) {
				Log.e(TAG, "OCRSettings exception:" + e.getMessage(), e);
				fieldDatePattern = null;
			}

            Field fieldCharCode;
            try {
				fieldCharCode = patternFormatClass.getField(FIELD_CHARCODE);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: charcode" + e.getMessage(), e);
				fieldCharCode = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				fieldCharCode = null;
			}

            Field fieldContent;
            try {
				fieldContent = patternFormatClass.getField(FIELD_CONTENT);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: content" + e.getMessage(), e);
				fieldContent = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				fieldContent = null;
			}

            Field fieldDictSet;
            try {
				fieldDictSet = patternFormatClass.getField(FIELD_DICTSET);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: dictset" + e.getMessage(), e);
				fieldDictSet = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				fieldDictSet = null;
			}

            Field fieldDictionary;
            try {
				fieldDictionary = dictionarySetClass.getField(FIELD_DICTIONARY);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: dictionary" + e.getMessage(), e);
				fieldDictionary = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				fieldDictionary = null;
			}

			// Rebuilds the pattern tree in list order. Each SDK Pattern becomes a new local
			// Pattern, each of its formats a new PatternFormat, and each dictionary set a new
			// DictionarySet. For example, SDK patterns with 3 and 1 formats give
			// input.format.pattern of size 2, with format sizes 3 and 1.
			for(Object patternObject : patternList)
			{
				Pattern pattern = new Pattern();

				// The SDK Pattern's format list is read with the Field resolved before the loop; a
				// null Field or a null list here also ends the constructor through the outer
				// catch.
				List formatList = (List) fieldPatternFormat.get(patternObject);

				for (Object formatObject : formatList) {
					PatternFormat patternFormat = new PatternFormat();

					// date_pattern is unboxed from Integer. charcode and content are assigned by
					// reference, so the local PatternFormat holds the SDK's own list objects, and
					// the raw List casts are unchecked.
					patternFormat.date_pattern = (Integer) fieldDatePattern.get(formatObject);
					patternFormat.charcode = (List) fieldCharCode.get(formatObject);
					patternFormat.content = (List) fieldContent.get(formatObject);

					List dictSetList = (List) fieldDictSet.get(formatObject);

					// Only the DictionarySet wrapper is new; its dictionary list is the SDK's list
					// instance.
					for (Object dictionarysetObject : dictSetList) {
						DictionarySet dictionarySet = new DictionarySet();
						dictionarySet.dictionary = (List<String>) fieldDictionary.get(dictionarysetObject);
						patternFormat.dictset.add(dictionarySet);
					}

					pattern.format.add(patternFormat);
				}

				// Appended to the empty list created by new Input(), so after a full read its size
				// equals the SDK pattern count.
				input.format.pattern.add(pattern);
			}

			try {
				// Reached only when the pattern loop finished without throwing.
				input.dictionary.num = (Integer) dictionaryClass.getField(FIELD_NUM).get(objectDictionary);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: num" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				// Output is traversed the same way as input: first the format sub-object, then its
				// two int fields, each keeping the NONE ordinal 0 on failure.
				object = outputClass.getField(FIELD_FORMAT).get(objectOutput);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: format" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Object objectOutputFormat = object;

            try {
				output.format.date = (Integer) outputFormatClass.getField(FIELD_DATE).get(objectOutputFormat);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: date" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				output.format.date_separater = (Integer) outputFormatClass.getField(FIELD_DATE_SEPARATER).get(objectOutputFormat);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: date_separater" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}
		} catch (Exception ex) {
			// Catches failures outside the per-field blocks, chiefly from the class lookup and the
			// pattern loop. The object is still constructed, with whatever values were copied
			// before the failure.
			Log.e(TAG,"OCRSettings exception:" + ex.getMessage(), ex);
		}
    }

    /**
     * Writes the settings of param into bhtsdkCreate and returns that same object. It returns null
     * if param is null or if a step outside the per-field try blocks throws. Unlike reading, it
     * also resolves the three SDK enum classes, so their constants can be created through valueOf.
     */
    static Object getBHTSDKObject(OCRSettings param, Object bhtsdkCreate)
	{
		// A null param is reported and returns null before any class lookup.
		if(param == null)
		{
            Log.e(TAG, " getBHTSDKObject param is null");
			return null;
		}

		Object object;
		Method method;

        try
		{
			// Indexes 0 to 12 below follow this argument order; the last three entries are the
			// enum classes used with valueOf.
			List<Class<?>> classes = ReflectionUtils.findClass(bhtsdkCreate,
					CLASS_TARGET,
					CLASS_INPUT,
					CLASS_OUTPUT,
					CLASS_DECODE,
					CLASS_INPUTFORMAT,
					CLASS_PATTERN,
					CLASS_PATTERNFORMAT,
					CLASS_DICTIONARYSET,
					CLASS_DICTIONARY,
					CLASS_OUTPUTFORMAT,
					CLASS_DICTIONARY_TYPE,
					CLASS_LIGHTMODE,
					CLASS_INVERTMODE
			);

			final Class<?> targetClass = classes.get(0);

			final Class<?> inputClass = classes.get(1);
			final Class<?> outputClass = classes.get(2);

			final Class<?> decodeClass = classes.get(3);
			final Class<?> inputFormatClass = classes.get(4);
			final Class<?> patternClass = classes.get(5);
			final Class<?> patternFormatClass = classes.get(6);

			final Class<?> dictionarySetClass = classes.get(7);
			final Class<?> dictionaryClass = classes.get(8);

			final Class<?> outputFormatClass = classes.get(9);
			final Class<?> dictionaryTypeClass = classes.get(10);
			final Class<?> lightModeClass = classes.get(11);
			final Class<?> invertModeClass = classes.get(12);


			Object objectInput = null;
			Object objectOutput = null;
			Object objectDecode = null;

            try {
				// Only the Field is fetched here, and the value is set in the next block. If the
				// lookup failed, dictionaryTypeField is null, so set throws NullPointerException,
				// which the generic branch logs, and the SDK keeps its own dictionaryType.
				object = targetClass.getField( FIELD_DICTIONARY_TYPE );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: dictionaryType" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
                object = null;
            }
			Field dictionaryTypeField = (Field) object;
			try {
				method = dictionaryTypeClass.getMethod(METHOD_VALUEOF, String.class);
				// invoke ignores its first argument for a static method, so passing the Class
				// object has no effect. The local name, for example "USERDICT", picks the SDK
				// constant.
				dictionaryTypeField.set( bhtsdkCreate, method.invoke(dictionaryTypeClass, param.dictionaryType.toString()));
			} catch (NoSuchMethodException e) {
				Log.e(TAG,"OCRSettings exception: valueOf" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

			try {
				object = targetClass.getField(FIELD_INPUT).get(bhtsdkCreate);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: input" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
                object = null;
            }
			objectInput = object;

            try {
				object = targetClass.getField(FIELD_OUTPUT).get(bhtsdkCreate);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: output" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
                object = null;
            }
            objectOutput = object;

            try {
				object = inputClass.getField(FIELD_DECODE).get(objectInput);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: decode" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			objectDecode = object;

            try {
				object = inputClass.getField(FIELD_FORMAT).get(objectInput);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: format" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Object objectInputFormat = object;

            try {
				object = inputClass.getField(FIELD_DICTIONARY).get(objectInput);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: dictionary" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Object objectDictionary = object;

            try {
				// Field.set unboxes the boxed argument for a primitive field, so boolean and int
				// values pass straight through. A null objectDecode makes each set throw
				// NullPointerException, which is logged without stopping the later steps.
				decodeClass.getField(FIELD_MULTILINE_ENA).set(objectDecode,  param.input.decode.multiline_ena );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: multiline_ena" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				decodeClass.getField(FIELD_MULTILINE_SPACE).set(objectDecode,  param.input.decode.multiline_space );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: multiline_space" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				decodeClass.getField(FIELD_MULTILINE_SEPARATOR).set(objectDecode,  param.input.decode.multiline_separator );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: multiline_separator" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				decodeClass.getField(FIELD_RULED_ENA).set(objectDecode,  param.input.decode.ruled_ena );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: ruled_ena" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				decodeClass.getField(FIELD_RULED_REPLACE_CHAR).set(objectDecode,  param.input.decode.ruled_replace_char );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: ruled_replace_char" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				decodeClass.getField(FIELD_CHAR_SEPARATE).set(objectDecode,  param.input.decode.char_separate );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: char_separate" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				decodeClass.getField(FIELD_LEVEL).set(objectDecode,  param.input.decode.level );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: level" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				decodeClass.getField(FIELD_ONECHARA).set(objectDecode,  param.input.decode.onechara );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: onechara" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				decodeClass.getField(FIELD_SEG7).set(objectDecode,  param.input.decode.seg7 );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: seg7" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				// The two mode Fields are fetched here but assigned only after the four seg7
				// length fields. A null Field from a failed lookup makes that later set throw
				// NullPointerException into the generic catch.
				object = decodeClass.getField(FIELD_SEG7LIGHTMODE);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: seg7LightMode" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Field seg7LightModeField = (Field) object;

            try {
				object = decodeClass.getField(FIELD_SEG7INVERTMODE);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: seg7InvertMode" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Field seg7InvertModeField = (Field) object;

            try {
				decodeClass.getField(FIELD_SEG7INTLENGTH).set(objectDecode,  param.input.decode.seg7IntLength );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: seg7IntLength" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				decodeClass.getField(FIELD_SEG7INTMINLENGTH).set(objectDecode,  param.input.decode.seg7IntMinLength );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: seg7IntMinLength" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				decodeClass.getField(FIELD_SEG7DECIMALLENGTH).set(objectDecode,  param.input.decode.seg7DecimalLength );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: seg7DecimalLength" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				decodeClass.getField(FIELD_SEG7DECIMALMINLENGTH).set(objectDecode,  param.input.decode.seg7DecimalMinLength );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: seg7DecimalMinLength" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				method = lightModeClass.getMethod(METHOD_VALUEOF, String.class);
				// Converts by constant name, so LightMode.AUTO becomes the result of the SDK
				// enum's valueOf("AUTO"). A name the SDK enum lacks makes invoke throw
				// InvocationTargetException wrapping IllegalArgumentException, which the generic
				// branch logs.
				seg7LightModeField.set(objectDecode,method.invoke(lightModeClass, param.input.decode.seg7LightMode.toString()));
			} catch (NoSuchMethodException e) {
				Log.e(TAG,"OCRSettings exception: valueOf" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				method = invertModeClass.getMethod(METHOD_VALUEOF, String.class);
				seg7InvertModeField.set(objectDecode,method.invoke(invertModeClass, param.input.decode.seg7InvertMode.toString()));
			} catch (NoSuchMethodException e) {
				Log.e(TAG,"OCRSettings exception: valueOf" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

			List patternList;
            try {
				// The SDK object's own pattern list. New SDK patterns are appended to it, so any
				// entries it already held stay ahead of them.
				patternList = (List) inputFormatClass.getField(FIELD_PATTERN).get(objectInputFormat);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: pattern" + e.getMessage(), e);
				patternList = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				patternList = null;
			}

            try {
				// Written as the raw ordinal int, with no range check against OCRDataDateEna.
				inputFormatClass.getField(FIELD_DATE_ENA).set(objectInputFormat,  param.input.format.date_ena );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: date_ena" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				object = patternClass.getField(FIELD_FORMAT);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: format" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Field fieldPatternFormat = (Field) object;

            try {
				object = patternFormatClass.getField(FIELD_DATE_PATTERN);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: date_pattern" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Field fieldDatePattern = (Field) object;

            try {
				object = patternFormatClass.getField(FIELD_CHARCODE);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: charcode" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Field fieldCharCode = (Field) object;

            try {
				object = patternFormatClass.getField(FIELD_CONTENT);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: content" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Field fieldContent = (Field) object;

            try {
				object = patternFormatClass.getField(FIELD_DICTSET);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: dictset" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Field fieldDictSet = (Field) object;

            try {
				object = dictionarySetClass.getField(FIELD_DICTIONARY);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: dictionary" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Field fieldDictionary = (Field) object;

			// Mirrors the reading loop in reverse: each local Pattern, PatternFormat and
			// DictionarySet becomes a new SDK instance made with its public no-arg constructor.
			// With no per-field try here, a missing constructor, null Field or null list makes the
			// method return null. Fields already set on bhtsdkCreate stay set.
			for(Pattern patternParam : param.input.format.pattern)
			{
				Object objectPattern = patternClass.getConstructor().newInstance();
				// The list comes from the newly constructed SDK Pattern, so the code depends on
				// that constructor initializing format; entries are added to it in place.
				List formatList = (List) fieldPatternFormat.get(objectPattern);

				for(PatternFormat formatParam : patternParam.format)
				{
					Object objectPatternFormat = patternFormatClass.getConstructor().newInstance();

					fieldDatePattern.set(objectPatternFormat,  formatParam.date_pattern );
					// The local lists themselves, not copies, are stored on the SDK PatternFormat.
					fieldCharCode.set(objectPatternFormat,  formatParam.charcode );
					fieldContent.set(objectPatternFormat,  formatParam.content );

					List dictSetList = (List) fieldDictSet.get(objectPatternFormat);

					for(DictionarySet dictionarySetParam : formatParam.dictset)
					{
						Object objectDictionarySet = dictionarySetClass.getConstructor().newInstance();
						fieldDictionary.set(objectDictionarySet,  dictionarySetParam.dictionary );
						dictSetList.add( objectDictionarySet );
					}

					formatList.add( objectPatternFormat );
				}

				// Appended only after all of its formats are attached.
				patternList.add(objectPattern);
			}

			try {
				// Written after the pattern lists, so it is reached only when the loop above
				// completes.
				dictionaryClass.getField(FIELD_NUM).set(objectDictionary,  param.input.dictionary.num );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: num" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				object = outputClass.getField(FIELD_FORMAT).get(objectOutput);
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: format" + e.getMessage(), e);
				object = null;
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
				object = null;
			}
			Object objectOutputFormat = object;

            try {
				// Both output ints are written last, so if the pattern loop fails, the SDK object
				// keeps its own output values.
				outputFormatClass.getField(FIELD_DATE).set(objectOutputFormat,  param.output.format.date );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: date" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

            try {
				outputFormatClass.getField(FIELD_DATE_SEPARATER).set(objectOutputFormat,  param.output.format.date_separater );
			} catch (NoSuchFieldException e) {
				Log.e(TAG,"OCRSettings exception: date_separater" + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG,"OCRSettings exception:" + e.getMessage(), e);
			}

			// The same object that was passed in, now holding the values of param.
			return bhtsdkCreate;
		} catch ( Exception ex ) {
			Log.e(TAG,"OCRSettings exception:" + ex.getMessage(), ex);
			return null;
		}
	}

	/**
	 * Builds a fresh SDK OCR settings instance, copies this object into it with getBHTSDKObject
	 * and returns the SDK's getMap result. If the copy returns null, invoking the instance method
	 * on null throws NullPointerException, which is logged and rethrown as is. A missing getMap
	 * and all other failures are rethrown wrapped in IllegalArgumentException.
	 */
	@SuppressWarnings( "unchecked" )
	public Map<String, Object> getMap()
	{
		Log.i(TAG, "OCRSettings getMap() +");
		try
		{
			// This single-name lookup returns one Class and receives a new Object() as its first
			// argument, where the other lookups receive the SDK object.
			final Class<?> target = ReflectionUtils.findClass(new Object(), CLASS_TARGET);
			final Object params = target.getConstructor().newInstance();

            final Object bhtsdkValue = getBHTSDKObject(this, params);
            final Method method = target.getMethod(METHOD_GETMAP);

			// The cast is unchecked, so the map's keys and values are whatever the SDK's getMap
			// produces.
			return (Map<String, Object>) method.invoke(bhtsdkValue);

		} catch (NoSuchMethodException e) {
			Log.e(TAG, "OCRSettings exception: getMap" + e.getMessage(), e);
			// Wrapping turns the reflective NoSuchMethodException into an unchecked exception, so
			// getMap declares no checked exceptions.
			throw new IllegalArgumentException(e);
		} catch (NullPointerException e) {
			Log.e(TAG, "OCRSettings NullPointerException: " + e.getMessage(), e);
			throw e;
		} catch (Exception e) {
			Log.e(TAG, "OCRSettings exception:" + e.getMessage(), e);
			throw new IllegalArgumentException(e);
		} finally {
			// Logged on every exit, including the rethrow paths.
			Log.i(TAG, "OCRSettings create() -");
		}
	}
}
