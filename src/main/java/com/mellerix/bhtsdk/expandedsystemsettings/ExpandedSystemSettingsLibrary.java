/*
 * Reaches a settings library only through reflection. create resolves the target class and its
 * listener interface with ReflectionUtils.findClass, wraps the caller's listener in a dynamic
 * proxy of the found interface, and calls the found create. When the target calls the proxy back,
 * the delivered object is wrapped in a new instance of this class and handed to the caller's
 * listener. Each instance method then resolves the target class again from that stored object,
 * fetches a public method by name and exact parameter types, invokes it and casts the result.
 * Failures other than NullPointerException become library exceptions, except in destroy, which
 * uses IllegalArgumentException.
 */
package com.mellerix.bhtsdk.expandedsystemsettings;

import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

public class ExpandedSystemSettingsLibrary {
    /**
     * Every method logs a '+' line on entry and a '-' line from its finally block, so the paired
     * markers show entry and exit even when an exception escapes.
     */
    private static final String TAG = "ExpandedSystemSettingsLibrary";

    /**
     * Names handed to findClass in create. The result list must follow this order: the target
     * class at index 0 and its listener interface at index 1. Both strings spell this wrapper's
     * own name and its nested interface, so which class comes back depends on what findClass
     * resolves the names against.
     */
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.expandedsystemsettings.ExpandedSystemSettingsLibrary";
    /**
     * Must name the interface that the found create takes as its second parameter, because
     * getMethod in create matches on this exact Class.
     */
    private static final String CLASS_LISTENER = "com.mellerix.bhtsdk.expandedsystemsettings.ExpandedSystemSettingsLibrary$ExpandedSystemSettingsLibraryListener";

    /**
     * Each of these names must match a public method of the found class exactly, case included. A
     * mismatch shows up only when that method is called, as SERVICE_VERSION_TOO_OLD, except in
     * destroy.
     */
    private static final String METHOD_CREATE = "create";
    /**
     * In destroy a missing method is wrapped in IllegalArgumentException rather than turned into
     * the library exception.
     */
    private static final String METHOD_DESTROY = "destroy";
    /**
     * getMethod searches the public methods of the found class and its supertypes, so an inherited
     * public method can satisfy a name. Non-public methods of that name are not seen and count as
     * missing.
     */
    private static final String METHOD_GETPACKAGEVERSION = "getPackageVersion";
    private static final String METHOD_SETSCREENBRIGHTNESS = "setScreenBrightness";
    private static final String METHOD_SETSCREENBRIGHTNESSMODE = "setScreenBrightnessMode";
    private static final String METHOD_SETSCREENAUTOBRIGHTNESSADJ = "setScreenAutoBrightnessAdj";
    private static final String METHOD_DISABLENOTIFICATIONSTATUS = "disableNotificationStatus";
    private static final String METHOD_SETHOMEBUTTON = "setHomeButton";
    private static final String METHOD_SETBACKBUTTON = "setBackButton";
    private static final String METHOD_SETAPPSWITCHBUTTON = "setAppSwitchButton";
    private static final String METHOD_GETSERIALNUMBER = "getSerialNumber";
    private static final String METHOD_DISABLENAVIGATIONBARLIGHT = "disableNavigationBarLight";
    private static final String METHOD_GETINPUTMETHODS = "getInputMethods";
    private static final String METHOD_SETINPUTMETHOD = "setInputMethod";
    private static final String METHOD_ADDINPUTMETHOD = "addInputMethod";
    private static final String METHOD_REMOVEINPUTMETHOD = "removeInputMethod";
    private static final String METHOD_SETNAVIGATIONBAR = "setNavigationBar";
    private static final String METHOD_GETNAVIGATIONBAR = "getNavigationBar";

    /**
     * Caller-side callback that is never handed to the found library directly. create wraps it in
     * a proxy of the found listener interface, and the proxy calls this method only after wrapping
     * the delivered object in a new instance of this class.
     */
    public interface ExpandedSystemSettingsLibraryListener {
        public void onExpandedSystemSettingsLibraryCreated(ExpandedSystemSettingsLibrary expandedSystemSettingsLibrary);
    }

    /**
     * The object the found library delivered to the listener callback. Each instance method passes
     * it both to findClass and as the receiver of the reflective call. The constructor stores it
     * without any check, so it is null if the callback passed null.
     */
    private Object library = null;

