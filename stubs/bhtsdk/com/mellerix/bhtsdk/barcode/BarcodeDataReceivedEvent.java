// Stand-in for the terminal's own library class BarcodeDataReceivedEvent (not the real one).
package com.mellerix.bhtsdk.barcode;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class BarcodeDataReceivedEvent {

    private final List<BarcodeData> barcodeData;

    BarcodeDataReceivedEvent(List<BarcodeData> barcodeData) {
        this.barcodeData = List.copyOf(barcodeData);
    }

    public List<BarcodeData> getBarcodeData() {
        return barcodeData;
    }

    public static class BarcodeData {
        private final String symbologyDenso;
        private final String data;

        BarcodeData(String symbologyDenso, String data) {
            this.symbologyDenso = symbologyDenso;
            this.data = data;
        }

        public String getSymbologyDenso() {
            return symbologyDenso;
        }

        public String getData() {
            return data;
        }

        public byte[] getRawData() {
            return data.getBytes(StandardCharsets.UTF_8);
        }

        public String getCharset() {
            return "UTF-8";
        }
    }
}
