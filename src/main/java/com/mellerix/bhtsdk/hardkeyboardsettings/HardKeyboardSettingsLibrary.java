/*
 * Wraps a hard-keyboard settings object that is reached only by reflection: class and method names
 * are held as strings, classes are resolved through ReflectionUtils, and each public call looks up
 * the matching method on the target and invokes it. create is the entry point; it hands the target
 * a dynamic proxy of the target's listener interface, and when the target reports its instance
 * through that proxy, a new wrapper holding that instance goes to the caller's listener. The
 * instance methods then act on the held object, and destory is meant to be called after use. Every
 * call except destory maps failures the same way: a missing method becomes
 * SERVICE_VERSION_TOO_OLD, a NullPointerException raised here or by the target is rethrown as is,
 * other target exceptions go through getHardKeyboardSettingsException, and anything else becomes
 * UNKNOWN.
 */
package com.mellerix.bhtsdk.hardkeyboardsettings;

import android.content.Context;
import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * HardKeyboardSettings library.
 */
public class HardKeyboardSettingsLibrary {

    /** Listener for getting instance of {@link HardKeyboardSettingsLibrary}. */
    public interface HardKeyboardSettingsListener {
        /**
         * Receives a new wrapper around the instance the target passed to the proxy built in
         * create.
         */
        void onHardKeyboardSettingsCreated(HardKeyboardSettingsLibrary library);
    }

    /** Class name */
    private static final String TAG = "HardKeyboardSettingsLibrary";

    /**
     * CLASS_TARGET has the same qualified name as this class, but it is resolved through
     * ReflectionUtils and used only through Method objects, never referenced as a type.
     */
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.hardkeyboardsettings.HardKeyboardSettingsLibrary";
    private static final String CLASS_LISTENER = "com.mellerix.bhtsdk.hardkeyboardsettings.HardKeyboardSettingsLibrary$HardKeyboardSettingsListener";
    /**
     * The target enum that setInputMode converts to through its static findById(int).
     */
    private static final String CLASS_INPUTMODE = "com.mellerix.bhtsdk.hardkeyboardsettings.INPUT_MODE";
    private static final String CLASS_HARDKEYBOARDSETTINGS = "com.mellerix.bhtsdk.hardkeyboardsettings.HardKeyboardSettings";

    private static final String METHOD_CREATE = "create";
    /**
     * These strings must match the target's method names exactly, since getMethod looks them up by
     * name and a mismatch surfaces as SERVICE_VERSION_TOO_OLD.
     */
    private static final String METHOD_DESTORY = "destory";
    private static final String METHOD_GETSETTINGS = "getSettings";
    private static final String METHOD_SETSETTINGS = "setSettings";
    private static final String METHOD_GETINPUTMODE = "getInputMode";
    private static final String METHOD_SETINPUTMODE = "setInputMode";

    /** HardKeyboardSettingsLibrary instance of BHTSDK. */
    private Object library;

