/*
 * Fetches the barcode profile from the library's profile manager class by reflection and returns
 * it wrapped in a BarcodeProfile. Failures map to BarcodeException the same way as in the other
 * barcode wrappers, with NullPointerException passed through unchanged.
 */
package com.mellerix.bhtsdk.barcode;

import android.content.Context;
import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.InvocationTargetException;

/**
 * This class provides functionality related to the management of {@link BarcodeProfile}.
 */
public class BarcodeProfileManager {

    /**
     * Returns the profile attached to the BarcodeManagerService.
     * @param context The application context.
     * @return the BarcodeProfile.
     * @throws BarcodeException Failed to get BarcodeProfile by an error.
     */
    public static BarcodeProfile getProfile(Context context) throws BarcodeException {
        final String METHOD_GETPROFILE = "getProfile";
        Log.i(TAG, "BarcodeProfileManager getProfile() +");

        try {
            // No library instance is involved, so a plain Object serves as the lookup anchor and
            // invoke receiver; the receiver is ignored if getProfile is static.
            Object receiver = new Object();

            Class managerClass = ReflectionUtils
                    .findClass(receiver, CLASS_TARGET);

            Object targetObject = managerClass.getMethod(METHOD_GETPROFILE,
                    Context.class).invoke(receiver, context);

            // Whatever object the library returns, null included, is handed to the BarcodeProfile
            // wrapper without a check.
            return new BarcodeProfile(targetObject);

        } catch (NoSuchMethodException e) {
            Log.e(TAG, "BarcodeProfileManager exception: " + e.getMessage(), e);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            Log.e(TAG, "BarcodeProfileManager NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            Log.e(TAG, "BarcodeProfileManager InvocationTargetException:" + e.getMessage(), e);
            // An exact NullPointerException raised inside the library, for example on a null
            // context, reaches the caller unwrapped.
            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                NullPointerException nullPointerException = (NullPointerException)e.getTargetException();
                throw nullPointerException;
            }
            throw BarcodeException.getBarcodeException(e.getTargetException());
        } catch (Exception e) {
            Log.e(TAG, "BarcodeProfileManager exception:" + e.getMessage(), e);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "BarcodeProfileManager getProfile() -");
        }
    }

    /**
     * Not instantiated by applications.
     */
    private BarcodeProfileManager(Object library) {
    }

    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.BarcodeProfileManager";

    private static final String TAG = "BarcodeProfileManager";
}
