/*
 * Wraps a library barcode manager reached purely by reflection: classes are found by name through
 * ReflectionUtils.findClass and methods are looked up and invoked by name. The static create call
 * builds a dynamic proxy for the library's listener interface and hands it to the library. When
 * the library calls back, the proxy wraps the library's manager object in a new BarcodeManager and
 * passes that to the caller's listener. Each instance then forwards destroy, getBarcodeScanners
 * and saveTraceLog to that stored object. Every method maps failures the same way: a missing
 * method becomes SERVICE_VERSION_TOO_OLD, NullPointerException is rethrown as is, an exception
 * thrown by the library is translated through BarcodeException.getBarcodeException, and anything
 * else becomes UNKNOWN.
 */
package com.mellerix.bhtsdk.barcode;

import android.content.Context;
import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides functionality related to the management of {@link BarcodeScanner}.
 *
 * The BarcodeScanner must be getting after successfully created a BarcodeManager instance.
 */
public class BarcodeManager {

    /**
     * The callback that notifies the state of the BarcodeManager.
     */
    public interface BarcodeManagerListener {
        /**
         * This will be called after the instance of barcodeManager is created.
         * @param barcodeManager the instance of BarcodeManager for Proxy listener.
         */
        void onBarcodeManagerCreated(BarcodeManager barcodeManager);
    }