    /**
     * Create instances.
     *
     * @param context Context passed to the BHTSDK library.
     * @param hardKeyboardSettingsListener Receives the created instance.
     * @throws HardKeyboardSettingsException
     */
    public static void create(final Context context, final HardKeyboardSettingsListener hardKeyboardSettingsListener) throws HardKeyboardSettingsException {

        Log.i(TAG, "HardKeyboardSettingsLibrary create() +");

        try {

            // The same fresh object is the lookup argument for findClass and the receiver of the
            // reflective create call.
            Object lookupObject = new Object();
            List<Class<?>> classes = ReflectionUtils.findClass(
                    lookupObject,
                    CLASS_TARGET,
                    CLASS_LISTENER
            );
            // The code takes the returned classes in the order their names were passed, so index 0
            // is the target and index 1 its listener interface.
            Class<?> clsTarget = classes.get(0);
            Class<?> clsListener = classes.get(1);

            Object lHardKeyboardSettingsLibraryListener;
            // With a null listener no proxy is built and null is passed on to the target's create,
            // so the caller never receives an instance.
            if (hardKeyboardSettingsListener != null) {

                // The proxy implements the target's listener interface, which this code cannot
                // name at compile time; it is defined in that interface's class loader so the
                // target accepts it.
                lHardKeyboardSettingsLibraryListener = Proxy.newProxyInstance(
                        clsListener.getClassLoader(),
                        new Class[]{clsListener},
                        new InvocationHandler() {

                            @Override
                            public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                                if (m.getName().equals("onHardKeyboardSettingsCreated")) {
                                    // args[0] is the target's own library instance; wrapping it
                                    // here is the only place a HardKeyboardSettingsLibrary is
                                    // constructed.
                                    HardKeyboardSettingsLibrary library = new HardKeyboardSettingsLibrary(args[0]);
                                    hardKeyboardSettingsListener.onHardKeyboardSettingsCreated(library);
                                    // If the interface method is declared void, the reflection
                                    // layer discards this return value.
                                    return 1;
                                }
                                // toString gives the caller's listener's text and equals is
                                // answered by identity. Any other Object method falls through and
                                // is logged.
                                if (m.getName().equals("toString")) {
                                    return String.valueOf(hardKeyboardSettingsListener);
                                }
                                if (m.getName().equals("equals")) {
                                    // Identity comparison, so a proxy equals only itself, not the
                                    // caller's listener.
                                    return args[0] == proxy;
                                }
                                // This includes hashCode, which therefore returns -1 for every
                                // proxy.
                                Log.e(TAG, "Proxy$HardKeyboardSettingsListener not defined method invoked: " + m.getName());
                                return -1;
                            }
                        });
            } else {
                Log.e(TAG, "HardKeyboardSettingsListener is null.");
                lHardKeyboardSettingsLibraryListener = null;
            }

            // getMethod needs the exact parameter types, so the listener class resolved above is
            // used rather than this class's own listener interface.
            clsTarget.getMethod(METHOD_CREATE, Context.class, clsListener).
                    invoke(lookupObject, context, lHardKeyboardSettingsLibraryListener);

        } catch (NoSuchMethodException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary exception:" + ex.getMessage(), ex);
            throw new HardKeyboardSettingsException(HardKeyboardSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary NullPointerException: " + ex.getMessage(), ex);
            throw ex;
        } catch (InvocationTargetException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary InvocationTargetException:" + ex.getMessage(), ex);
            // Compared by class name, so only an exact NullPointerException is rethrown; its
            // subclasses go through getHardKeyboardSettingsException.
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            } else {
                throw HardKeyboardSettingsException.getHardKeyboardSettingsException(ex.getTargetException());
            }
        } catch (Exception ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary exception:" + ex.getMessage(), ex);
            // Reached by other reflection failures such as IllegalAccessException or
            // IllegalArgumentException from invoke.
            throw new HardKeyboardSettingsException(HardKeyboardSettingsException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "HardKeyboardSettingsLibrary create() -");
        }
    }

    /**
     * Constructor (private)
     *
     * <p>Do not use constructor directly, but call create method of the class.</p>
     *
     * @param library HardKeyboardSettingsLibrary instance of BHTSDK.
     */
    private HardKeyboardSettingsLibrary(final Object library) {
        this.library = library;
    }

    /**
     * Cleanup instances. This method must be called after usage.
     */
    public void destory() {

        Log.i(TAG, "HardKeyboardSettingsLibrary destory() +");

        try {
            // Resolved from the held instance, so calling any method on a wrapper whose library is
            // null ends in the NullPointerException branch.
            Class<?> clsLibrary = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clsLibrary.getMethod(METHOD_DESTORY);
            method.invoke(library);

        } catch (NoSuchMethodException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary exception: destory" + ex.getMessage(), ex);
            // Unlike the other methods, destory declares no checked exception, so every failure
            // except a NullPointerException, including one thrown inside the target, is wrapped in
            // IllegalArgumentException.
            throw new IllegalArgumentException(ex);
        } catch (NullPointerException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary NullPointerException: " + ex.getMessage(), ex);
            throw ex;
        } catch (Exception ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary exception:" + ex.getMessage(), ex);
            throw new IllegalArgumentException(ex);
        } finally {
            Log.i(TAG, "HardKeyboardSettingsLibrary destory() -");
        }
    }

    /**
     * Gets the hard keyboard settings.
     *
     * @return Result of the settings.
     * @throws HardKeyboardSettingsException
     */
    public HardKeyboardSettings getSettings() throws HardKeyboardSettingsException {

        Log.i(TAG, "HardKeyboardSettingsLibrary getSettings() +");

        try {
            Class<?> clsLibrary = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clsLibrary.getMethod(METHOD_GETSETTINGS);

            Object object =  method.invoke(library);
            // The raw target settings object is wrapped; the HardKeyboardSettings constructor
            // decides how it is read.
            return new HardKeyboardSettings(object);

        } catch (NoSuchMethodException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary exception:" + ex.getMessage(), ex);
            throw new HardKeyboardSettingsException(HardKeyboardSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary NullPointerException: " + ex.getMessage(), ex);
            throw ex;
        } catch (InvocationTargetException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            } else {
                throw HardKeyboardSettingsException.getHardKeyboardSettingsException(ex.getTargetException());
            }
        } catch (Exception ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary exception:" + ex.getMessage(), ex);
            throw new HardKeyboardSettingsException(HardKeyboardSettingsException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "HardKeyboardSettingsLibrary getSettings() -");
        }
    }

    /**
     * Sets the hard keyboard settings.
     *
     * @param settings Setting value.
     * @throws HardKeyboardSettingsException
     */
    public void setSettings(final HardKeyboardSettings settings) throws HardKeyboardSettingsException {

        Log.i(TAG, "HardKeyboardSettingsLibrary setSettings() +");

        try {
            List<Class<?>> classes = ReflectionUtils.findClass(
                    library,
                    CLASS_TARGET,
                    CLASS_HARDKEYBOARDSETTINGS
            );
            Class<?> clsLibrary = classes.get(0);
            Class<?> clsSettings = classes.get(1);
            Method methodGetSettings = clsLibrary.getMethod(METHOD_GETSETTINGS);
            // setSettings is looked up with the target's settings class as its parameter type, so
            // a target lacking that exact signature yields SERVICE_VERSION_TOO_OLD.
            Method methodSetSettings = clsLibrary.getMethod(METHOD_SETSETTINGS, clsSettings);

            // The target's current settings are fetched first and passed with the caller's
            // settings to getBHTSDKObject, whose result is what the target's setSettings receives;
            // the getSettings call must succeed before anything is written.
            Object paramsLibrary = HardKeyboardSettings.getBHTSDKObject(settings, methodGetSettings.invoke(library));
            methodSetSettings.invoke(library, paramsLibrary);

        } catch (NoSuchMethodException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary exception:" + ex.getMessage(), ex);
            throw new HardKeyboardSettingsException(HardKeyboardSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary NullPointerException: " + ex.getMessage(), ex);
            throw ex;
        } catch (InvocationTargetException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            } else {
                throw HardKeyboardSettingsException.getHardKeyboardSettingsException(ex.getTargetException());
            }
        } catch (Exception ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary exception:" + ex.getMessage(), ex);
            throw new HardKeyboardSettingsException(HardKeyboardSettingsException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "HardKeyboardSettingsLibrary setSettings() -");
        }
    }

    /**
     * Gets the Input Mode of the hard keyboard.
     *
     * @return Result of the Input Mode.
     * @throws HardKeyboardSettingsException
     */
    public INPUT_MODE getInputMode() throws HardKeyboardSettingsException {

        Log.i(TAG, "HardKeyboardSettingsLibrary getInputMode() +");

        try {
            Class<?> clsLibrary = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clsLibrary.getMethod(METHOD_GETINPUTMODE);

            // A null result from the target makes e.ordinal() throw a NullPointerException, which
            // is rethrown by the branch below.
            Enum e = (Enum)method.invoke(library);
            // The mapping goes by position, not by name or id: a target constant at ordinal 2
            // becomes INPUT_MODE.values()[2]. It holds only while both enums list their constants
            // in the same order; an ordinal past the end of INPUT_MODE throws
            // ArrayIndexOutOfBoundsException, which ends as UNKNOWN.
            return INPUT_MODE.values()[e.ordinal()];

        } catch (NoSuchMethodException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary exception:" + ex.getMessage(), ex);
            throw new HardKeyboardSettingsException(HardKeyboardSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary NullPointerException: " + ex.getMessage(), ex);
            throw ex;
        } catch (InvocationTargetException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            } else {
                throw HardKeyboardSettingsException.getHardKeyboardSettingsException(ex.getTargetException());
            }
        } catch (Exception ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary exception:" + ex.getMessage(), ex);
            throw new HardKeyboardSettingsException(HardKeyboardSettingsException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "HardKeyboardSettingsLibrary getInputMode() -");
        }
    }

    /**
     * Sets the Input Mode of the hard keyboard.
     *
     * @param inputMode Input Mode to set.
     * @throws HardKeyboardSettingsException
     */
    public void setInputMode(final INPUT_MODE inputMode) throws HardKeyboardSettingsException {

        Log.i(TAG, "HardKeyboardSettingsLibrary setInputMode() +");

        try {
            List<Class<?>> classes = ReflectionUtils.findClass(
                    library,
                    CLASS_TARGET,
                    CLASS_INPUTMODE
            );
            Class<?> clsLibrary = classes.get(0);
            Class<?> clsInputMode = classes.get(1);
            Method methodSetInputMode = clsLibrary.getMethod(METHOD_SETINPUTMODE, clsInputMode);
            // Unlike getInputMode, this direction converts by mode id: inputMode.getModeId() is
            // passed to the target enum's static findById, hence the null receiver. A null
            // inputMode throws a NullPointerException here, which is rethrown unchanged.
            Object paramsInputMode = clsInputMode.getMethod("findById", int.class).invoke(null, inputMode.getModeId());
            // Whatever findById returns, null included, is passed straight to the target's
            // setInputMode.
            methodSetInputMode.invoke(library, paramsInputMode);

        } catch (NoSuchMethodException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary exception:" + ex.getMessage(), ex);
            throw new HardKeyboardSettingsException(HardKeyboardSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary NullPointerException: " + ex.getMessage(), ex);
            throw ex;
        } catch (InvocationTargetException ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary InvocationTargetException:" + ex.getMessage(), ex);
            if (ex.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) ex.getTargetException();
            } else {
                // Target-side errors, such as an id findById rejects, are translated into a
                // HardKeyboardSettingsException by getHardKeyboardSettingsException.
                throw HardKeyboardSettingsException.getHardKeyboardSettingsException(ex.getTargetException());
            }
        } catch (Exception ex) {
            Log.e(TAG, "HardKeyboardSettingsLibrary exception:" + ex.getMessage(), ex);
            throw new HardKeyboardSettingsException(HardKeyboardSettingsException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "HardKeyboardSettingsLibrary setInputMode() -");
        }
    }
}
