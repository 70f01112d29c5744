// Stand-in for the terminal's own library class Symbologies (not the real one).
package com.mellerix.bhtsdk.barcode;

public class Symbologies {

    public static class Ean13UpcA extends EanUpcBase {
    }

    public static class Ean8 extends EanUpcBase {
    }

    public static class UpcE extends EanUpcBase {
    }

    public static class Interleaved2of5 extends Symbology1dBaseWithLength {
        Interleaved2of5() {
            lengthMin = 4;
        }

        public boolean verifyCheckDigit = false;
    }

    public static class Standard2of5 extends Symbology1dBaseWithLength {
        Standard2of5() {
            lengthMin = 3;
        }

        public boolean verifyCheckDigit = false;
        public String startStopCharacter = "";
    }

    public static class Codabar extends Symbology1dBaseWithLength {
        Codabar() {
            lengthMin = 4;
        }

        public boolean verifyCheckDigit = false;
        public String startStopCharacter = "";
    }

    public static class Code39 extends Symbology1dBaseWithLength {
        public boolean verifyCheckDigit = false;
    }

    public static class Code93 extends Symbology1dBaseWithLength {
    }

    public static class Code128 extends Symbology1dBaseWithLength {
    }

    public static class Msi extends Symbology1dBaseWithLength {
        public int numberOfCheckDigitVerification = 1;
    }

    public static class Gs1DataBar extends Symbology1dBase {
        public boolean stacked = false;
    }

    public static class Gs1DataBarLimited extends Symbology1dBase {
    }

    public static class Gs1DataBarExpanded extends Symbology1dBaseWithLength {
        public boolean stacked = false;
    }

    public static class Gs1Composite {
        public boolean enabled = false;
    }

    public static class QrCode {
        public boolean enabled = true;
        public SplitModeQr splitMode = SplitModeQr.DISABLED;

        public static class Model1 extends QrCodeBase {
            Model1() {
            }
        }

        public static class Model2 extends QrCodeBase {
            Model2() {
            }
        }

        public Model1 model1 = new Model1();
        public Model2 model2 = new Model2();
    }

    public static class MicroQr extends QrCodeBase {
        MicroQr() {
        }
    }

    public static class RmQr {
        public static class VerticalCell {
            public int versionMin = 1;
            public int versionMax = 6;
        }

        public static class HorizontalCell {
            public int versionMin = 1;
            public int versionMax = 6;
        }

        public boolean enabled = false;
        public VerticalCell verticalcell = new VerticalCell();
        public HorizontalCell horizontalcell = new HorizontalCell();
    }

    public static class Sqrc extends QrCodeBase {
        Sqrc() {
            enabled = false;
        }
    }

    public static class IqrCode {
        public static class Square extends QrCodeBase {
            Square() {
            }
        }

        public static class Rectangle extends QrCodeBase {
            Rectangle() {
            }
        }

        public boolean enabled = false;
        public SplitModeIqr splitMode = SplitModeIqr.DISABLED;
        public Square square = new Square();
        public Rectangle rectangle = new Rectangle();
    }

    public static class DataMatrix {
        public static class Square extends DataMatrixBase {
            Square() {
            }
        }

        public static class Rectangle extends DataMatrixBase {
            Rectangle() {
            }
        }

        public boolean enabled = false;
        public Square square = new Square();
        public Rectangle rectangle = new Rectangle();
    }

    public static class MicroPdf417 {
        public boolean enabled = false;
    }

    public static class Pdf417 {
        public boolean enabled = false;
    }

    public static class MaxiCode {
        public boolean enabled = false;
    }

    public static class AztecCode {
        public static class FullRange extends AztecCodeBase {
            FullRange() {
            }
        }

        public static class Compact extends AztecCodeBase {
            Compact() {
            }
        }

        public boolean enabled = false;
        public FullRange fullRange = new FullRange();
        public Compact compact = new Compact();
    }

    public static class OcrCode {
        public boolean enabled = false;
        public String profilePath = "";
    }

    public abstract static class AztecCodeBase {
        public boolean enabled = true;
        public int layerMin = 1;
        public int layerMax = 1;
    }

    public abstract static class DataMatrixBase {
        public boolean enabled = true;
        public int codeNumberMin = 1;
        public int codeNumberMax = 1;
    }

    public enum SplitModeIqr {
        DISABLED,
        EDIT,
        NON_EDIT
    }

    public abstract static class QrCodeBase {
        public boolean enabled = true;
        public int versionMin = 1;
        public int versionMax = 1;
    }

    public enum SplitModeQr {
        DISABLED,
        EDIT,
        BATCH_EDIT,
        NON_EDIT
    }

    public abstract static class Symbology1dBaseWithLength extends Symbology1dBase {
        public int lengthMin = 1;
        public int lengthMax = 99;
    }

    public abstract static class Symbology1dBase {
        public boolean enabled = false;
    }

    public static class AddOn {
        public boolean enabled = false;
        public boolean addOn2Digit = true;
        public boolean addOn5Digit = true;
        public boolean onlyWithAddOn = false;
    }

    public abstract static class EanUpcBase {
        public boolean enabled = true;
        public AddOn addOn = new AddOn();
        public String firstCharacter = "";
        public String secondCharacter = "";
    }

    public Ean13UpcA ean13UpcA = new Ean13UpcA();
    public Ean8 ean8 = new Ean8();
    public UpcE upcE = new UpcE();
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
    public QrCode qrCode = new QrCode();
    public MicroQr microQr = new MicroQr();
    public RmQr rmqr = new RmQr();
    public Sqrc sqrc = new Sqrc();
    public IqrCode iqrCode = new IqrCode();
    public DataMatrix dataMatrix = new DataMatrix();
    public MicroPdf417 microPdf417 = new MicroPdf417();
    public Pdf417 pdf417 = new Pdf417();
    public MaxiCode maxiCode = new MaxiCode();
    public AztecCode aztecCode = new AztecCode();
    public OcrCode ocr = new OcrCode();

    public Symbologies() {
    }
}
