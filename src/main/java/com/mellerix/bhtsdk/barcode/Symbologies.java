/*
 * Holds barcode reader settings for each supported symbology as public fields with defaults, and
 * copies them by reflection to and from a second object whose fields carry the same names. The
 * package-private constructor reads every value out of that object into a new instance, and
 * getBHTSDKObject writes a filled instance's values back into it. Both first resolve the nested
 * classes by binary name and unpack the result by position, then walk the symbologies in the same
 * order, fetching each nested object before its leaf fields. Each single read or write sits in its
 * own try block, so a failure is logged and skipped while later values still go through.
 */
package com.mellerix.bhtsdk.barcode;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Barcode supported symbologies.
 */
public class Symbologies {

    /**
     *
     * EAN13-UPCA(JAN/UPC)
     */
    public static class Ean13UpcA extends EanUpcBase {
    }

    /**
     * EAN8
     */
    public static class Ean8 extends EanUpcBase {
    }

    /**
     * UPCE
     */
    public static class UpcE extends EanUpcBase {
    }

    /**
     * ITF
     */
    public static class Interleaved2of5 extends Symbology1dBaseWithLength{
        /**
         * Raises the ITF minimum length from the inherited 1 to 4; the initializer in
         * Symbology1dBaseWithLength runs before this body, so 4 is what a new instance holds, with
         * lengthMax still 99. The constructor is package-private, so only code in this package can
         * create one.
         */
        Interleaved2of5(){
            lengthMin = 4;
        }

        /** Verify the Check Digit. */
        public boolean verifyCheckDigit = false;
    }

    /**
     * STF
     */
    public static class Standard2of5 extends Symbology1dBaseWithLength {
        /**
         * STF starts with a minimum length of 3 instead of the inherited 1, and lengthMax stays at
         * 99. The initializer in the base class runs first, so this assignment is the one that
         * sticks.
         */
        Standard2of5(){
            lengthMin = 3;
        }

        /** Verify the Check Digit. */
        public boolean verifyCheckDigit = false;

        /** Start/stop character setting. */
        public String startStopCharacter = "";
    }

    /**
     * NW7
     */
    public static class Codabar extends Symbology1dBaseWithLength{
        /**
         * Codabar gets the same minimum length of 4 as ITF. The base initializer has already set 1
         * when this body runs, so 4 replaces it.
         */
        Codabar(){
            lengthMin = 4;
        }

        /** Verify the Check Digit. */
        public boolean verifyCheckDigit = false;

        /** Start/stop character setting. */
        public String startStopCharacter = "";
    }

    /**
     * CODE39
     */
    public static class Code39 extends Symbology1dBaseWithLength {
        /** Verify the Check Digit. */
        public boolean verifyCheckDigit = false;
    }

    /**
     * CODE93
     */
    public static class Code93 extends Symbology1dBaseWithLength {
    }

    /**
     * CODE128
     */
    public static class Code128 extends Symbology1dBaseWithLength {
    }

    /**
     * MSI
     */
    public static class Msi extends Symbology1dBaseWithLength {
        /** Specify the number of Check Digit Verifies. */
        public int numberOfCheckDigitVerification = 1;
    }

    /** GS1 DataBar Omnidirectional / GS1 DataBar Truncated / GS1 DataBar Stacked / GS1 DataBar Stacked Omnidirectional */
    public static class Gs1DataBar extends Symbology1dBase {
        /** Read the stacked variants. */
        public boolean stacked = false;
    }

    /** GS1 DataBar Limited */
    public static class Gs1DataBarLimited extends Symbology1dBase {
    }

    /** GS1 DataBar Expanded / GS1 DataBar Expanded Stacked */
    public static class Gs1DataBarExpanded extends Symbology1dBaseWithLength {
        /** Read the stacked variant. */
        public boolean stacked = false;
    }

    /** GS1 Composite */
    public static class Gs1Composite {
        /**
         * GS1 Composite carries only this switch, starting off, and each copy direction moves it
         * as a single boolean.
         */
        public boolean enabled = false;
    }

    /** QRCODE */
    public static class QrCode {
        /**
         * QR Code and Micro QR start enabled; every other 2D entry in this class starts off. A
         * failed read of this flag leaves it true.
         */
        public boolean enabled = true;
        /** Specify DISABLED to disable the Split-QR mode. */
        public SplitModeQr splitMode = SplitModeQr.DISABLED;

        /**
         * Adds nothing to QrCodeBase, but being its own nested class gives it the binary name that
         * CLASS_MODEL1 resolves. A new one holds enabled true and versions 1 to 1 until a read
         * overwrites them.
         */
        public static class Model1 extends QrCodeBase {
            /**
             * Package-private, so code outside this package cannot build a Model1 on its own and
             * must go through a QrCode.
             */
            Model1() {}
        }

        /**
         * Same shape as Model1 but its own class, so CLASS_MODEL2 resolves to it and both models
         * are copied as separate objects.
         */
        public static class Model2 extends QrCodeBase {
            Model2() {}
        }

        /**
         * Both models are created with the QrCode, so the copy paths can assign into qrCode.model1
         * and qrCode.model2 with no null checks. If either were null, each assignment into it
         * would throw and be logged by its generic catch.
         */
        public Model1 model1 = new Model1();
        public Model2 model2 = new Model2();
    }

    /** Micro QRCODE */
    public static class MicroQr extends QrCodeBase {
        /**
         * Micro QR inherits enabled true and versions 1 to 1 from QrCodeBase unchanged; the empty
         * constructor only keeps construction inside this package.
         */
        MicroQr() {}
    }

    /** Rectangular Micro QR Code(rMQR) */
    public static class RmQr {
        /**
         * The vertical cell carries only a version range, no enabled flag, so the copy paths move
         * just two ints for it. Its range starts at 1 to 6, wider than the 1 to 1 of QrCodeBase.
         */
        public static class VerticalCell {
            public int versionMin = 1;
            public int versionMax = 6;
        }

        /**
         * Holds its own 1 to 6 range apart from VerticalCell, so the two orientations can be set
         * to different version ranges.
         */
        public static class HorizontalCell {
            public int versionMin = 1;
            public int versionMax = 6;
        }

        /**
         * rMQR starts off. The read path copies this flag and then the vertical and horizontal
         * ranges in that order, and the write path does the same.
         */
        public boolean enabled = false;
        /**
         * The lower-case field names match the FIELD_VERTICALCELL and FIELD_HORIZONTALCELL strings
         * that the copy paths look up on the other object's RmQr class.
         */
        public VerticalCell verticalcell = new VerticalCell();
        public HorizontalCell horizontalcell = new HorizontalCell();
    }

    /** SQRC */
    public static class Sqrc extends QrCodeBase {
        /**
         * Overrides the enabled true of QrCodeBase so SQRC starts off; the base initializer runs
         * before this body, so false is what a new instance holds, with versions still 1 to 1.
         */
        Sqrc(){
            enabled = false;
        }
    }

    /** iQR Code */
    public static class IqrCode {
        /**
         * The square iQR variant inherits enabled true and versions 1 to 1; it is only active in
         * effect when the parent IqrCode flag is also set, which starts false.
         */
        public static class Square extends QrCodeBase {
            Square() {}
        }

        /**
         * The rectangular iQR variant has its own class so CLASS_IQRCODE_RECTANGLE can resolve it;
         * its values start as in QrCodeBase.
         */
        public static class Rectangle extends QrCodeBase {
            Rectangle() {}
        }

        /**
         * iQR starts off, while its square and rectangle sub-objects start with their own flags
         * true.
         */
        public boolean enabled = false;
        /** Specify DISABLED to disable the Split-QR mode. */
        public SplitModeIqr splitMode = SplitModeIqr.DISABLED;

        /**
         * Created with the IqrCode, so the copy paths can write into square and rectangle
         * directly.
         */
        public Square square = new Square();
        public Rectangle rectangle = new Rectangle();
    }

    /** DataMatrix */
    public static class DataMatrix {
        /**
         * DataMatrix square inherits enabled true and a code number range of 1 to 1 from
         * DataMatrixBase.
         */
        public static class Square extends DataMatrixBase {
            Square() {}
        }

        /**
         * The rectangular DataMatrix variant has its own class so CLASS_DATAMATRIX_RECTANGLE can
         * resolve it; defaults as in DataMatrixBase.
         */
        public static class Rectangle extends DataMatrixBase {
            Rectangle() {}
        }

        /**
         * DataMatrix starts off, while square and rectangle start with their own flags true.
         */
        public boolean enabled = false;
        /**
         * Both variants exist from construction, so reads and writes of their fields need no null
         * checks.
         */
        public Square square = new Square();
        public Rectangle rectangle = new Rectangle();
    }

    /** MicroPDF417 */
    public static class MicroPdf417 {
        /**
         * MicroPDF417 has only this switch, starting off.
         */
        public boolean enabled = false;
    }

    /** PDF417 */
    public static class Pdf417 {
        /**
         * PDF417 has only this switch, starting off, moved as one boolean each way.
         */
        public boolean enabled = false;
    }

    /** MaxiCode */
    public static class MaxiCode {
        /**
         * MaxiCode has only this switch, starting off.
         */
        public boolean enabled = false;
    }

    /** AztecCode */
    public static class AztecCode {
        /**
         * Aztec full range inherits enabled true and a layer range of 1 to 1 from AztecCodeBase.
         */
        public static class FullRange extends AztecCodeBase {
            FullRange() {}
        }

        /**
         * The compact Aztec variant has its own class so CLASS_COMPACT can resolve it; defaults as
         * in AztecCodeBase.
         */
        public static class Compact extends AztecCodeBase {
            Compact() {}
        }

        /**
         * Aztec starts off, while fullRange and compact start with their own flags true.
         */
        public boolean enabled = false;
        /**
         * Both variants exist from construction, so the copy paths write into them directly.
         */
        public FullRange fullRange = new FullRange();
        public Compact compact = new Compact();
    }

    /** OCR */
    public static class OcrCode {
        /**
         * OCR starts off; besides this flag only profilePath is copied, read through toString and
         * written as the raw String.
         */
        public boolean enabled = false;

        /** Specify the OCR Profile file path. */
        public String profilePath = "";
    }

    /** Common settings of the Aztec Code variants. */
    public abstract static class AztecCodeBase {
        /**
         * Variant flags start true, so with the parent AztecCode flag off by default a variant's
         * own flag is true but the symbology as a whole is still off.
         */
        public boolean enabled = true;
        /**
         * Layer range 1 to 1 by default; nothing here checks that layerMin stays at or below
         * layerMax.
         */
        public int layerMin = 1;
        public int layerMax = 1;
    }

    /** Common settings of the DataMatrix variants. */
    public abstract static class DataMatrixBase {
        /**
         * DataMatrix variant flags start true, the same pattern as AztecCodeBase.
         */
        public boolean enabled = true;
        /**
         * Code number range 1 to 1 by default, copied as plain ints with no range check.
         */
        public int codeNumberMin = 1;
        public int codeNumberMax = 1;
    }