    /**
     * Returns nothing: the wrapper reaches the caller only through the listener. A caller that
     * passes a null listener still triggers the found create but never receives an instance.
     * Failures before or inside the found create are thrown from this call, while the callback
     * arrives whenever the found library makes it.
     */
    public static void create(Context context, ExpandedSystemSettingsLibraryListener expandedSystemSettingsLibraryListener)
            throws ExpandedSystemSettingsLibraryException {

        Log.i(TAG, "ExpandedSystemSettingsLibrary create() +");

        try {
            // This plain Object is both the first argument to findClass and the receiver passed to
            // invoke. Method.invoke ignores the receiver when the found create is static. If
            // create were an instance method, invoke would reject this Object with
            // IllegalArgumentException, which the last catch turns into UNKNOWN.
            Object lookupObject = new Object();
            List<Class<?>> classes = ReflectionUtils.findClass(
                    lookupObject,
                    CLASS_TARGET,
                    CLASS_LISTENER
            );

            // The indices follow the order of the names passed above. A list with fewer than two
            // entries makes get throw IndexOutOfBoundsException, reported as UNKNOWN, and a null
            // list gives NullPointerException, which is rethrown unchanged.
            Class<?> expandedSystemSettingsLibraryClass = classes.get(0);
            Class<?> listenerClass = classes.get(1);

            Object listenerProxy = null;
            if(null != expandedSystemSettingsLibraryListener) {
                // The proxy is defined in the listener interface's own class loader so that it is
                // an instance of the exact Class the found create declares, which lets invoke
                // accept it as that argument.
                listenerProxy = Proxy.newProxyInstance(
                        listenerClass.getClassLoader(), new Class[]{listenerClass},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                // Dispatch is by method name alone, so any method of that name on
                                // the found interface, whatever its parameters, takes this branch
                                // and reads args[0]. Example: the library calls back with object
                                // X; the proxy builds a wrapper around X and passes that wrapper
                                // to the caller's listener.
                                if (method.getName().equals("onExpandedSystemSettingsLibraryCreated")) {
                                    ExpandedSystemSettingsLibrary library =
                                            new ExpandedSystemSettingsLibrary(args[0]);
                                    expandedSystemSettingsLibraryListener.onExpandedSystemSettingsLibraryCreated(library);
                                    // If the found callback is declared void, as the interface in
                                    // this file is, the proxy machinery discards this value.
                                    return 1;
                                } else if (method.getName().equals("toString")) {
                                    // toString reports the caller's listener rather than the
                                    // proxy, so any log line that prints the proxy shows the
                                    // caller's object instead.
                                    return String.valueOf(expandedSystemSettingsLibraryListener);
                                } else if (method.getName().equals("equals")) {
                                    // equals is plain identity, so the proxy equals only itself.
                                    return (args[0] == proxy);
                                } else {
                                    // Every other method, hashCode included, ends up here and gets
                                    // -1, so each proxy from this handler hashes to -1.
                                    Log.e(TAG, "Proxy$ExpandedSystemSettingsLibraryListener not defined method invoked: " + method.getName());
                                    return -1;
                                }
                            }
                        }
                );
            }
            else {
                // A null listener is only logged. create still goes on and passes null as the
                // listener argument to the found create.
                Log.e(TAG, "ExpandedSystemSettingsLibraryListener is null.");
            }

