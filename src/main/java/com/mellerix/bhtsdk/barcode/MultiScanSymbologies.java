/*
 * Holds multi-scan barcode reading settings as plain public fields, with one nested settings
 * object per symbology, and copies them to and from an SDK-side object of the same shape by
 * reflection. The package-private constructor pulls every value out of a given SDK object, and
 * getBHTSDKObject pushes this object's values into one. Both walk the symbologies in the same
 * order: they fetch each nested holder object from the root first, then copy its fields one by
 * one. Each single read or write sits in its own try block, so a missing field or a failed cast is
 * logged and skipped without stopping the copy. MicroQr.checkValidity fills a fresh SDK object and
 * runs the SDK's check on it.
 */
package com.mellerix.bhtsdk.barcode;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * マルチスキャンのシンボロジ種類と各シンボロジの設定を表すクラス。
 */
public class MultiScanSymbologies {

	/**
	 * シンボル種別：EAN/JAN-13 および UPC-A を表すクラス。
	 */
	public static class Ean13UpcA extends EanUpcBase {
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "A"; }
	}

	/**
	 * シンボル種別：EAN/JAN-8 を表すクラス。
	 */
	public static class Ean8 extends EanUpcBase {
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "B"; }
	}

	/**
	 * シンボル種別：UPC-E を表すクラス。
	 */
	public static class UpcE extends EanUpcBase {
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "C"; }
	}

	/**
	 * シンボル種別：ITF および Interleaved 2of5 を表すクラス。
	 */
	public static class Interleaved2of5 extends Symbology1dBaseWithLength {
		/**
		 * チェックデジットを検証する場合は true、検証しない場合は false。
		 */
		public boolean verifyCheckDigit;
		/**
		 * コンストラクタ。既定値を設定する。
		 */
		Interleaved2of5() {
			// This runs after the Symbology1dBaseWithLength constructor, so a new ITF setting
			// starts with reading and check-digit verification off. Both flags would already be
			// false from Java's field defaults; setting them here only makes the defaults visible.
			this.enabled = false;
			this.verifyCheckDigit = false;
			// Replaces the minimum of 1 that Symbology1dBaseWithLength set just before, so a fresh
			// Interleaved2of5 allows lengths 4 to 99 rather than 1 to 99.
			this.lengthMin = 4;
			this.lengthMax = 99;
			// Both base constructors have already set these to "". Setting them again keeps the
			// character fields non-null on a fresh instance, and the writer hands them to the SDK
			// fields as they are.
			this.firstCharacter = "";
			this.secondCharacter = "";
		}
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "I"; }
	}

	/**
	 * シンボル種別：Standard 2of5 を表すクラス。
	 */
	public static class Standard2of5 extends Symbology1dBaseWithLength {
		/**
		 * チェックデジットを検証する場合は true、検証しない場合は false。
		 */
		public boolean verifyCheckDigit;
		/**
		 * 読み取り対象をスタートキャラクタ・ストップキャラクタで限定する場合の設定値。
		 */
		public String startStopCharacter;
		/**
		 * コンストラクタ。既定値を設定する。
		 */
		Standard2of5() {
			// Standard 2of5 adds startStopCharacter to the ITF settings, and the reader and writer
			// copy it through its own FIELD_STARTSTOPCHARACTER lookup.
			this.enabled = false;
			this.verifyCheckDigit = false;
			// Starts as "" rather than null. The reader replaces it with the SDK value's
			// toString(), and the writer passes it to the SDK field as is, so a fresh object
			// writes "" and not null.
			this.startStopCharacter = "";
			// Of the 1D types with a length range, Standard2of5 is the only one whose fresh range
			// is 3 to 99. The 1 set by the base constructor is overwritten here.
			this.lengthMin = 3;
			this.lengthMax = 99;
			this.firstCharacter = "";
			this.secondCharacter = "";
		}
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "H"; }
	}

	/**
	 * シンボル種別：NW-7 および Codabar を表すクラス。
	 */
	public static class Codabar extends Symbology1dBaseWithLength {
		/**
		 * チェックデジットを検証する場合は true、検証しない場合は false。
		 */
		public boolean verifyCheckDigit;
		/**
		 * 読み取り対象をスタートキャラクタ・ストップキャラクタで限定する場合の設定値。
		 */
		public String startStopCharacter;
		/**
		 * コンストラクタ。既定値を設定する。
		 */
		Codabar() {
			// Codabar carries the same three extras as Standard2of5: a check-digit flag, a
			// start/stop character and a length range.
			this.enabled = false;
			this.verifyCheckDigit = false;
			this.startStopCharacter = "";
			// Same 4..99 range as Interleaved2of5. The reading constructor overwrites both bounds
			// with whatever the SDK object holds, so these defaults last only on objects built
			// with the public constructor or when the SDK read fails.
			this.lengthMin = 4;
			this.lengthMax = 99;
			this.firstCharacter = "";
			this.secondCharacter = "";
		}
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "N"; }
	}

	/**
	 * シンボル種別：CODE39 および Code3 of 9 を表すクラス。
	 */
	public static class Code39 extends Symbology1dBaseWithLength {
		/**
		 * 使用できるキャラクタの正規表現パターン。
		 */
		private final static String CODE39_CHARACTER_EXPECTED_PATTERN = "[-0-9A-Z\\$/\\.\\+% \\?]";
		/**
		 * 使用できるキャラクタの人間に理解しやすい表記。
		 */
		private final static String CODE39_CHARACTER_EXPECTED_FRIENDLY = "[0 to 9, A to Z, one of (-$/.+%), space, or ?]";
		/**
		 * チェックデジットを検証する場合は true、検証しない場合は false。
		 */
		public boolean verifyCheckDigit;
		/**
		 * コンストラクタ。既定値を設定する。
		 */
		public Code39() {
			// Unlike the Interleaved2of5, Standard2of5 and Codabar constructors, this one is
			// public, so code outside the package can also create a standalone Code39 setting.
			this.enabled = false;
			this.verifyCheckDigit = false;
			// The range 1..99 equals what Symbology1dBaseWithLength already set, so these two
			// lines restate the default without changing it.
			this.lengthMin = 1;
			this.lengthMax = 99;
			this.firstCharacter = "";
			this.secondCharacter = "";
		}
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "M"; }
	}

	/**
	 * シンボル種別：CODE93 を表すクラス。
	 */
	public static class Code93 extends Symbology1dBaseWithLength {
		/**
		 * コンストラクタ。既定値を設定する。
		 */
		public Code93() {
			// CODE93 has no check-digit flag in this class. The reader and writer copy only
			// enabled, the 1..99 length range and the two characters for it.
			this.enabled = false;
			this.lengthMin = 1;
			this.lengthMax = 99;
			this.firstCharacter = "";
			this.secondCharacter = "";
		}
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "L"; }
	}

	/**
	 * シンボル種別：CODE128 および JAN-128 を表すクラス。
	 */
	public static class Code128 extends Symbology1dBaseWithLength {
		/**
		 * コンストラクタ。既定値を設定する。
		 */
		public Code128() {
			// As with Code93, there is no verifyCheckDigit here. The reader and writer copy
			// lengthMin, lengthMax, enabled and the two characters, in that order.
			this.enabled = false;
			this.lengthMin = 1;
			this.lengthMax = 99;
			this.firstCharacter = "";
			this.secondCharacter = "";
		}
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "K"; }
	}

	/**
	 * シンボル種別：GS1 DataBar を表すクラス。
	 */
	public static class Gs1DataBar extends Symbology1dBase {
		/**
		 * コンストラクタ。既定値を設定する。
		 */
		public Gs1DataBar() {
			// Extends Symbology1dBase without a length range, so neither the reader nor the writer
			// copies lengthMin or lengthMax for this type. Only enabled and the two characters
			// cross over.
			this.enabled = false;
			this.firstCharacter = "";
			this.secondCharacter = "";
		}
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "R1"; }
	}

	/**
	 * シンボル種別：GS1 DataBar Limited を表すクラス。
	 */
	public static class Gs1DataBarLimited extends Symbology1dBase {
		/**
		 * コンストラクタ。既定値を設定する。
		 */
		public Gs1DataBarLimited() {
			// Holds the same fields as Gs1DataBar. Its type string R2, against R1, is the only
			// difference between the two classes.
			this.enabled = false;
			this.firstCharacter = "";
			this.secondCharacter = "";
		}
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "R2"; }
	}

	/**
	 * シンボル種別：GS1 DataBar Expanded を表すクラス。
	 */
	public static class Gs1DataBarExpanded extends Symbology1dBaseWithLength {
		/**
		 * コンストラクタ。既定値を設定する。
		 */
		public Gs1DataBarExpanded() {
			// Unlike the other two GS1 DataBar types, this one extends Symbology1dBaseWithLength,
			// so its 1..99 length range is copied to and from the SDK as well.
			this.enabled = false;
			this.lengthMin = 1;
			this.lengthMax = 99;
			this.firstCharacter = "";
			this.secondCharacter = "";
		}
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "R3"; }
	}

	/**
	 * QRコード系の読み取り設定の抽象クラス。
	 */
	public static abstract class QrCodeBase {
		/**
		 * 読み取りを有効にする場合は true。
		 */
		public boolean enabled;
		/**
		 * 読み取り対象となるバージョンの下限。
		 */
		public int versionMin;
		/**
		 * 読み取り対象となるバージョンの上限。
		 */
		public int versionMax;

		/**
		 * コンストラクタ。既定値を設定する。
		 */
		public QrCodeBase() {
			// Subclasses overwrite only what differs. Model1 and Model2 switch enabled on and
			// raise versionMax; MicroQr raises versionMax only. So a fresh MicroQr stays disabled
			// while both QR models start enabled, and versionMin stays 1 for all three.
			this.enabled = false;
			this.versionMin = 1;
			this.versionMax = 1;
		}
		/**
		 * シンボル種別ごとの DNWA のシンボル種別文字列を戻す。
		 * @return シンボル種別ごとの DNWA のシンボル種別文字列。
		 */
		public abstract String getDnwaSymbologyType();
	}

	/**
	 * シンボル種別：QRコードを表すクラス。
	 */
	public static class QrCode extends MultiScanSymbologiesBase {
		/**
		 * シンボル種別名称。
		 */
		private final static String symbolName = "Q1";
		/**
		 * モデル１のバージョン上限。
		 */
		private final static int MODEL1_VERSION_UPPER_LIMIT = 22;
		/**
		 * シンボル種別：QRコードモデル１固有設定を表すクラス。
		 */
		public static class Model1 extends QrCodeBase {
			/**
			 * コンストラクタ。既定値を設定する。
			 */
			Model1(String symbolName) {
				// Starts enabled, unlike QrCodeBase, so a fresh QrCode has model 1 switched on
				// even though QrCode.enabled itself is false. versionMax becomes 22 after
				// QrCodeBase set it to 1, giving a 1..22 range.
				this.enabled = true;
				this.versionMax = MODEL1_VERSION_UPPER_LIMIT;
			}
			/**
			 * {@inheritDoc}
			 */
			@Override
			public String getDnwaSymbologyType() { return "M1"; }
		}

		/**
		 * モデル２のバージョン上限。
		 */
		private final static int MODEL2_VERSION_UPPER_LIMIT = 40;

		/**
		 * シンボル種別：QRコードモデル２固有設定を表すクラス。
		 */
		public static class Model2 extends QrCodeBase {
			/**
			 * コンストラクタ。既定値を設定する。
			 */
			Model2(String symbolName){
				// Follows the same pattern as Model1 with a 1..40 range. The nested class reads
				// the private limit of the enclosing QrCode, which Java allows between a nested
				// class and its enclosing class.
				this.enabled = true;
				this.versionMax = MODEL2_VERSION_UPPER_LIMIT;
			}
			/**
			 * {@inheritDoc}
			 */
			@Override
			public String getDnwaSymbologyType() { return "M2"; }
		}

		/**
		 * 読み取りを有効にする場合は true。
		 */
		public boolean enabled;
		/**
		 * QRコード 分離モード。
		 * @see SplitModeQr
		 */
		public SplitModeQr splitMode;
		/**
		 * モデル１固有設定。
		 */
		public Model1 model1;

		/**
		 * モデル２固有設定。
		 */
		public Model2 model2;

		/**
		 * コンストラクタ。既定値を設定する。
		 */
		public QrCode() {
			// This flag belongs to QrCode itself and is separate from model1.enabled and
			// model2.enabled. The reader and writer copy all three one by one.
			this.enabled = false;
			// DISABLED is the only constant SplitModeQr has, so it is also the only value the
			// reader can map an SDK split mode to. Any other SDK name makes SplitModeQr.valueOf
			// throw, and the field keeps this value.
			this.splitMode = SplitModeQr.DISABLED;
			// The model objects are created here, so qrCode.model1 and qrCode.model2 are non-null
			// on a fresh object. The reading constructor can then assign their fields without
			// creating them first.
			this.model1 = new Model1(symbolName);
			this.model2 = new Model2(symbolName);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() {
			// Returns the constant "Q1". The Model1 and Model2 objects report their own strings,
			// M1 and M2, through their own getDnwaSymbologyType.
			return symbolName;
		}
	}


	/**
	 * QRコード 分離モード をあらわす列挙型
	 */
	public enum SplitModeQr {
		/**
		 * 無効。
		 */
		DISABLED( 0 );

		/**
		 * 値＝ＩＤ。
		 */
		private final int id;

		/**
		 * 値＝ＩＤを唯一の構成要素とするコンストラクタ。
		 * @param id 値＝ＩＤ。
		 */
		private SplitModeQr( int id ) {
			// Stores the numeric ID given with each constant; DISABLED carries 0. The reader and
			// writer convert by constant name, not by this ID, so the SDK side is matched on the
			// name DISABLED.
			this.id = id;
		}

		/**
		 * 現在の値＝ＩＤを戻す。
		 * @return 現在の値＝ＩＤ。
		 */
		public int getId() { return this.id; }
	}

	/**
	 * シンボル種別：マイクロQRコードを表すクラス。
	 */
	public static class MicroQr extends QrCodeBase {
		/**
		 * コンストラクタ。既定値を設定する。
		 */
		MicroQr() {
			// Only versionMax changes from the QrCodeBase defaults, which gives a 1..4 range while
			// enabled stays false. VERSION_UPPER_LIMIT is declared further down, but as a
			// compile-time constant its position in the class does not matter.
			this.versionMax = VERSION_UPPER_LIMIT;
		}
		/**
		 * DNWA の設定値文字列を戻す。
		 * @return DNWA の設定値文字列。
		 */
		public String getDnwaSymbologyType() { return "Q2"; }
		/**
		 * SDK 側のマイクロQRコード設定に現在の値を渡し、その checkValidity で検査する。
		 * @throws NullPointerException 検査で NullPointerException が発生した場合。
		 * @throws IllegalArgumentException 検査でそれ以外の例外が発生した場合。
		 */
		public void checkValidity() {
			// Entry and exit are logged at info level. The finally block below logs the exit line
			// whether the check passes or throws.
			android.util.Log.i(TAG,"MicroQr checkValidity() +");
			try {
				// The code reads the result back by position, index 0 for the SDK root class and 1
				// for the SDK MicroQr class, so the order of the names passed here must match
				// those indices.
				List<Class<?>> bhtClasses = ReflectionUtils.findClass( new Object(), CLASS_TARGET, CLASS_MICROQR );
				Class<?> multiClass = bhtClasses.get( 0);
				// Builds a fresh SDK settings object with its public no-argument constructor, so
				// the check runs on a scratch object and not on an SDK object the caller holds. If
				// that constructor is missing, getConstructor throws NoSuchMethodException, which
				// the catch below logs and wraps in IllegalArgumentException.
				Object multiScanSymbologies = multiClass.getConstructor().newInstance();
				Object microQrObject = null;
				try {
					// A failure here is only logged, and microQrObject stays null. Each set below
					// then fails on the null target and is logged too. The final invoke on null
					// throws NullPointerException, which reaches the general catch and comes back
					// as IllegalArgumentException.
					microQrObject = multiClass.getField( FIELD_MICROQR).get( multiScanSymbologies);
				} catch (NoSuchFieldException e) {
					android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_MICROQR + e.getMessage(), e);
				} catch (Exception e) {
					android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
				}
				// Index 1 is the SDK MicroQr class. The fields are looked up on it rather than on
				// this wrapper because the values are written into the SDK object.
				Class<?> microQrClass = bhtClasses.get( 1);
				try {
					// Each field is copied in its own try block, so one missing or mismatched
					// field is logged and the rest are still copied before the check. The boolean
					// and int values are autoboxed here, and Field.set unwraps them for primitive
					// target fields.
					microQrClass.getField( FIELD_ENABLED).set( microQrObject, this.enabled);
				} catch (NoSuchFieldException e) {
					android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
				} catch (Exception e) {
					android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
				}
				try {
					// versionMin and versionMax go across unchecked. Whether a range such as 0..4
					// or 3..2 is acceptable is left to the SDK checkValidity invoked at the end.
					microQrClass.getField( FIELD_VERSIONMIN).set( microQrObject, this.versionMin);
				} catch (NoSuchFieldException e) {
					android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
				} catch (Exception e) {
					android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
				}
				try {
					microQrClass.getField( FIELD_VERSIONMAX).set( microQrObject, this.versionMax);
				} catch (NoSuchFieldException e) {
					android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
				} catch (Exception e) {
					android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
				}
				try {
					// The two character strings are passed by reference as they are, including the
					// default "".
					microQrClass.getField( FIELD_FIRSTCHARACTER).set( microQrObject, this.firstCharacter);
				} catch (NoSuchFieldException e) {
					android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
				} catch (Exception e) {
					android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
				}
				try {
					microQrClass.getField( FIELD_SECONDCHARACTER).set( microQrObject, this.secondCharacter);
				} catch (NoSuchFieldException e) {
					android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
				} catch (Exception e) {
					android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
				}
				// Runs the SDK's checkValidity on the filled scratch object. Anything it throws
				// arrives wrapped in InvocationTargetException and is unpacked below.
				microQrClass.getMethod(METHOD_CHECKVALIDITY).invoke( microQrObject);
			} catch ( IllegalArgumentException e ) {
				// Rethrown unchanged, so an IllegalArgumentException thrown directly by the
				// reflective calls in this block, for example invoke given a receiver of the wrong
				// type, is not wrapped again by the general catch. This catch has to stay before
				// catch (Exception) to take effect.
				throw e;
			} catch ( NoSuchMethodException e ) {
				android.util.Log.e(TAG,"MultiScanSymbologies exception: " + METHOD_CHECKVALIDITY + e.getMessage(),e);
				// A missing no-argument constructor or a missing checkValidity method ends here
				// and surfaces as IllegalArgumentException, with the original exception as cause.
				throw new IllegalArgumentException( e );
			} catch ( InvocationTargetException e ) {
				// invoke wraps whatever the SDK's checkValidity threw, and getTargetException
				// gives the original.
				android.util.Log.e(TAG,"MultiScanSymbologies InvocationTargetException:"+ e.getMessage(),e);
				// SDK 側で発生した NullPointerException / IllegalArgumentException はそのまま投げ直す
				if ( e.getTargetException().getClass().getName().equals(
						NullPointerException.class.getName() ) ) {
					// Matching is on the exact class name, so a subclass of NullPointerException
					// or IllegalArgumentException thrown by the SDK falls through to the else
					// branch and comes back wrapped instead.
					throw (NullPointerException) e.getTargetException();
				} else if ( e.getTargetException().getClass().getName().equals(
						IllegalArgumentException.class.getName() ) ) {
					throw (IllegalArgumentException) e.getTargetException();
				} else {
					// Any other SDK exception, for example an IllegalStateException, is wrapped,
					// so callers only ever see the two documented exception types from this
					// method.
					throw new IllegalArgumentException( e );
				}
			} catch ( Exception e ) {
				// Covers the remaining failures inside the try, such as an index error on the
				// class list, a failed newInstance, or the NullPointerException from invoke on a
				// null target.
				android.util.Log.e(TAG,"MultiScanSymbologies exception:" + e.getMessage(),e);
				throw new IllegalArgumentException( e );
			}
			finally {
				android.util.Log.i(TAG,"MicroQr checkValidity() -");
			}
		}

		/**
		 * マイクロQRコードのバージョン上限。
		 */
		private final static int VERSION_UPPER_LIMIT = 4;
		/**
		 * 第１キャラクタ。
		 */
		public String firstCharacter = "";
		/**
		 * 第２キャラクタ。
		 */
		public String secondCharacter = "";
	}

	/**
	 * シンボル種別：rMQRコードを表すクラス。
	 */
	public static class RmQr extends MultiScanSymbologiesBase {
		/**
		 * シンボル種別名称。
		 */
		private final static String symbolName = "Q3.";
		/**
		 * セルの範囲表。
		 */
		@SuppressWarnings("unused")
		private static final int[][] rmqrLengthRange = {
				{ 0, 1, 1, 1, 1, 1 },
				{ 0, 1, 1, 1, 1, 1 },
				{ 1, 1, 1, 1, 1, 1 },
				{ 1, 1, 1, 1, 1, 1 },
				{ 0, 1, 1, 1, 1, 1 },
				{ 0, 1, 1, 1, 1, 1 }

		};

		/**
		 * 縦方向セルのバージョン範囲。
		 */
		public static class VerticalCell {

			/**
			 * コンストラクタ。
			 */
			public VerticalCell() {
				// Sets the 1..6 range in the constructor, while HorizontalCell reaches the same
				// 1..6 through field initializers. Both give the same values on a fresh RmQr.
				this.versionMin = 1;
				this.versionMax = 6;
			}

			/**
			 * バージョン範囲の最小値
			 */
			public int versionMin;

			/**
			 * バージョン範囲の最大値
			 */
			public int versionMax;

		}


		/**
		 * コンストラクタ。既定値を設定する。
		 */
		public RmQr() {
			// enabled here is RmQr's own flag. The cell objects are created here so that the
			// reader can assign the verticalcell and horizontalcell fields directly, without
			// creating them first.
			this.enabled = false;
			verticalcell = new VerticalCell();
			horizontalcell = new HorizontalCell();
		}

		/**
		 * 横方向セルのバージョン範囲。
		 */
		public static class HorizontalCell {
			/**
			 * コンストラクタ。
			 */
			public HorizontalCell() {}

			/**
			 * バージョン範囲の最小値
			 */
			public int versionMin =  1;

			/**
			 * バージョン範囲の最大値
			 */
			public int versionMax = 6;

		}

		/**
		 * 読み取りを有効にする場合は true。
		 */
		public boolean enabled;
		/**
		 * 縦方向セルの設定。
		 */
		public VerticalCell verticalcell;
		/**
		 * 横方向セルの設定。
		 */
		public HorizontalCell horizontalcell;


		/**
		 * DNWA の設定値文字列を戻す。
		 * @return DNWA の設定値文字列。
		 */
		public String getDnwaSymbologyType() { return "Q3"; }

	}

	/**
	 * シンボル種別：Data Matrixを表すクラス。
	 */
	public static class DataMatrix extends MultiScanSymbologiesBase {
		/**
		 * 読み取りを有効にする場合は true。
		 */
		public boolean enabled;
		/**
		 * 正方形シンボルの設定。
		 */
		public Square square;
		/**
		 * 長方形シンボルの設定。
		 */
		public Rectangle rectangle;
		/**
		 * コンストラクタ。既定値を設定する。
		 */
		public DataMatrix() {
			// The symbology starts disabled while both shape objects start enabled. Setting
			// dataMatrix.enabled alone therefore leaves both shapes selected with their default
			// code-number ranges.
			this.enabled = false;
			this.square = new Square();
			this.rectangle = new Rectangle();
		}
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "Z"; }

		/**
		 * 長方形シンボルのコードナンバー設定。
		 */
		public static class Rectangle extends DataMatrixBase {

			/**
			 * Upper end of the default code-number range for rectangular symbols. The constructor
			 * copies it into codeNumberMax.
			 */
			private final static int CODE_NUMBER_UPPER_LIMIT = 6;

			/**
			 * コンストラクタ。既定値を設定する。
			 */
			Rectangle() {
				// Runs after DataMatrixBase has set enabled to true and a 1..1 range, so a fresh
				// Rectangle ends up enabled with a 1..6 range.
				this.enabled = true;
				this.codeNumberMax = CODE_NUMBER_UPPER_LIMIT;
			}
		}

		/**
		 * 正方形シンボルのコードナンバー設定。
		 */
		public static class Square extends DataMatrixBase {

			/**
			 * Upper end of the default code-number range for square symbols, copied into
			 * codeNumberMax by the constructor.
			 */
			private final static int CODE_NUMBER_UPPER_LIMIT = 24;

			/**
			 * コンストラクタ。既定値を設定する。
			 */
			Square() {
				// Gives 1..24 after the DataMatrixBase defaults. Square and Rectangle differ only
				// in this upper limit.
				this.enabled = true;
				this.codeNumberMax = CODE_NUMBER_UPPER_LIMIT;
			}
		}
	}

	/**
	 * Data Matrix の形状ごとの設定の抽象クラス。
	 */
	public static abstract class DataMatrixBase {

		/**
		 * コンストラクタ。
		 */
		public DataMatrixBase() {
			// Both subclasses replace codeNumberMax, so the 1..1 range set here does not survive
			// on a Square or a Rectangle. Only codeNumberMin 1 and enabled true carry over.
			this.enabled = true;
			this.codeNumberMin = 1;
			this.codeNumberMax = 1;
		}
		/**
		 * この形状を読み取り対象にする場合は true。
		 */
		public boolean enabled;
		/**
		 * コードナンバーの下限値。
		 */
		public int codeNumberMin;
		/**
		 * コードナンバーの上限値。
		 */
		public int codeNumberMax;
	}

	/**
	 * シンボル種別：Micro PDF417を表すクラス。
	 */
	public static class MicroPdf417 extends MultiScanSymbologiesBase {
		/**
		 * 読み取りを有効にする場合は true。
		 */
		public boolean enabled;
		/**
		 * コンストラクタ。
		 */
		public MicroPdf417() {
			// For MicroPDF417 only enabled and the two inherited characters are copied; this class
			// holds no size or length settings.
			this.enabled = false;
		}
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "Y1"; }
	}

	/**
	 * シンボル種別：PDF417を表すクラス。
	 */
	public static class Pdf417 extends MultiScanSymbologiesBase {
		/**
		 * 読み取りを有効にする場合は true。
		 */
		public boolean enabled;
		/**
		 * コンストラクタ。
		 */
		public Pdf417() {
			// Same fields as MicroPdf417; the two differ only in their type string, Y1 against Y2.
			this.enabled = false;
		}
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "Y2"; }
	}

	/**
	 * シンボル種別：OCR を表すクラス。
	 */
	public static class OcrCode extends MultiScanSymbologiesBase {
		/**
		 * 読み取りを有効にする場合は true。
		 */
		public boolean enabled;
		/**
		 * OCR のプロファイルのパス。
		 */
		public String profilePath;
		/**
		 * コンストラクタ。
		 */
		public OcrCode() {
			// profilePath starts as "", so a fresh object hands on "" and not null, both from
			// convertToMap and from the writer.
			this.enabled = false;
			this.profilePath = "";
		}

		/**
		 * マップのキーの接頭辞。
		 */
		private final static String KEY_PREFIX = "O.";

		/**
		 * 有効な場合に設定値をマップへ格納する。
		 * @param dnwaMap 格納先のマップ。
		 */
		public void convertToMap(Map<String, Object> dnwaMap) {
			// Nothing is written when OCR is disabled, and a map that already held O. keys keeps
			// them untouched. When enabled, two entries are put, for example O.enabled = true and
			// O.profilePath = the current path.
			if (this.enabled) {
				// enabled is boxed to Boolean as the map value, and convertFromMap casts it back
				// to boolean.
				dnwaMap.put(KEY_PREFIX + "enabled",this.enabled);
				dnwaMap.put(KEY_PREFIX + "profilePath", this.profilePath);
			}
		}

		/**
		 * マップから設定値を読み込む。有効でない場合 profilePath は読み込まない。
		 * @param dnwaMap 読み込み元のマップ。
		 */
		public void convertFromMap(Map<String, Object> dnwaMap) {
			// A missing O.enabled key defaults to false. A value that is present but not a Boolean
			// makes the cast throw ClassCastException to the caller, since nothing here catches
			// it. A null stored under the key makes the unboxing throw NullPointerException.
			this.enabled = (boolean)dnwaMap.getOrDefault(KEY_PREFIX + "enabled" , false);
			if (this.enabled) {
				// Read only when the map enables OCR; otherwise profilePath keeps whatever it held
				// before, so a disabled map does not clear an earlier path. With O.enabled true
				// but no O.profilePath key, the path becomes "".
				this.profilePath = (String)dnwaMap.getOrDefault(KEY_PREFIX + "profilePath","");
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getDnwaSymbologyType() { return "O"; }
	}

	/**
	 * シンボル種別ごとの固有設定を有するクラスのベースクラス。
	 **/
	public abstract static class MultiScanSymbologiesBase {
		/**
		 * コンストラクタ。既定値を設定する。
		 */
		public MultiScanSymbologiesBase() {
			// The 1D subclass constructors set both characters to "" again. The values stay "" unless
			// copied from the SDK or assigned.
			this.firstCharacter = "";
			this.secondCharacter = "";
		}
		/**
		 * シンボル種別ごとの DNWA のシンボル種別文字列を戻す。
		 * @return DNWA のシンボル種別文字列。
		 */
		public abstract String getDnwaSymbologyType();

		/**
		 * 第１キャラクタ。
		 */
		public String firstCharacter;
		/**
		 * 第２キャラクタ。
		 */
		public String secondCharacter;
	}

	/**
	 * EAN および UPC 系コードのベースクラス。
	 **/
	public abstract static class EanUpcBase extends MultiScanSymbologiesBase {
		/**
		 * コンストラクタ。既定値を設定する。
		 */
		public EanUpcBase() {
			// The three EAN/UPC types share this base: an enabled flag plus an AddOn object. The
			// reader and writer reach the AddOn as a separate nested object through the addOn
			// field.
			this.enabled = false;
			// Each EAN/UPC instance gets its own AddOn, so ean13UpcA, ean8 and upcE switch add-ons
			// independently of one another.
			this.addOn = new AddOn();
		}

		/**
		 * 読み取りを有効にする場合は true。
		 */
		public boolean enabled;
		/**
		 * アドオン設定。
		 */
		public AddOn addOn;

	}

	/**
	 * アドオン設定。
	 */
	public static class AddOn  {

		/**
		 * コンストラクタ。
		 */
		public AddOn(){
			// Add-on reading starts off. The reader and writer copy this flag through the single
			// SDK AddOn class at index 2 of the class list, which all three EAN/UPC types share.
			this.enabled = false;
		}

		/**
		 * アドオンを読み取る場合は true。
		 */
		public boolean enabled;
	}

	/**
	 * 1D バーコードのベースクラス。
	 */
	public abstract static class Symbology1dBase extends MultiScanSymbologiesBase {
		/**
		 * 読み取りを有効にする場合は true。
		 */
		public boolean enabled;
		/**
		 * コンストラクタ。
		 */
		public Symbology1dBase() {
			// enabled is already false by default, and the characters are already "" from
			// MultiScanSymbologiesBase. Setting them again here changes no value.
			this.enabled = false;
			this.firstCharacter = "";
			this.secondCharacter = "";
		}
	}

	/**
	 * 桁数の範囲を持つ 1D バーコードのベースクラス。
	 */
	public abstract static class Symbology1dBaseWithLength extends Symbology1dBase {

		/**
		 * コンストラクタ。既定値を設定する。
		 */
		public Symbology1dBaseWithLength() {
			// Every subclass starts from these 1..99 values. Interleaved2of5, Standard2of5 and
			// Codabar raise lengthMin in their own constructors, and the other subclasses keep 1.
			this.lengthMin = 1;
			this.lengthMax = 99;
		}
		/**
		 * 読み取り対象の桁数の下限値。
		 */
		public int lengthMin;
		/**
		 * 読み取り対象の桁数の上限値。
		 */
		public int lengthMax;
	}

	/**
	 * Binary name of the SDK settings class. Every nested-class name below is built from it with
	 * '$', the separator Java uses in the binary names of nested classes.
	 */
	private final static String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.MultiScanSymbologies";

	/**
	 * The CLASS_ names are passed to ReflectionUtils.findClass in a fixed order and read back by
	 * list index, so inserting or reordering an entry in either call shifts every index after it.
	 */
	private final static String CLASS_EAN13UPCA = CLASS_TARGET+"$Ean13UpcA";

	private final static String CLASS_ADDON = CLASS_TARGET+"$AddOn";

	private final static String CLASS_EAN8 = CLASS_TARGET+"$Ean8";

	private final static String CLASS_UPCE = CLASS_TARGET+"$UpcE";

	private final static String CLASS_INTERLEAVED2OF5 = CLASS_TARGET+"$Interleaved2of5";

	private final static String CLASS_STANDERD2OF5 = CLASS_TARGET+"$Standard2of5";

	private final static String CLASS_CODABAR = CLASS_TARGET+"$Codabar";

	private final static String CLASS_CODE39 = CLASS_TARGET+"$Code39";

	private final static String CLASS_CODE93 = CLASS_TARGET+"$Code93";

	private final static String CLASS_CODE128 = CLASS_TARGET+"$Code128";

	private final static String CLASS_GS1DATABAR = CLASS_TARGET+"$Gs1DataBar";

	private final static String CLASS_GS1DATABARLIMITED = CLASS_TARGET+"$Gs1DataBarLimited";

	private final static String CLASS_GS1DATABAREXPANDED = CLASS_TARGET+"$Gs1DataBarExpanded";

	private final static String CLASS_QRCODE = CLASS_TARGET+"$QrCode";

	/**
	 * Model1 and Model2 are nested two levels deep, inside QrCode, so their names carry two '$'
	 * separators.
	 */
	private final static String CLASS_MODEL1 = CLASS_TARGET+"$QrCode$Model1";

	private final static String CLASS_MODEL2 = CLASS_TARGET+"$QrCode$Model2";

	/**
	 * Only getBHTSDKObject asks for SplitModeQr. The reading constructor does not list it, which
	 * is why the two methods use different indices from MicroQr onwards.
	 */
	private final static String CLASS_SPLITMODEQR = CLASS_TARGET+"$SplitModeQr";

	private final static String CLASS_MICROQR = CLASS_TARGET+"$MicroQr";

	private final static String CLASS_RMQR = CLASS_TARGET+"$RmQr";

	private final static String CLASS_DATAMATRIX = CLASS_TARGET+"$DataMatrix";

	private final static String CLASS_MICROPDF417 = CLASS_TARGET+"$MicroPdf417";

	private final static String CLASS_PDF417 = CLASS_TARGET+"$Pdf417";

	/**
	 * Square and Rectangle are looked up as classes nested in DataMatrix, two levels below the
	 * root class.
	 */
	private final static String CLASS_DATAMATRIX_SQUARE = CLASS_TARGET+"$DataMatrix$Square";

	private final static String CLASS_DATAMATRIX_RECTANGLE = CLASS_TARGET+"$DataMatrix$Rectangle";

	private final static String CLASS_OCRCODE = CLASS_TARGET+"$OcrCode";

	/**
	 * The rMQR cell classes are nested in RmQr, as VerticalCell and HorizontalCell are in this
	 * file.
	 */
	private final static String CLASS_VERTICALCELL = CLASS_TARGET+"$RmQr$VerticalCell";

	private final static String CLASS_HORIZONTALCELL = CLASS_TARGET+"$RmQr$HorizontalCell";

	/**
	 * The FIELD_ strings are public field names on the SDK classes, passed to Class.getField.
	 * getField finds only public fields, but it also searches superclasses, so a field declared on
	 * an SDK base class is still found through the subclass.
	 */
	private final static String FIELD_ENABLED = "enabled";

	private final static String FIELD_REQUIRENONNULL = "requireNonNull";

	private final static String FIELD_VERTICALCELL = "verticalcell";

	private final static String FIELD_HORIZONTALCELL = "horizontalcell";

	/**
	 * The holder field names differ from the class names, for example itf for Interleaved2of5 and
	 * stf for Standard2of5. They match the field names this class uses for the same settings.
	 */
	private final static String FIELD_INTERLEAVED2OF5 = "itf";

	private final static String FIELD_STANDERD2OF5 = "stf";

	private final static String FIELD_CODABAR = "codabar";

	private final static String FIELD_CODE39 = "code39";

	private final static String FIELD_CODE93 = "code93";

	private final static String FIELD_CODE128 = "code128";

	private final static String FIELD_RMQR = "rmqr";

	private final static String FIELD_PROFILEPATH = "profilePath";

	private final static String FIELD_GS1DATABAR = "gs1DataBar";

	private final static String FIELD_GS1DATABARLIMITED = "gs1DataBarLimited";

	private final static String FIELD_GS1DATABAREXPANDED = "gs1DataBarExpanded";

	private final static String FIELD_VERIFYCHECKDIGIT = "verifyCheckDigit";

	private final static String FIELD_LENGTHMIN = "lengthMin";

	private final static String FIELD_LENGTHMAX = "lengthMax";

	private final static String FIELD_VERSIONMIN = "versionMin";

	private final static String FIELD_VERSIONMAX = "versionMax";

	private final static String FIELD_STARTSTOPCHARACTER = "startStopCharacter";

	private final static String FIELD_QRCODE = "qrCode";

	private final static String FIELD_SPLITMODE = "splitMode";

	private final static String FIELD_MODEL1 = "model1";

	private final static String FIELD_MODEL2 = "model2";

	private final static String FIELD_MICROQR = "microQr";

	private final static String FIELD_EAN13UPCA = "ean13UpcA";

	private final static String FIELD_ADDON = "addOn";

	private final static String FIELD_EAN8 = "ean8";

	private final static String FIELD_UPCE = "upcE";

	private final static String FIELD_FIRSTCHARACTER = "firstCharacter";

	private final static String FIELD_SECONDCHARACTER = "secondCharacter";

	private final static String FIELD_CHECKCHARACTER = "checkCharacter";

	private final static String FIELD_DATAMATRIX = "dataMatrix";

	private final static String FIELD_MICROPDF417 = "microPdf417";

	private final static String FIELD_PDF417 = "pdf417";

	/**
	 * OCR is held under the field name ocr, not under a name built from OcrCode.
	 */
	private final static String FIELD_OCRCODE = "ocr";

	private final static String FIELD_DATAMATRIX_RECTANGLE = "rectangle";

	private final static String FIELD_DATAMATRIX_SQUARE = "square";

	private final static String FIELD_CODENUMBERMIN = "codeNumberMin";

	private final static String FIELD_CODENUMBERMAX = "codeNumberMax";

	/**
	 * Unused. METHOD_CHECKVALIDITY holds the same name and is the one passed to getMethod.
	 */
	private final static String FIELD_CHECKVALIDITY = "checkValidity";

	private final static String FIELD_GETSYMBOLOGYNAME = "getSymbologyName";

	private final static String FIELD_GETCHARACTERTYPE = "getCharacterType";

	private final static String FIELD_CONVERTFROMMAP = "convertFromMap";

	private final static String FIELD_CONVERTTOMAP = "convertToMap";

	private static final String FIELD_GETSPECIFICPATTERN = "getSpecificPattern";

	private static final String FIELD_GETSPECIFICMESSAGE = "getSpecificMessage";

	private static final String FIELD_GETDNWASYMBOLOGYTYPE = "getDnwaSymbologyType";

	/**
	 * Method name that MicroQr.checkValidity looks up with getMethod and no parameter types.
	 */
	private static final String METHOD_CHECKVALIDITY = "checkValidity";

	/**
	 * Name of the static enum method that getBHTSDKObject uses to turn a split-mode name into the
	 * SDK enum constant.
	 */
	private static final String METHOD_VALUEOF = "valueOf";

	/**
	 * Log tag shared by every log call in this file, including those in the nested MicroQr.
	 */
	private static final String TAG = "MultiScanSymbologies";

	/**
	 * EAN/JAN-13、および UPC-A 固有設定。
	 */
	public Ean13UpcA ean13UpcA = new Ean13UpcA();

	/**
	 * EAN/JAN-8 固有設定。
	 */
	public Ean8 ean8 = new Ean8();

	/**
	 * UPC-E 固有設定。
	 */
	public UpcE upcE = new UpcE();

	/**
	 * ITF および Interleaved 2of5 固有設定。
	 */
	public Interleaved2of5 itf = new Interleaved2of5();

	/**
	 * Standard 2of5 固有設定。
	 */
	public Standard2of5 stf = new Standard2of5();

	/**
	 * NW-7 および Codabar
	 */
	public Codabar codabar = new Codabar();

	/**
	 * CODE39 および Code3 of 9。
	 */
	public Code39 code39 = new Code39();

	/**
	 * CODE93
	 */
	public Code93 code93 = new Code93();

	/**
	 * CODE128 および JAN-128
	 */
	public Code128 code128 = new Code128();

	/**
	 * GS1 DataBar
	 */
	public Gs1DataBar gs1DataBar = new Gs1DataBar();

	/**
	 * GS1 DataBar Limited
	 */
	public Gs1DataBarLimited gs1DataBarLimited = new Gs1DataBarLimited();

	/**
	 * GS1 DataBar Expanded
	 */
	public Gs1DataBarExpanded gs1DataBarExpanded = new Gs1DataBarExpanded();

	/**
	 * QRコード 固有設定。
	 */
	public QrCode qrCode = new QrCode();

	/**
	 * マイクロ QRコード 固有設定。
	 */
	public MicroQr microQr = new MicroQr();

	/**
	 * rMQR コード 固有設定。
	 */
	public RmQr rmqr = new RmQr();

	/**
	 * Data Matrix 読み取り設定。
	 */
	public DataMatrix dataMatrix = new DataMatrix();

	/**
	 * マイクロＰＤＦ４１７　読み取り設定。
	 */
	public MicroPdf417 microPdf417 = new MicroPdf417();

	/**
	 * ＰＤＦ４１７　読み取り設定。
	 */
	public Pdf417 pdf417 = new Pdf417();

	/**
	 * OCR 読み取り設定。
	 */
	public OcrCode ocr = new OcrCode();

	/**
	 * コンストラクタ。
	 */
	public MultiScanSymbologies() {}

	/**
	 * SDK 側の設定オブジェクトから各設定値をリフレクションで読み込む。
	 * @param bhtSdkObject SDK 側の MultiScanSymbologies オブジェクト。
	 */
	MultiScanSymbologies(Object bhtSdkObject) {
		// The only steps outside the per-field try blocks are the class lookup and the index reads
		// that follow it. If either fails, the outer catch logs it and the constructor ends with
		// every field still at the value its initializer gave.
		try {

			// This list has 27 names and no SplitModeQr, because the split mode is mapped with
			// this file's own enum instead of the SDK enum.
			List<Class<?>> bhtClasses = ReflectionUtils.findClass( bhtSdkObject
					, CLASS_TARGET
					, CLASS_EAN13UPCA
					, CLASS_ADDON
					, CLASS_EAN8
					, CLASS_UPCE
					, CLASS_INTERLEAVED2OF5
					, CLASS_STANDERD2OF5
					, CLASS_CODABAR
					, CLASS_CODE39
					, CLASS_CODE93
					, CLASS_CODE128
					, CLASS_GS1DATABAR
					, CLASS_GS1DATABARLIMITED
					, CLASS_GS1DATABAREXPANDED
					, CLASS_QRCODE
					, CLASS_MODEL1
					, CLASS_MODEL2
					, CLASS_MICROQR
					, CLASS_RMQR
					, CLASS_VERTICALCELL
					, CLASS_HORIZONTALCELL
					, CLASS_DATAMATRIX
					, CLASS_DATAMATRIX_SQUARE
					, CLASS_DATAMATRIX_RECTANGLE
					, CLASS_MICROPDF417
					, CLASS_PDF417
					, CLASS_OCRCODE );

			// The unchecked casts to Class<MultiScanSymbologies> and Class<AddOn> only change the
			// static type. Generics are erased, so nothing is checked at run time, and the objects
			// stay the SDK classes found by name.
			Class<MultiScanSymbologies> multiClass = (Class<MultiScanSymbologies>) bhtClasses.get( 0);
			Class<?> ean13UpcAClass = bhtClasses.get( 1);
			Class<AddOn> addOnClass = (Class<AddOn>) bhtClasses.get( 2);
			Class<?> ean8Class = bhtClasses.get( 3);
			Class<?> upcEClass = bhtClasses.get( 4);
			Class<?> itfClass = bhtClasses.get( 5);
			Class<?> stfClass = bhtClasses.get( 6);
			Class<?> codabarClass = bhtClasses.get( 7);
			Class<?> code39Class = bhtClasses.get( 8);
			Class<?> code93Class = bhtClasses.get( 9);
			Class<?> code128Class = bhtClasses.get( 10);
			Class<?> gs1DataBarClass = bhtClasses.get( 11);
			Class<?> gs1DataBarLimitedClass = bhtClasses.get( 12);
			Class<?> gs1DataBarExpandedClass = bhtClasses.get( 13);
			Class<?> qrCodeClass = bhtClasses.get( 14);
			Class<?> model1Class = bhtClasses.get( 15);
			Class<?> model2Class = bhtClasses.get( 16);
			// microQrClass sits at index 17 in this list. Every index from here down to ocrClass
			// at 26 is one below its counterpart in getBHTSDKObject.
			Class<?> microQrClass = bhtClasses.get( 17);
			Class<?> rmqrClass = bhtClasses.get( 18);
			Class<?> verticalcellClass = bhtClasses.get( 19);
			Class<?> horizontalcellClass = bhtClasses.get( 20);
			Class<?> dataMatrixClass = bhtClasses.get( 21);
			Class<?> squareClass = bhtClasses.get( 22);
			Class<?> rectangleClass = bhtClasses.get( 23);
			Class<?> microPdf417Class = bhtClasses.get( 24);
			Class<?> pdf417Class = bhtClasses.get( 25);
			Class<?> ocrClass = bhtClasses.get( 26);
			// Each symbology follows the same two steps. First its SDK holder object is fetched
			// from the root by field name; then each field is copied from that holder into this
			// object's matching nested object.
			Object ean13UpcAObject = null;
			try {
				// If the holder cannot be fetched, it stays null. Field.get on a null target for
				// an instance field throws NullPointerException, so every following read for this
				// symbology is logged and its field keeps the default.
				ean13UpcAObject = multiClass.getField(FIELD_EAN13UPCA).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				// NoSuchFieldException is logged together with the missing field name. The next
				// catch handles everything else, such as a null target or a value of the wrong
				// type.
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_EAN13UPCA + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldEan13UpcA = ean13UpcAClass.getField(FIELD_ENABLED);
				// The (boolean) cast on the Object from Field.get casts to Boolean and then
				// unboxes. A value of another type throws ClassCastException, which the second
				// catch logs.
				this.ean13UpcA.enabled = (boolean) fieldEan13UpcA.get( ean13UpcAObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			Object addOnObject = null;

			try {
				// The AddOn holder is read from the EAN-13 object, not from the root, because
				// add-on settings live one level further down.
				addOnObject = ean13UpcAClass.getField(FIELD_ADDON).get(ean13UpcAObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ADDON + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldAddOn = addOnClass.getField( FIELD_ENABLED);
				// addOnClass is the single SDK AddOn class at index 2, and the same field lookup
				// serves the AddOn of all three EAN/UPC types.
				this.ean13UpcA.addOn.enabled = (boolean) fieldAddOn.get( addOnObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldFirstCharacter = ean13UpcAClass.getField(FIELD_FIRSTCHARACTER);
				// toString() turns the SDK value into this object's String. A null value there
				// throws NullPointerException, which is caught, so firstCharacter keeps "" rather
				// than becoming null.
				this.ean13UpcA.firstCharacter = fieldFirstCharacter.get(ean13UpcAObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldSecondCharacter = ean13UpcAClass.getField( FIELD_SECONDCHARACTER);
				// Same null rule as for firstCharacter: a null secondCharacter on the SDK side
				// leaves "" here.
				this.ean13UpcA.secondCharacter = fieldSecondCharacter.get(ean13UpcAObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object ean8Object = null;
			try {
				// EAN-8 repeats the EAN-13 steps with its own holder and with the SDK class at
				// index 3.
				ean8Object = multiClass.getField(FIELD_EAN8).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_EAN8 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldEan8 = ean8Class.getField(FIELD_ENABLED);
				// Falls back to the default false when the ean8 holder could not be fetched above.
				this.ean8.enabled = (boolean) fieldEan8.get(ean8Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			// addOnObject is reused for each EAN/UPC type. Clearing it first means a failed lookup
			// below leaves null rather than EAN-13's AddOn, so EAN-8 never copies EAN-13's add-on
			// flag.
			addOnObject = null;
			try {
				addOnObject = ean8Class.getField(FIELD_ADDON).get(ean8Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ADDON + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldAddOn = addOnClass.getField( FIELD_ENABLED);
				// Writes into ean8.addOn, the AddOn object that EanUpcBase created for this
				// instance.
				this.ean8.addOn.enabled = (boolean) fieldAddOn.get( addOnObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldFirstCharacter = ean8Class.getField(FIELD_FIRSTCHARACTER);
				this.ean8.firstCharacter = fieldFirstCharacter.get(ean8Object).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldSecondCharacter = ean8Class.getField( FIELD_SECONDCHARACTER);
				this.ean8.secondCharacter = fieldSecondCharacter.get(ean8Object).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			// UPC-E section, read through upcEClass, which is index 4.
			Object upcEObject = null;
			try {
				upcEObject = multiClass.getField(FIELD_UPCE).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_UPCE + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldUpcE = upcEClass.getField(FIELD_ENABLED);
				// upcE.enabled comes from the upcE holder only. A failed holder fetch above leaves
				// the default false.
				this.upcE.enabled = (boolean) fieldUpcE.get(upcEObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			// Cleared again for the same reason as before EAN-8, so that a failed fetch cannot
			// leave EAN-8's AddOn in place for UPC-E.
			addOnObject = null;
			try {
				addOnObject = upcEClass.getField(FIELD_ADDON).get(upcEObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ADDON + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldAddOn = addOnClass.getField( FIELD_ENABLED);
				// Writes into upcE.addOn, which is separate from the AddOn objects of the two EAN
				// types.
				this.upcE.addOn.enabled = (boolean) fieldAddOn.get( addOnObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldFirstCharacter = upcEClass.getField(FIELD_FIRSTCHARACTER);
				this.upcE.firstCharacter = fieldFirstCharacter.get(upcEObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldSecondCharacter =upcEClass.getField( FIELD_SECONDCHARACTER);
				this.upcE.secondCharacter = fieldSecondCharacter.get(upcEObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object itfObject = null;
			try {
				// ITF is read through the SDK field itf. Each read assigns only one field of this
				// object, so the order of the blocks below does not change the result.
				itfObject = multiClass.getField(FIELD_INTERLEAVED2OF5).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_INTERLEAVED2OF5 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldItf = itfClass.getField(FIELD_VERIFYCHECKDIGIT);
				// verifyCheckDigit exists on ITF, Standard 2of5, Codabar and CODE39 only, so only
				// those four sections read it.
				this.itf.verifyCheckDigit = (boolean) fieldItf.get(itfObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldMin = itfClass.getField( FIELD_LENGTHMIN);
				// The (int) cast on the Object from Field.get casts to Integer and then unboxes.
				// The SDK value replaces the default of 4 even if it is lower, since no range
				// check is made here.
				this.itf.lengthMin = (int)fieldMin.get( itfObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldMax = itfClass.getField(FIELD_LENGTHMAX);
				// The SDK upper bound replaces 99 as it is, with no comparison against lengthMin.
				this.itf.lengthMax = (int)fieldMax.get(itfObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldEnabledItf = itfClass.getField(FIELD_ENABLED);
				// enabled is read after the check digit and the bounds. A failure here leaves only
				// this flag at false and does not undo the values already read.
				this.itf.enabled = (boolean) fieldEnabledItf.get( itfObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = itfClass.getField( FIELD_FIRSTCHARACTER);
				this.itf.firstCharacter = fieldfirstCharacter.get( itfObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = itfClass.getField( FIELD_SECONDCHARACTER);
				this.itf.secondCharacter = fieldsecondCharacter.get( itfObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object stfObject = null;
			try {
				// Standard 2of5 is read through the SDK field stf.
				stfObject = multiClass.getField(FIELD_STANDERD2OF5).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_STANDERD2OF5 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldVerifyCheckDigit = stfClass.getField(FIELD_VERIFYCHECKDIGIT);
				this.stf.verifyCheckDigit = (boolean) fieldVerifyCheckDigit.get( stfObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldstartStopCharacter = stfClass.getField(FIELD_STARTSTOPCHARACTER);
				// startStopCharacter exists only on Standard 2of5 and Codabar. It is read with
				// toString(), so a null SDK value leaves "" here.
				this.stf.startStopCharacter = fieldstartStopCharacter.get(stfObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_STARTSTOPCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldActive = stfClass.getField( FIELD_LENGTHMIN);
				// Copies the SDK lower bound over the default 3 from the Standard2of5 constructor.
				this.stf.lengthMin = (int)fieldActive.get( stfObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldActive = stfClass.getField( FIELD_LENGTHMAX);
				this.stf.lengthMax = (int)fieldActive.get( stfObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldActive= stfClass.getField(FIELD_ENABLED);
				// A missing holder above makes this read fail as well, so stf.enabled keeps false.
				this.stf.enabled = (boolean) fieldActive.get(stfObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = stfClass.getField( FIELD_FIRSTCHARACTER);
				this.stf.firstCharacter = fieldfirstCharacter.get( stfObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = stfClass.getField( FIELD_SECONDCHARACTER);
				this.stf.secondCharacter = fieldsecondCharacter.get( stfObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object codabarObject = null;
			try {
				// Codabar is read through the SDK field codabar, with the same fields as Standard
				// 2of5.
				codabarObject = multiClass.getField(FIELD_CODABAR).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODABAR + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldVerifyCheckDigit = codabarClass.getField(FIELD_VERIFYCHECKDIGIT);
				this.codabar.verifyCheckDigit = (boolean) fieldVerifyCheckDigit.get( codabarObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldstartStopCharacter = codabarClass.getField(FIELD_STARTSTOPCHARACTER);
				// The Codabar start/stop character follows the same toString() and null rule as
				// Standard 2of5.
				this.codabar.startStopCharacter = fieldstartStopCharacter.get( codabarObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_STARTSTOPCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldActive = codabarClass.getField( FIELD_LENGTHMIN);
				// Replaces Codabar's default lower bound of 4.
				this.codabar.lengthMin = (int)fieldActive.get( codabarObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldActive = codabarClass.getField( FIELD_LENGTHMAX);
				this.codabar.lengthMax = (int)fieldActive.get( codabarObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldActive= codabarClass.getField(FIELD_ENABLED);
				this.codabar.enabled = (boolean) fieldActive.get(codabarObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = codabarClass.getField( FIELD_FIRSTCHARACTER);
				this.codabar.firstCharacter = fieldfirstCharacter.get( codabarObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = codabarClass.getField( FIELD_SECONDCHARACTER);
				this.codabar.secondCharacter = fieldsecondCharacter.get( codabarObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object code39Object = null;
			try {
				// CODE39 has a check-digit flag but no start/stop character, so its section reads
				// verifyCheckDigit, both length bounds, enabled and both characters.
				code39Object = multiClass.getField(FIELD_CODE39).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODE39 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldVerifyCheckDigit = code39Class.getField(FIELD_VERIFYCHECKDIGIT);
				this.code39.verifyCheckDigit = (boolean) fieldVerifyCheckDigit.get( code39Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldActive = code39Class.getField( FIELD_LENGTHMIN);
				// Replaces the default lower bound of 1 with the SDK value.
				this.code39.lengthMin = (int)fieldActive.get( code39Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldActive = code39Class.getField( FIELD_LENGTHMAX);
				this.code39.lengthMax = (int)fieldActive.get( code39Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldActive= code39Class.getField(FIELD_ENABLED);
				this.code39.enabled = (boolean) fieldActive.get(code39Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = code39Class.getField( FIELD_FIRSTCHARACTER);
				this.code39.firstCharacter = fieldfirstCharacter.get( code39Object).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = code39Class.getField( FIELD_SECONDCHARACTER);
				this.code39.secondCharacter = fieldsecondCharacter.get( code39Object).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object code93Object = null;
			try {
				// No verifyCheckDigit is read for CODE93, matching this class, which has none.
				code93Object = multiClass.getField(FIELD_CODE93).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODE93 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldActive = code93Class.getField( FIELD_LENGTHMIN);
				// Both CODE93 bounds are read with the same (int) cast and unboxing as the other
				// length fields.
				this.code93.lengthMin = (int)fieldActive.get( code93Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldActive = code93Class.getField( FIELD_LENGTHMAX);
				this.code93.lengthMax = (int)fieldActive.get( code93Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldActive= code93Class.getField(FIELD_ENABLED);
				this.code93.enabled = (boolean) fieldActive.get(code93Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = code93Class.getField( FIELD_FIRSTCHARACTER);
				this.code93.firstCharacter = fieldfirstCharacter.get( code93Object).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = code93Class.getField( FIELD_SECONDCHARACTER);
				this.code93.secondCharacter = fieldsecondCharacter.get( code93Object).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object code128Object = null;
			try {
				// CODE128 is read in the same order as CODE93: the two bounds, enabled, then the
				// characters.
				code128Object = multiClass.getField(FIELD_CODE128).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODE128 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldActive = code128Class.getField(FIELD_LENGTHMIN);
				this.code128.lengthMin = (int) fieldActive.get(code128Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldActive = code128Class.getField(FIELD_LENGTHMAX);
				this.code128.lengthMax = (int) fieldActive.get(code128Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldActive = code128Class.getField(FIELD_ENABLED);
				this.code128.enabled = (boolean) fieldActive.get(code128Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = code128Class.getField(FIELD_FIRSTCHARACTER);
				this.code128.firstCharacter = fieldfirstCharacter.get(code128Object).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = code128Class.getField(FIELD_SECONDCHARACTER);
				this.code128.secondCharacter = fieldsecondCharacter.get(code128Object).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object gs1DataBarObject = null;
			try {
				// For GS1 DataBar only enabled and the two characters are read, since this type
				// has no length range.
				gs1DataBarObject = multiClass.getField(FIELD_GS1DATABAR).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_GS1DATABAR + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldActive = gs1DataBarClass.getField(FIELD_ENABLED);
				this.gs1DataBar.enabled = (boolean) fieldActive.get(gs1DataBarObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = gs1DataBarClass.getField(FIELD_FIRSTCHARACTER);
				this.gs1DataBar.firstCharacter = fieldfirstCharacter.get(gs1DataBarObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = gs1DataBarClass.getField(FIELD_SECONDCHARACTER);
				this.gs1DataBar.secondCharacter = fieldsecondCharacter.get(gs1DataBarObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object gs1DataBarLimitedObject = null;
			try {
				// GS1 DataBar Limited is read exactly like GS1 DataBar, through its own holder and
				// its SDK class at index 12.
				gs1DataBarLimitedObject = multiClass.getField(FIELD_GS1DATABARLIMITED).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_GS1DATABARLIMITED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldActive = gs1DataBarLimitedClass.getField(FIELD_ENABLED);
				this.gs1DataBarLimited.enabled = (boolean) fieldActive.get(gs1DataBarLimitedObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = gs1DataBarLimitedClass.getField(FIELD_FIRSTCHARACTER);
				this.gs1DataBarLimited.firstCharacter = fieldfirstCharacter.get(gs1DataBarLimitedObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = gs1DataBarLimitedClass.getField(FIELD_SECONDCHARACTER);
				this.gs1DataBarLimited.secondCharacter = fieldsecondCharacter.get(gs1DataBarLimitedObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object gs1DataBarExpandedObject = null;
			try {
				// Expanded is the only GS1 DataBar type whose length bounds are read.
				gs1DataBarExpandedObject = multiClass.getField(FIELD_GS1DATABAREXPANDED).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_GS1DATABAREXPANDED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldActive = gs1DataBarExpandedClass.getField(FIELD_LENGTHMIN);
				this.gs1DataBarExpanded.lengthMin = (int) fieldActive.get(gs1DataBarExpandedObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldActive = gs1DataBarExpandedClass.getField(FIELD_LENGTHMAX);
				this.gs1DataBarExpanded.lengthMax = (int) fieldActive.get(gs1DataBarExpandedObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldActive = gs1DataBarExpandedClass.getField(FIELD_ENABLED);
				this.gs1DataBarExpanded.enabled = (boolean) fieldActive.get(gs1DataBarExpandedObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = gs1DataBarExpandedClass.getField(FIELD_FIRSTCHARACTER);
				this.gs1DataBarExpanded.firstCharacter = fieldfirstCharacter.get(gs1DataBarExpandedObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = gs1DataBarExpandedClass.getField(FIELD_SECONDCHARACTER);
				this.gs1DataBarExpanded.secondCharacter = fieldsecondCharacter.get(gs1DataBarExpandedObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object qrCodeObject = null;
			try {
				// QR code has three levels: the root holds qrCode, which holds model1 and model2,
				// each fetched by its own field lookup on qrCodeClass.
				qrCodeObject = multiClass.getField(FIELD_QRCODE).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_QRCODE + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldActive = qrCodeClass.getField(FIELD_ENABLED);
				// Reads QrCode's own enabled flag, which is separate from the model flags read
				// below.
				this.qrCode.enabled = (boolean) fieldActive.get(qrCodeObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldSplitMode = qrCodeClass.getField(FIELD_SPLITMODE);
				// The SDK enum constant becomes a name through toString(), which for an enum gives
				// the constant's name unless the enum overrides it, and valueOf maps that name
				// onto this file's SplitModeQr. An SDK value named DISABLED maps to
				// SplitModeQr.DISABLED; any other name throws IllegalArgumentException, which is
				// logged, and splitMode stays DISABLED.
				this.qrCode.splitMode = SplitModeQr.valueOf(fieldSplitMode.get(qrCodeObject).toString());
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SPLITMODE + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object model1Object = null;
			try {
				// model1 is fetched from the qrCode holder, so a failed qrCode fetch makes this
				// lookup fail too. Every Model1 field then keeps its defaults, enabled true with
				// 1..22.
				model1Object = qrCodeClass.getField(FIELD_MODEL1).get(qrCodeObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_MODEL1 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldActive = model1Class.getField(FIELD_ENABLED);
				// Unboxes the SDK model 1 flag into the Model1 object created by QrCode's
				// constructor.
				this.qrCode.model1.enabled = (boolean) fieldActive.get(model1Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldVersionMin = model1Class.getField(FIELD_VERSIONMIN);
				// versionMin and versionMax come from the SDK object as they are and replace the
				// 1..22 defaults.
				this.qrCode.model1.versionMin = (int) fieldVersionMin.get(model1Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldVersionMax = model1Class.getField(FIELD_VERSIONMAX);
				this.qrCode.model1.versionMax = (int) fieldVersionMax.get(model1Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object model2Object = null;
			try {
				// Model2 mirrors Model1. On failure its defaults, enabled with 1..40, remain.
				model2Object = qrCodeClass.getField(FIELD_MODEL2).get(qrCodeObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_MODEL2 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldActive = model2Class.getField(FIELD_ENABLED);
				this.qrCode.model2.enabled = (boolean) fieldActive.get(model2Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldVersionMin = model2Class.getField(FIELD_VERSIONMIN);
				this.qrCode.model2.versionMin = (int) fieldVersionMin.get(model2Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldVersionMax = model2Class.getField(FIELD_VERSIONMAX);
				this.qrCode.model2.versionMax = (int) fieldVersionMax.get(model2Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldFirstCharacter = qrCodeClass.getField( FIELD_FIRSTCHARACTER);
				// The QR code characters are read from the qrCode holder itself, after both
				// models.
				this.qrCode.firstCharacter = fieldFirstCharacter.get(qrCodeObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = qrCodeClass.getField( FIELD_SECONDCHARACTER);
				this.qrCode.secondCharacter = fieldsecondCharacter.get(qrCodeObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object microQrObject = null;
			try {
				// Micro QR is read from the root field microQr. Here the characters come first,
				// then enabled and the version range.
				microQrObject = multiClass.getField(FIELD_MICROQR).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_MICROQR + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldFirstCharacter = microQrClass.getField( FIELD_FIRSTCHARACTER);
				this.microQr.firstCharacter = fieldFirstCharacter.get(microQrObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = microQrClass.getField( FIELD_SECONDCHARACTER);
				this.microQr.secondCharacter = fieldsecondCharacter.get(microQrObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldEnabled = microQrClass.getField( FIELD_ENABLED);
				// A failed read leaves enabled at false, the default from QrCodeBase.
				this.microQr.enabled = (boolean) fieldEnabled.get(microQrObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldVersionMin = microQrClass.getField( FIELD_VERSIONMIN);
				// The SDK versionMin replaces the default 1. Together with versionMax it forms the
				// range that checkValidity later passes to the SDK check.
				this.microQr.versionMin = (int) fieldVersionMin.get(microQrObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldVersionMax = microQrClass.getField( FIELD_VERSIONMAX);
				// The SDK versionMax replaces the default 4.
				this.microQr.versionMax = (int) fieldVersionMax.get(microQrObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			Object rmqrObject = null;
			try {
				// rMQR holds two nested cell objects, verticalcell and horizontalcell, each with
				// its own version range and its own SDK class.
				rmqrObject = multiClass.getField(FIELD_RMQR).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_RMQR + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldEnabled = rmqrClass.getField( FIELD_ENABLED);
				this.rmqr.enabled = (boolean) fieldEnabled.get(rmqrObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object verticalCellObject = null;
			try {
				// The vertical cell holder comes from the rMQR holder, so a failed rMQR fetch
				// leaves both cell ranges at 1..6.
				verticalCellObject = rmqrClass.getField( FIELD_VERTICALCELL).get(rmqrObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERTICALCELL + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldVerticalMin = verticalcellClass.getField( FIELD_VERSIONMIN);
				// Writes into the VerticalCell that RmQr's constructor created, so this object
				// needs no creation step here.
				this.rmqr.verticalcell.versionMin = (int) fieldVerticalMin.get(verticalCellObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldVerticalMax = verticalcellClass.getField( FIELD_VERSIONMAX);
				this.rmqr.verticalcell.versionMax = (int) fieldVerticalMax.get(verticalCellObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object horizontalCellObject = null;
			try {
				// The horizontal cell is fetched independently of the vertical one, so one failing
				// does not affect the other.
				horizontalCellObject = rmqrClass.getField( FIELD_HORIZONTALCELL).get(rmqrObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_HORIZONTALCELL + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldHorizontalMin = horizontalcellClass.getField( FIELD_VERSIONMIN);
				// Replaces the HorizontalCell default of 1 set by its field initializer.
				this.rmqr.horizontalcell.versionMin = (int) fieldHorizontalMin.get(horizontalCellObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldHorizontalMax = horizontalcellClass.getField( FIELD_VERSIONMAX);
				this.rmqr.horizontalcell.versionMax = (int) fieldHorizontalMax.get(horizontalCellObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldFirstCharacter = rmqrClass.getField( FIELD_FIRSTCHARACTER);
				// The rMQR characters are read from the rMQR holder itself, not from either cell.
				this.rmqr.firstCharacter = fieldFirstCharacter.get(rmqrObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = rmqrClass.getField( FIELD_SECONDCHARACTER);
				this.rmqr.secondCharacter = fieldsecondCharacter.get(rmqrObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object dataMatrixObject = null;
			try {
				// Data Matrix has two nested shape objects, square and rectangle, each read
				// through its own SDK class (indices 22 and 23) for enabled and the code-number
				// range.
				dataMatrixObject = multiClass.getField(FIELD_DATAMATRIX).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_DATAMATRIX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldDatamatrixEnabled = dataMatrixClass.getField( FIELD_ENABLED);
				// Reads the symbology-wide flag. The shape flags below are separate and keep their
				// own value.
				this.dataMatrix.enabled = (boolean) fieldDatamatrixEnabled.get(dataMatrixObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object squareObject = null;
			try {
				// The square holder is fetched from the Data Matrix holder, not from the root.
				squareObject = dataMatrixClass.getField( FIELD_DATAMATRIX_SQUARE).get(dataMatrixObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_DATAMATRIX_SQUARE + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldSquareEnabled = squareClass.getField( FIELD_ENABLED);
				this.dataMatrix.square.enabled = (boolean) fieldSquareEnabled.get(squareObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldSquareCodeNumberMin = squareClass.getField( FIELD_CODENUMBERMIN);
				// codeNumberMin and codeNumberMax from the SDK replace the Square defaults 1 and
				// 24.
				this.dataMatrix.square.codeNumberMin = (int) fieldSquareCodeNumberMin.get(squareObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODENUMBERMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldSquareCodeNumberMax = squareClass.getField( FIELD_CODENUMBERMAX);
				this.dataMatrix.square.codeNumberMax = (int) fieldSquareCodeNumberMax.get(squareObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODENUMBERMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object rectangleObject = null;
			try {
				// The rectangle holder is fetched separately, so a failed square fetch does not
				// stop it.
				rectangleObject = dataMatrixClass.getField( FIELD_DATAMATRIX_RECTANGLE).get(dataMatrixObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_DATAMATRIX_RECTANGLE + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldRectangleEnabled = rectangleClass.getField( FIELD_ENABLED);
				this.dataMatrix.rectangle.enabled = (boolean) fieldRectangleEnabled.get(rectangleObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldRectangleCodeNumberMin = rectangleClass.getField( FIELD_CODENUMBERMIN);
				// The SDK values replace the Rectangle defaults 1 and 6.
				this.dataMatrix.rectangle.codeNumberMin = (int) fieldRectangleCodeNumberMin.get(rectangleObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODENUMBERMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldRectangleCodeNumberMax = rectangleClass.getField( FIELD_CODENUMBERMAX);
				this.dataMatrix.rectangle.codeNumberMax = (int) fieldRectangleCodeNumberMax.get(rectangleObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODENUMBERMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldFirstCharacter = dataMatrixClass.getField( FIELD_FIRSTCHARACTER);
				// The Data Matrix characters are read from the Data Matrix holder, after both
				// shapes.
				this.dataMatrix.firstCharacter = fieldFirstCharacter.get(dataMatrixObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = dataMatrixClass.getField( FIELD_SECONDCHARACTER);
				this.dataMatrix.secondCharacter = fieldsecondCharacter.get(dataMatrixObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object microPdf417Object = null;
			try {
				// MicroPDF417 is read for enabled and the two characters only.
				microPdf417Object = multiClass.getField(FIELD_MICROPDF417).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_MICROPDF417 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldMicroPdf417Enabled = microPdf417Class.getField( FIELD_ENABLED);
				this.microPdf417.enabled = (boolean) fieldMicroPdf417Enabled.get(microPdf417Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldFirstCharacter = microPdf417Class.getField( FIELD_FIRSTCHARACTER);
				this.microPdf417.firstCharacter = fieldFirstCharacter.get(microPdf417Object).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = microPdf417Class.getField( FIELD_SECONDCHARACTER);
				this.microPdf417.secondCharacter = fieldsecondCharacter.get(microPdf417Object).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object pdf417Object = null;
			try {
				// PDF417 is read the same way as MicroPDF417, through its own holder and its SDK
				// class at index 25.
				pdf417Object = multiClass.getField(FIELD_PDF417).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_PDF417 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldPdf417Enabled = pdf417Class.getField( FIELD_ENABLED);
				this.pdf417.enabled = (boolean) fieldPdf417Enabled.get(pdf417Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldFirstCharacter = pdf417Class.getField( FIELD_FIRSTCHARACTER);
				this.pdf417.firstCharacter = fieldFirstCharacter.get(pdf417Object).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = pdf417Class.getField( FIELD_SECONDCHARACTER);
				this.pdf417.secondCharacter = fieldsecondCharacter.get(pdf417Object).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object ocrObject = null;
			try {
				// OCR is read from the root field ocr. profilePath is copied regardless of
				// enabled, unlike convertFromMap, which reads the path only when enabled.
				ocrObject = multiClass.getField(FIELD_OCRCODE).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_OCRCODE + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldOcrEnabled = ocrClass.getField( FIELD_ENABLED);
				this.ocr.enabled = (boolean) fieldOcrEnabled.get(ocrObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldOcrProfilePath = ocrClass.getField( FIELD_PROFILEPATH);
				// toString() on the SDK path; a null path makes toString() throw, which is caught,
				// so profilePath keeps "".
				this.ocr.profilePath = fieldOcrProfilePath.get(ocrObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_PROFILEPATH + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldOcrFirst = ocrClass.getField( FIELD_FIRSTCHARACTER);
				this.ocr.firstCharacter = fieldOcrFirst.get(ocrObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldOcrSecond = ocrClass.getField( FIELD_SECONDCHARACTER);
				this.ocr.secondCharacter = fieldOcrSecond.get(ocrObject).toString();
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
		} catch(Exception e) {
			// Logged only. The constructor still completes, and the object keeps the values it had
			// when the failure occurred.
			android.util.Log.e(TAG,"MultiScanSymbologies exception:"+ e.getMessage(),e);
		}
	}

	/**
	 * 設定値を SDK 側の設定オブジェクトへリフレクションで書き込む。
	 * @param multiScanSymbologies 書き込む設定値。
	 * @param bhtSdkObject 書き込み先の SDK 側オブジェクト。
	 * @return 書き込み先のオブジェクト。引数が null または失敗した場合は null。
	 */
	static Object getBHTSDKObject( MultiScanSymbologies multiScanSymbologies, Object bhtSdkObject) {
		// Writes into bhtSdkObject in place and returns that same reference. The SDK holder
		// objects are fetched from it, never created, so a holder that is null on the SDK side
		// makes every write into it fail and be logged.
		try {

			// A null source returns null at once and leaves the SDK object untouched. A null
			// bhtSdkObject is not checked here and goes to findClass as is.
			if (multiScanSymbologies == null) {
				android.util.Log.e(TAG," getBHTSDKObject param is null");
				return null;
			}
			// newObject is only the receiver passed to invoke for the static valueOf method, and
			// Method.invoke ignores the receiver when the method is static.
			Object newObject = new Object();
			// This list has 28 names: the 27 of the reading constructor plus SplitModeQr after
			// Model2, which is needed to convert the split mode into the SDK enum.
			List<Class<?>> bhtClasses = ReflectionUtils.findClass( bhtSdkObject
					, CLASS_TARGET
					, CLASS_EAN13UPCA
					, CLASS_ADDON
					, CLASS_EAN8
					, CLASS_UPCE
					, CLASS_INTERLEAVED2OF5
					, CLASS_STANDERD2OF5
					, CLASS_CODABAR
					, CLASS_CODE39
					, CLASS_CODE93
					, CLASS_CODE128
					, CLASS_GS1DATABAR
					, CLASS_GS1DATABARLIMITED
					, CLASS_GS1DATABAREXPANDED
					, CLASS_QRCODE
					, CLASS_MODEL1
					, CLASS_MODEL2
					, CLASS_SPLITMODEQR
					, CLASS_MICROQR
					, CLASS_RMQR
					, CLASS_VERTICALCELL
					, CLASS_HORIZONTALCELL
					, CLASS_DATAMATRIX
					, CLASS_DATAMATRIX_SQUARE
					, CLASS_DATAMATRIX_RECTANGLE
					, CLASS_MICROPDF417
					, CLASS_PDF417
					, CLASS_OCRCODE );

			// Indices 0 to 16 match the reading constructor; index 17 is SplitModeQr here.
			Class<MultiScanSymbologies> multiClass = (Class<MultiScanSymbologies>) bhtClasses.get( 0);
			Class<?> ean13UpcAClass = bhtClasses.get( 1);
			Class<AddOn> addOnClass = (Class<AddOn>) bhtClasses.get( 2);
			Class<?> ean8Class = bhtClasses.get( 3);
			Class<?> upcEClass = bhtClasses.get( 4);
			Class<?> itfClass = bhtClasses.get( 5);
			Class<?> stfClass = bhtClasses.get( 6);
			Class<?> codabarClass = bhtClasses.get( 7);
			Class<?> code39Class = bhtClasses.get( 8);
			Class<?> code93Class = bhtClasses.get( 9);
			Class<?> code128Class = bhtClasses.get( 10);
			Class<?> gs1DataBarClass = bhtClasses.get( 11);
			Class<?> gs1DataBarLimitedClass = bhtClasses.get( 12);
			Class<?> gs1DataBarExpandedClass = bhtClasses.get( 13);
			Class<?> qrCodeClass = bhtClasses.get( 14);
			Class<?> model1Class = bhtClasses.get( 15);
			Class<?> model2Class = bhtClasses.get( 16);
			// SplitModeQr is used only for its static valueOf when qrCode.splitMode is written.
			Class<?> splitModeQrClass = bhtClasses.get( 17);
			// Index 18 here but 17 in the reading constructor, because splitModeQrClass takes
			// index 17 in this list.
			Class<?> microQrClass = bhtClasses.get( 18);
			Class<?> rmqrClass = bhtClasses.get( 19);
			Class<?> verticalCellClass = bhtClasses.get( 20);
			Class<?> horizontalCellClass = bhtClasses.get( 21);
			Class<?> dataMatrixClass = bhtClasses.get( 22);
			Class<?> dataMatrixSquareClass = bhtClasses.get( 23);
			Class<?> dataMatrixRectangleClass = bhtClasses.get( 24);
			Class<?> microPdf417Class = bhtClasses.get( 25);
			Class<?> pdf417Class = bhtClasses.get( 26);
			Class<?> ocrClass = bhtClasses.get( 27);
			// Each symbology is written in the same pattern as it is read: fetch the SDK holder
			// from the root, then set each field on it. Field.set assigns the field directly, so
			// no SDK setter or check runs, and values such as lengthMin 0 or a minimum above the
			// maximum reach the SDK object as given.
			Object ean13UpcAObject = null;
			try {
				ean13UpcAObject = multiClass.getField(FIELD_EAN13UPCA).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_EAN13UPCA + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldEnabled = ean13UpcAClass.getField( FIELD_ENABLED);
				// Field.set unwraps the autoboxed Boolean for a primitive boolean field. If the
				// SDK field had another type, set would throw IllegalArgumentException, which the
				// second catch logs.
				fieldEnabled.set( ean13UpcAObject, multiScanSymbologies.ean13UpcA.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object addOnObject = null;
			try {
				// The EAN-13 AddOn is fetched from the SDK EAN-13 holder and changed in place.
				addOnObject = ean13UpcAClass.getField( FIELD_ADDON).get(ean13UpcAObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ADDON + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldEnabled = addOnClass.getField( FIELD_ENABLED);
				// Sets the add-on flag on the SDK AddOn object, using the field lookup on the
				// shared AddOn class.
				fieldEnabled.set( addOnObject, multiScanSymbologies.ean13UpcA.addOn.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldfirstCharacter = ean13UpcAClass.getField( FIELD_FIRSTCHARACTER);
				// Field.set accepts null for a reference field, so if firstCharacter had been set
				// to null on this side, null would be written into the SDK field.
				fieldfirstCharacter.set( ean13UpcAObject, multiScanSymbologies.ean13UpcA.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = ean13UpcAClass .getField( FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( ean13UpcAObject, multiScanSymbologies.ean13UpcA.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			Object ean8Object = null;
			try {
				// EAN-8 is written with its own holder and with the SDK class at index 3.
				ean8Object = multiClass.getField(FIELD_EAN8).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_EAN8 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldEnabled = ean8Class.getField( FIELD_ENABLED);
				fieldEnabled.set( ean8Object, multiScanSymbologies.ean8.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			// Cleared first, so a failed fetch cannot make the EAN-8 add-on write land on EAN-13's
			// AddOn object.
			addOnObject = null;
			try {
				addOnObject = ean8Class.getField( FIELD_ADDON).get(ean8Object);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ADDON + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldEnabled = addOnClass.getField( FIELD_ENABLED);
				// Writes this object's ean8.addOn.enabled into the EAN-8 AddOn only.
				fieldEnabled.set( addOnObject, multiScanSymbologies.ean8.addOn.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldfirstCharacter = ean8Class.getField( FIELD_FIRSTCHARACTER);
				fieldfirstCharacter.set( ean8Object, multiScanSymbologies.ean8.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = ean8Class .getField( FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( ean8Object, multiScanSymbologies.ean8.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			// UPC-E write section, through upcEClass, which is index 4.
			Object upcEObject = null;
			try {
				upcEObject = multiClass.getField(FIELD_UPCE).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_UPCE + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldEnabled = upcEClass.getField(FIELD_ENABLED);
				fieldEnabled.set( upcEObject, multiScanSymbologies.upcE.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			// Cleared for the same reason as before EAN-8, so that UPC-E's add-on flag cannot be
			// written into EAN-8's AddOn.
			addOnObject = null;
			try {
				addOnObject = upcEClass.getField( FIELD_ADDON).get(upcEObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ADDON + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldEnabled = addOnClass.getField( FIELD_ENABLED);
				// Writes upcE.addOn.enabled into the UPC-E AddOn fetched just above.
				fieldEnabled.set( addOnObject, multiScanSymbologies.upcE.addOn.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldfirstCharacter = upcEClass.getField( FIELD_FIRSTCHARACTER);
				fieldfirstCharacter.set( upcEObject, multiScanSymbologies.upcE.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter =upcEClass.getField( FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( upcEObject, multiScanSymbologies.upcE.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			Object itfObject = null;
			try {
				// The order of the ITF writes (check digit, lengths, enabled, characters) has no
				// effect on the result, since each set assigns only one field.
				itfObject = multiClass.getField(FIELD_INTERLEAVED2OF5).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_INTERLEAVED2OF5 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldVerifyCheckDigit = itfClass.getField(FIELD_VERIFYCHECKDIGIT);
				fieldVerifyCheckDigit.set( itfObject, multiScanSymbologies.itf.verifyCheckDigit);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldMin = itfClass.getField( FIELD_LENGTHMIN);
				// lengthMin is written without comparing it to lengthMax. For example, 10 and 5
				// are both set as given, and any range check is left to the SDK.
				fieldMin.set( itfObject, multiScanSymbologies.itf.lengthMin);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldMax = itfClass.getField(FIELD_LENGTHMAX);
				fieldMax.set( itfObject, multiScanSymbologies.itf.lengthMax);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldEnabled = itfClass.getField( FIELD_ENABLED);
				// The flag is written even when the symbology is disabled, so the SDK object
				// mirrors every field of this side.
				fieldEnabled.set( itfObject, multiScanSymbologies.itf.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = itfClass.getField( FIELD_FIRSTCHARACTER);
				fieldfirstCharacter.set( itfObject, multiScanSymbologies.itf.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = itfClass.getField( FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( itfObject, multiScanSymbologies.itf.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object stfObject = null;
			try {
				// Standard 2of5 is written through the SDK field stf.
				stfObject = multiClass.getField(FIELD_STANDERD2OF5).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_STANDERD2OF5 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldVerifyCheckDigit = stfClass.getField(FIELD_VERIFYCHECKDIGIT);
				fieldVerifyCheckDigit.set( stfObject, multiScanSymbologies.stf.verifyCheckDigit);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldSsc = stfClass.getField(FIELD_STARTSTOPCHARACTER);
				// An empty startStopCharacter, the default, is written as "".
				fieldSsc.set( stfObject, multiScanSymbologies.stf.startStopCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_STARTSTOPCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldMin = stfClass.getField( FIELD_LENGTHMIN);
				// The Standard 2of5 bounds go out as they are; a lower bound under the default 3
				// is not raised here.
				fieldMin.set( stfObject, multiScanSymbologies.stf.lengthMin);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldMax = stfClass.getField( FIELD_LENGTHMAX);
				fieldMax.set( stfObject, multiScanSymbologies.stf.lengthMax);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldEnabled = stfClass.getField( FIELD_ENABLED);
				fieldEnabled.set( stfObject, multiScanSymbologies.stf.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = stfClass.getField( FIELD_FIRSTCHARACTER);
				fieldfirstCharacter.set( stfObject, multiScanSymbologies.stf.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = stfClass.getField( FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( stfObject, multiScanSymbologies.stf.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object codabarObject = null;
			try {
				// Codabar is written with the same fields as Standard 2of5.
				codabarObject = multiClass.getField(FIELD_CODABAR).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODABAR + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldVerifyCheckDigit = codabarClass.getField(FIELD_VERIFYCHECKDIGIT);
				fieldVerifyCheckDigit.set( codabarObject, multiScanSymbologies.codabar.verifyCheckDigit);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldSsc = codabarClass.getField(FIELD_STARTSTOPCHARACTER);
				// The Codabar start/stop character is written as the same String reference held on
				// this side.
				fieldSsc.set( codabarObject, multiScanSymbologies.codabar.startStopCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_STARTSTOPCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldMin = codabarClass.getField( FIELD_LENGTHMIN);
				fieldMin.set( codabarObject, multiScanSymbologies.codabar.lengthMin);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldMax = codabarClass.getField( FIELD_LENGTHMAX);
				fieldMax.set( codabarObject, multiScanSymbologies.codabar.lengthMax);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldEnabled = codabarClass.getField( FIELD_ENABLED);
				fieldEnabled.set( codabarObject, multiScanSymbologies.codabar.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = codabarClass.getField( FIELD_FIRSTCHARACTER);
				fieldfirstCharacter.set( codabarObject, multiScanSymbologies.codabar.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = codabarClass.getField( FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( codabarObject, multiScanSymbologies.codabar.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object code39Object = null;
			try {
				// CODE39 is written with its check-digit flag but no start/stop character.
				code39Object = multiClass.getField(FIELD_CODE39).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODE39 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldVerifyCheckDigit = code39Class.getField(FIELD_VERIFYCHECKDIGIT);
				fieldVerifyCheckDigit.set( code39Object, multiScanSymbologies.code39.verifyCheckDigit);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldMin = code39Class.getField( FIELD_LENGTHMIN);
				fieldMin.set( code39Object, multiScanSymbologies.code39.lengthMin);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldMax = code39Class.getField( FIELD_LENGTHMAX);
				fieldMax.set( code39Object, multiScanSymbologies.code39.lengthMax);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldEnabled = code39Class.getField( FIELD_ENABLED);
				fieldEnabled.set( code39Object, multiScanSymbologies.code39.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = code39Class.getField( FIELD_FIRSTCHARACTER);
				fieldfirstCharacter.set( code39Object, multiScanSymbologies.code39.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = code39Class.getField( FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( code39Object, multiScanSymbologies.code39.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object code93Object = null;
			try {
				// CODE93 is written without a check-digit flag, matching the fields read for it.
				code93Object = multiClass.getField(FIELD_CODE93).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODE93 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldMin = code93Class.getField( FIELD_LENGTHMIN);
				fieldMin.set( code93Object, multiScanSymbologies.code93.lengthMin);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldMax = code93Class.getField( FIELD_LENGTHMAX);
				fieldMax.set( code93Object, multiScanSymbologies.code93.lengthMax);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldEnabled = code93Class.getField( FIELD_ENABLED);
				fieldEnabled.set( code93Object, multiScanSymbologies.code93.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = code93Class.getField( FIELD_FIRSTCHARACTER);
				fieldfirstCharacter.set( code93Object, multiScanSymbologies.code93.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = code93Class.getField( FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( code93Object, multiScanSymbologies.code93.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object code128Object = null;
			try {
				// CODE128 is written in the same field order as CODE93.
				code128Object = multiClass.getField(FIELD_CODE128).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODE128 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldMin = code128Class.getField( FIELD_LENGTHMIN);
				fieldMin.set( code128Object, multiScanSymbologies.code128.lengthMin);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldMax = code128Class.getField( FIELD_LENGTHMAX);
				fieldMax.set( code128Object, multiScanSymbologies.code128.lengthMax);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldEnabled = code128Class.getField( FIELD_ENABLED);
				fieldEnabled.set( code128Object, multiScanSymbologies.code128.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = code128Class.getField( FIELD_FIRSTCHARACTER);
				fieldfirstCharacter.set( code128Object, multiScanSymbologies.code128.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = code128Class.getField(FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( code128Object, multiScanSymbologies.code128.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object gs1DataBarObject = null;
			try {
				// For GS1 DataBar only enabled and the two characters are written.
				gs1DataBarObject = multiClass.getField(FIELD_GS1DATABAR).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_GS1DATABAR + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldEnabled = gs1DataBarClass.getField( FIELD_ENABLED);
				fieldEnabled.set( gs1DataBarObject, multiScanSymbologies.gs1DataBar.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldfirstCharacter = gs1DataBarClass.getField(FIELD_FIRSTCHARACTER);
				fieldfirstCharacter.set( gs1DataBarObject, multiScanSymbologies.gs1DataBar.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = gs1DataBarClass.getField(FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( gs1DataBarObject, multiScanSymbologies.gs1DataBar.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object gs1DataBarLimitedObject = null;
			try {
				// GS1 DataBar Limited is written exactly like GS1 DataBar.
				gs1DataBarLimitedObject = multiClass.getField(FIELD_GS1DATABARLIMITED).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_GS1DATABARLIMITED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldEnabled = gs1DataBarLimitedClass.getField( FIELD_ENABLED);
				fieldEnabled.set( gs1DataBarLimitedObject, multiScanSymbologies.gs1DataBarLimited.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldfirstCharacter = gs1DataBarLimitedClass.getField(FIELD_FIRSTCHARACTER);
				fieldfirstCharacter.set( gs1DataBarLimitedObject, multiScanSymbologies.gs1DataBarLimited.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = gs1DataBarLimitedClass.getField(FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( gs1DataBarLimitedObject, multiScanSymbologies.gs1DataBarLimited.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object gs1DataBarExpandedObject = null;
			try {
				// Expanded is the only GS1 DataBar type whose length bounds are written.
				gs1DataBarExpandedObject = multiClass.getField(FIELD_GS1DATABAREXPANDED).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_GS1DATABAREXPANDED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldMin = gs1DataBarExpandedClass.getField( FIELD_LENGTHMIN);
				fieldMin.set( gs1DataBarExpandedObject, multiScanSymbologies.gs1DataBarExpanded.lengthMin);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldMax = gs1DataBarExpandedClass.getField( FIELD_LENGTHMAX);
				fieldMax.set( gs1DataBarExpandedObject, multiScanSymbologies.gs1DataBarExpanded.lengthMax);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_LENGTHMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldEnabled = gs1DataBarExpandedClass.getField( FIELD_ENABLED);
				fieldEnabled.set( gs1DataBarExpandedObject, multiScanSymbologies.gs1DataBarExpanded.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldfirstCharacter = gs1DataBarExpandedClass.getField(FIELD_FIRSTCHARACTER);
				fieldfirstCharacter.set( gs1DataBarExpandedObject, multiScanSymbologies.gs1DataBarExpanded.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = gs1DataBarExpandedClass.getField(FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( gs1DataBarExpandedObject, multiScanSymbologies.gs1DataBarExpanded.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object qrCodeObject = null;
			try {
				// The qrCode holder is fetched once and used for the QR flag, the split mode, both
				// models and the characters below.
				qrCodeObject = multiClass.getField(FIELD_QRCODE).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_QRCODE + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldEnabled = qrCodeClass.getField( FIELD_ENABLED);
				// Writes only QrCode's own flag; the model flags are written further down.
				fieldEnabled.set( qrCodeObject, multiScanSymbologies.qrCode.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			// The split-mode Field is looked up separately so the conversion below can use it. If
			// the lookup fails it stays null, the set below throws NullPointerException, and the
			// conversion block's general catch logs it, leaving the SDK split mode as it was.
			Field fieldSplitMode = null;
			try {
				fieldSplitMode = qrCodeClass.getField( FIELD_SPLITMODE);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SPLITMODE + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				// SDK 側の SplitModeQr へ名前で変換して設定する
				Method valueOfMethod = splitModeQrClass.getMethod( METHOD_VALUEOF, String.class);
				// The name of this side's constant, for example DISABLED, is passed to the SDK
				// enum's valueOf. If the SDK enum has no constant of that name, invoke throws
				// InvocationTargetException, which is logged, and the SDK field is left as it was.
				Object sdkSplitMode = valueOfMethod.invoke( newObject, multiScanSymbologies.qrCode.splitMode.toString());
				// Stores the SDK constant itself, not this file's enum, so the field receives a
				// value of its own type.
				fieldSplitMode.set( qrCodeObject, sdkSplitMode);
			} catch (NoSuchMethodException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + METHOD_VALUEOF + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object model1Object = null;
			try {
				// model1 is fetched from the SDK qrCode holder, so a failed qrCode fetch above
				// makes every Model1 write fail and be logged.
				model1Object = qrCodeClass.getField(FIELD_MODEL1).get(qrCodeObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_MODEL1 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldEnabled = model1Class.getField( FIELD_ENABLED);
				// model1.enabled, versionMin and versionMax are set on the SDK Model1 holder in
				// that order, with no range check against the limit of 22.
				fieldEnabled.set( model1Object, multiScanSymbologies.qrCode.model1.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldVersionMin = model1Class.getField( FIELD_VERSIONMIN);
				fieldVersionMin.set( model1Object, multiScanSymbologies.qrCode.model1.versionMin);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldVersionMax = model1Class.getField( FIELD_VERSIONMAX);
				fieldVersionMax.set( model1Object, multiScanSymbologies.qrCode.model1.versionMax);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}



			Object model2Object = null;
			try {
				// Model2 is written like Model1, with no check against its limit of 40.
				model2Object = qrCodeClass.getField(FIELD_MODEL2).get(qrCodeObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_MODEL2 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldEnabled = model2Class.getField( FIELD_ENABLED);
				fieldEnabled.set( model2Object, multiScanSymbologies.qrCode.model2.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldVersionMin = model2Class.getField( FIELD_VERSIONMIN);
				fieldVersionMin.set( model2Object, multiScanSymbologies.qrCode.model2.versionMin);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldVersionMax = model2Class.getField( FIELD_VERSIONMAX);
				fieldVersionMax.set( model2Object, multiScanSymbologies.qrCode.model2.versionMax);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldFirstCharacter = qrCodeClass.getField( FIELD_FIRSTCHARACTER);
				// The QR characters go onto the qrCode holder itself, after both models.
				fieldFirstCharacter.set( qrCodeObject, multiScanSymbologies.qrCode.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = qrCodeClass.getField( FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( qrCodeObject, multiScanSymbologies.qrCode.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			Object microQrObject = null;
			try {
				// Micro QR is written from the root field microQr, characters first, then enabled
				// and the version range.
				microQrObject = multiClass.getField(FIELD_MICROQR).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_MICROQR + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldFirstCharacter = microQrClass.getField( FIELD_FIRSTCHARACTER);
				fieldFirstCharacter.set( microQrObject, multiScanSymbologies.microQr.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = microQrClass.getField( FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( microQrObject, multiScanSymbologies.microQr.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldEnabled = microQrClass.getField( FIELD_ENABLED);
				fieldEnabled.set( microQrObject, multiScanSymbologies.microQr.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldVersionMin = microQrClass.getField( FIELD_VERSIONMIN);
				// Micro QR versions are written as they are. checkValidity is the path that asks
				// the SDK to judge them.
				fieldVersionMin.set( microQrObject, multiScanSymbologies.microQr.versionMin);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldVersionMax = microQrClass.getField( FIELD_VERSIONMAX);
				fieldVersionMax.set( microQrObject, multiScanSymbologies.microQr.versionMax);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			Object rmqrObject = null;
			try {
				// rMQR is written with its flag, then the two cell ranges, then the characters.
				rmqrObject = multiClass.getField(FIELD_RMQR).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_RMQR + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldEnabled = rmqrClass.getField( FIELD_ENABLED);
				fieldEnabled.set( rmqrObject, multiScanSymbologies.rmqr.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object verticalCellObject = null;
			try {
				// The vertical cell holder comes from the rMQR holder, so a failed rMQR fetch
				// makes both cell writes fail.
				verticalCellObject = rmqrClass.getField( FIELD_VERTICALCELL).get(rmqrObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERTICALCELL + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldVerticalMin = verticalCellClass.getField( FIELD_VERSIONMIN);
				// The vertical range goes out as it is; for example 1..6, the default, is written
				// unchanged.
				fieldVerticalMin.set( verticalCellObject, multiScanSymbologies.rmqr.verticalcell.versionMin);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldVerticalMax = verticalCellClass.getField( FIELD_VERSIONMAX);
				fieldVerticalMax.set( verticalCellObject, multiScanSymbologies.rmqr.verticalcell.versionMax);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object horizontalCellObject = null;
			try {
				// The horizontal cell is fetched independently, so a failed vertical fetch does
				// not stop it.
				horizontalCellObject = rmqrClass.getField(FIELD_HORIZONTALCELL).get(rmqrObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_HORIZONTALCELL + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldHorizontalMin = horizontalCellClass.getField( FIELD_VERSIONMIN);
				// Writes the horizontal range on its own SDK class at index 21.
				fieldHorizontalMin.set( horizontalCellObject, multiScanSymbologies.rmqr.horizontalcell.versionMin);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldHorizontalMax = horizontalCellClass.getField( FIELD_VERSIONMAX);
				fieldHorizontalMax.set( horizontalCellObject, multiScanSymbologies.rmqr.horizontalcell.versionMax);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_VERSIONMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldFirstCharacter = rmqrClass.getField( FIELD_FIRSTCHARACTER);
				fieldFirstCharacter.set( rmqrObject, multiScanSymbologies.rmqr.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = rmqrClass.getField( FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( rmqrObject, multiScanSymbologies.rmqr.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object dataMatrixObject = null;
			try {
				// Data Matrix is written with its own flag, then square, then rectangle, then the
				// characters.
				dataMatrixObject = multiClass.getField(FIELD_DATAMATRIX).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_DATAMATRIX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldDatamatrixEnabled = dataMatrixClass.getField( FIELD_ENABLED);
				fieldDatamatrixEnabled.set( dataMatrixObject, multiScanSymbologies.dataMatrix.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object squareObject = null;
			try {
				// The square holder comes from the Data Matrix holder, not from the root.
				squareObject = dataMatrixClass.getField( FIELD_DATAMATRIX_SQUARE).get(dataMatrixObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_DATAMATRIX_SQUARE + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldSquareEnabled = dataMatrixSquareClass.getField( FIELD_ENABLED);
				fieldSquareEnabled.set( squareObject, multiScanSymbologies.dataMatrix.square.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldSquareCodeNumberMin = dataMatrixSquareClass.getField( FIELD_CODENUMBERMIN);
				// The square code-number bounds go out without a check against the limit of 24.
				fieldSquareCodeNumberMin.set( squareObject, multiScanSymbologies.dataMatrix.square.codeNumberMin);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODENUMBERMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldSquareCodeNumberMax = dataMatrixSquareClass.getField( FIELD_CODENUMBERMAX);
				fieldSquareCodeNumberMax.set( squareObject, multiScanSymbologies.dataMatrix.square.codeNumberMax);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODENUMBERMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object rectangleObject = null;
			try {
				// The rectangle holder is fetched separately, so a failed square fetch does not
				// stop it.
				rectangleObject = dataMatrixClass.getField( FIELD_DATAMATRIX_RECTANGLE).get(dataMatrixObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_DATAMATRIX_RECTANGLE + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldRectangleEnabled = dataMatrixRectangleClass.getField( FIELD_ENABLED);
				fieldRectangleEnabled.set( rectangleObject, multiScanSymbologies.dataMatrix.rectangle.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldRectangleCodeNumberMin = dataMatrixRectangleClass.getField( FIELD_CODENUMBERMIN);
				// The rectangle bounds go out without a check against the limit of 6.
				fieldRectangleCodeNumberMin.set( rectangleObject, multiScanSymbologies.dataMatrix.rectangle.codeNumberMin);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODENUMBERMIN + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldRectangleCodeNumberMax = dataMatrixRectangleClass.getField( FIELD_CODENUMBERMAX);
				fieldRectangleCodeNumberMax.set( rectangleObject, multiScanSymbologies.dataMatrix.rectangle.codeNumberMax);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_CODENUMBERMAX + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldFirstCharacter = dataMatrixClass.getField( FIELD_FIRSTCHARACTER);
				fieldFirstCharacter.set( dataMatrixObject, multiScanSymbologies.dataMatrix.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = dataMatrixClass.getField( FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( dataMatrixObject, multiScanSymbologies.dataMatrix.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object microPdf417Object = null;
			try {
				// MicroPDF417 is written for enabled and the two characters only.
				microPdf417Object = multiClass.getField(FIELD_MICROPDF417).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_MICROPDF417 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldMicroPdf417Enabled = microPdf417Class.getField( FIELD_ENABLED);
				fieldMicroPdf417Enabled.set( microPdf417Object, multiScanSymbologies.microPdf417.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldFirstCharacter = microPdf417Class.getField( FIELD_FIRSTCHARACTER);
				fieldFirstCharacter.set( microPdf417Object, multiScanSymbologies.microPdf417.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = microPdf417Class.getField( FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( microPdf417Object, multiScanSymbologies.microPdf417.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object pdf417Object = null;
			try {
				// PDF417 is written the same way, through its own SDK class at index 26.
				pdf417Object = multiClass.getField(FIELD_PDF417).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_PDF417 + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldPdf417Enabled = pdf417Class.getField( FIELD_ENABLED);
				fieldPdf417Enabled.set( pdf417Object, multiScanSymbologies.pdf417.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldFirstCharacter = pdf417Class.getField( FIELD_FIRSTCHARACTER);
				fieldFirstCharacter.set( pdf417Object, multiScanSymbologies.pdf417.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldsecondCharacter = pdf417Class.getField( FIELD_SECONDCHARACTER);
				fieldsecondCharacter.set( pdf417Object, multiScanSymbologies.pdf417.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			Object ocrObject = null;
			try {
				// OCR is written through the root field ocr.
				ocrObject = multiClass.getField(FIELD_OCRCODE).get(bhtSdkObject);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_OCRCODE + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}
			try {
				Field fieldOcrEnabled = ocrClass.getField( FIELD_ENABLED);
				fieldOcrEnabled.set( ocrObject, multiScanSymbologies.ocr.enabled);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_ENABLED + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldOcrProfilePath = ocrClass.getField( FIELD_PROFILEPATH);
				// profilePath is written whether OCR is enabled or not, unlike convertToMap, which
				// stores it only when enabled.
				fieldOcrProfilePath.set( ocrObject, multiScanSymbologies.ocr.profilePath);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_PROFILEPATH + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}

			try {
				Field fieldOcrFirstCharacter = ocrClass.getField( FIELD_FIRSTCHARACTER);
				fieldOcrFirstCharacter.set( ocrObject, multiScanSymbologies.ocr.firstCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			try {
				Field fieldOcrSecondCharacter = ocrClass.getField( FIELD_SECONDCHARACTER);
				fieldOcrSecondCharacter.set( ocrObject, multiScanSymbologies.ocr.secondCharacter);
			} catch (NoSuchFieldException e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception: " + FIELD_SECONDCHARACTER + e.getMessage(), e);
			} catch (Exception e) {
				android.util.Log.e(TAG, "MultiScanSymbologies exception:" + e.getMessage(), e);
			}


			// Reached even if every single write failed, because each write catches its own
			// exceptions. A non-null return value therefore shows only that the class lookup
			// succeeded, not that any field was written.
			return bhtSdkObject;
		} catch(Exception e) {
			// Only failures outside the per-field blocks get here, which means the class lookup
			// and its index reads.
			android.util.Log.e(TAG,"MultiScanSymbologies exception:"+ e.getMessage(),e);
		}
		// null means the class lookup failed; the null-source case returns earlier.
		return null;
	}



}