    /** Split mode of the iQR Code. */
    public enum SplitModeIqr {
        /**
         * Each constant carries an int id, 0 to 2 here, read through getId. The copy code in this
         * file maps split modes by constant name through toString and valueOf and never uses the
         * id, so renaming a constant changes what it matches.
         */
        DISABLED(0),
        EDIT(1),
        NON_EDIT(2);

        /**
         * The numeric code of each constant, fixed at construction.
         */
        private final int id;

        /**
         * Enum constructors are implicitly private; each constant above passes its id here once,
         * when the enum class initializes.
         */
        SplitModeIqr(int id) {
            this.id = id;
        }

        /**
         * Returns the number given in the constant's declaration, for example 2 for NON_EDIT.
         */
        public int getId() {
            return id;
        }
    }

    /** Common settings of the QR Code variants. */
    public abstract static class QrCodeBase {
        /**
         * QR family flags start true; Sqrc sets its own to false in its constructor.
         */
        public boolean enabled = true;
        /**
         * Version range 1 to 1 by default for QR models, Micro QR, SQRC and the iQR variants
         * alike.
         */
        public int versionMin = 1;
        public int versionMax = 1;
    }

    /** Split mode of the QR Code. */
    public enum SplitModeQr {
        /**
         * The QR split mode has four constants with ids 0 to 3; BATCH_EDIT exists only here, not
         * in SplitModeIqr. As with SplitModeIqr, the copy code matches constants by name, not by
         * id.
         */
        DISABLED(0),
        EDIT(1),
        BATCH_EDIT(2),
        NON_EDIT(3);

        private final int id;

        /**
         * Stores the id given in each constant's declaration, for example 3 for NON_EDIT.
         */
        SplitModeQr(int id) {
            this.id = id;
        }

        /**
         * Returns the number fixed in the declaration; nothing in this file calls it.
         */
        public int getId() {
            return id;
        }
    }

    /** 1D symbology with a length range. */
    public abstract static class Symbology1dBaseWithLength extends Symbology1dBase {
        /**
         * Starts at 1; the ITF, STF and Codabar constructors raise it to 4, 3 and 4. The copy
         * paths move whatever ints they find, with no check against lengthMax.
         */
        public int lengthMin = 1;
        /**
         * 99 for every subclass of this base; no constructor here changes it.
         */
        public int lengthMax = 99;
    }

    /** Common settings of the 1D symbologies. */
    public abstract static class Symbology1dBase {
        /**
         * Every 1D symbology built on this base starts off; the EAN/UPC types use their own base
         * and start on.
         */
        public boolean enabled = false;
    }

    /** Add-on settings of EAN/UPC. */
    public static class AddOn {
        /**
         * The add-on reading starts off, while both add-on lengths start allowed.
         */
        public boolean enabled = false;
        public boolean addOn2Digit = true;
        public boolean addOn5Digit = true;
        /**
         * Starts false; both copy paths move it in the same step order as the other three add-on
         * flags.
         */
        public boolean onlyWithAddOn = false;
    }

    /** Common settings of EAN/UPC. */
    public abstract static class EanUpcBase {
        /**
         * EAN-13/UPC-A, EAN-8 and UPC-E start enabled, unlike the other 1D symbologies here.
         */
        public boolean enabled = true;
        /**
         * Each EAN/UPC instance gets its own AddOn, so changing ean8.addOn leaves ean13UpcA.addOn
         * alone; both copy paths reach all three add-ons through the one resolved addOnClass.
         */
        public AddOn addOn = new AddOn();
        /**
         * Empty by default; the read path fills it through toString, the write path sets the
         * String as it is.
         */
        public String firstCharacter = "";
        public String secondCharacter = "";
    }

    /**
     * Log tag for every message this class writes, and the start of the TAG_SYM prefix built in
     * both copy methods.
     */
    private static final String TAG = "Symbologies";

    /**
     * This is the same fully qualified name as this class. Nested names are built by appending '$'
     * and the simple name, which is the binary name Java uses for nested classes. For example,
     * CLASS_MODEL1 becomes "com.mellerix.bhtsdk.barcode.Symbologies$QrCode$Model1".
     */
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.Symbologies";

    /**
     * AddOn is nested directly in Symbologies, not in an EAN/UPC type, so one name resolves the
     * class used for all three add-on objects.
     */
    private static final String CLASS_ADDON = CLASS_TARGET + "$AddOn";
    private static final String CLASS_EAN13UPCA = CLASS_TARGET + "$Ean13UpcA";
    private static final String CLASS_EAN8 = CLASS_TARGET + "$Ean8";
    private static final String CLASS_UPCE = CLASS_TARGET + "$UpcE";

    /**
     * 1D symbologies with a length range; the class names differ from the holder field names, for
     * example Interleaved2of5 against the field itf.
     */
    private static final String CLASS_INTERLEAVED2OF5 = CLASS_TARGET + "$Interleaved2of5";
    private static final String CLASS_STANDARD2OF5 = CLASS_TARGET + "$Standard2of5";
    private static final String CLASS_CODABAR = CLASS_TARGET + "$Codabar";
    private static final String CLASS_CODE39 = CLASS_TARGET + "$Code39";
    private static final String CLASS_CODE93 = CLASS_TARGET + "$Code93";
    private static final String CLASS_CODE128 = CLASS_TARGET + "$Code128";
    private static final String CLASS_MSI = CLASS_TARGET + "$Msi";

    /**
     * The GS1 DataBar classes; Gs1Composite is resolved too, though its settings hold only a flag.
     */
    private static final String CLASS_GS1DATABAR = CLASS_TARGET + "$Gs1DataBar";
    private static final String CLASS_GS1DATABARLIMITED = CLASS_TARGET + "$Gs1DataBarLimited";
    private static final String CLASS_GS1DATABAREXPANDED = CLASS_TARGET + "$Gs1DataBarExpanded";
    private static final String CLASS_GS1COMPOSITE = CLASS_TARGET + "$Gs1Composite";

    private static final String CLASS_QRCODE = CLASS_TARGET + "$QrCode";
    private static final String CLASS_MICROQR = CLASS_TARGET + "$MicroQr";
    private static final String CLASS_RMQR = CLASS_TARGET + "$RmQr";
    /**
     * The cell classes sit inside RmQr, so their names carry two '$' segments.
     */
    private static final String CLASS_VERTICALCELL = CLASS_TARGET + "$RmQr$VerticalCell";
    private static final String CLASS_HORIZONTALCELL = CLASS_TARGET + "$RmQr$HorizontalCell";
    /**
     * Sqrc and IqrCode are nested directly in Symbologies, so their names have one segment.
     */
    private static final String CLASS_SQRC = CLASS_TARGET + "$Sqrc";
    private static final String CLASS_IQRCODE = CLASS_TARGET + "$IqrCode";

    private static final String CLASS_DATAMATRIX = CLASS_TARGET + "$DataMatrix";
    private static final String CLASS_MICROPDF417 = CLASS_TARGET + "$MicroPdf417";
    private static final String CLASS_PDF417 = CLASS_TARGET + "$Pdf417";
    private static final String CLASS_MAXICODE = CLASS_TARGET + "$MaxiCode";
    private static final String CLASS_AZTECCODE = CLASS_TARGET + "$AztecCode";
    private static final String CLASS_OCRCODE = CLASS_TARGET + "$OcrCode";

    /**
     * Built on CLASS_QRCODE because the models are nested in QrCode.
     */
    private static final String CLASS_MODEL1 = CLASS_QRCODE + "$Model1";
    private static final String CLASS_MODEL2 = CLASS_QRCODE + "$Model2";

    /**
     * The square and rectangle classes of DataMatrix and IqrCode share simple names but differ in
     * their outer class, so each pair gets its own constant.
     */
    private static final String CLASS_DATAMATRIX_SQUARE = CLASS_DATAMATRIX + "$Square";
    private static final String CLASS_DATAMATRIX_RECTANGLE = CLASS_DATAMATRIX + "$Rectangle";
    private static final String CLASS_IQRCODE_SQUARE = CLASS_IQRCODE + "$Square";
    private static final String CLASS_IQRCODE_RECTANGLE = CLASS_IQRCODE + "$Rectangle";

    /**
     * The split mode enums are resolved only by getBHTSDKObject, which needs their valueOf to
     * write a constant; the constructor converts with this file's own enums.
     */
    private static final String CLASS_SPLITMODEQR = CLASS_TARGET + "$SplitModeQr";
    private static final String CLASS_SPLITMODEIQR = CLASS_TARGET + "$SplitModeIqr";

    /**
     * Aztec variants, nested in AztecCode.
     */
    private static final String CLASS_FULLRANGE = CLASS_AZTECCODE + "$FullRange";
    private static final String CLASS_COMPACT = CLASS_AZTECCODE + "$Compact";

    /**
     * One name shared by every flag read or written; which field it finds depends on the class it
     * is looked up on.
     */
    private static final String FIELD_ENABLED = "enabled";
    /**
     * The add-on object is a field of each EAN/UPC object, not of the holder, so it is fetched
     * from the symbology object.
     */
    private static final String FIELD_ADDON = "addOn";
    private static final String FIELD_EAN13UPCA = "ean13UpcA";
    private static final String FIELD_EAN8 = "ean8";
    private static final String FIELD_UPCE = "upcE";

    /**
     * Add-on leaf fields, looked up on addOnClass.
     */
    private static final String FIELD_ADDON2DIGIT = "addOn2Digit";
    private static final String FIELD_ADDON5DIGIT = "addOn5Digit";
    private static final String FIELD_ONLYWITHADDON = "onlyWithAddOn";
    private static final String FIELD_FIRSTCHARACTER = "firstCharacter";
    private static final String FIELD_SECONDCHARACTER = "secondCharacter";

    /**
     * Holder field names, which differ from the class names, for example "itf" for Interleaved2of5
     * and "stf" for Standard2of5.
     */
    private static final String FIELD_ITF = "itf";
    private static final String FIELD_STF = "stf";
    private static final String FIELD_CODABAR = "codabar";
    private static final String FIELD_CODE39 = "code39";
    private static final String FIELD_CODE93 = "code93";
    private static final String FIELD_CODE128 = "code128";
    private static final String FIELD_MSI = "msi";

    /**
     * Length range field names, inherited from Symbology1dBaseWithLength, so one pair serves all
     * eight length-ranged types.
     */
    private static final String FIELD_LENGTHMIN = "lengthMin";
    private static final String FIELD_LENGTHMAX = "lengthMax";
    /**
     * Check digit and start/stop names; only ITF, STF, Codabar and Code39 are read or written with
     * FIELD_VERIFYCHECKDIGIT.
     */
    private static final String FIELD_VERIFYCHECKDIGIT = "verifyCheckDigit";
    private static final String FIELD_STARTSTOPCHARACTER = "startStopCharacter";
    private static final String FIELD_NUMBEROFCHECKDIGITVERIFICATION = "numberOfCheckDigitVerification";

