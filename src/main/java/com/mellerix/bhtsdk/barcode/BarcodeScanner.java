/*
 * Forwards calls on a barcode scanner to a library object held in library, reaching the library's
 * classes and methods through reflection by name. Most methods resolve the library's scanner class
 * with ReflectionUtils, look up the target method by name and parameter types, invoke it, and turn
 * failures into BarcodeException codes or rethrown NullPointerException and
 * IllegalArgumentException. Listener methods wrap each application listener in a dynamic proxy
 * that implements the library's matching interface, and keep listener-to-proxy maps so a later
 * remove can hand the library the same proxy. Enum arguments cross by constant name and settings
 * through wrapper classes; the unique id and info are read once at construction.
 */
package com.mellerix.bhtsdk.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SharedMemory;
import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one library object, set by the package-private constructor and not reassigned by any
 * method here, so each forwarding call reaches the same library instance. The listener maps are
 * plain HashMaps with no locking in this class, so add and remove calls made from several threads
 * are not coordinated here.
 */
public class BarcodeScanner {
    /**
     * claim(OperationMode) passes these to the library by name.
     */
    public enum OperationMode {
        /**
         * Constant names must match the library's OperationMode constants exactly, because
         * claim(OperationMode) converts with toString and the library enum's valueOf; renaming one
         * here makes that claim fail at run time inside valueOf, not at compile time.
         */
        NORMAL_OPERATION,
        SQRC_SETTING,
        FW_UPDATE,
        KBIF,
        TEST_MENU,
    }

    /**
     * Single log tag; each forwarding method logs "name() +" on entry and "name() -" in its
     * finally block, so the exit line is written whether the call returns or throws.
     */
    private static final String TAG = "BarcodeScanner";
    /**
     * Fully qualified name identical to this class's own. It is resolved through
     * ReflectionUtils.findClass against the library object, and every reflected scanner method is
     * looked up on the class that lookup returns, not on this wrapper class.
     */
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.BarcodeScanner";
    /**
     * Nested types are named by their binary names with a dollar sign between outer and inner
     * class, the form Java's lookup of classes by name expects; a dot in that place would not find
     * the nested type.
     */
    private static final String CLASS_LISTENER = "com.mellerix.bhtsdk.barcode.BarcodeScanner$BarcodeDataListener";
    private static final String CLASS_SCANNERSTATUSLISTENER = "com.mellerix.bhtsdk.barcode.BarcodeScanner$ScannerStatusListener";
    private static final String CLASS_BARCODESCANNERSETTINGS = "com.mellerix.bhtsdk.barcode.BarcodeScannerSettings";
    private static final String CLASS_IMAGEDATALISTENER = "com.mellerix.bhtsdk.barcode.BarcodeScanner$ImageDataListener";
    private static final String CLASS_OCRDATALISTENER = "com.mellerix.bhtsdk.barcode.BarcodeScanner$OCRDataListener";
    private static final String CLASS_RAWIMAGEDATALISTENER = "com.mellerix.bhtsdk.barcode.BarcodeScanner$RawImageDataListener";
    private static final String CLASS_OCRSETTINGS = "com.mellerix.bhtsdk.barcode.OCRSettings";
    private static final String CLASS_OPERATIONMODE = "com.mellerix.bhtsdk.barcode.BarcodeScanner$OperationMode";
    private static final String CLASS_DICTIONARY_TYPE = "com.mellerix.bhtsdk.barcode.OCRSettings$DICTIONARY_TYPE";
    /**
     * The static valueOf(String) that every Java enum has; it is invoked reflectively with a null
     * receiver on the library's enum classes to turn a constant name into the library's own
     * constant.
     */
    private static final String METHOD_VALUEOF = "valueOf";
    /**
     * Names passed to getMethod or getDeclaredMethod together with parameter types. The name alone
     * does not pick an overload: METHOD_CLAIM resolves to three different library methods, taking
     * nothing, an int, or the library's OperationMode, depending on the types given at lookup.
     */
    private static final String METHOD_CLOSE           = "close";
    private static final String METHOD_ADDDATALISTENER = "addDataListener";
    private static final String METHOD_GETSETTINGS     = "getSettings";
    private static final String METHOD_SETSETTINGS     = "setSettings";
    private static final String METHOD_CLAIM           = "claim";
    private static final String METHOD_REMOVEDATALISTENER = "removeDataListener";
    private static final String METHOD_DESTROY         = "destroy";
    private static final String METHOD_SELECTBARCODEPROFILE = "selectBarcodeProfile";
    private static final String METHOD_CLEARCOLLECTIONREAD = "clearCollectionRead";
    private static final String METHOD_GETCOLLECTIONREADCOUNT = "getCollectionReadCount";
    private static final String METHOD_NOTIFYALLRESULTS = "notifyAllResults";
    private static final String METHOD_PRESSSOFTWARETRIGGER = "pressSoftwareTrigger";
    private static final String METHOD_ADDSTATUSLISTENER = "addStatusListener";
    private static final String METHOD_REMOVESTATUSLISTENER = "removeStatusListener";
    private static final String METHOD_GETUNIQUEID = "getUniqueId";
    private static final String METHOD_GETINFO = "getInfo";
    private static final String METHOD_SETSENSOROFFDELAYTIME = "setSensorOffDelayTime";
    private static final String METHOD_GETSENSOROFFDELAYTIME = "getSensorOffDelayTime";
    private static final String METHOD_SETPOWEROFFDELAYTIME = "setPowerOffDelayTime";
    private static final String METHOD_GETPOWEROFFDELAYTIME = "getPowerOffDelayTime";
    private static final String METHOD_SETTRIGGERFASTRESPONSEMODE = "setTriggerFastResponseMode";
    private static final String METHOD_GETTRIGGERFASTRESPONSEMODE = "getTriggerFastResponseMode";
    private static final String METHOD_SETOCRPRODUCTSCREENSUPPRESSED = "setOcrProductScreenSuppressed";
    private static final String METHOD_ISOCRPRODUCTSCREENSUPPRESSED = "isOcrProductScreenSuppressed";
    private static final String METHOD_DELETESQRCENCRYPTKEYS = "deleteSQRCEncryptKeys";
    private static final String METHOD_ADDIMAGELISTENER = "addImageListener";
    private static final String METHOD_REMOVEIMAGELISTENER = "removeImageListener";
    private static final String METHOD_ADDOCRDATALISTENER = "addOCRDataListener";
    private static final String METHOD_REMOVEOCRDATALISTENER = "removeOCRDataListener";
    private static final String METHOD_ADDRAWIMAGEDATALISTENER = "addRawImageDataListener";
    private static final String METHOD_REMOVERAWIMAGEDATALISTENER = "removeRawImageDataListener";
    private static final String METHOD_GETOCRSETTINGS = "getOcrSettings";
    private static final String METHOD_SETOCRSETTINGS = "setOcrSettings";
    private static final String METHOD_SELECTOCRPROFILE = "selectOCRProfile";
    private static final String METHOD_EXPORTOCRPROFILE = "exportOCRProfile";
    private static final String METHOD_EXPORTOCRDICTIONARY = "exportOCRDictionary";
    private static final String METHOD_CREATEOCRDICTIONARY = "createOCRDictionary";
    private static final String METHOD_ALLCLEAROCRDICTIONARY = "allClearOCRDictionary";
    private static final String METHOD_DISABLESCAN = "disableScan";

