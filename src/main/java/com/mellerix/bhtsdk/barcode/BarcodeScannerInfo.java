/*
 * Wraps a library scanner-info object and reads its data by reflection. The scanner type is read
 * once in the package-private constructor, translated by enum position into the local
 * BarcodeScannerType and cached, so getType makes no library call. The two getVersion methods call
 * the library on each use, one without arguments and one passing a boolean through, and map
 * failures to BarcodeException as the other barcode wrappers do. Construction never throws: every
 * reflection failure there is only logged.
 */
package com.mellerix.bhtsdk.barcode;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds and provides the version of the barcode scanner.
 */
public class BarcodeScannerInfo {

    /**
     * The type of the barcode scanner.
     */
    public enum BarcodeScannerType {
        /**
         * Unknown barcode scanner type
         */
            TYPE_UNKNOWN,
        /**
         * A 1D scanner.
         */
            TYPE_1D,
        /**
         * A 2D scanner.
         */
            TYPE_2D,
        /**
         * A long range 2D scanner.
         */
            TYPE_2D_LONG;
    }

    /**
     * Gets the type of barcode scanner.
     * @return the type of barcode scanner
     */
    public BarcodeScannerType getType() {
        // Returns the value cached at construction; it is null if the public no-argument
        // constructor was used or the type lookup failed.
        Log.i(TAG, "BarcodeScannerInfo getType() +");
        return mType;
    }

    /**
     * Gets the version of barcode scanner.
     * @return The version of the barcode scanner.
     * @throws BarcodeException Failed to get version of barcode scanner by an error.
     * @see BarcodeScannerInfo#getVersion(boolean)
     */
    public String getVersion() throws BarcodeException {
        Log.i(TAG, "BarcodeScannerInfo getVersion() +");

        final String METHOD_GETVERSION = "getVersion";

        try {
            Class infoClass = ReflectionUtils.
                    findClass(library, CLASS_TARGET);
            // The library's result is cast to String, so a non-String result raises
            // ClassCastException, which the generic catch maps to UNKNOWN.
            return (String) infoClass.
                    getMethod(METHOD_GETVERSION).invoke(library);

        } catch (NoSuchMethodException e) {
            Log.e(TAG, "BarcodeScannerInfo exception:" + e.getMessage(), e);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            Log.e(TAG, "BarcodeScannerInfo NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            Log.e(TAG, "BarcodeScannerInfo InvocationTargetException:" + e.getMessage(), e);
            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                NullPointerException nullPointerException = (NullPointerException)e.getTargetException();
                throw nullPointerException;
            }
            throw BarcodeException.getBarcodeException(e.getTargetException());
        } catch (Exception e) {
            Log.e(TAG, "BarcodeScannerInfo exception:" + e.getMessage(), e);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "BarcodeScannerInfo getVersion() -");
        }
    }

    /**
     * Gets the version of barcode scanner.
     * @param freshScan passed on to the library's getVersion(boolean).
     * @return The version of the barcode scanner.
     * @throws BarcodeException Failed to get version of barcode scanner by an error.
     */
    public String getVersion(boolean freshScan) throws BarcodeException {
        Log.i(TAG, "BarcodeScannerInfo getVersion() +");

        final String METHOD_GETVERSION = "getVersion";

        try {
            Class infoClass = ReflectionUtils.
                    findClass(library, CLASS_TARGET);
            // The parameter type must be the primitive boolean.class for getMethod to match a
            // boolean parameter; the boxed Boolean class would not match it.
            return (String) infoClass.
                    getMethod(METHOD_GETVERSION, boolean.class).invoke(library, freshScan);

        } catch (NoSuchMethodException e) {
            Log.e(TAG, "BarcodeScannerInfo exception:" + e.getMessage(), e);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            Log.e(TAG, "BarcodeScannerInfo NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            Log.e(TAG, "BarcodeScannerInfo InvocationTargetException:" + e.getMessage(), e);
            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                NullPointerException nullPointerException = (NullPointerException)e.getTargetException();
                throw nullPointerException;
            }
            throw BarcodeException.getBarcodeException(e.getTargetException());
        } catch (Exception e) {
            Log.e(TAG, "BarcodeScannerInfo exception:" + e.getMessage(), e);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "BarcodeScannerInfo getVersion() -");
        }
    }

    /**
     * Creates an instance without a library object.
     */
    public BarcodeScannerInfo() {
        // No library object is stored and mType stays null, so getType returns null on such an
        // instance.
        library = null;
    }

    BarcodeScannerInfo(Object library) {
        // The outer catch swallows any failure from the class lookup, so the object is always
        // built and a failed lookup shows only as a null mType.
        try {
            this.library = library;

            Class infoClass = ReflectionUtils.
                    findClass(library, CLASS_TARGET);

            // Make the library's lock field accessible.
            try {
                Field field = infoClass.getDeclaredField(FIELD_MLOCK);
                field.setAccessible(true);

            } catch (NoSuchFieldException e) {
                Log.e(TAG, "BarcodeScannerInfo exception: " + FIELD_MLOCK + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, "BarcodeScannerInfo exception:" + e.getMessage(), e);
            }

            Method getTypeMethod = null;
            try {
                getTypeMethod = infoClass.getMethod(METHOD_GETTYPE);
                Object invokeObject = getTypeMethod.invoke(this.library);
                // The type is converted by enum position, not by name: a library value at position
                // 2 maps to TYPE_2D here. A position above 3 throws
                // ArrayIndexOutOfBoundsException, which the catch below logs, leaving mType null.
                int resultInt = ((Enum)invokeObject).ordinal();
                mType = BarcodeScannerType.values()[resultInt];

            } catch (NoSuchMethodException e) {
                Log.e(TAG, "BarcodeScannerInfo exception: " + METHOD_GETTYPE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, "BarcodeScannerInfo exception:" + e.getMessage(), e);
            }

        } catch (Exception e) {
            Log.e(TAG, "BarcodeScannerInfo exception:" + e.getMessage(), e);
        }
    }

    /**
     * Written only by the package-private constructor; stays null when getType cannot be read.
     */
    private BarcodeScannerType mType;

    private Object library;

    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.BarcodeScannerInfo";

    private static final String METHOD_GETTYPE = "getType";

    private static final String FIELD_MLOCK = "mLock";

    private static final String TAG = "BarcodeScannerInfo";
}