    /**
     * Holder field names for the GS1 DataBar group.
     */
    private static final String FIELD_GS1DATABAR = "gs1DataBar";
    private static final String FIELD_GS1DATABARLIMITED = "gs1DataBarLimited";
    private static final String FIELD_GS1DATABAREXPANDED = "gs1DataBarExpanded";
    private static final String FIELD_GS1COMPOSITE = "gs1Composite";

    /**
     * Used for both GS1 DataBar and GS1 DataBar Expanded.
     */
    private static final String FIELD_STACKED = "stacked";
    /**
     * Holder field names for QR Code and Micro QR.
     */
    private static final String FIELD_QRCODE = "qrCode";
    private static final String FIELD_MICROQR = "microQr";
    /**
     * Shared by QrCode and IqrCode, which both name their split mode field splitMode.
     */
    private static final String FIELD_SPLITMODE = "splitMode";
    private static final String FIELD_MODEL1 = "model1";
    private static final String FIELD_MODEL2 = "model2";

    /**
     * Version range names, looked up on QR models, Micro QR, SQRC, iQR variants and the rMQR
     * cells.
     */
    private static final String FIELD_VERSIONMIN = "versionMin";
    private static final String FIELD_VERSIONMAX = "versionMax";

    /**
     * Lower-case "rmqr" matches the holder field rmqr, not the class RmQr.
     */
    private static final String FIELD_RMQR = "rmqr";
    /**
     * Also lower case throughout, matching the fields verticalcell and horizontalcell.
     */
    private static final String FIELD_VERTICALCELL = "verticalcell";
    private static final String FIELD_HORIZONTALCELL = "horizontalcell";
    private static final String FIELD_SQRC = "sqrc";
    private static final String FIELD_IQRCODE = "iqrCode";

    private static final String FIELD_DATAMATRIX = "dataMatrix";
    /**
     * Equal to FIELD_IQRCODE_SQUARE; each is looked up on a different class, so they find
     * different fields.
     */
    private static final String FIELD_DATAMATRIX_SQUARE = "square";
    private static final String FIELD_DATAMATRIX_RECTANGLE = "rectangle";

    /**
     * Same strings as the DataMatrix pair, kept as separate constants and looked up on the iQR
     * class.
     */
    private static final String FIELD_IQRCODE_SQUARE = "square";
    private static final String FIELD_IQRCODE_RECTANGLE = "rectangle";

    /**
     * Code number range names, used only for the DataMatrix variants.
     */
    private static final String FIELD_CODENUMBERMIN = "codeNumberMin";
    private static final String FIELD_CODENUMBERMAX = "codeNumberMax";

    /**
     * Holder field names for the remaining 2D symbologies.
     */
    private static final String FIELD_MICROPDF417 = "microPdf417";
    private static final String FIELD_PDF417 = "pdf417";
    private static final String FIELD_MAXICODE = "maxiCode";
    private static final String FIELD_AZTECCODE = "aztecCode";
    private static final String FIELD_FULLRANGE = "fullRange";
    private static final String FIELD_COMPACT = "compact";
    /**
     * Layer range names, used only for the Aztec variants.
     */
    private static final String FIELD_LAYERMIN = "layerMin";
    private static final String FIELD_LAYERMAX = "layerMax";
    /**
     * The holder field is "ocr" while its class is OcrCode.
     */
    private static final String FIELD_OCR = "ocr";
    private static final String FIELD_PROFILEPATH = "profilePath";
    /**
     * The static method every Java enum has for looking up a constant by name; getBHTSDKObject
     * calls it through reflection.
     */
    private static final String METHOD_VALUEOF = "valueOf";

    /**
     * Every symbology object is created with the holder, so both copy paths can assign into them
     * with no null checks.
     */
    public Ean13UpcA ean13UpcA = new Ean13UpcA();
    public Ean8 ean8 = new Ean8();
    public UpcE upcE = new UpcE();
    /**
     * Field names here must match the FIELD_ constants, since the other object is read and written
     * under those same names.
     */
    public Interleaved2of5 itf = new Interleaved2of5();
    public Standard2of5 stf = new Standard2of5();
    public Codabar codabar = new Codabar();
    public Code39 code39 = new Code39();
    public Code93 code93 = new Code93();
    public Code128 code128 = new Code128();
    public Msi msi = new Msi();
    public Gs1DataBar gs1DataBar = new Gs1DataBar();
    public Gs1DataBarLimited gs1DataBarLimited = new Gs1DataBarLimited();
    public Gs1DataBarExpanded gs1DataBarExpanded = new Gs1DataBarExpanded();
    public Gs1Composite gs1Composite = new Gs1Composite();
    /**
     * QR Code holds its two models and split mode inside, so it is copied as a small tree rather
     * than a flat set of values.
     */
    public QrCode qrCode = new QrCode();
    public MicroQr microQr = new MicroQr();
    /**
     * Lower-case name, matching FIELD_RMQR.
     */
    public RmQr rmqr = new RmQr();
    public Sqrc sqrc = new Sqrc();
    public IqrCode iqrCode = new IqrCode();
    public DataMatrix dataMatrix = new DataMatrix();
    public MicroPdf417 microPdf417 = new MicroPdf417();
    public Pdf417 pdf417 = new Pdf417();
    public MaxiCode maxiCode = new MaxiCode();
    public AztecCode aztecCode = new AztecCode();
    /**
     * Named ocr, matching FIELD_OCR.
     */
    public OcrCode ocr = new OcrCode();

    /**
     * Leaves every setting at the defaults set in the nested classes and fields above.
     */
    public Symbologies(){

    }