    /**
     * The library's scanner object that the forwarded calls are invoked on. If it is null and a
     * lookup succeeds, Method.invoke on an instance method throws NullPointerException, which the
     * forwarding methods rethrow unchanged.
     */
    private Object library = null;
    /**
     * Maps each application BarcodeDataListener to the proxy registered for it. The library only
     * knows the proxy, so removeDataListener must look the proxy up here to unregister it; an
     * entry is put after the library accepts the proxy and removed after the library accepts the
     * removal.
     */
    private Map<BarcodeDataListener, Object> mBarcodeDataListener = new HashMap<BarcodeDataListener, Object>();
    /**
     * Same listener-to-proxy bookkeeping for ScannerStatusListener, written by addStatusListener
     * and read and cleared by removeStatusListener.
     */
    private Map<ScannerStatusListener, Object> mScannerStatusListener = new HashMap<ScannerStatusListener, Object>();
    /**
     * Listener-to-proxy map for ImageDataListener, filled by addImageListener and read and cleared
     * by removeImageListener.
     */
    private Map<ImageDataListener, Object> mImageDataListener = new HashMap<ImageDataListener, Object>();
    /**
     * Listener-to-proxy map for OCRDataListener, used by addOCRDataListener and
     * removeOCRDataListener in the same way as the barcode map.
     */
    private Map<OCRDataListener, Object> mOCRDataListener = new HashMap<OCRDataListener, Object>();
    /**
     * Listener-to-proxy map for RawImageDataListener, used by addRawImageDataListener and
     * removeRawImageDataListener in the same way as the barcode map.
     */
    private Map<RawImageDataListener, Object> mRawImageDataListener = new HashMap<RawImageDataListener, Object>();

    /**
     * Cached result of the library's getUniqueId, read once in the constructor; it stays 0 if that
     * call fails and is not refreshed afterwards.
     */
    private long uniqueId;
    /**
     * Wrapper around the library's getInfo result, built once in the constructor; it stays null if
     * the lookup, the call or the wrapping fails.
     */
    private BarcodeScannerInfo info;


    /**
     * Package-private, so instances come from code in this package that already holds a library
     * scanner object. The two cached reads run in separate try blocks, so a failure in getUniqueId
     * still lets getInfo run; no failure here reaches the caller, it is only logged and leaves the
     * field at its default.
     */
    BarcodeScanner(Object obj) {
        try {
            library = obj;

            // Resolves the library's scanner class once for both reads below; if this throws, the
            // outer catch logs it and both uniqueId and info keep their defaults.
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            // try to call getUniqueId().
            try {
                // getMethod sees only public methods, inherited ones included; a library class
                // without a public no-argument getUniqueId lands in the NoSuchMethodException
                // branch.
                Method method = target.getMethod(METHOD_GETUNIQUEID);
                // The reflected result comes back boxed; the cast to long unboxes it, so a boxed
                // Long works, while another boxed type raises ClassCastException, caught by the
                // catch below.
                uniqueId = (long)method.invoke(library);
            }
            catch (NoSuchMethodException ex) {
                // ignore
                Log.e(TAG, "BarcodeScanner exception: " + METHOD_GETUNIQUEID + ex.getMessage(), ex);
            }
            catch (Exception ex) {
                // Any other failure, such as an exception thrown inside the library arriving as
                // InvocationTargetException or a failed cast, is only logged, and uniqueId stays
                // 0.
                Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            }

            // try to call getInfo().
            try {
                Method method = target.getMethod(METHOD_GETINFO);
                // The library's info object is handed unchanged to the BarcodeScannerInfo wrapper,
                // so getInfo can return this package's type instead of the library's.
                Object retBHTSDKObject = method.invoke(library);
                info = new BarcodeScannerInfo(retBHTSDKObject);
            }
            catch (NoSuchMethodException ex) {
                // ignore
                Log.e(TAG, "BarcodeScanner exception: " + METHOD_GETINFO + ex.getMessage(), ex);
            }
            catch (Exception ex) {
                // Failures here leave info null, so getInfo later returns null rather than
                // throwing.
                Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            }

        } catch (Exception ex) {
            // Reached when the class lookup itself fails, before either inner try block runs.
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
        }
    }

