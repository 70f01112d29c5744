/*
 * Forwards each public call by reflection to a class of the same fully qualified name, found
 * through ReflectionUtils.findClass, and converts its results and errors. create must come first:
 * it hands the target a proxy of the target's listener interface, and only that proxy's callback
 * builds a KeyInputSettingsLibrary around the target's library object. The other methods then look
 * up the method on that object's class and invoke it on the object, so destroy should come last.
 * Missing methods map to SERVICE_VERSION_TOO_OLD, errors thrown inside the target are converted by
 * KeyInputSettingsException, and any other failure becomes ERROR_UNEXPECTED, except in destroy.
 */
package com.mellerix.bhtsdk.keyinputsettings;

import android.content.Context;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * KeyInputSettings library class.<br>
 * Cannot create manually by using constructor.
 */
public class KeyInputSettingsLibrary {

    /** KeyInputSettingsLibrary class name **/
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.keyinputsettings.KeyInputSettingsLibrary";
    /** KeyInputSettingsLibrary inner class name **/
    private static final String CLASS_LISTENER = "com.mellerix.bhtsdk.keyinputsettings.KeyInputSettingsLibrary$KeyInputSettingListener";
    /** KeyInputSettings class name **/
    private static final String CLASS_KEYINPUTSETTINGS = "com.mellerix.bhtsdk.keyinputsettings.KeyInputSettings";

    /** KeyInputSettingsLibrary method name **/
    private static final String METHOD_CREATE = "create";
    /**
     * Each name must match a public method on the target class, or getMethod fails before anything
     * is invoked.
     */
    private static final String METHOD_DESTROY = "destroy";
    private static final String METHOD_GETSETTINGS = "getSettings";
    private static final String METHOD_ISKEYINPUTENABLED = "isKeyInputEnabled";
    private static final String METHOD_SETKEYINPUTENABLED = "setKeyInputEnabled";
    private static final String METHOD_SETSETTINGS = "setSettings";

    /** The log tag name */
    private static final String TAG = "KeyInputSettingsLibrary";

    /** KeyInputSettingsLibrary instance in BHTSDK **/
    private Object library;

    /**
     * KeyInputSetting Listener.
     */
    public interface KeyInputSettingListener {
        /** Called when KeyInputSettings is created */
        void onKeyInputSettingCreated(KeyInputSettingsLibrary library);
    }