            // The second parameter type must be the listener Class found above, not the interface
            // declared in this file. If the found create takes any other type, getMethod throws
            // NoSuchMethodException, which becomes SERVICE_VERSION_TOO_OLD.
            Method m = expandedSystemSettingsLibraryClass.getMethod(
                    METHOD_CREATE,
                    Context.class,
                    listenerClass
            );
            // A normal return means only that the found create ran, not that the callback has been
            // made. Any exception thrown inside create arrives as InvocationTargetException and is
            // handled by the matching clause below.
            m.invoke(lookupObject, context, listenerProxy);

        } catch (final NoSuchMethodException e) {
            // Reached when the found class has no public create taking exactly Context and the
            // found listener type.
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            // A NullPointerException raised in this method itself, for example from calling
            // getMethod on a null class, is logged and rethrown unchanged instead of becoming
            // UNKNOWN.
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            // Only an exception whose class is exactly NullPointerException is unwrapped and
            // thrown as is. A subclass fails the name comparison and goes through the library
            // mapping below. Example: if the found create throws NullPointerException, the caller
            // receives that same object, not an InvocationTargetException or a library exception.
            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            // Any other exception thrown inside the found method is passed unwrapped to
            // getExpandedSystemSettingsLibraryException, and whatever that returns is thrown. For
            // instance, an IllegalStateException from the target reaches the mapper as that
            // IllegalStateException.
            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            // Remaining reflective failures, such as IllegalAccessException from invoke or
            // IndexOutOfBoundsException from a short class list, are reduced to UNKNOWN, and the
            // original survives only in the log.
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary create() -");
        }
    }

    /**
     * Private, so instances come only from the proxy callback in create.
     */
    private ExpandedSystemSettingsLibrary(Object library) {
        this.library = library;
    }

    /**
     * Unlike the other instance methods, this one declares no checked exception, so a missing
     * method is wrapped in IllegalArgumentException. A failure inside the found destroy arrives as
     * InvocationTargetException, which has no clause of its own here. The Exception clause
     * therefore wraps it whole in IllegalArgumentException, even when the target threw
     * NullPointerException.
     */
    public void destroy() {
        Log.i(TAG, "ExpandedSystemSettingsLibrary destroy() +");

        try {
            // Given one name, findClass returns a single Class here rather than the list used in
            // create. This lookup, and the getMethod after it, is repeated on every call, with
            // nothing cached between calls.
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(METHOD_DESTROY);
            // Any return value of the found destroy is ignored. Nothing here clears the stored
            // object, so later calls on this wrapper still reach it.
            m.invoke(library);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception: "
                    + METHOD_DESTROY + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (final NullPointerException e) {
            // NullPointerException is the only failure destroy lets through with its own type. For
            // example, if findClass still yields a class while the stored object is null, invoke
            // throws it for an instance method.
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary destroy() -");
        }
    }

    /**
     * Returns the found method's result cast to String. A null result passes through as null,
     * while a non-String result throws ClassCastException, which is reported as UNKNOWN.
     */
    public String getPackageVersion() throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary getPackageVersion() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(METHOD_GETPACKAGEVERSION);
            return (String) m.invoke(library);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary getPackageVersion() -");
        }

    }

    /**
     * The value is passed through unchanged, with no range check, so any int, negative or large,
     * reaches the found method. The Boolean result is unboxed: a null result throws
     * NullPointerException, rethrown unchanged, and a non-Boolean result throws
     * ClassCastException, reported as UNKNOWN.
     */
    public boolean setScreenBrightness(int screenBrightness)
            throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary setScreenBrightness() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            // int.class matches only a parameter declared as primitive int. A found method taking
            // Integer or long raises NoSuchMethodException, so the caller sees
            // SERVICE_VERSION_TOO_OLD.
            Method m = expandedSystemSettingsLibraryClass.getMethod(
                    METHOD_SETSCREENBRIGHTNESS,
                    int.class
            );
            return (boolean) m.invoke(library, screenBrightness);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary setScreenBrightness() -");
        }
    }

    /**
     * Same exchange as setScreenBrightness, with the mode passed as a primitive int. The wrapper
     * does not check which mode values are valid.
     */
    public boolean setScreenBrightnessMode(int screenBrightnessMode)
            throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary setScreenBrightnessMode() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(
                    METHOD_SETSCREENBRIGHTNESSMODE,
                    int.class
            );
            return (boolean) m.invoke(library, screenBrightnessMode);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary setScreenBrightnessMode() -");
        }
    }

    /**
     * The float is boxed for invoke and unboxed into the primitive float parameter that the lookup
     * requires. NaN or infinite values pass through unchecked.
     */
    public boolean setScreenAutoBrightnessAdj(float autoBrightnessAdjustment)
            throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary setScreenAutoBrightnessAdj() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(
                    METHOD_SETSCREENAUTOBRIGHTNESSADJ,
                    float.class
            );
            return (boolean) m.invoke(library, autoBrightnessAdjustment);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary setScreenAutoBrightnessAdj() -");
        }
    }

    /**
     * The flag is forwarded as is, and the boolean returned is the found method's own result. The
     * wrapper keeps no record of the last value set.
     */
    public boolean disableNotificationStatus(boolean disableflag)
            throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary disableNotificationStatus() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(
                    METHOD_DISABLENOTIFICATIONSTATUS,
                    boolean.class
            );
            return (boolean) m.invoke(library, disableflag);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary disableNotificationStatus() -");
        }
    }

    /**
     * setHomeButton, setBackButton and setAppSwitchButton differ only in the method name they look
     * up. A change to argument or result handling in one usually belongs in all three.
     */
    public boolean setHomeButton(boolean effective)
            throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary setHomeButton() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(
                    METHOD_SETHOMEBUTTON,
                    boolean.class
            );
            return (boolean) m.invoke(library, effective);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary setHomeButton() -");
        }
    }

    /**
     * The result is unboxed from whatever the found setBackButton returns. Because invoke returns
     * null for a void method, a found method declared void would give a NullPointerException here.
     */
    public boolean setBackButton(boolean effective)
            throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary setBackButton() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(
                    METHOD_SETBACKBUTTON,
                    boolean.class
            );
            return (boolean) m.invoke(library, effective);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary setBackButton() -");
        }
    }

    /**
     * Returns the found method's boolean on success. A missing method, or one whose parameter is
     * not primitive boolean, throws the library exception with SERVICE_VERSION_TOO_OLD.
     */
    public boolean setAppSwitchButton(boolean effective)
            throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary setAppSwitchButton() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(
                    METHOD_SETAPPSWITCHBUTTON,
                    boolean.class
            );
            return (boolean) m.invoke(library, effective);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary setAppSwitchButton() -");
        }
    }

    /**
     * Returns the found method's value cast to String, null included. Nothing is cached or
     * reformatted, so each call asks the found library again.
     */
    public String getSerialNumber() throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary getSerialNumber() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(METHOD_GETSERIALNUMBER);
            return (String) m.invoke(library);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary getSerialNumber() -");
        }
    }

    /**
     * Follows the other boolean setters. A NullPointerException thrown inside the found method is
     * unwrapped from InvocationTargetException and reaches the caller directly, so a caller
     * catching only the library exception will not see it.
     */
    public boolean disableNavigationBarLight(boolean disable)
            throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary disableNavigationBarLight() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(
                    METHOD_DISABLENAVIGATIONBARLIGHT,
                    boolean.class
            );
            return (boolean) m.invoke(library, disable);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary disableNavigationBarLight() -");
        }
    }

    /**
     * The cast to List of InputMethodInfo is unchecked: at runtime only the List type is verified.
     * A list holding other element types returns normally and fails later with ClassCastException
     * wherever an element is read as InputMethodInfo. A null result is returned as null.
     */
    public List<InputMethodInfo> getInputMethods()
            throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary getInputMethods() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(METHOD_GETINPUTMETHODS);
            return (List<InputMethodInfo>) m.invoke(library);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary getInputMethods() -");
        }
    }

    /**
     * The lookup requires a parameter declared exactly as InputMethodInfo, not a supertype. A null
     * imi is passed to the found method unchecked, and any NullPointerException it throws comes
     * back unwrapped.
     */
    public boolean setInputMethod(InputMethodInfo imi)
            throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary setInputMethod() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(
                    METHOD_SETINPUTMETHOD,
                    InputMethodInfo.class
            );
            return (boolean) m.invoke(library, imi);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary setInputMethod() -");
        }
    }
    
    /**
     * Returns nothing even if the found method returns a value, because the invoke result is
     * dropped. Success shows only as the absence of an exception.
     */
    public void addInputMethod(InputMethodInfo imi)
            throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary addInputMethod() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(
                    METHOD_ADDINPUTMETHOD,
                    InputMethodInfo.class
            );
            m.invoke(library, imi);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary addInputMethod() -");
        }
    }

    /**
     * Mirrors addInputMethod under a different name. Callers learn of failure only through thrown
     * exceptions, for example SERVICE_VERSION_TOO_OLD when the found class has no public
     * removeInputMethod taking InputMethodInfo.
     */
    public void removeInputMethod(InputMethodInfo imi)
            throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary removeInputMethod() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(
                    METHOD_REMOVEINPUTMETHOD,
                    InputMethodInfo.class
            );
            m.invoke(library, imi);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary removeInputMethod() -");
        }
    }

    /**
     * Forwards the flag and returns the found method's boolean. getNavigationBar reads the state
     * back through a separate lookup, and nothing here ties the two calls together. A read after a
     * write therefore reports whatever the found library holds at that moment.
     */
    public boolean setNavigationBar(boolean enabled)
            throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary setNavigationBar() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(
                    METHOD_SETNAVIGATIONBAR,
                    boolean.class
            );
            return (boolean) m.invoke(library, enabled);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary setNavigationBar() -");
        }
    }

    /**
     * Takes no arguments, so getMethod matches only a public getNavigationBar with no parameters.
     * A null result fails in unboxing with NullPointerException, which the clause below rethrows
     * unchanged.
     */
    public boolean getNavigationBar()
            throws ExpandedSystemSettingsLibraryException {
        Log.i(TAG, "ExpandedSystemSettingsLibrary getNavigationBar() +");
        try {
            Class<?> expandedSystemSettingsLibraryClass = ReflectionUtils.findClass(
                    library, CLASS_TARGET);
            Method m = expandedSystemSettingsLibraryClass.getMethod(METHOD_GETNAVIGATIONBAR);
            return (boolean) m.invoke(library);

        } catch (final NoSuchMethodException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (final NullPointerException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (final InvocationTargetException e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary InvocationTargetException:" + e.getMessage(), e);

            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }

            throw ExpandedSystemSettingsLibraryException.getExpandedSystemSettingsLibraryException(e.getTargetException());
        } catch (final Exception e) {
            Log.e(TAG, "ExpandedSystemSettingsLibrary exception:" + e.getMessage(), e);
            throw new ExpandedSystemSettingsLibraryException(
                    ExpandedSystemSettingsLibraryException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, "ExpandedSystemSettingsLibrary getNavigationBar() -");
        }
    }
}