    /**
     * Initializes the BarcodeManager and create the instance of BarcodeManager and pass it to BarcodeManagerListener.onBarcodeManagerCreated().
     * @param context The application context.
     * @param barcodeManagerListener The BarcodeManagerListener.
     * @throws BarcodeException Failed to create BarcodeManager by an error.
     * @throws NullPointerException if the specified context is null.
     * @throws NullPointerException if the specified barcodeManagerListener is null.
     */
    public static void create(Context context, final BarcodeManagerListener barcodeManagerListener) throws BarcodeException {
        final String METHOD_CREATE = "create";
        Log.i(TAG, "BarcodeManager create() +");

        // Both checks run before any reflection, so a null argument always surfaces as
        // NullPointerException rather than being mapped to a BarcodeException.
        if (context == null) {
            throw new NullPointerException("Context must not be null.");
        }

        if (barcodeManagerListener == null) {
            throw new NullPointerException("barcodeManagerListener must not be null.");
        }

        try {
            // No library manager exists yet, so a plain Object serves as the anchor for the class
            // lookup and as the invoke receiver; Method.invoke ignores the receiver when the
            // target method is static.
            Object receiver = new Object();

            final List classList = ReflectionUtils
                    .findClass(receiver, CLASS_TARGET, CLASS_BARCODEMANAGERLISTENER);

            // The list order follows the class names passed to findClass: index 0 is the manager
            // class, index 1 is the listener interface.
            final Class managerClass = (Class) classList.get(0);
            final Class listenerClass = (Class) classList.get(1);

            Object proxy = null;
            if (barcodeManagerListener != null) {
                // The proxy implements the library's listener interface, defined by that
                // interface's class loader, so the library can call it as its own listener type.
                proxy = Proxy.newProxyInstance(
                        listenerClass.getClassLoader(),
                        new Class[] {listenerClass},
                        new InvocationHandler() {

                            @Override
                            public Object invoke(Object proxy, Method method,
                                                 Object[] args) throws Throwable {

                                final String METHOD_ONBARCODEMANAGERCREATED =
                                        "onBarcodeManagerCreated";

                                if (method.getName().equals(METHOD_ONBARCODEMANAGERCREATED)) {
                                    // Unlike the outer receiver, this is the library's
                                    // manager instance handed to the callback, and the wrapper
                                    // uses it as receiver for all later calls.
                                    Object library = args[0];

                                    // The caller never sees the library object directly; it only
                                    // receives this wrapper, whose later calls all go through the
                                    // stored object.
                                    BarcodeManager barcodeManager
                                            = new BarcodeManager(library);
                                    barcodeManagerListener
                                            .onBarcodeManagerCreated(barcodeManager);
                                    return 1;
                                } else if (method.getName().equals("toString")) {
                                    // toString reports the caller's listener, so logging the proxy
                                    // shows the application's listener.
                                    return String.valueOf(barcodeManagerListener);
                                } else if (method.getName().equals("equals")) {
                                    // equals is identity against the proxy; hashCode is not
                                    // matched here and falls to the final branch, which returns
                                    // -1.
                                    return args[0] == proxy;
                                }
                                else {
                                    Log.e(TAG, "Proxy$BarcodeManagerListener not defined "
                                            + "method invoked: " + method.getName());
                                }

                                // Any other method called on the proxy is only logged and answered
                                // with -1; a caller expecting a non-numeric return type would then
                                // fail on the conversion.
                                return -1;
                            }
                        });
            } else {
                Log.e(TAG, "BarcodeManagerListener is null.");
            }

            // create returns nothing to the caller; the wrapper reaches the application only
            // through the proxy callback above.
            managerClass.getMethod(METHOD_CREATE, Context.class, listenerClass)
                    .invoke(receiver, context, proxy);

        } catch (NoSuchMethodException e) {
            Log.e(TAG, "BarcodeManager exception:" + e.getMessage(), e);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            Log.e(TAG, "BarcodeManager NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            Log.e(TAG, "BarcodeManager InvocationTargetException:" + e.getMessage(), e);
            // Only an exact NullPointerException from the library is unwrapped and rethrown; a
            // subclass falls through to getBarcodeException, which maps it to UNKNOWN.
            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                NullPointerException nullPointerException = (NullPointerException)e.getTargetException();
                throw nullPointerException;
            }
            throw BarcodeException.getBarcodeException(e.getTargetException());
        } catch (Exception e) {
            Log.e(TAG, "BarcodeManager exception:" + e.getMessage(), e);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "BarcodeManager create() -");
        }
    }

    /**
     * Destroys the internal state in the BarcodeManager.
     * The applications should release BarcodeManager when done.
     */
    public void destroy() {
        // destroy declares no checked exception, so every failure here, including one thrown
        // inside the library, is wrapped in IllegalArgumentException instead of being mapped to an
        // ErrorCode.
        final String METHOD_DESTROY = "destroy";
        Log.i(TAG, "BarcodeManager destroy() +");

        try {
            Class managerClass = ReflectionUtils
                    .findClass(library, CLASS_TARGET);

            managerClass.getMethod(METHOD_DESTROY).invoke(library);

        } catch (NoSuchMethodException e) {
            Log.e(TAG, "BarcodeManager exception: " + METHOD_DESTROY + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "BarcodeManager NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "BarcodeManager exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "BarcodeManager destroy() -");
        }
    }

    /**
     * Returns all the BarcodeScanners available on this BHT.
     * @return BarcodeScanners.
     * @throws BarcodeException Failed to get BarcodeScanners by an error.
     */
    public List<BarcodeScanner> getBarcodeScanners() throws BarcodeException {
        final String METHOD_GETBARCODESCANNERS = "getBarcodeScanners";
        Log.i(TAG, "BarcodeManager getBarcodeScanners() +");

        try {
            Class managerClass = ReflectionUtils
                    .findClass(library, CLASS_TARGET);

            Object targetObject = managerClass.
                    getMethod(METHOD_GETBARCODESCANNERS).invoke(library);

            // Each library scanner object is wrapped in its own BarcodeScanner in the same order,
            // so two library scanners yield a two-element list of wrappers.
            List<BarcodeScanner> targetList = new ArrayList<BarcodeScanner>();
            // If the library returns null, list.size() throws NullPointerException, which the
            // catch below rethrows unchanged.
            List list = (List) targetObject;
            for (int i=0; i<list.size(); i++) {
                targetList.add(new BarcodeScanner(list.get(i)));
            }
            return targetList;

        } catch (NoSuchMethodException e) {
            Log.e(TAG, "BarcodeManager exception:" + e.getMessage(), e);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            Log.e(TAG, "BarcodeManager NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            Log.e(TAG, "BarcodeManager InvocationTargetException:" + e.getMessage(), e);
            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                NullPointerException nullPointerException = (NullPointerException)e.getTargetException();
                throw nullPointerException;
            }
            throw BarcodeException.getBarcodeException(e.getTargetException());
        } catch (Exception e) {
            Log.e(TAG, "BarcodeManager exception:" + e.getMessage(), e);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "BarcodeManager getBarcodeScanners() -");
        }
    }

    /**
     * Saves the BarcodeManagerService trace log.
     * @throws BarcodeException Failed to save BarcodeManagerService trace log by an error.
     */
    public void saveTraceLog() throws BarcodeException {
        final String METHOD_SAVETRACELOG = "saveTraceLog";
        Log.i(TAG, "BarcodeManager saveTraceLog() +");

        try {
            Class managerClass = ReflectionUtils
                    .findClass(library, CLASS_TARGET);

            // Uses the same error mapping as getBarcodeScanners; the library's own exception is
            // translated to its matching ErrorCode.
            managerClass.getMethod(METHOD_SAVETRACELOG).invoke(library);

        } catch (NoSuchMethodException e) {
            Log.e(TAG, "BarcodeManager exception:" + e.getMessage(), e);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            Log.e(TAG, "BarcodeManager NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            Log.e(TAG, "BarcodeManager InvocationTargetException:" + e.getMessage(), e);
            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                NullPointerException nullPointerException = (NullPointerException)e.getTargetException();
                throw nullPointerException;
            }
            throw BarcodeException.getBarcodeException(e.getTargetException());
        } catch (Exception e) {
            Log.e(TAG, "BarcodeManager exception:" + e.getMessage(), e);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "BarcodeManager saveTraceLog() -");
        }
    }

    /** The object of the library. */
    private Object library;

    /**
     * Wraps the library's BarcodeManager instance.
     */
    private BarcodeManager(Object library) {
        this.library = library;
    }

    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.BarcodeManager";
    /**
     * The $ separator is the binary name Java uses for a nested type, here the listener interface
     * nested in the library manager class.
     */
    private static final String CLASS_BARCODEMANAGERLISTENER
            = CLASS_TARGET + "$BarcodeManagerListener";

    private static final String TAG = "BarcodeManager";
}