    /**
     * No-argument claim. Like most forwarding methods it maps failures in four steps: a missing
     * library method becomes SERVICE_VERSION_TOO_OLD, a NullPointerException raised here is
     * rethrown, an exception thrown inside the library arrives wrapped in
     * InvocationTargetException and is unwrapped or mapped, and anything else becomes UNKNOWN.
     */
    public void claim() throws BarcodeException{
        Log.i(TAG, "BarcodeScanner claim() +");

        try {
            // The class is looked up again on every call; nothing in this class caches the Class
            // or Method objects, so each forwarded call repeats the reflective lookup.
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_CLAIM);
            method.invoke(library);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            // The library class has no public method with this name and parameter list, which this
            // code reports as SERVICE_VERSION_TOO_OLD rather than as a reflection error.
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            // Raised in this method, for example by Method.invoke when library is null, and
            // rethrown unchanged so callers see a plain NullPointerException.
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            // The target's exact class name is compared, so only a NullPointerException itself is
            // unwrapped; an instance of a subclass fails the comparison and goes to
            // getBarcodeException instead.
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            } else if (ex.getTargetException().getClass().getName().equals(IllegalArgumentException.class.getName())) {
                // In this overload an IllegalArgumentException thrown by the library is also
                // rethrown unchanged; the int and OperationMode overloads of claim have no such
                // branch and map it through getBarcodeException.
                throw (IllegalArgumentException) ex.getTargetException();
            }
            else {
                // getBarcodeException builds the exception from the library's own throwable.
                // Because the throw happens inside a catch clause, the catch (Exception) below
                // does not see it; it leaves the method once the finally block has logged the
                // exit.
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            // Covers reflection failures other than a missing method, such as
            // IllegalAccessException, and runtime errors outside the library call; all of them are
            // reported as UNKNOWN and the original is only logged.
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner claim() -");
        }
    }

    /**
     * Forwards close with the same failure mapping as claim, except that an
     * IllegalArgumentException from the library goes through getBarcodeException. The listener
     * maps are left untouched, so entries recorded before close remain afterwards.
     */
    public void close() throws BarcodeException{
        Log.i(TAG, "BarcodeScanner close() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_CLOSE);
            method.invoke(library);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner close() -");
        }
    }

    /**
     * Wraps listener in a proxy of the library's BarcodeDataListener type, registers the proxy
     * with the library and then records listener to proxy. Adding the same listener twice creates
     * and registers two proxies, and the map keeps only the second, so a later removeDataListener
     * unregisters only that one.
     */
    public void addDataListener(final BarcodeDataListener listener) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner addDataListener() +");

        try {
            // The returned classes are used in the order the names are given: index 0 is taken as
            // the library's scanner class and index 1 as its listener interface.
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_LISTENER);
            Class<?> scanner = classes.get(0);
            Class<?> barcodeDataListener = classes.get(1);
            Object proxy = null;

            if (listener != null) {
                // The proxy is defined in the listener interface's own class loader and implements
                // that interface, so it has the exact type the library's addDataListener parameter
                // requires, which this class's BarcodeDataListener does not.
                proxy = Proxy.newProxyInstance(barcodeDataListener.getClassLoader(),
                        new Class<?>[]{barcodeDataListener},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                // Calls are dispatched by method name only; parameter types are
                                // not checked, so any library interface method with this name
                                // reaches this branch and args[0] is taken as the event.
                                if (method.getName().equals("onBarcodeDataReceived")) {
                                    // The library's event object is wrapped in this package's
                                    // BarcodeDataReceivedEvent, so the application listener
                                    // receives this package's type rather than the library's.
                                    BarcodeDataReceivedEvent brEvt = new BarcodeDataReceivedEvent(args[0]);
                                    listener.onBarcodeDataReceived(brEvt);
                                    // When the library's interface method is declared void, the
                                    // proxy mechanism discards this returned value.
                                    return 1;
                                }
                                else if (method.getName().equals("toString")) {
                                    // Printing the proxy shows the wrapped application listener,
                                    // or "null" for String.valueOf of a null reference.
                                    return String.valueOf(listener);
                                }
                                else if (method.getName().equals("equals")) {
                                    // equals holds only for the identical proxy object; here proxy
                                    // is the handler's parameter, the instance the call arrived
                                    // on, which shadows the local variable of the same name
                                    // outside.
                                    if (args[0] != proxy)
                                        return false;
                                    else
                                        return true;
                                }
                                else {
                                    // Object methods other than equals and toString end here.
                                    // hashCode, for example, returns -1 for every proxy of this
                                    // kind, so hashing alone never tells two proxies apart.
                                    Log.e(TAG, "Proxy$BarcodeDataListener not defined method invoked: " + method.getName());
                                    return -1;
                                }
                            }
                        });
            }
            else {
                // A null listener gets no proxy, yet the code goes on: the library's
                // addDataListener is invoked with null, and if the library accepts that, a null
                // key mapped to null is stored, since HashMap allows a null key.
                Log.e(TAG, "BarcodeDataListener is null.");
            }

            // Looked up with the library's listener interface as the parameter type, so only the
            // proxy, not the application listener, can be passed as the argument.
            Method method = scanner.getMethod(METHOD_ADDDATALISTENER, barcodeDataListener);

            if (mBarcodeDataListener != null) {
                // The library call comes first; if it throws, the put below is skipped and the map
                // does not record a listener the library rejected.
                method.invoke(library, proxy);
                mBarcodeDataListener.put(listener, proxy);
            }

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner addDataListener() -");
        }
    }

    /**
     * Looks up the proxy recorded for listener and asks the library to unregister it. For a
     * listener that was never added or was already removed, get returns null and null is what the
     * library receives.
     */
    public void removeDataListener(final BarcodeDataListener listener) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner removeDataListener() +");

        try {
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_LISTENER);
            Class<?> scanner = classes.get(0);
            Class<?> barcodeDataListener = classes.get(1);

            Method method = scanner.getMethod(METHOD_REMOVEDATALISTENER, barcodeDataListener);
            // The key is matched with the listener's own equals and hashCode, as HashMap does, so
            // a listener class that overrides them decides which recorded proxy is found.
            method.invoke(library, mBarcodeDataListener.get(listener));

            // The map entry is removed only after the library call returns normally; if the
            // library throws, the entry stays and removal can be tried again with the same proxy.
            mBarcodeDataListener.remove(listener);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner removeDataListener() -");
        }
    }

    /**
     * Returns a new BarcodeScannerSettings wrapper around the library's current settings object on
     * each call. Unlike most methods it declares no checked exception: a missing method and other
     * failures surface as IllegalArgumentException, and because InvocationTargetException has no
     * branch of its own, an exception from inside the library arrives as an
     * IllegalArgumentException wrapping it.
     */
    public BarcodeScannerSettings getSettings() {
        Log.i(TAG, "BarcodeScanner getSettings() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_GETSETTINGS);
            Object retBHTSDKObject = method.invoke(library);

            BarcodeScannerSettings settings = new BarcodeScannerSettings(retBHTSDKObject);

            return settings;

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception: " + METHOD_GETSETTINGS + ex.getMessage(), ex);
            throw new IllegalArgumentException(ex);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new IllegalArgumentException(ex);

        } finally {
            Log.i(TAG, "BarcodeScanner getSettings() -");
        }
    }

    /**
     * Converts settings back to the library's settings type and passes it to the library's
     * setSettings. Two library calls are made, getSettings first, and a failure in either leaves
     * as an unchecked exception, since no checked exception is declared.
     */
    public void setSettings(BarcodeScannerSettings settings)
    {
        Log.i(TAG, "BarcodeScanner setSettings() +");

        try {
            // Index 1 is the library's BarcodeScannerSettings class, used only as the parameter
            // type when looking up setSettings.
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_BARCODESCANNERSETTINGS);
            Class<?> scanner = classes.get(0);
            Class<?> settingsClass = classes.get(1);

            // The library's current settings object is read before the conversion and passed to
            // getBHTSDKObject together with settings; if this read throws, nothing is applied.
            Object bhtsdkSettings = scanner.getMethod(METHOD_GETSETTINGS).invoke(library);

            Method method = scanner.getMethod(METHOD_SETSETTINGS, settingsClass);
            // getBHTSDKObject is static, so a null settings argument does not throw here. It logs
            // and returns null, and the library's setSettings is then invoked with null. What the
            // library does with null decides the outcome.
            Object settingsToApply = settings.getBHTSDKObject(settings, bhtsdkSettings);
            method.invoke(library, settingsToApply);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner NoSuchMethodException: " + ex.getMessage(), ex);
            throw new IllegalArgumentException(ex);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            // An IllegalArgumentException or NullPointerException thrown by the library, from
            // either getSettings or setSettings, is rethrown unchanged; any other library
            // exception becomes an IllegalArgumentException whose cause is the
            // InvocationTargetException, not the library's exception itself.
            if (ex.getTargetException().getClass().getName().equals(IllegalArgumentException.class.getName())) {
                throw (IllegalArgumentException) ex.getTargetException();
            } else if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            } else {
                throw new IllegalArgumentException(ex);
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner Exception:" + ex.getMessage(), ex);
            throw new IllegalArgumentException(ex);

        } finally {
            Log.i(TAG, "BarcodeScanner setSettings() -");
        }

    }

    /**
     * Forwards the pressed flag to the library. getMethod is given the primitive boolean.class, so
     * only a library method taking primitive boolean matches; invoke receives pressed boxed and
     * reflection unboxes it for the call.
     */
    public void pressSoftwareTrigger(boolean pressed) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner pressSoftwareTrigger() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_PRESSSOFTWARETRIGGER, boolean.class);
            method.invoke(library, pressed);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner pressSoftwareTrigger() -");
        }

    }

    /**
     * Claim with a timeout passed straight through; the int is not range-checked here, so claim(0)
     * or claim(-1) reaches the library unchanged. Only NullPointerException is unwrapped from
     * library failures; an IllegalArgumentException from the library goes through
     * getBarcodeException, unlike in the no-argument claim.
     */
    public void claim(int timeout) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner claim() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_CLAIM, int.class);
            method.invoke(library, timeout);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner claim() -");
        }
    }

    /**
     * Converts operationMode to the library's OperationMode and claims in that mode. For
     * OperationMode.KBIF, toString gives "KBIF", the library enum's valueOf("KBIF") returns its
     * constant, and the library's claim is invoked with that constant.
     */
    public void claim(OperationMode operationMode) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner claim() +");

        try {
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_OPERATIONMODE);
            Class<?> target = classes.get(0);
            Class<?> operationModeClass = classes.get(1);

            // The library's own OperationMode is the parameter type, and the value is converted
            // to it by name. A null operationMode throws NullPointerException before the call.
            Method method = target.getMethod(METHOD_CLAIM, operationModeClass);
            // If the library enum lacks the name, valueOf throws IllegalArgumentException, which
            // reaches this method wrapped in InvocationTargetException; since only
            // NullPointerException is unwrapped here, it ends up in getBarcodeException and claim
            // itself is not called.
            method.invoke(library, operationModeClass.getMethod(METHOD_VALUEOF, String.class).invoke(null, operationMode.toString()));

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner claim() -");
        }
    }

    /**
     * Forwards destroy with the usual failure mapping. The listener maps are not cleared, so
     * application listeners and their proxies stay referenced by this wrapper after the call
     * returns.
     */
    public void destroy() throws BarcodeException{
        Log.i(TAG, "BarcodeScanner destroy() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = target.getMethod(METHOD_DESTROY);
            method.invoke(library);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner destroy() -");
        }

    }

    /**
     * Passes profileName to the library unchanged, null included; no check happens here. A
     * NullPointerException or IllegalArgumentException thrown by the library is rethrown as is,
     * while other library exceptions go through getBarcodeException.
     */
    public void selectBarcodeProfile(String profileName) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner selectBarcodeProfile() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_SELECTBARCODEPROFILE, String.class);
            method.invoke(library, profileName);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            } else if (ex.getTargetException().getClass().getName().equals(IllegalArgumentException.class.getName())) {
                throw (IllegalArgumentException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner selectBarcodeProfile() -");
        }
    }

    /**
     * Forwards the no-argument clearCollectionRead; no count is cached here, so a following
     * getCollectionReadCount reads the library's value afresh.
     */
    public void clearCollectionRead() throws BarcodeException{
        Log.i(TAG, "BarcodeScanner clearCollectionRead() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_CLEARCOLLECTIONREAD);
            method.invoke(library);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner clearCollectionRead() -");
        }
    }

    /**
     * Returns the library's count as read at call time; nothing is stored in this wrapper between
     * calls.
     */
    public int getCollectionReadCount() throws BarcodeException {
        Log.i(TAG, "BarcodeScanner getCollectionReadCount() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_GETCOLLECTIONREADCOUNT);
            // The reflected result is unboxed to int; a boxed type other than Integer raises
            // ClassCastException, which the catch (Exception) below turns into UNKNOWN.
            return (int)method.invoke(library);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner getCollectionReadCount() -");
        }
    }

    /**
     * Forwards the no-argument notifyAllResults and returns nothing; this wrapper keeps no state
     * for the call and only maps its failures.
     */
    public void notifyAllResults() throws BarcodeException{
        Log.i(TAG, "BarcodeScanner notifyAllResults() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_NOTIFYALLRESULTS);
            method.invoke(library);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner notifyAllResults() -");
        }
    }

    /**
     * Same proxy scheme as addDataListener, for ScannerStatusListener, except that an
     * IllegalArgumentException thrown by the library is rethrown unchanged rather than mapped.
     * Adding the same listener twice registers two proxies and keeps only the second in the map.
     */
    public void addStatusListener(final ScannerStatusListener listener) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner addStatusListener() +");

        try {
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_SCANNERSTATUSLISTENER);
            Class<?> scanner = classes.get(0);
            Class<?> scannerStatusListener = classes.get(1);
            Object proxy = null;

            if (listener != null) {
                proxy = Proxy.newProxyInstance(scannerStatusListener.getClassLoader(),
                        new Class<?>[]{scannerStatusListener},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                if (method.getName().equals("onScannerStatusChanged")) {
                                    // The library's status event is wrapped in
                                    // ScannerStatusChangedEvent before the application listener
                                    // sees it; args[0] is taken as that event without a type
                                    // check.
                                    ScannerStatusChangedEvent statusEvent = new ScannerStatusChangedEvent(args[0]);
                                    listener.onScannerStatusChanged(statusEvent);
                                    return 1;
                                }
                                else if (method.getName().equals("toString")) {
                                    return String.valueOf(listener);
                                }
                                else if (method.getName().equals("equals")) {
                                    // Identity comparison against the proxy the call arrived on,
                                    // the same rule as in the barcode data proxy.
                                    if (args[0] != proxy)
                                        return false;
                                    else
                                        return true;
                                }
                                else {
                                    Log.e(TAG, "Proxy$ScannerStatusListener not defined method invoked: " + method.getName());
                                    return -1;
                                }
                            }
                        });
            }
            else {
                // As with data listeners, a null listener still leads to the library being called
                // with null and, if it accepts, a null-to-null map entry.
                Log.e(TAG, "ScannerStatusListener is null.");
            }

            Method method = scanner.getMethod(METHOD_ADDSTATUSLISTENER, scannerStatusListener);

            if (mScannerStatusListener != null) {
                method.invoke(library, proxy);
                mScannerStatusListener.put(listener, proxy);
            }

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            } else if (ex.getTargetException().getClass().getName().equals(IllegalArgumentException.class.getName())) {
                throw (IllegalArgumentException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner addStatusListener() -");
        }
    }

    /**
     * Looks up the status proxy recorded for listener and unregisters it with the library; an
     * unknown listener leads to null being passed, and the map entry is removed only after the
     * library returns normally.
     */
    public void removeStatusListener(final ScannerStatusListener listener) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner removeStatusListener() +");

        try {
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_SCANNERSTATUSLISTENER);
            Class<?> scanner = classes.get(0);
            Class<?> scannerStatusListener = classes.get(1);

            Method method = scanner.getMethod(METHOD_REMOVESTATUSLISTENER, scannerStatusListener);
            // The recorded proxy is found through the listener's equals and hashCode, as with the
            // barcode data map.
            method.invoke(library, mScannerStatusListener.get(listener));

            mScannerStatusListener.remove(listener);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner removeStatusListener() -");
        }
    }

    /**
     * Returns the value cached by the constructor without asking the library again; 0 is also what
     * a failed constructor call leaves here.
     */
    public long getUniqueId() {
        Log.i(TAG, "BarcodeScanner getUniqueId() +");
        return uniqueId;
    }

    /**
     * Returns the wrapper built in the constructor, or null if that step failed; no library call
     * happens here.
     */
    public BarcodeScannerInfo getInfo() {
        Log.i(TAG, "BarcodeScanner getInfo() +");
        return info;
    }

    /**
     * Passes delayTime to the library with no range check here. An IllegalArgumentException thrown
     * by the library is rethrown as is, so a value the library rejects that way reaches the caller
     * as IllegalArgumentException, not as BarcodeException.
     */
    public void setSensorOffDelayTime(int delayTime) throws BarcodeException {
        Log.i(TAG, "BarcodeScanner setSensorOffDelayTime() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_SETSENSOROFFDELAYTIME, int.class);
            method.invoke(library, delayTime);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            } else if (ex.getTargetException().getClass().getName().equals(IllegalArgumentException.class.getName())) {
                throw (IllegalArgumentException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner setSensorOffDelayTime() -");
        }
    }

    /**
     * Read from the library on every call, unlike the unique id cached at construction; the boxed
     * result is unboxed to int.
     */
    public int getSensorOffDelayTime() throws BarcodeException {
        Log.i(TAG, "BarcodeScanner getSensorOffDelayTime() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_GETSENSOROFFDELAYTIME);
            return (int)method.invoke(library);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner getSensorOffDelayTime() -");
        }
    }

    /**
     * Same handling as setSensorOffDelayTime: the value is passed unchecked and a library
     * IllegalArgumentException is rethrown unchanged.
     */
    public void setPowerOffDelayTime(int delayTime) throws BarcodeException {
        Log.i(TAG, "BarcodeScanner setPowerOffDelayTime() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_SETPOWEROFFDELAYTIME, int.class);
            method.invoke(library, delayTime);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            } else if (ex.getTargetException().getClass().getName().equals(IllegalArgumentException.class.getName())) {
                throw (IllegalArgumentException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner setPowerOffDelayTime() -");
        }
    }

    /**
     * Read from the library on every call; a boxed type other than Integer fails the unboxing cast
     * and ends as UNKNOWN.
     */
    public int getPowerOffDelayTime() throws BarcodeException {
        Log.i(TAG, "BarcodeScanner getPowerOffDelayTime() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_GETPOWEROFFDELAYTIME);
            return (int)method.invoke(library);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner getPowerOffDelayTime() -");
        }
    }

    /**
     * Forwards enabled as a primitive boolean. Only NullPointerException is unwrapped here; an
     * IllegalArgumentException from the library goes through getBarcodeException, unlike the
     * delay-time setters.
     */
    public void setTriggerFastResponseMode(boolean enabled) throws BarcodeException {
        Log.i(TAG, "BarcodeScanner setTriggerFastResponseMode() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_SETTRIGGERFASTRESPONSEMODE, boolean.class);
            method.invoke(library, enabled);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner setTriggerFastResponseMode() -");
        }
    }

    /**
     * The boxed result is unboxed to boolean; a null result would raise NullPointerException
     * during unboxing, which the NullPointerException branch rethrows.
     */
    public boolean getTriggerFastResponseMode() throws BarcodeException {
        Log.i(TAG, "BarcodeScanner getTriggerFastResponseMode() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_GETTRIGGERFASTRESPONSEMODE);
            return (boolean)method.invoke(library);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner getTriggerFastResponseMode() -");
        }
    }

    /**
     * Forwards suppressedMode as a primitive boolean with the same failure mapping as
     * setTriggerFastResponseMode.
     */
    public void setOcrProductScreenSuppressed(boolean suppressedMode) throws BarcodeException {
        Log.i(TAG, "BarcodeScanner setOcrProductScreenSuppressed() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_SETOCRPRODUCTSCREENSUPPRESSED, boolean.class);
            method.invoke(library, suppressedMode);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner setOcrProductScreenSuppressed() -");
        }
    }

    /**
     * Read from the library on each call and unboxed to boolean; nothing is cached here.
     */
    public boolean isOcrProductScreenSuppressed() throws BarcodeException {
        Log.i(TAG, "BarcodeScanner isOcrProductScreenSuppressed() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_ISOCRPRODUCTSCREENSUPPRESSED);
            return (boolean)method.invoke(library);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner isOcrProductScreenSuppressed() -");
        }
    }

    /**
     * Context is a platform class, so it is passed to the library as is, with no proxy or name
     * conversion, and the lookup matches Context.class exactly; a null context is passed through
     * unchecked.
     */
    public void deleteSQRCEncryptKeys(Context context) throws BarcodeException {
        Log.i(TAG, "BarcodeScanner deleteSQRCEncryptKeys() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_DELETESQRCENCRYPTKEYS, Context.class);
            method.invoke(library, context);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner deleteSQRCEncryptKeys() -");
        }
    }

    /**
     * Variant for image listeners. Unlike the other add methods it uses getDeclaredMethod with
     * setAccessible(true), so the library method may be non-public but must be declared on the
     * scanner class itself; an inherited method is not found and ends as SERVICE_VERSION_TOO_OLD.
     */
    private void addImageListener(final ImageDataListener listener) throws BarcodeException {
        Log.i(TAG, "BarcodeScanner addImageListener() +");

        try {
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_IMAGEDATALISTENER);
            Class<?> scanner = classes.get(0);
            Class<?> imageDataListener = classes.get(1);
            Object proxy = null;

            if (listener != null) {
                proxy = Proxy.newProxyInstance(imageDataListener.getClassLoader(),
                        new Class<?>[]{imageDataListener},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                if (method.getName().equals("onImageReceived")) {
                                    // SharedMemory is a platform type, so the library's object is
                                    // cast and handed to the listener as is, without an event
                                    // wrapper; if args[0] has another type, the cast throws
                                    // ClassCastException out of the proxy call.
                                    SharedMemory image = (SharedMemory) args[0];
                                    listener.onImageReceived(image);
                                    return 1;
                                }
                                else if (method.getName().equals("onBitmapReceived")) {
                                    // Bitmap is also a platform type and is passed to the listener
                                    // directly, with the same cast as the SharedMemory branch.
                                    Bitmap bitmap = (Bitmap) args[0];
                                    listener.onBitmapReceived(bitmap);
                                    return 1;
                                }
                                else if (method.getName().equals("toString")) {
                                    return String.valueOf(listener);
                                }
                                else if (method.getName().equals("equals")) {
                                    if (args[0] != proxy)
                                        return false;
                                    else
                                        return true;
                                }
                                else if (method.getName().equals("isDecoded")) {
                                    // The listener's boolean answer is boxed and returned through
                                    // the proxy to the library as the result of isDecoded.
                                    return listener.isDecoded();
                                }
                                else {
                                    Log.e(TAG, "Proxy$ImageDataListener not defined method invoked: " + method.getName());
                                    return -1;
                                }
                            }
                        });
            }
            else {
                Log.e(TAG, "ImageDataListener is null.");
            }

            // getDeclaredMethod finds methods of any access level but only those declared directly
            // on the scanner class, matched by name and the library's image listener type.
            Method method = scanner.getDeclaredMethod(METHOD_ADDIMAGELISTENER, imageDataListener);
            // Lifts Java access checks for this Method object only; it is a local variable, so the
            // change does not outlive this call.
            method.setAccessible(true);

            if (mImageDataListener != null) {
                method.invoke(library, proxy);
                // Access is switched back only after a successful invoke; when the invoke throws,
                // the local Method object is simply dropped with the flag still set.
                method.setAccessible(false);

                mImageDataListener.put(listener, proxy);
            }

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            } else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner addImageListener() -");
        }
    }

    /**
     * Unlike addImageListener this uses getMethod, so the library's removeImageListener must be
     * public. An unknown listener leads to null being passed, and the entry is removed only after
     * the library returns normally.
     */
    public void removeImageListener(final ImageDataListener listener) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner removeImageListener() +");

        try {
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_IMAGEDATALISTENER);
            Class<?> scanner = classes.get(0);
            Class<?> imageDataListener = classes.get(1);

            Method method = scanner.getMethod(METHOD_REMOVEIMAGELISTENER, imageDataListener);
            method.invoke(library, mImageDataListener.get(listener));

            mImageDataListener.remove(listener);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner removeImageListener() -");
        }
    }

    /**
     * Same proxy scheme as addDataListener, for OCR results; only NullPointerException is
     * unwrapped from library failures, and adding the same listener twice keeps only the second
     * proxy in the map.
     */
    public void addOCRDataListener(final OCRDataListener listener) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner addOCRDataListener() +");

        try {
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_OCRDATALISTENER);
            Class<?> scanner = classes.get(0);
            Class<?> ocrDataListener = classes.get(1);
            Object proxy = null;

            if (listener != null) {
                proxy = Proxy.newProxyInstance(ocrDataListener.getClassLoader(),
                        new Class<?>[]{ocrDataListener},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                if (method.getName().equals("onOCRDataReceived")) {
                                    // The library's OCR event is wrapped in OCRDataReceivedEvent
                                    // before the application listener is called.
                                    OCRDataReceivedEvent ocrDataReceivedEvent = new OCRDataReceivedEvent(args[0]);
                                    listener.onOCRDataReceived(ocrDataReceivedEvent);
                                    return 1;
                                }
                                else if (method.getName().equals("toString")) {
                                    return String.valueOf(listener);
                                }
                                else if (method.getName().equals("equals")) {
                                    if (args[0] != proxy)
                                        return false;
                                    else
                                        return true;
                                }
                                else {
                                    Log.e(TAG, "Proxy$OCRDataListener not defined method invoked: " + method.getName());
                                    return -1;
                                }
                            }
                        });
            }
            else {
                // A null listener still reaches the library as a null proxy, and a null-to-null
                // entry is stored if the library accepts it.
                Log.e(TAG, "OCRDataListener is null.");
            }

            Method method = scanner.getMethod(METHOD_ADDOCRDATALISTENER, ocrDataListener);

            if (mOCRDataListener != null) {
                method.invoke(library, proxy);
                mOCRDataListener.put(listener, proxy);
            }

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner addOCRDataListener() -");
        }
    }

    /**
     * Unregisters the OCR proxy recorded for listener; null reaches the library for an unknown
     * listener, and the map entry is removed only after the library call returns normally.
     */
    public void removeOCRDataListener(final OCRDataListener listener) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner removeOCRDataListener() +");

        try {
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_OCRDATALISTENER);
            Class<?> scanner = classes.get(0);
            Class<?> ocrDataListener = classes.get(1);

            Method method = scanner.getMethod(METHOD_REMOVEOCRDATALISTENER, ocrDataListener);
            method.invoke(library, mOCRDataListener.get(listener));

            mOCRDataListener.remove(listener);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner removeOCRDataListener() -");
        }
    }

    /**
     * Same proxy scheme as addDataListener, for raw image data; only NullPointerException is
     * unwrapped from library failures.
     */
    public void addRawImageDataListener(final RawImageDataListener listener) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner addRawImageDataListener() +");

        try {
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_RAWIMAGEDATALISTENER);
            Class<?> scanner = classes.get(0);
            Class<?> rawImageDataListener = classes.get(1);
            Object proxy = null;

            if (listener != null) {
                proxy = Proxy.newProxyInstance(rawImageDataListener.getClassLoader(),
                        new Class<?>[]{rawImageDataListener},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                if (method.getName().equals("onRawImageDataReceived")) {
                                    // The library's raw image event is wrapped in
                                    // RawImageDataReceivedEvent, so the listener receives this
                                    // package's type.
                                    RawImageDataReceivedEvent rawImageDataReceivedEvent = new RawImageDataReceivedEvent(args[0]);
                                    listener.onRawImageDataReceived(rawImageDataReceivedEvent);
                                    return 1;
                                }
                                else if (method.getName().equals("toString")) {
                                    return String.valueOf(listener);
                                }
                                else if (method.getName().equals("equals")) {
                                    if (args[0] != proxy)
                                        return false;
                                    else
                                        return true;
                                }
                                else {
                                    Log.e(TAG, "Proxy$RawImageDataListener not defined method invoked: " + method.getName());
                                    return -1;
                                }
                            }
                        });
            }
            else {
                Log.e(TAG, "RawImageDataListener is null.");
            }

            Method method = scanner.getMethod(METHOD_ADDRAWIMAGEDATALISTENER, rawImageDataListener);

            if (mRawImageDataListener != null) {
                method.invoke(library, proxy);
                mRawImageDataListener.put(listener, proxy);
            }

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner addRawImageDataListener() -");
        }
    }

    /**
     * Unregisters the raw image proxy recorded for listener; null reaches the library for an
     * unknown listener, and the entry stays if the library throws.
     */
    public void removeRawImageDataListener(final RawImageDataListener listener) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner removeRawImageDataListener() +");

        try {
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_RAWIMAGEDATALISTENER);
            Class<?> scanner = classes.get(0);
            Class<?> rawImageDataListener = classes.get(1);

            Method method = scanner.getMethod(METHOD_REMOVERAWIMAGEDATALISTENER, rawImageDataListener);
            method.invoke(library, mRawImageDataListener.get(listener));

            mRawImageDataListener.remove(listener);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner removeRawImageDataListener() -");
        }
    }

    /**
     * Returns a new OCRSettings wrapper around the library's current OCR settings on each call. As
     * in getSettings, no checked exception is declared and an exception from inside the library
     * arrives as an IllegalArgumentException wrapping the InvocationTargetException.
     */
    public OCRSettings getOcrSettings() {
        Log.i(TAG, "BarcodeScanner getOcrSettings() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_GETOCRSETTINGS);
            Object retBHTSDKObject = method.invoke(library);

            OCRSettings settings = new OCRSettings(retBHTSDKObject);

            return settings;

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception: " + METHOD_GETOCRSETTINGS + ex.getMessage(), ex);
            throw new IllegalArgumentException(ex);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new IllegalArgumentException(ex);

        } finally {
            Log.i(TAG, "BarcodeScanner getOcrSettings() -");
        }
    }

    /**
     * Unlike setSettings, this declares BarcodeException: a missing method becomes
     * SERVICE_VERSION_TOO_OLD, and library exceptions other than NullPointerException go through
     * getBarcodeException, so an IllegalArgumentException from the library is not rethrown as
     * itself.
     */
    public void setOcrSettings(OCRSettings settings) throws BarcodeException
    {
        Log.i(TAG, "BarcodeScanner setOcrSettings() +");

        try {
            // Index 1 is the library's OCRSettings class, used only as the parameter type for
            // looking up setOcrSettings.
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_OCRSETTINGS);
            Class<?> scanner = classes.get(0);
            Class<?> ocrSettingsClass = classes.get(1);

            Method getOcrSettingsMethod = scanner.getMethod(METHOD_GETOCRSETTINGS);
            Method setOcrSettingsMethod = scanner.getMethod(METHOD_SETOCRSETTINGS, ocrSettingsClass);
            // getBHTSDKObject is static, so a null settings argument does not throw here. The
            // library's getOcrSettings runs first, then getBHTSDKObject logs and returns null, and
            // the library's setOcrSettings is invoked with null.
            Object bhtsdkOcrSettings = settings.getBHTSDKObject(settings, getOcrSettingsMethod.invoke(library));
            setOcrSettingsMethod.invoke(library, bhtsdkOcrSettings);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner setOcrSettings() -");
        }

    }

    /**
     * Passes profileName to the library unchanged. Unlike selectBarcodeProfile, an
     * IllegalArgumentException from the library is not rethrown as is but mapped through
     * getBarcodeException.
     */
    public void selectOCRProfile(String profileName) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner selectOCRProfile() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_SELECTOCRPROFILE, String.class);
            method.invoke(library, profileName);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner selectOCRProfile() -");
        }
    }

    /**
     * Forwards profileName unchanged and returns nothing; only NullPointerException is unwrapped
     * from library failures.
     */
    public void exportOCRProfile(String profileName) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner exportOCRProfile() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_EXPORTOCRPROFILE, String.class);
            method.invoke(library, profileName);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner exportOCRProfile() -");
        }

    }

    /**
     * The single String, named profileName here, is forwarded unchanged as the argument of the
     * library's exportOCRDictionary(String).
     */
    public void exportOCRDictionary(String profileName) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner exportOCRDictionary() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_EXPORTOCRDICTIONARY, String.class);
            method.invoke(library, profileName);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner exportOCRDictionary() -");
        }
    }

    /**
     * The lookup must match all five parameter types exactly, the library's DICTIONARY_TYPE
     * followed by Bitmap, Rect and two Strings; the three platform and String types are shared, so
     * those arguments need no conversion.
     */
    public void createOCRDictionary(OCRSettings.DICTIONARY_TYPE type, Bitmap image, Rect rect, String keyword, String dictionaryName) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner createOCRDictionary() +");

        try {
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_DICTIONARY_TYPE);
            Class<?> target = classes.get(0);
            Class<?> dictionaryTypeClass = classes.get(1);

            // The type is converted by name to the library's own OCRSettings.DICTIONARY_TYPE. The
            // other arguments, null ones included, are passed through without checks.
            Method method = target.getMethod(METHOD_CREATEOCRDICTIONARY, dictionaryTypeClass, Bitmap.class, Rect.class, String.class, String.class);
            // valueOf runs before createOCRDictionary, so a type name the library enum lacks fails
            // as IllegalArgumentException wrapped in InvocationTargetException and is mapped by
            // getBarcodeException without the dictionary call being made.
            method.invoke(library, dictionaryTypeClass.getMethod(METHOD_VALUEOF, String.class).invoke(null, type.toString()), image, rect, keyword, dictionaryName);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner createOCRDictionary() -");
        }
    }

    /**
     * Converts type to the library's DICTIONARY_TYPE by name and forwards it. A null type throws
     * NullPointerException at type.toString() before any library call, and that exception is
     * rethrown unchanged.
     */
    public void allClearOCRDictionary(OCRSettings.DICTIONARY_TYPE type) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner allClearOCRDictionary() +");

        try {
            List<Class<?>> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_DICTIONARY_TYPE);
            Class<?> target = classes.get(0);
            Class<?> dictionaryTypeClass = classes.get(1);

            // The type is converted by name to the library's own OCRSettings.DICTIONARY_TYPE.
            Method method = target.getMethod(METHOD_ALLCLEAROCRDICTIONARY, dictionaryTypeClass);
            // As in createOCRDictionary, a name missing from the library enum fails inside valueOf
            // and ends in getBarcodeException.
            method.invoke(library, dictionaryTypeClass.getMethod(METHOD_VALUEOF, String.class).invoke(null, type.toString()));

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner allClearOCRDictionary() -");
        }
    }

    /**
     * Forwards disable as a primitive boolean; only NullPointerException is unwrapped from library
     * failures.
     */
    public void disableScan(boolean disable) throws BarcodeException{
        Log.i(TAG, "BarcodeScanner disableScan() +");

        try {
            Class<?> target = ReflectionUtils.findClass(library, CLASS_TARGET);

            Method method = target.getMethod(METHOD_DISABLESCAN, boolean.class);
            method.invoke(library, disable);

        } catch (NoSuchMethodException ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);

        } catch (NullPointerException ex) {
            Log.e(TAG, "BarcodeScanner NullPointerException: " + ex.getMessage(), ex);
            throw ex;

        } catch (InvocationTargetException ex) {
            Log.e(TAG, "BarcodeScanner InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            }
            else {
                throw BarcodeException.getBarcodeException(ex.getTargetException());
            }

        } catch (Exception ex){
            Log.e(TAG, "BarcodeScanner exception:" + ex.getMessage(), ex);
            throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);

        } finally {
            Log.i(TAG, "BarcodeScanner disableScan() -");
        }
    }


    /**
     * Application-side callback for barcode data. The library receives a proxy rather than the
     * instance, and the proxy wraps each library event in BarcodeDataReceivedEvent before calling
     * onBarcodeDataReceived.
     */
    public interface BarcodeDataListener {
        void onBarcodeDataReceived(BarcodeDataReceivedEvent event);
    }

    /**
     * Application-side callback for scanner status; the proxy from addStatusListener wraps each
     * library event in ScannerStatusChangedEvent before calling it.
     */
    public interface ScannerStatusListener {
        void onScannerStatusChanged(ScannerStatusChangedEvent event);
    }

    /**
     * Application-side image callback. The proxy from addImageListener passes SharedMemory and
     * Bitmap objects straight through without an event wrapper and returns isDecoded's answer to
     * the library.
     */
    public interface ImageDataListener {
        void onImageReceived(SharedMemory image);
        void onBitmapReceived(Bitmap image);
        boolean isOcr();
        boolean isDecoded();
    }

    /**
     * Application-side OCR callback; the proxy from addOCRDataListener wraps each library event in
     * OCRDataReceivedEvent.
     */
    public interface OCRDataListener {
        void onOCRDataReceived(OCRDataReceivedEvent event);
    }

    /**
     * Application-side raw image callback; the proxy from addRawImageDataListener wraps each
     * library event in RawImageDataReceivedEvent.
     */
    public interface RawImageDataListener {
        void onRawImageDataReceived(RawImageDataReceivedEvent event);
    }
}