    /**
     * Create KeyInputSettings.<br>
     * @param context Application Context.
     * @param keyInputSettingListener KeyInputSettingListener supplied when create KeyInputSettings.
     */
    public static void create(Context context, final KeyInputSettingListener keyInputSettingListener)
            throws KeyInputSettingsException {
        // The "+" and "-" lines bracket every call in the log; the finally block writes the "-"
        // line on every path, including throws.
        android.util.Log.i(TAG, "KeyInputSettingsLibrary create() +");
        try {
            // No library object exists yet, so a plain Object serves as the lookup anchor and also
            // as the receiver for invoke. Reflection ignores the receiver of a static method, so
            // this works only if the target's create is static; otherwise invoke throws
            // IllegalArgumentException, which ends up as ERROR_UNEXPECTED.
            Object instance = new Object();
            // The code relies on the returned list holding the classes in the order of the names
            // given: the target first, then its listener.
            List<?> classes = ReflectionUtils.findClass(instance, CLASS_TARGET, CLASS_LISTENER);
            Class<?> classKeyInputSettingsLibrary = (Class<?>) classes.get(0);
            Class<?> classListener = (Class<?>) classes.get(1);

            // If the caller passes no listener, this stays null and the target's create receives
            // null, so nothing ever calls back with a library instance.
            Object keyListener = null;
            //Make proxy of listener
            if (keyInputSettingListener != null) {
                // The proxy implements the target's own listener interface, taken from that
                // class's loader, because getMethod below requires that exact type and not
                // KeyInputSettingListener.
                keyListener = Proxy.newProxyInstance(classListener.getClassLoader(), new Class[]{classListener},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                // Methods are matched by name only; parameter types are not
                                // checked.
                                if(method.getName().equals("onKeyInputSettingCreated")) {
                                    // args[0] is the target's library object. The private
                                    // constructor is called only here, so every usable instance
                                    // comes from this callback.
                                    KeyInputSettingsLibrary lib = new KeyInputSettingsLibrary(args[0]);
                                    keyInputSettingListener.onKeyInputSettingCreated(lib);
                                    // The callback is void, so Proxy ignores this return value.
                                    return 1;
                                } else if (method.getName().equals("toString")) {
                                    // Delegating toString makes logs show the caller's listener
                                    // rather than the proxy.
                                    return String.valueOf(keyInputSettingListener);
                                } else if(method.getName().equals("equals")) {
                                    // Identity comparison: a proxy equals only itself.
                                    return (args[0] == proxy) ? true : false;
                                } else {
                                    // Every other method ends here, hashCode included, so each
                                    // proxy hashes to -1, which stays consistent with the identity
                                    // equals above.
                                    android.util.Log.e(TAG, "Proxy$KeyInputSettingListener not defined method invoked: "+ method.getName());
                                    return -1;
                                }
                            }
                        });
            } else {
                // Only logged; create still goes ahead with a null listener.
                android.util.Log.e(TAG, "KeyInputSettingListener is null.");
            }
            // getMethod needs the exact parameter types, Context and the target's listener class.
            Method method = classKeyInputSettingsLibrary.getMethod(METHOD_CREATE, Context.class, classListener);
            //execute
            method.invoke(instance, context, keyListener);
        } catch (NoSuchMethodException e) {
            // The installed target lacks a create with this signature.
            android.util.Log.e(TAG, "KeyInputSettingsLibrary exception:" + e.getMessage(), e);
            //Service version is too old
            throw new KeyInputSettingsException(KeyInputSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary NullPointerException: " + e.getMessage(), e);
            // Rethrown unchanged so the generic catch below does not turn it into
            // ERROR_UNEXPECTED.
            throw e;
        } catch (InvocationTargetException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary InvocationTargetException:" + e.getMessage(), e);
            // Classes are compared by name rather than with instanceof, so only an exact
            // NullPointerException thrown inside the target is rethrown raw; a subclass takes the
            // conversion below.
            if(e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }
            // The helper reads the error code and message reflectively; ErrorCode.valueOf maps by
            // constant name, so an unknown name raises IllegalArgumentException. That exception,
            // or the helper's own, escapes uncaught, because sibling catch blocks do not handle
            // exceptions thrown from a catch block.
            throw KeyInputSettingsException.getKeyInputSettingsException(e.getTargetException());
        } catch (Exception e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary exception:" + e.getMessage(), e);
            // Covers IllegalAccessException and similar; the original is logged but not attached
            // as the cause.
            throw new KeyInputSettingsException(KeyInputSettingsException.ErrorCode.ERROR_UNEXPECTED);
        } finally{
            android.util.Log.i(TAG, "KeyInputSettingsLibrary create() -");
        }
    }

    /**
     *  Constructor of KeyInputSettingsLibrary.<br>
     *  This constructor should not be called manually.<br>
     *  @param instance KeyInputSettingsLibrary object created in BHTSDK
     */
    private KeyInputSettingsLibrary(Object instance) {
        // Every later method uses this object both to find the target class and as the receiver of
        // invoke.
        this.library = instance;
    }

    /**
     * Destroy KeyInputSettingsLibrary.<br>
     * Call this method when KeyInputSettingsLibrary is no longer needed.
     */
    public void destroy() {
        // destroy declares no checked exception, so all failures surface as unchecked exceptions.
        android.util.Log.i(TAG, "KeyInputSettingsLibrary destroy() +");
        try {
            //Get Target Class
            Class<?> classLibrary = ReflectionUtils.findClass(library, CLASS_TARGET);
            // The target's destroy takes no arguments.
            Method method = classLibrary.getMethod(METHOD_DESTROY);
            //Execute method
            method.invoke(library);
        } catch (NoSuchMethodException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary exception: destroy" + e.getMessage(), e);
            // Unlike the other methods, a missing method here yields IllegalArgumentException, not
            // SERVICE_VERSION_TOO_OLD.
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary exception:" + e.getMessage(), e);
            // Also catches InvocationTargetException, so any error inside the target's destroy,
            // even a NullPointerException, arrives wrapped in IllegalArgumentException without
            // conversion.
            throw new IllegalArgumentException(e);
        } finally{
            android.util.Log.i(TAG, "KeyInputSettingsLibrary destroy() -");
        }
    }

    /**
     * Get current setting status of Input method.
     * @return Input method setting status in KeyInputSettings.
     * @throws KeyInputSettingsException If get settings failed or some runtime error occur.
     */
    public KeyInputSettings getSettings() throws KeyInputSettingsException {
        android.util.Log.i(TAG, "KeyInputSettingsLibrary getSettings() +");
        try {
            //Get Target Class
            Class<?> classLibrary = ReflectionUtils.findClass(library, CLASS_TARGET);
            // The target's result is passed as is to the KeyInputSettings constructor.
            Method method = classLibrary.getMethod(METHOD_GETSETTINGS);
            //Execute method
            Object options = method.invoke(library);
            // Create KeyInputSettings class instance
            return new KeyInputSettings(options);
        } catch (NoSuchMethodException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary exception:" + e.getMessage(), e);
            //Service version is too old
            throw new KeyInputSettingsException(KeyInputSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary InvocationTargetException:" + e.getMessage(), e);
            // Same error mapping as in create.
            if(e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }
            throw KeyInputSettingsException.getKeyInputSettingsException(e.getTargetException());
        } catch (Exception e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary exception:" + e.getMessage(), e);
            throw new KeyInputSettingsException(KeyInputSettingsException.ErrorCode.ERROR_UNEXPECTED);
        } finally{
            android.util.Log.i(TAG, "KeyInputSettingsLibrary getSettings() -");
        }
    }

    /**
     * Apply KeyInputSettings.<br>
     * Set settings of Input method.<br>
     * @param keyInputSettings KeyInputSettings created using setting status.
     * @throws KeyInputSettingsException If set settings failed or some runtime error occur.
     */
    public void setSettings(KeyInputSettings keyInputSettings)
            throws KeyInputSettingsException {
        android.util.Log.i(TAG, "KeyInputSettingsLibrary setSettings() +");
        try {
            // The second class is the target's KeyInputSettings, needed as the parameter type of
            // its setSettings.
            List<?> classes = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_KEYINPUTSETTINGS);
            Class<?> classKeyInputSettingsLibrary = (Class<?>) classes.get(0);
            Class<?> classMethodOptions = (Class<?>) classes.get(1);

            // Both lookups run before any invoke, so a missing setSettings fails with
            // SERVICE_VERSION_TOO_OLD before the target is touched.
            Method methodGetSettings = classKeyInputSettingsLibrary.getMethod(METHOD_GETSETTINGS);
            Method methodSetSettings = classKeyInputSettingsLibrary.getMethod(METHOD_SETSETTINGS, classMethodOptions);

            // Get SDK native object
            Object settings = methodGetSettings.invoke(library);
            // The caller's settings and the freshly read target settings both go to
            // KeyInputSettings.getBHTSDKObject, and its result is what the target's setSettings
            // receives.
            Object librarySettings = KeyInputSettings.getBHTSDKObject(keyInputSettings, settings);

            //Set Settings
            methodSetSettings.invoke(library, librarySettings);
        } catch (NoSuchMethodException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary exception:" + e.getMessage(), e);
            //Service version is too old
            throw new KeyInputSettingsException(KeyInputSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary InvocationTargetException:" + e.getMessage(), e);
            // Same error mapping as in create.
            if(e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }
            throw KeyInputSettingsException.getKeyInputSettingsException(e.getTargetException());
        } catch (Exception e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary exception:" + e.getMessage(), e);
            throw new KeyInputSettingsException(KeyInputSettingsException.ErrorCode.ERROR_UNEXPECTED);
        } finally {
            android.util.Log.i(TAG, "KeyInputSettingsLibrary setSettings() -");
        }
    }

    /**
     * Get Key Input Enabled.
     * @return true if key input is enabled, false otherwise.
     * @throws KeyInputSettingsException If get key input failed or some runtime error occur.
     */
    public boolean isKeyInputEnabled()
            throws KeyInputSettingsException {
        android.util.Log.i(TAG, "KeyInputSettingsLibrary isKeyInputEnabled() +");
        try {
            //Get Target Class
            Class<?> classLibrary = ReflectionUtils.findClass(library, CLASS_TARGET);
            // The result is unboxed from Boolean: a null return throws NullPointerException,
            // rethrown by the catch below, and a non-Boolean result throws ClassCastException,
            // which becomes ERROR_UNEXPECTED.
            Method method = classLibrary.getMethod(METHOD_ISKEYINPUTENABLED);
            //Execute method
            return (Boolean) method.invoke(library);
        } catch (NoSuchMethodException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary exception:" + e.getMessage(), e);
            //Service version is too old
            throw new KeyInputSettingsException(KeyInputSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary InvocationTargetException:" + e.getMessage(), e);
            // Same error mapping as in create.
            if(e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }
            throw KeyInputSettingsException.getKeyInputSettingsException(e.getTargetException());
        } catch (Exception e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary exception:" + e.getMessage(), e);
            throw new KeyInputSettingsException(KeyInputSettingsException.ErrorCode.ERROR_UNEXPECTED);
        } finally{
            android.util.Log.i(TAG, "KeyInputSettingsLibrary isKeyInputEnabled() -");
        }
    }

    /**
     * Set Key Input Enabled.
     * @param enabled : true for key input enabled, false otherwise.
     * @throws KeyInputSettingsException If set key input failed or some runtime error occur.
     */
    public void setKeyInputEnabled(boolean enabled)
            throws KeyInputSettingsException {
        android.util.Log.i(TAG, "KeyInputSettingsLibrary setKeyInputEnabled() +");
        try {
            //Get Target Class
            Class<?> classLibrary = ReflectionUtils.findClass(library, CLASS_TARGET);
            // The lookup uses primitive boolean.class; invoke boxes enabled, and reflection
            // unboxes it for the target.
            Method method = classLibrary.getMethod(METHOD_SETKEYINPUTENABLED, boolean.class);
            //Execute method
            method.invoke(library, enabled);
        } catch (NoSuchMethodException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary exception:" + e.getMessage(), e);
            //Service version is too old
            throw new KeyInputSettingsException(KeyInputSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary InvocationTargetException:" + e.getMessage(), e);
            // Same error mapping as in create.
            if(e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }
            throw KeyInputSettingsException.getKeyInputSettingsException(e.getTargetException());
        } catch (Exception e) {
            android.util.Log.e(TAG, "KeyInputSettingsLibrary exception:" + e.getMessage(), e);
            throw new KeyInputSettingsException(KeyInputSettingsException.ErrorCode.ERROR_UNEXPECTED);
        } finally{
            android.util.Log.i(TAG, "KeyInputSettingsLibrary setKeyInputEnabled() -");
        }
    }
}