    /**
     * Reads every setting from bhtSymbologies into this new instance. A value that cannot be read
     * keeps its default, and a failure in class lookup or list unpacking skips every read, leaving
     * all defaults. Package-private, so only this package can build one from such an object.
     */
    Symbologies(Object bhtSymbologies) {

        // Prefix for each log message here, "Symbologies exception:"; NoSuchFieldException
        // messages also add a space and the field name, joined straight onto the exception
        // message.
        final String TAG_SYM = TAG + " exception:";
        try {
            // The names go in a fixed order and the returned list is unpacked below purely by
            // position, so both must change together. This list has 37 names and leaves out the
            // two split mode enums that getBHTSDKObject includes, so the two methods use different
            // indices for the same class.
            List<?> classes = ReflectionUtils.findClass(bhtSymbologies
                    , CLASS_TARGET
                    , CLASS_EAN13UPCA
                    , CLASS_ADDON
                    , CLASS_EAN8
                    , CLASS_UPCE
                    , CLASS_INTERLEAVED2OF5
                    , CLASS_STANDARD2OF5
                    , CLASS_CODABAR
                    , CLASS_CODE39
                    , CLASS_CODE93
                    , CLASS_CODE128
                    , CLASS_MSI
                    , CLASS_GS1DATABAR
                    , CLASS_GS1DATABARLIMITED
                    , CLASS_GS1DATABAREXPANDED
                    , CLASS_GS1COMPOSITE
                    , CLASS_QRCODE
                    , CLASS_MODEL1
                    , CLASS_MODEL2
                    , CLASS_MICROQR
                    , CLASS_RMQR
                    , CLASS_VERTICALCELL
                    , CLASS_HORIZONTALCELL
                    , CLASS_SQRC
                    , CLASS_IQRCODE
                    , CLASS_IQRCODE_SQUARE
                    , CLASS_IQRCODE_RECTANGLE
                    , CLASS_DATAMATRIX
                    , CLASS_DATAMATRIX_SQUARE
                    , CLASS_DATAMATRIX_RECTANGLE
                    , CLASS_MICROPDF417
                    , CLASS_PDF417
                    , CLASS_MAXICODE
                    , CLASS_AZTECCODE
                    , CLASS_FULLRANGE
                    , CLASS_COMPACT
                    , CLASS_OCRCODE
            );

            // Post-increment walks 0, 1, 2 and so on; with 37 names, the last read, ocrCode, takes
            // index 36. A shorter list throws IndexOutOfBoundsException here, caught by the outer
            // catch.
            int classIdx = 0;
            // Index 0; the class used to fetch each top-level symbology object from
            // bhtSymbologies.
            Class<?> symbologiesClass = (Class<?>) classes.get(classIdx++);
            // EAN-13 class at index 1 and AddOn at 2, matching the order of the name list.
            Class<?> ean13UpcAClass = (Class<?>) classes.get(classIdx++);
            // The single add-on class, used for the add-on objects of EAN-13, EAN-8 and UPC-E
            // alike.
            Class<?> addOnClass = (Class<?>) classes.get(classIdx++);
            Class<?> ean8 = (Class<?>) classes.get(classIdx++);
            Class<?> upcE = (Class<?>) classes.get(classIdx++);

            Class<?> itf = (Class<?>) classes.get(classIdx++);
            Class<?> stf = (Class<?>) classes.get(classIdx++);
            Class<?> codabar = (Class<?>) classes.get(classIdx++);
            Class<?> code39 = (Class<?>) classes.get(classIdx++);
            Class<?> code93 = (Class<?>) classes.get(classIdx++);

            Class<?> code128 = (Class<?>) classes.get(classIdx++);
            Class<?> msi = (Class<?>) classes.get(classIdx++);
            Class<?> gs1DataBar = (Class<?>) classes.get(classIdx++);
            Class<?> gs1DataBarLimited = (Class<?>) classes.get(classIdx++);
            Class<?> gs1DataBarExpanded = (Class<?>) classes.get(classIdx++);

            Class<?> gs1Composite = (Class<?>) classes.get(classIdx++);
            // QR Code at 16, followed directly by Model1 and Model2 at 17 and 18; in
            // getBHTSDKObject SplitModeQr sits between them.
            Class<?> qrCodeClass = (Class<?>) classes.get(classIdx++);
            Class<?> model1 = (Class<?>) classes.get(classIdx++);
            Class<?> model2 = (Class<?>) classes.get(classIdx++);
            Class<?> microQr = (Class<?>) classes.get(classIdx++);

            Class<?> rmqr = (Class<?>) classes.get(classIdx++);
            // The rMQR cell classes at 21 and 22, used to read the cell ranges from the objects
            // fetched out of the RmQr object.
            Class<?> verticalCell = (Class<?>) classes.get(classIdx++);
            Class<?> horizontalCell = (Class<?>) classes.get(classIdx++);
            Class<?> sqrc = (Class<?>) classes.get(classIdx++);
            Class<?> iqrCode = (Class<?>) classes.get(classIdx++);

            Class<?> iqrSquare = (Class<?>) classes.get(classIdx++);
            Class<?> iqrRectangle = (Class<?>) classes.get(classIdx++);
            Class<?> dataMatrix = (Class<?>) classes.get(classIdx++);
            Class<?> dmSquare = (Class<?>) classes.get(classIdx++);
            Class<?> dmRectangle = (Class<?>) classes.get(classIdx++);

            Class<?> microPdf417 = (Class<?>) classes.get(classIdx++);
            Class<?> pdf417 = (Class<?>) classes.get(classIdx++);
            Class<?> maxiCode = (Class<?>) classes.get(classIdx++);
            Class<?> aztecCode = (Class<?>) classes.get(classIdx++);
            Class<?> fullRange = (Class<?>) classes.get(classIdx++);

            Class<?> compact = (Class<?>) classes.get(classIdx++);
            // Last index, 36, matching the last name passed.
            Class<?> ocrCode = (Class<?>) classes.get(classIdx++);

            // Stays null if the fetch fails; every read from it then throws NullPointerException
            // inside Field.get, each logged separately, so all EAN-13 values keep their defaults.
            Object _ean13UpcA = null;
            try {
                // Fetches the nested EAN-13 object held by the source holder; the leaf values
                // below are read from that object, not from the holder.
                _ean13UpcA = symbologiesClass.getField(FIELD_EAN13UPCA).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_EAN13UPCA + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // The (boolean) cast unboxes a Boolean; another type throws ClassCastException and
                // null throws NullPointerException, both logged, leaving enabled at true.
                this.ean13UpcA.enabled = (boolean) ean13UpcAClass.getField(FIELD_ENABLED).get(_ean13UpcA);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            // Shared by the three EAN/UPC blocks, each fetching its own add-on object into it.
            Object addOnObj = null;

            try {
                // The add-on object is read from the EAN-13 object, so if _ean13UpcA is null this
                // fetch fails too and addOnObj stays null.
                addOnObj = ean13UpcAClass.getField(FIELD_ADDON).get(_ean13UpcA);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // The four add-on reads all go through addOnClass; with addOnObj null each throws
                // and is logged, leaving enabled false, both lengths true and onlyWithAddOn false.
                this.ean13UpcA.addOn.enabled = (boolean) addOnClass.getField(FIELD_ENABLED).get(addOnObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // A separate block per flag, so a missing addOn2Digit does not stop addOn5Digit
                // from being read.
                this.ean13UpcA.addOn.addOn2Digit = (boolean) addOnClass.getField(FIELD_ADDON2DIGIT).get(addOnObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON2DIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.ean13UpcA.addOn.addOn5Digit = (boolean) addOnClass.getField(FIELD_ADDON5DIGIT).get(addOnObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON5DIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Last add-on flag for EAN-13; on failure onlyWithAddOn stays false.
                this.ean13UpcA.addOn.onlyWithAddOn = (boolean) addOnClass.getField(FIELD_ONLYWITHADDON).get(addOnObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ONLYWITHADDON + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Converted with toString, so a null value in the source throws and firstCharacter
                // keeps its default instead of becoming null.
                this.ean13UpcA.firstCharacter = ean13UpcAClass.getField(FIELD_FIRSTCHARACTER).get(_ean13UpcA).toString();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Read the same way as firstCharacter, in its own block.
                this.ean13UpcA.secondCharacter = ean13UpcAClass.getField(FIELD_SECONDCHARACTER).get(_ean13UpcA).toString();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_SECONDCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _ean8 = null;
            try {
                // EAN-8 repeats the EAN-13 pattern on its own object: flag, add-on object, four
                // add-on flags, then two characters.
                _ean8 = symbologiesClass.getField(FIELD_EAN8).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_EAN8 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Defaults to true if this read fails, as for all three EAN/UPC types.
                this.ean8.enabled = (boolean) ean8.getField(FIELD_ENABLED).get(_ean8);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            // Reset before the EAN-8 fetch so a failed fetch cannot leave EAN-13's add-on in
            // place; without it EAN-8's add-on values would be read from EAN-13's object.
            addOnObj = null;
            try {
                // Fetched from the EAN-8 object; a failure leaves addOnObj null and all four
                // add-on reads below fail.
                addOnObj = ean8.getField(FIELD_ADDON).get(_ean8);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Same addOnClass as before, now applied to EAN-8's own add-on object.
                this.ean8.addOn.enabled = (boolean) addOnClass.getField(FIELD_ENABLED).get(addOnObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.ean8.addOn.addOn2Digit = (boolean) addOnClass.getField(FIELD_ADDON2DIGIT).get(addOnObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON2DIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.ean8.addOn.addOn5Digit = (boolean) addOnClass.getField(FIELD_ADDON5DIGIT).get(addOnObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON5DIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.ean8.addOn.onlyWithAddOn = (boolean) addOnClass.getField(FIELD_ONLYWITHADDON).get(addOnObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ONLYWITHADDON + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Read through toString; a failure keeps the EAN-8 default.
                this.ean8.firstCharacter = ean8.getField(FIELD_FIRSTCHARACTER).get(_ean8).toString();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.ean8.secondCharacter = ean8.getField(FIELD_SECONDCHARACTER).get(_ean8).toString();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_SECONDCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _upcE = null;
            try {
                // UPC-E, the last of the EAN/UPC group, follows the same seven-step pattern.
                _upcE = symbologiesClass.getField(FIELD_UPCE).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_UPCE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Reads UPC-E's flag from its own object; on failure it stays true.
                this.upcE.enabled = (boolean) upcE.getField(FIELD_ENABLED).get(_upcE);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            // Cleared again so the UPC-E add-on reads cannot fall back to EAN-8's add-on object.
            addOnObj = null;
            try {
                addOnObj = upcE.getField(FIELD_ADDON).get(_upcE);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // All four UPC-E add-on flags come from the object fetched just above.
                this.upcE.addOn.enabled = (boolean) addOnClass.getField(FIELD_ENABLED).get(addOnObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.upcE.addOn.addOn2Digit = (boolean) addOnClass.getField(FIELD_ADDON2DIGIT).get(addOnObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON2DIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.upcE.addOn.addOn5Digit = (boolean) addOnClass.getField(FIELD_ADDON5DIGIT).get(addOnObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON5DIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.upcE.addOn.onlyWithAddOn = (boolean) addOnClass.getField(FIELD_ONLYWITHADDON).get(addOnObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ONLYWITHADDON + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // The two UPC-E character settings are read through toString, like the other
                // EAN/UPC types.
                this.upcE.firstCharacter = upcE.getField(FIELD_FIRSTCHARACTER).get(_upcE).toString();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.upcE.secondCharacter = upcE.getField(FIELD_SECONDCHARACTER).get(_upcE).toString();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_SECONDCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _itf = null;
            try {
                // Holder field "itf" holds an Interleaved2of5 object; reads below use the ITF
                // class from index 5.
                _itf = symbologiesClass.getField(FIELD_ITF).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ITF + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // On failure ITF stays disabled.
                this.itf.enabled = (boolean) itf.getField(FIELD_ENABLED).get(_itf);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // An (int) cast on an Object casts to Integer and then unboxes, so a Long or a
                // String here throws ClassCastException; on failure lengthMin stays 4.
                this.itf.lengthMin = (int) itf.getField(FIELD_LENGTHMIN).get(_itf);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure lengthMax stays 99.
                this.itf.lengthMax = (int) itf.getField(FIELD_LENGTHMAX).get(_itf);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure verifyCheckDigit stays false.
                this.itf.verifyCheckDigit = (boolean) itf.getField(FIELD_VERIFYCHECKDIGIT).get(_itf);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _stf = null;
            try {
                // STF adds a start/stop character to the ITF-style fields.
                _stf = symbologiesClass.getField(FIELD_STF).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_STF + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                this.stf.enabled = (boolean) stf.getField(FIELD_ENABLED).get(_stf);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure lengthMin stays 3, the STF default.
                this.stf.lengthMin = (int) stf.getField(FIELD_LENGTHMIN).get(_stf);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.stf.lengthMax = (int) stf.getField(FIELD_LENGTHMAX).get(_stf);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.stf.verifyCheckDigit = (boolean) stf.getField(FIELD_VERIFYCHECKDIGIT).get(_stf);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Read through toString; on failure it keeps its default.
                this.stf.startStopCharacter = stf.getField(FIELD_STARTSTOPCHARACTER).get(_stf).toString();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_STARTSTOPCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _codabar = null;
            try {
                // Codabar has the same five fields as STF.
                _codabar = symbologiesClass.getField(FIELD_CODABAR).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODABAR + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                this.codabar.enabled = (boolean) codabar.getField(FIELD_ENABLED).get(_codabar);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure lengthMin stays 4.
                this.codabar.lengthMin = (int) codabar.getField(FIELD_LENGTHMIN).get(_codabar);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.codabar.lengthMax = (int) codabar.getField(FIELD_LENGTHMAX).get(_codabar);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.codabar.verifyCheckDigit = (boolean) codabar.getField(FIELD_VERIFYCHECKDIGIT).get(_codabar);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Same toString read as STF's start/stop character.
                this.codabar.startStopCharacter = codabar.getField(FIELD_STARTSTOPCHARACTER).get(_codabar).toString();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_STARTSTOPCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            Object _code39 = null;
            try {
                // Code39 has a check digit flag but no start/stop character.
                _code39 = symbologiesClass.getField(FIELD_CODE39).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODE39 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                this.code39.enabled = (boolean) code39.getField(FIELD_ENABLED).get(_code39);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure lengthMin stays 1, the base default.
                this.code39.lengthMin = (int) code39.getField(FIELD_LENGTHMIN).get(_code39);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.code39.lengthMax = (int) code39.getField(FIELD_LENGTHMAX).get(_code39);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Last Code39 value; on failure it stays false.
                this.code39.verifyCheckDigit = (boolean) code39.getField(FIELD_VERIFYCHECKDIGIT).get(_code39);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _code93 = null;
            try {
                // Code93 carries only the flag and the length range.
                _code93 = symbologiesClass.getField(FIELD_CODE93).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODE93 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                this.code93.enabled = (boolean) code93.getField(FIELD_ENABLED).get(_code93);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure the range stays 1 to 99.
                this.code93.lengthMin = (int) code93.getField(FIELD_LENGTHMIN).get(_code93);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.code93.lengthMax = (int) code93.getField(FIELD_LENGTHMAX).get(_code93);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _code128 = null;
            try {
                // Code128 carries the same three values as Code93.
                _code128 = symbologiesClass.getField(FIELD_CODE128).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODE128 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                this.code128.enabled = (boolean) code128.getField(FIELD_ENABLED).get(_code128);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Length range read through int unboxing, defaults 1 and 99.
                this.code128.lengthMin = (int) code128.getField(FIELD_LENGTHMIN).get(_code128);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.code128.lengthMax = (int) code128.getField(FIELD_LENGTHMAX).get(_code128);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _msi = null;
            try {
                // MSI adds a check digit count to the length range.
                _msi = symbologiesClass.getField(FIELD_MSI).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_MSI + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.msi.enabled = (boolean) msi.getField(FIELD_ENABLED).get(_msi);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure the MSI length range stays 1 to 99.
                this.msi.lengthMin = (int) msi.getField(FIELD_LENGTHMIN).get(_msi);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.msi.lengthMax = (int) msi.getField(FIELD_LENGTHMAX).get(_msi);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // An int, not a flag; on failure it stays 1.
                this.msi.numberOfCheckDigitVerification = (int) msi.getField(FIELD_NUMBEROFCHECKDIGITVERIFICATION).get(_msi);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_NUMBEROFCHECKDIGITVERIFICATION + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _gs1DataBar = null;
            try {
                // GS1 DataBar carries a flag and the stacked switch, no length range.
                _gs1DataBar = symbologiesClass.getField(FIELD_GS1DATABAR).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_GS1DATABAR + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.gs1DataBar.enabled = (boolean) gs1DataBar.getField(FIELD_ENABLED).get(_gs1DataBar);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure stacked stays false.
                this.gs1DataBar.stacked = (boolean) gs1DataBar.getField(FIELD_STACKED).get(_gs1DataBar);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_STACKED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _gs1DataBarLimited = null;
            try {
                // GS1 DataBar Limited has only its flag.
                _gs1DataBarLimited = symbologiesClass.getField(FIELD_GS1DATABARLIMITED).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_GS1DATABARLIMITED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure it stays disabled.
                this.gs1DataBarLimited.enabled = (boolean) gs1DataBarLimited.getField(FIELD_ENABLED).get(_gs1DataBarLimited);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _gs1DataBarExpanded = null;
            try {
                // GS1 DataBar Expanded carries a length range plus the stacked switch.
                _gs1DataBarExpanded = symbologiesClass.getField(FIELD_GS1DATABAREXPANDED).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_GS1DATABAREXPANDED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.gs1DataBarExpanded.enabled = (boolean) gs1DataBarExpanded.getField(FIELD_ENABLED).get(_gs1DataBarExpanded);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Range read through int unboxing; on failure lengthMin stays 1 and lengthMax 99.
                this.gs1DataBarExpanded.lengthMin = (int) gs1DataBarExpanded.getField(FIELD_LENGTHMIN).get(_gs1DataBarExpanded);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.gs1DataBarExpanded.lengthMax = (int) gs1DataBarExpanded.getField(FIELD_LENGTHMAX).get(_gs1DataBarExpanded);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure stacked stays false.
                this.gs1DataBarExpanded.stacked = (boolean) gs1DataBarExpanded.getField(FIELD_STACKED).get(_gs1DataBarExpanded);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_STACKED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _gs1Composite = null;
            try {
                // GS1 Composite has only its flag.
                _gs1Composite = symbologiesClass.getField(FIELD_GS1COMPOSITE).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_GS1COMPOSITE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure it stays false.
                this.gs1Composite.enabled = (boolean) gs1Composite.getField(FIELD_ENABLED).get(_gs1Composite);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _qrCodeObj = null;
            try {
                // The QR object holds the flag, split mode and both models; if it stays null, each
                // QR read below fails and keeps its default.
                _qrCodeObj = symbologiesClass.getField(FIELD_QRCODE).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_QRCODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure QR Code stays enabled, its default.
                this.qrCode.enabled = (boolean) qrCodeClass.getField(FIELD_ENABLED).get(_qrCodeObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Converts by constant name: for a source value whose toString is "EDIT" this
                // gives SplitModeQr.EDIT. A name with no match makes valueOf throw
                // IllegalArgumentException, logged, and splitMode stays DISABLED.
                this.qrCode.splitMode = SplitModeQr.valueOf(qrCodeClass.getField(FIELD_SPLITMODE).get(_qrCodeObj).toString());
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_SPLITMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _model1Obj = null;
            try {
                // The model object is fetched from the QR object, not from the holder.
                _model1Obj = qrCodeClass.getField(FIELD_MODEL1).get(_qrCodeObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_MODEL1 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Model1 values come from the Model1 class at index 17; on failure the flag stays
                // true.
                this.qrCode.model1.enabled = (boolean) model1.getField(FIELD_ENABLED).get(_model1Obj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure the Model1 range stays 1 to 1.
                this.qrCode.model1.versionMin = (int) model1.getField(FIELD_VERSIONMIN).get(_model1Obj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.qrCode.model1.versionMax = (int) model1.getField(FIELD_VERSIONMAX).get(_model1Obj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _model2Obj = null;
            try {
                // Model2 is fetched from the same QR object as Model1.
                _model2Obj = qrCodeClass.getField(FIELD_MODEL2).get(_qrCodeObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_MODEL2 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Model2 repeats the Model1 reads with the Model2 class.
                this.qrCode.model2.enabled = (boolean) model2.getField(FIELD_ENABLED).get(_model2Obj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.qrCode.model2.versionMin = (int) model2.getField(FIELD_VERSIONMIN).get(_model2Obj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.qrCode.model2.versionMax = (int) model2.getField(FIELD_VERSIONMAX).get(_model2Obj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _microQrObj = null;
            try {
                // Micro QR is a top-level field of the holder, not nested in QR Code.
                _microQrObj = symbologiesClass.getField(FIELD_MICROQR).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_MICROQR + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.microQr.enabled = (boolean) microQr.getField(FIELD_ENABLED).get(_microQrObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure the Micro QR range stays 1 to 1; its flag defaults to true.
                this.microQr.versionMin = (int) microQr.getField(FIELD_VERSIONMIN).get(_microQrObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.microQr.versionMax = (int) microQr.getField(FIELD_VERSIONMAX).get(_microQrObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _rmqrObj = null;
            try {
                // The rMQR object holds a flag and the two cell objects.
                _rmqrObj = symbologiesClass.getField(FIELD_RMQR).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_RMQR + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // On failure rMQR stays disabled.
                this.rmqr.enabled = (boolean) rmqr.getField(FIELD_ENABLED).get(_rmqrObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _verticalCell = null;
            try {
                // The vertical cell has no enabled flag, so only its two version values follow.
                _verticalCell = rmqr.getField(FIELD_VERTICALCELL).get(_rmqrObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERTICALCELL + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // On failure the vertical range stays 1 to 6.
                this.rmqr.verticalcell.versionMin = (int) verticalCell.getField(FIELD_VERSIONMIN).get(_verticalCell);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.rmqr.verticalcell.versionMax = (int) verticalCell.getField(FIELD_VERSIONMAX).get(_verticalCell);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _horizontalCell = null;
            try {
                // Fetched from the same rMQR object; if that is null this fails too.
                _horizontalCell = rmqr.getField(FIELD_HORIZONTALCELL).get(_rmqrObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_HORIZONTALCELL + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // On failure the horizontal range stays 1 to 6.
                this.rmqr.horizontalcell.versionMin = (int) horizontalCell.getField(FIELD_VERSIONMIN).get(_horizontalCell);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.rmqr.horizontalcell.versionMax = (int) horizontalCell.getField(FIELD_VERSIONMAX).get(_horizontalCell);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _sqrcObj = null;
            try {
                // SQRC is read like Micro QR: flag and version range.
                _sqrcObj = symbologiesClass.getField(FIELD_SQRC).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_SQRC + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure SQRC stays disabled, set by its constructor.
                this.sqrc.enabled = (boolean) sqrc.getField(FIELD_ENABLED).get(_sqrcObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure the SQRC range stays 1 to 1.
                this.sqrc.versionMin = (int) sqrc.getField(FIELD_VERSIONMIN).get(_sqrcObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.sqrc.versionMax = (int) sqrc.getField(FIELD_VERSIONMAX).get(_sqrcObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _iqrCodeObj = null;
            try {
                // iQR holds a flag, split mode and two variants, read in that order.
                _iqrCodeObj = symbologiesClass.getField(FIELD_IQRCODE).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_IQRCODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure iQR stays disabled.
                this.iqrCode.enabled = (boolean) iqrCode.getField(FIELD_ENABLED).get(_iqrCodeObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Converts by name into SplitModeIqr, which has DISABLED, EDIT and NON_EDIT; any
                // other name throws IllegalArgumentException, logged, and splitMode stays
                // DISABLED.
                this.iqrCode.splitMode = SplitModeIqr.valueOf(iqrCode.getField(FIELD_SPLITMODE).get(_iqrCodeObj).toString());
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_SPLITMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _iqrSquareObj = null;
            try {
                // "square" is looked up on the iQR class here, so it finds iQR's square, not
                // DataMatrix's.
                _iqrSquareObj = iqrCode.getField(FIELD_IQRCODE_SQUARE).get(_iqrCodeObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_IQRCODE_SQUARE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // The square variant's flag, range and class come from index 25; on failure the
                // flag stays true.
                this.iqrCode.square.enabled = (boolean) iqrSquare.getField(FIELD_ENABLED).get(_iqrSquareObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure the iQR square range stays 1 to 1.
                this.iqrCode.square.versionMin = (int) iqrSquare.getField(FIELD_VERSIONMIN).get(_iqrSquareObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.iqrCode.square.versionMax = (int) iqrSquare.getField(FIELD_VERSIONMAX).get(_iqrSquareObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception ex) {
                Log.e(TAG, TAG_SYM + ex.getMessage(), ex);
            }

            Object _iqrRectangleObj = null;
            try {
                // The rectangle variant is fetched from the same iQR object.
                _iqrRectangleObj = iqrCode.getField(FIELD_IQRCODE_RECTANGLE).get(_iqrCodeObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_IQRCODE_RECTANGLE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.iqrCode.rectangle.enabled = (boolean) iqrRectangle.getField(FIELD_ENABLED).get(_iqrRectangleObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.iqrCode.rectangle.versionMin = (int) iqrRectangle.getField(FIELD_VERSIONMIN).get(_iqrRectangleObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.iqrCode.rectangle.versionMax = (int) iqrRectangle.getField(FIELD_VERSIONMAX).get(_iqrRectangleObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _dataMatrixObj = null;
            try {
                // DataMatrix holds a flag and two variants, each with a code number range.
                _dataMatrixObj = symbologiesClass.getField(FIELD_DATAMATRIX).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_DATAMATRIX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure DataMatrix stays disabled.
                this.dataMatrix.enabled = (boolean) dataMatrix.getField(FIELD_ENABLED).get(_dataMatrixObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _dmSquare = null;
            try {
                // Looked up on the DataMatrix class, so "square" finds DataMatrix's variant here.
                _dmSquare = dataMatrix.getField(FIELD_DATAMATRIX_SQUARE).get(_dataMatrixObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_DATAMATRIX_SQUARE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // The square variant's flag; on failure it stays true.
                this.dataMatrix.square.enabled = (boolean) dmSquare.getField(FIELD_ENABLED).get(_dmSquare);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Code number range read through int unboxing; defaults 1 and 1.
                this.dataMatrix.square.codeNumberMin = (int) dmSquare.getField(FIELD_CODENUMBERMIN).get(_dmSquare);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODENUMBERMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.dataMatrix.square.codeNumberMax = (int) dmSquare.getField(FIELD_CODENUMBERMAX).get(_dmSquare);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODENUMBERMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _dmRectangle = null;
            try {
                // The rectangle variant is fetched from the same DataMatrix object.
                _dmRectangle = dataMatrix.getField(FIELD_DATAMATRIX_RECTANGLE).get(_dataMatrixObj);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_DATAMATRIX_RECTANGLE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.dataMatrix.rectangle.enabled = (boolean) dmRectangle.getField(FIELD_ENABLED).get(_dmRectangle);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure the rectangle's range stays 1 to 1.
                this.dataMatrix.rectangle.codeNumberMin = (int) dmRectangle.getField(FIELD_CODENUMBERMIN).get(_dmRectangle);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODENUMBERMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.dataMatrix.rectangle.codeNumberMax = (int) dmRectangle.getField(FIELD_CODENUMBERMAX).get(_dmRectangle);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODENUMBERMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _microPdf417 = null;
            try {
                // MicroPDF417, PDF417 and MaxiCode each carry only a flag, read in two steps.
                _microPdf417 = symbologiesClass.getField(FIELD_MICROPDF417).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_MICROPDF417 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.microPdf417.enabled = (boolean) microPdf417.getField(FIELD_ENABLED).get(_microPdf417);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _pdf417 = null;
            try {
                // PDF417's object, then its flag below.
                _pdf417 = symbologiesClass.getField(FIELD_PDF417).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_PDF417 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.pdf417.enabled = (boolean) pdf417.getField(FIELD_ENABLED).get(_pdf417);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _maxiCode = null;
            try {
                // MaxiCode's object, then its flag below.
                _maxiCode = symbologiesClass.getField(FIELD_MAXICODE).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_MAXICODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.maxiCode.enabled = (boolean) maxiCode.getField(FIELD_ENABLED).get(_maxiCode);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _aztecCode = null;
            try {
                // The Aztec object holds a flag and two variants with layer ranges.
                _aztecCode = symbologiesClass.getField(FIELD_AZTECCODE).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_AZTECCODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure Aztec stays disabled.
                this.aztecCode.enabled = (boolean) aztecCode.getField(FIELD_ENABLED).get(_aztecCode);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _fullRange = null;
            try {
                // The full range variant is fetched from the Aztec object.
                _fullRange = aztecCode.getField(FIELD_FULLRANGE).get(_aztecCode);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_FULLRANGE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure the full range flag stays true.
                this.aztecCode.fullRange.enabled = (boolean) fullRange.getField(FIELD_ENABLED).get(_fullRange);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Layer range read through int unboxing; defaults 1 and 1.
                this.aztecCode.fullRange.layerMin = (int) fullRange.getField(FIELD_LAYERMIN).get(_fullRange);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LAYERMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.aztecCode.fullRange.layerMax = (int) fullRange.getField(FIELD_LAYERMAX).get(_fullRange);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LAYERMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _compact = null;
            try {
                // The compact variant, fetched from the same Aztec object.
                _compact = aztecCode.getField(FIELD_COMPACT).get(_aztecCode);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_COMPACT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.aztecCode.compact.enabled = (boolean) compact.getField(FIELD_ENABLED).get(_compact);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure the compact range stays 1 to 1.
                this.aztecCode.compact.layerMin = (int) compact.getField(FIELD_LAYERMIN).get(_compact);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LAYERMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                this.aztecCode.compact.layerMax = (int) compact.getField(FIELD_LAYERMAX).get(_compact);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LAYERMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _ocr = null;
            try {
                // OCR's object, the last one read.
                _ocr = symbologiesClass.getField(FIELD_OCR).get(bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_OCR + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // On failure OCR stays disabled.
                this.ocr.enabled = (boolean) ocrCode.getField(FIELD_ENABLED).get(_ocr);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Read through toString; on failure profilePath keeps its default.
                this.ocr.profilePath = ocrCode.getField(FIELD_PROFILEPATH).get(_ocr).toString();
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_PROFILEPATH + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
        } catch (Exception e) {
            // Reached only when something outside the per-value blocks throws, in practice
            // findClass or the list unpacking; as those come before any read, the instance then
            // holds only defaults.
            Log.e(TAG, TAG_SYM + e.getMessage(), e);
        }
    }

    /**
     * Writes every setting held in sym into _bhtSymbologies in place and returns that same object.
     * It returns null when sym is null, or when a failure happens outside the per-value blocks,
     * such as class lookup or list indexing. Failures inside a per-value block are only logged. A
     * non-null result therefore does not mean every value was written.
     */
    static Object getBHTSDKObject(Symbologies sym, Object _bhtSymbologies) {

        // Same prefix as in the constructor, so messages from both directions share the tag
        // format.
        final String TAG_SYM = TAG + " exception:";
        try {
            // Only sym is checked. A null _bhtSymbologies leads either to a failure the outer
            // catch turns into null or to logged failures in every block and a return of that
            // null, so the result is null either way.
            if (sym == null) {
                Log.e(TAG, " getBHTSDKObject param is null");
                return null;
            }
            // Receiver for the static valueOf calls.
            Object obj = new Object();
            // Unlike the constructor's list this one has 39 names, adding SplitModeQr after QR
            // Code and SplitModeIqr after iQR, so every index from QR Code's onward differs
            // between the two methods.
            List<?> classes = ReflectionUtils.findClass(_bhtSymbologies
                    , CLASS_TARGET
                    , CLASS_EAN13UPCA
                    , CLASS_ADDON
                    , CLASS_EAN8
                    , CLASS_UPCE
                    , CLASS_INTERLEAVED2OF5
                    , CLASS_STANDARD2OF5
                    , CLASS_CODABAR
                    , CLASS_CODE39
                    , CLASS_CODE93
                    , CLASS_CODE128
                    , CLASS_MSI
                    , CLASS_GS1DATABAR
                    , CLASS_GS1DATABARLIMITED
                    , CLASS_GS1DATABAREXPANDED
                    , CLASS_GS1COMPOSITE
                    , CLASS_QRCODE
                    , CLASS_SPLITMODEQR
                    , CLASS_MODEL1
                    , CLASS_MODEL2
                    , CLASS_MICROQR
                    , CLASS_RMQR
                    , CLASS_VERTICALCELL
                    , CLASS_HORIZONTALCELL
                    , CLASS_SQRC
                    , CLASS_IQRCODE
                    , CLASS_SPLITMODEIQR
                    , CLASS_IQRCODE_SQUARE
                    , CLASS_IQRCODE_RECTANGLE
                    , CLASS_DATAMATRIX
                    , CLASS_DATAMATRIX_SQUARE
                    , CLASS_DATAMATRIX_RECTANGLE
                    , CLASS_MICROPDF417
                    , CLASS_PDF417
                    , CLASS_MAXICODE
                    , CLASS_AZTECCODE
                    , CLASS_FULLRANGE
                    , CLASS_COMPACT
                    , CLASS_OCRCODE
            );

            // Walks 0 to 38; a shorter list throws IndexOutOfBoundsException here and the outer
            // catch returns null with nothing written.
            int classIdx = 0;
            // Index 0, used to fetch each top-level symbology object from _bhtSymbologies.
            Class<?> symbologiesClass = (Class<?>) classes.get(classIdx++);
            Class<?> ean13UpcAClass = (Class<?>) classes.get(classIdx++);
            Class<?> addOnClass = (Class<?>) classes.get(classIdx++);
            Class<?> ean8 = (Class<?>) classes.get(classIdx++);
            Class<?> upcE = (Class<?>) classes.get(classIdx++);

            Class<?> itf = (Class<?>) classes.get(classIdx++);
            Class<?> stf = (Class<?>) classes.get(classIdx++);
            Class<?> codabar = (Class<?>) classes.get(classIdx++);
            Class<?> code39 = (Class<?>) classes.get(classIdx++);
            Class<?> code93 = (Class<?>) classes.get(classIdx++);

            Class<?> code128 = (Class<?>) classes.get(classIdx++);
            Class<?> msi = (Class<?>) classes.get(classIdx++);
            Class<?> gs1DataBar = (Class<?>) classes.get(classIdx++);
            Class<?> gs1DataBarLimited = (Class<?>) classes.get(classIdx++);
            Class<?> gs1DataBarExpanded = (Class<?>) classes.get(classIdx++);

            Class<?> gs1Composite = (Class<?>) classes.get(classIdx++);
            Class<?> qrCode = (Class<?>) classes.get(classIdx++);
            // Index 17, used only to call valueOf when writing the QR split mode.
            Class<?> splitModeQr = (Class<?>) classes.get(classIdx++);
            Class<?> model1 = (Class<?>) classes.get(classIdx++);
            Class<?> model2 = (Class<?>) classes.get(classIdx++);

            Class<?> microQr = (Class<?>) classes.get(classIdx++);
            Class<?> rmqr = (Class<?>) classes.get(classIdx++);
            Class<?> verticalCell = (Class<?>) classes.get(classIdx++);
            Class<?> horizontalCell = (Class<?>) classes.get(classIdx++);
            Class<?> sqrc = (Class<?>) classes.get(classIdx++);

            Class<?> iqrCode = (Class<?>) classes.get(classIdx++);
            // Index 26, used only to call valueOf when writing the iQR split mode.
            Class<?> splitModeIqr = (Class<?>) classes.get(classIdx++);
            Class<?> iqrSquare = (Class<?>) classes.get(classIdx++);
            Class<?> iqrRectangle = (Class<?>) classes.get(classIdx++);
            Class<?> dataMatrix = (Class<?>) classes.get(classIdx++);

            Class<?> dmSquare = (Class<?>) classes.get(classIdx++);
            Class<?> dmRectangle = (Class<?>) classes.get(classIdx++);
            Class<?> microPdf417 = (Class<?>) classes.get(classIdx++);
            Class<?> pdf417 = (Class<?>) classes.get(classIdx++);
            Class<?> maxiCode = (Class<?>) classes.get(classIdx++);

            Class<?> aztecCode = (Class<?>) classes.get(classIdx++);
            Class<?> fullRange = (Class<?>) classes.get(classIdx++);
            Class<?> compact = (Class<?>) classes.get(classIdx++);
            // Last index, 38, matching the last of the 39 names.
            Class<?> ocrCode = (Class<?>) classes.get(classIdx++);

            Object _ean13UpcA = null;
            try {
                // Writes go into the nested objects the target already holds; no nested object is
                // ever replaced, only its leaf fields and the two split mode fields.
                _ean13UpcA = symbologiesClass.getField(FIELD_EAN13UPCA).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_EAN13UPCA + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // The boolean is boxed for Field.set, which unwraps it for a primitive field; a
                // field of another type makes set throw IllegalArgumentException, logged, and the
                // target keeps its old value.
                ean13UpcAClass.getField(FIELD_ENABLED).set(_ean13UpcA, sym.ean13UpcA.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object addOnObj = null;
            try {
                // The target's existing add-on object; if it cannot be fetched, the four add-on
                // writes fail and the target's add-on values stay as they were.
                addOnObj = ean13UpcAClass.getField(FIELD_ADDON).get(_ean13UpcA);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Add-on values go in one block per flag, so one missing field does not stop the
                // others.
                addOnClass.getField(FIELD_ENABLED).set(addOnObj, sym.ean13UpcA.addOn.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Written as a boxed boolean like the other flags.
                addOnClass.getField(FIELD_ADDON2DIGIT).set(addOnObj, sym.ean13UpcA.addOn.addOn2Digit);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON2DIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                addOnClass.getField(FIELD_ADDON5DIGIT).set(addOnObj, sym.ean13UpcA.addOn.addOn5Digit);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON5DIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Last EAN-13 add-on flag.
                addOnClass.getField(FIELD_ONLYWITHADDON).set(addOnObj, sym.ean13UpcA.addOn.onlyWithAddOn);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ONLYWITHADDON + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Unlike the read side, no toString is applied here, so a null firstCharacter in
                // sym is written as null.
                ean13UpcAClass.getField(FIELD_FIRSTCHARACTER).set(_ean13UpcA, sym.ean13UpcA.firstCharacter);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Written as the raw String, like firstCharacter.
                ean13UpcAClass.getField(FIELD_SECONDCHARACTER).set(_ean13UpcA, sym.ean13UpcA.secondCharacter);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_SECONDCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _ean8 = null;
            try {
                // EAN-8 repeats the EAN-13 write steps on the target's EAN-8 object.
                _ean8 = symbologiesClass.getField(FIELD_EAN8).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_EAN8 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Written into the target's EAN-8 object.
                ean8.getField(FIELD_ENABLED).set(_ean8, sym.ean8.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            // Reset so a failed fetch cannot send EAN-8's add-on values into EAN-13's add-on
            // object.
            addOnObj = null;
            try {
                addOnObj = ean8.getField(FIELD_ADDON).get(_ean8);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Writes EAN-8's add-on flags through the shared addOnClass.
                addOnClass.getField(FIELD_ENABLED).set(addOnObj, sym.ean8.addOn.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                addOnClass.getField(FIELD_ADDON2DIGIT).set(addOnObj, sym.ean8.addOn.addOn2Digit);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON2DIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                addOnClass.getField(FIELD_ADDON5DIGIT).set(addOnObj, sym.ean8.addOn.addOn5Digit);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON5DIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                addOnClass.getField(FIELD_ONLYWITHADDON).set(addOnObj, sym.ean8.addOn.onlyWithAddOn);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ONLYWITHADDON + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // EAN-8 characters written as raw Strings.
                ean8.getField(FIELD_FIRSTCHARACTER).set(_ean8, sym.ean8.firstCharacter);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                ean8.getField(FIELD_SECONDCHARACTER).set(_ean8, sym.ean8.secondCharacter);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_SECONDCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _upcE = null;
            try {
                // UPC-E, the last of the EAN/UPC group.
                _upcE = symbologiesClass.getField(FIELD_UPCE).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_UPCE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Written into the target's UPC-E object.
                upcE.getField(FIELD_ENABLED).set(_upcE, sym.upcE.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            // Cleared again so UPC-E's add-on values cannot land in EAN-8's add-on object.
            addOnObj = null;
            try {
                addOnObj = upcE.getField(FIELD_ADDON).get(_upcE);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // UPC-E's four add-on flags follow, each in its own block.
                addOnClass.getField(FIELD_ENABLED).set(addOnObj, sym.upcE.addOn.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                addOnClass.getField(FIELD_ADDON2DIGIT).set(addOnObj, sym.upcE.addOn.addOn2Digit);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON2DIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                addOnClass.getField(FIELD_ADDON5DIGIT).set(addOnObj, sym.upcE.addOn.addOn5Digit);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ADDON5DIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                addOnClass.getField(FIELD_ONLYWITHADDON).set(addOnObj, sym.upcE.addOn.onlyWithAddOn);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ONLYWITHADDON + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // UPC-E characters written as raw Strings.
                upcE.getField(FIELD_FIRSTCHARACTER).set(_upcE, sym.upcE.firstCharacter);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_FIRSTCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                upcE.getField(FIELD_SECONDCHARACTER).set(_upcE, sym.upcE.secondCharacter);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_SECONDCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _itf = null;
            try {
                // The target's ITF object, held in its field "itf".
                _itf = symbologiesClass.getField(FIELD_ITF).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ITF + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Flag written first, then the length range and check digit flag.
                itf.getField(FIELD_ENABLED).set(_itf, sym.itf.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // The int is boxed for Field.set; a target field of another type throws
                // IllegalArgumentException, logged.
                itf.getField(FIELD_LENGTHMIN).set(_itf, sym.itf.lengthMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Written as sym holds it; nothing checks it against lengthMin.
                itf.getField(FIELD_LENGTHMAX).set(_itf, sym.itf.lengthMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Last ITF value.
                itf.getField(FIELD_VERIFYCHECKDIGIT).set(_itf, sym.itf.verifyCheckDigit);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _stf = null;
            try {
                // The target's STF object.
                _stf = symbologiesClass.getField(FIELD_STF).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_STF + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // STF's five values follow, matching the read order.
                stf.getField(FIELD_ENABLED).set(_stf, sym.stf.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Length range written as boxed ints.
                stf.getField(FIELD_LENGTHMIN).set(_stf, sym.stf.lengthMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                stf.getField(FIELD_LENGTHMAX).set(_stf, sym.stf.lengthMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                stf.getField(FIELD_VERIFYCHECKDIGIT).set(_stf, sym.stf.verifyCheckDigit);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Written as the raw String.
                stf.getField(FIELD_STARTSTOPCHARACTER).set(_stf, sym.stf.startStopCharacter);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_STARTSTOPCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _codabar = null;
            try {
                // The target's Codabar object.
                _codabar = symbologiesClass.getField(FIELD_CODABAR).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODABAR + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                codabar.getField(FIELD_ENABLED).set(_codabar, sym.codabar.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Same five values as STF.
                codabar.getField(FIELD_LENGTHMIN).set(_codabar, sym.codabar.lengthMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                codabar.getField(FIELD_LENGTHMAX).set(_codabar, sym.codabar.lengthMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                codabar.getField(FIELD_VERIFYCHECKDIGIT).set(_codabar, sym.codabar.verifyCheckDigit);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Written as the raw String.
                codabar.getField(FIELD_STARTSTOPCHARACTER).set(_codabar, sym.codabar.startStopCharacter);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_STARTSTOPCHARACTER + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _code39 = null;
            try {
                // The target's Code39 object.
                _code39 = symbologiesClass.getField(FIELD_CODE39).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODE39 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                code39.getField(FIELD_ENABLED).set(_code39, sym.code39.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Length range, then the check digit flag.
                code39.getField(FIELD_LENGTHMIN).set(_code39, sym.code39.lengthMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                code39.getField(FIELD_LENGTHMAX).set(_code39, sym.code39.lengthMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Last Code39 value.
                code39.getField(FIELD_VERIFYCHECKDIGIT).set(_code39, sym.code39.verifyCheckDigit);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERIFYCHECKDIGIT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _code93 = null;
            try {
                // The target's Code93 object, carrying only flag and range.
                _code93 = symbologiesClass.getField(FIELD_CODE93).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODE93 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                code93.getField(FIELD_ENABLED).set(_code93, sym.code93.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Range written as boxed ints.
                code93.getField(FIELD_LENGTHMIN).set(_code93, sym.code93.lengthMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                code93.getField(FIELD_LENGTHMAX).set(_code93, sym.code93.lengthMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _code128 = null;
            try {
                // The target's Code128 object.
                _code128 = symbologiesClass.getField(FIELD_CODE128).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODE128 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                code128.getField(FIELD_ENABLED).set(_code128, sym.code128.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Range written as boxed ints.
                code128.getField(FIELD_LENGTHMIN).set(_code128, sym.code128.lengthMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                code128.getField(FIELD_LENGTHMAX).set(_code128, sym.code128.lengthMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _msi = null;
            try {
                // The target's MSI object.
                _msi = symbologiesClass.getField(FIELD_MSI).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_MSI + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                msi.getField(FIELD_ENABLED).set(_msi, sym.msi.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                msi.getField(FIELD_LENGTHMIN).set(_msi, sym.msi.lengthMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Upper length bound for MSI.
                msi.getField(FIELD_LENGTHMAX).set(_msi, sym.msi.lengthMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // An int, written boxed like the range.
                msi.getField(FIELD_NUMBEROFCHECKDIGITVERIFICATION).set(_msi, sym.msi.numberOfCheckDigitVerification);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_NUMBEROFCHECKDIGITVERIFICATION + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _gs1DataBar = null;
            try {
                // The target's GS1 DataBar object.
                _gs1DataBar = symbologiesClass.getField(FIELD_GS1DATABAR).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_GS1DATABAR + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                gs1DataBar.getField(FIELD_ENABLED).set(_gs1DataBar, sym.gs1DataBar.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Stacked switch, written after the flag.
                gs1DataBar.getField(FIELD_STACKED).set(_gs1DataBar, sym.gs1DataBar.stacked);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_STACKED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _gs1DataBarLimited = null;
            try {
                // The target's GS1 DataBar Limited object, flag only.
                _gs1DataBarLimited = symbologiesClass.getField(FIELD_GS1DATABARLIMITED).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_GS1DATABARLIMITED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Written into the Limited object.
                gs1DataBarLimited.getField(FIELD_ENABLED).set(_gs1DataBarLimited, sym.gs1DataBarLimited.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _gs1DataBarExpanded = null;
            try {
                // The target's GS1 DataBar Expanded object.
                _gs1DataBarExpanded = symbologiesClass.getField(FIELD_GS1DATABAREXPANDED).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_GS1DATABAREXPANDED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                gs1DataBarExpanded.getField(FIELD_ENABLED).set(_gs1DataBarExpanded, sym.gs1DataBarExpanded.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Length range, then stacked.
                gs1DataBarExpanded.getField(FIELD_LENGTHMIN).set(_gs1DataBarExpanded, sym.gs1DataBarExpanded.lengthMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                gs1DataBarExpanded.getField(FIELD_LENGTHMAX).set(_gs1DataBarExpanded, sym.gs1DataBarExpanded.lengthMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LENGTHMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Last Expanded value.
                gs1DataBarExpanded.getField(FIELD_STACKED).set(_gs1DataBarExpanded, sym.gs1DataBarExpanded.stacked);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_STACKED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _gs1Composite = null;
            try {
                // The target's GS1 Composite object, flag only.
                _gs1Composite = symbologiesClass.getField(FIELD_GS1COMPOSITE).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_GS1COMPOSITE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Written into the Composite object.
                gs1Composite.getField(FIELD_ENABLED).set(_gs1Composite, sym.gs1Composite.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _qrCode = null;
            try {
                // The target's QR object; its flag, split mode and both models are written into
                // it.
                _qrCode = symbologiesClass.getField(FIELD_QRCODE).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_QRCODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // QR flag written first.
                qrCode.getField(FIELD_ENABLED).set(_qrCode, sym.qrCode.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            // Kept in its own variable because the value and the field are found in separate
            // blocks.
            Field qrSplitModeField = null;
            try {
                // A missing splitMode is logged here; the field then stays null and the next
                // block's set throws NullPointerException, logged by its generic catch.
                qrSplitModeField = qrCode.getField(FIELD_SPLITMODE);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_SPLITMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Converts by name: BATCH_EDIT in sym becomes "BATCH_EDIT", and the target enum's
                // valueOf returns its matching constant, which set stores. valueOf is static, so
                // obj is ignored as receiver; a name with no match surfaces as
                // InvocationTargetException, logged.
                qrSplitModeField.set(_qrCode, splitModeQr.getMethod(METHOD_VALUEOF, String.class).invoke(obj, sym.qrCode.splitMode.toString()));
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG_SYM + " " + METHOD_VALUEOF + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _model1 = null;
            try {
                // Model1 is fetched from the target's QR object.
                _model1 = qrCode.getField(FIELD_MODEL1).get(_qrCode);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_MODEL1 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Model1's flag, then its version range.
                model1.getField(FIELD_ENABLED).set(_model1, sym.qrCode.model1.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Version range written as boxed ints.
                model1.getField(FIELD_VERSIONMIN).set(_model1, sym.qrCode.model1.versionMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                model1.getField(FIELD_VERSIONMAX).set(_model1, sym.qrCode.model1.versionMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _model2 = null;
            try {
                // Model2 is fetched from the same QR object.
                _model2 = qrCode.getField(FIELD_MODEL2).get(_qrCode);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_MODEL2 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                model2.getField(FIELD_ENABLED).set(_model2, sym.qrCode.model2.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Model2 range written like Model1's.
                model2.getField(FIELD_VERSIONMIN).set(_model2, sym.qrCode.model2.versionMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                model2.getField(FIELD_VERSIONMAX).set(_model2, sym.qrCode.model2.versionMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _microQr = null;
            try {
                // The target's Micro QR object.
                _microQr = symbologiesClass.getField(FIELD_MICROQR).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_MICROQR + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Flag, then version range.
                microQr.getField(FIELD_ENABLED).set(_microQr, sym.microQr.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Range written as boxed ints.
                microQr.getField(FIELD_VERSIONMIN).set(_microQr, sym.microQr.versionMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                microQr.getField(FIELD_VERSIONMAX).set(_microQr, sym.microQr.versionMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _rmqr = null;
            try {
                // The target's rMQR object.
                _rmqr = symbologiesClass.getField(FIELD_RMQR).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_RMQR + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // rMQR flag, then the two cell objects.
                rmqr.getField(FIELD_ENABLED).set(_rmqr, sym.rmqr.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _verticalCell = null;
            try {
                // Fetched from the target's rMQR object.
                _verticalCell = rmqr.getField(FIELD_VERTICALCELL).get(_rmqr);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERTICALCELL + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // The cells have no flag, so only their ranges are written.
                verticalCell.getField(FIELD_VERSIONMIN).set(_verticalCell, sym.rmqr.verticalcell.versionMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                verticalCell.getField(FIELD_VERSIONMAX).set(_verticalCell, sym.rmqr.verticalcell.versionMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _horizontalCell = null;
            try {
                // Fetched from the same rMQR object.
                _horizontalCell = rmqr.getField(FIELD_HORIZONTALCELL).get(_rmqr);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_HORIZONTALCELL + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Horizontal range written as boxed ints.
                horizontalCell.getField(FIELD_VERSIONMIN).set(_horizontalCell, sym.rmqr.horizontalcell.versionMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                horizontalCell.getField(FIELD_VERSIONMAX).set(_horizontalCell, sym.rmqr.horizontalcell.versionMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _sqrc = null;
            try {
                // The target's SQRC object.
                _sqrc = symbologiesClass.getField(FIELD_SQRC).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_SQRC + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Flag, then version range.
                sqrc.getField(FIELD_ENABLED).set(_sqrc, sym.sqrc.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Range written as boxed ints.
                sqrc.getField(FIELD_VERSIONMIN).set(_sqrc, sym.sqrc.versionMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                sqrc.getField(FIELD_VERSIONMAX).set(_sqrc, sym.sqrc.versionMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _iqrCode = null;
            try {
                // The target's iQR object.
                _iqrCode = symbologiesClass.getField(FIELD_IQRCODE).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_IQRCODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // iQR flag, then split mode, then variants.
                iqrCode.getField(FIELD_ENABLED).set(_iqrCode, sym.iqrCode.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            // Looked up in its own block, as for QR.
            Field iqrSplitModeField = null;
            try {
                iqrSplitModeField = iqrCode.getField(FIELD_SPLITMODE);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_SPLITMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Converts by name into the target's SplitModeIqr: EDIT in sym becomes "EDIT" and
                // then the target's EDIT. If iqrSplitModeField is null, set throws
                // NullPointerException, logged.
                iqrSplitModeField.set(_iqrCode, splitModeIqr.getMethod(METHOD_VALUEOF, String.class).invoke(obj, sym.iqrCode.splitMode.toString()));
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG_SYM + " " + METHOD_VALUEOF + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _iqrSquare = null;
            try {
                // "square" looked up on the iQR class, so it finds iQR's square.
                _iqrSquare = iqrCode.getField(FIELD_IQRCODE_SQUARE).get(_iqrCode);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_IQRCODE_SQUARE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Square flag, then version range.
                iqrSquare.getField(FIELD_ENABLED).set(_iqrSquare, sym.iqrCode.square.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Range written as boxed ints.
                iqrSquare.getField(FIELD_VERSIONMIN).set(_iqrSquare, sym.iqrCode.square.versionMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                iqrSquare.getField(FIELD_VERSIONMAX).set(_iqrSquare, sym.iqrCode.square.versionMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _iqrRectangle = null;
            try {
                // Rectangle fetched from the same iQR object.
                _iqrRectangle = iqrCode.getField(FIELD_IQRCODE_RECTANGLE).get(_iqrCode);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_IQRCODE_RECTANGLE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Rectangle flag, then its range below.
                iqrRectangle.getField(FIELD_ENABLED).set(_iqrRectangle, sym.iqrCode.rectangle.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                iqrRectangle.getField(FIELD_VERSIONMIN).set(_iqrRectangle, sym.iqrCode.rectangle.versionMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                iqrRectangle.getField(FIELD_VERSIONMAX).set(_iqrRectangle, sym.iqrCode.rectangle.versionMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_VERSIONMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _dataMatrix = null;
            try {
                // The target's DataMatrix object.
                _dataMatrix = symbologiesClass.getField(FIELD_DATAMATRIX).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_DATAMATRIX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // DataMatrix flag, then the two variants.
                dataMatrix.getField(FIELD_ENABLED).set(_dataMatrix, sym.dataMatrix.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _dmSquare = null;
            try {
                // Looked up on the DataMatrix class, so "square" finds its variant.
                _dmSquare = dataMatrix.getField(FIELD_DATAMATRIX_SQUARE).get(_dataMatrix);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_DATAMATRIX_SQUARE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Square flag, then code number range.
                dmSquare.getField(FIELD_ENABLED).set(_dmSquare, sym.dataMatrix.square.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Range written as boxed ints.
                dmSquare.getField(FIELD_CODENUMBERMIN).set(_dmSquare, sym.dataMatrix.square.codeNumberMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODENUMBERMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                dmSquare.getField(FIELD_CODENUMBERMAX).set(_dmSquare, sym.dataMatrix.square.codeNumberMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODENUMBERMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _dmRectangle = null;
            try {
                // Rectangle fetched from the same DataMatrix object.
                _dmRectangle = dataMatrix.getField(FIELD_DATAMATRIX_RECTANGLE).get(_dataMatrix);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_DATAMATRIX_RECTANGLE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                dmRectangle.getField(FIELD_ENABLED).set(_dmRectangle, sym.dataMatrix.rectangle.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Rectangle range written like square's.
                dmRectangle.getField(FIELD_CODENUMBERMIN).set(_dmRectangle, sym.dataMatrix.rectangle.codeNumberMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODENUMBERMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                dmRectangle.getField(FIELD_CODENUMBERMAX).set(_dmRectangle, sym.dataMatrix.rectangle.codeNumberMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_CODENUMBERMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _microPdf417 = null;
            try {
                // MicroPDF417, PDF417 and MaxiCode each take only a flag.
                _microPdf417 = symbologiesClass.getField(FIELD_MICROPDF417).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_MICROPDF417 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Written into the MicroPDF417 object.
                microPdf417.getField(FIELD_ENABLED).set(_microPdf417, sym.microPdf417.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _pdf417 = null;
            try {
                // The target's PDF417 object.
                _pdf417 = symbologiesClass.getField(FIELD_PDF417).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_PDF417 + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Written into the PDF417 object.
                pdf417.getField(FIELD_ENABLED).set(_pdf417, sym.pdf417.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _maxiCode = null;
            try {
                // The target's MaxiCode object.
                _maxiCode = symbologiesClass.getField(FIELD_MAXICODE).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_MAXICODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Written into the MaxiCode object.
                maxiCode.getField(FIELD_ENABLED).set(_maxiCode, sym.maxiCode.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _aztecCode = null;
            try {
                // The target's Aztec object.
                _aztecCode = symbologiesClass.getField(FIELD_AZTECCODE).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_AZTECCODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Aztec flag, then the two variants.
                aztecCode.getField(FIELD_ENABLED).set(_aztecCode, sym.aztecCode.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _fullRange = null;
            try {
                // Full range variant fetched from the Aztec object.
                _fullRange = aztecCode.getField(FIELD_FULLRANGE).get(_aztecCode);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_FULLRANGE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Flag, then layer range.
                fullRange.getField(FIELD_ENABLED).set(_fullRange, sym.aztecCode.fullRange.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Layer range written as boxed ints.
                fullRange.getField(FIELD_LAYERMIN).set(_fullRange, sym.aztecCode.fullRange.layerMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LAYERMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                fullRange.getField(FIELD_LAYERMAX).set(_fullRange, sym.aztecCode.fullRange.layerMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LAYERMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _compact = null;
            try {
                // Compact variant fetched from the same Aztec object.
                _compact = aztecCode.getField(FIELD_COMPACT).get(_aztecCode);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_COMPACT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                compact.getField(FIELD_ENABLED).set(_compact, sym.aztecCode.compact.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                // Compact layer range, same as full range.
                compact.getField(FIELD_LAYERMIN).set(_compact, sym.aztecCode.compact.layerMin);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LAYERMIN + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            try {
                compact.getField(FIELD_LAYERMAX).set(_compact, sym.aztecCode.compact.layerMax);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_LAYERMAX + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            Object _ocr = null;
            try {
                // The target's OCR object, the last one written.
                _ocr = symbologiesClass.getField(FIELD_OCR).get(_bhtSymbologies);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_OCR + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // OCR flag, then profile path.
                ocrCode.getField(FIELD_ENABLED).set(_ocr, sym.ocr.enabled);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_ENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }

            try {
                // Written as the raw String; a null profilePath in sym is written as null.
                ocrCode.getField(FIELD_PROFILEPATH).set(_ocr, sym.ocr.profilePath);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG_SYM + " " + FIELD_PROFILEPATH + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG_SYM + e.getMessage(), e);
            }
            // Returns the object passed in, now changed in place. This is reached whatever the
            // per-value blocks did.
            return _bhtSymbologies;
        } catch (Exception e) {
            // An error here means class lookup or indexing failed, so nothing has been written to
            // _bhtSymbologies.
            Log.e(TAG, TAG_SYM + e.getMessage(), e);
            return null;
        }
    }
}
