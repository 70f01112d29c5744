package com.mellerix.bhtsdk.barcode;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The barcode data read by one scan. The library's event is copied when this is built.
 */
public class BarcodeDataReceivedEvent {

    private static final String TAG = "BarcodeDataReceivedEvent";
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.BarcodeDataReceivedEvent";
    private static final String CLASS_BARCODEDATA = "com.mellerix.bhtsdk.barcode.BarcodeDataReceivedEvent$BarcodeData";
    private static final String METHOD_GETBARCODEDATA = "getBarcodeData";
    private static final String METHOD_GETSYMBOLOGYDENSO = "getSymbologyDenso";
    private static final String METHOD_GETDATA = "getData";
    private static final String METHOD_GETRAWDATA = "getRawData";
    private static final String METHOD_GETCHARSET = "getCharset";

    private final List<BarcodeData> mListBarcodeData = new ArrayList<>();

    /**
     * This constructor never throws. A failure is logged and only shortens the list that
     * getBarcodeData returns.
     */
    BarcodeDataReceivedEvent(Object object) {
        try {
            List<Class<?>> classes = ReflectionUtils.findClass(object, CLASS_TARGET, CLASS_BARCODEDATA);
            Class<?> clsTarget = classes.get(0);
            Class<?> clsBarcodeData = classes.get(1);

            Method medSymbologyDenso = clsBarcodeData.getMethod(METHOD_GETSYMBOLOGYDENSO);
            Method medData = clsBarcodeData.getMethod(METHOD_GETDATA);
            Method medRawData = clsBarcodeData.getMethod(METHOD_GETRAWDATA);
            Method medCharset = clsBarcodeData.getMethod(METHOD_GETCHARSET);

            List<?> list = (List<?>) clsTarget.getMethod(METHOD_GETBARCODEDATA).invoke(object);
            for (Object obj : list) {
                mListBarcodeData.add(new BarcodeData((String) medSymbologyDenso.invoke(obj),
                        (String) medData.invoke(obj), (byte[]) medRawData.invoke(obj),
                        (String) medCharset.invoke(obj)));
            }
        } catch (Exception e) {
            Log.e(TAG, "BarcodeDataReceivedEvent exception:" + e.getMessage(), e);
        }
    }

    /**
     * Gets the data of each symbol read, in the order the library gave them.
     * @return the list of barcode data.
     */
    public List<BarcodeData> getBarcodeData() {
        return mListBarcodeData;
    }

    /**
     * One symbol read.
     */
    public static class BarcodeData {
        private final String mSymbologyDenso;
        private final String mData;
        private final byte[] mRawData;
        private final String mCharset;

        BarcodeData(String symbologyDenso, String data, byte[] rawData, String charset) {
            mSymbologyDenso = symbologyDenso;
            mData = data;
            mRawData = rawData;
            mCharset = charset;
        }

        /** The symbology identifier letter. */
        public String getSymbologyDenso() {
            return mSymbologyDenso;
        }

        public String getData() {
            return mData;
        }

        public byte[] getRawData() {
            return mRawData;
        }

        public String getCharset() {
            return mCharset;
        }
    }
}
