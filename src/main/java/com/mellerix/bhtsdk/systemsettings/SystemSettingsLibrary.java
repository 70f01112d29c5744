/*
 * Gives callers a wrapper around a service-side system settings library that is reached only
 * through reflection. create() finds the service's library class and listener interface by name,
 * builds a dynamic proxy that implements that listener, and invokes the service's create method
 * with it. When the service calls onSystemSettingsCreated, the proxy wraps the delivered object in
 * a new SystemSettingsLibrary and forwards it to the caller's listener. The instance methods then
 * look up the service methods by name on the wrapped object on each call. They share one error
 * mapping: a missing method gives SERVICE_VERSION_TOO_OLD, a NullPointerException is rethrown,
 * service exceptions are converted by SystemSettingsException.getSystemSettingsException, and
 * anything else gives UNKNOWN.
 */
package com.mellerix.bhtsdk.systemsettings;

import android.content.Context;
import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

public class SystemSettingsLibrary {
    private final static String TAG = "SystemSettingsLibrary";

    // Reflection information.
    private final static String CLASS_TARGET = "com.mellerix.bhtsdk.systemsettings.SystemSettingsLibrary";
    /**
     * These names are passed to getMethod together with exact parameter types, so both the name
     * and the signature must match the service side, or the lookup raises NoSuchMethodException.
     */
    private final static String METHOD_CREATE = "create";
    private final static String METHOD_DESTROY = "destroy";
    private final static String METHOD_SETAUTOTIME = "setAutoTime";
    private final static String METHOD_SETAUTOTIMEZONE = "setAutoTimeZone";
    private final static String METHOD_SETCURRENTTIMEMILLIS = "setCurrentTimeMillis";

    /**
     * The '$' form is the binary name of a nested interface, which is the form class lookup by
     * name needs.
     */
    private final static String CLASS_LISTENER = "com.mellerix.bhtsdk.systemsettings.SystemSettingsLibrary$SystemSettingsListener";

    /**
     * Holds the service-side object delivered through the proxy callback; every instance method
     * passes it to findClass and then invokes on it.
     */
    private Object library = null;

    /**
     * This interface is used to notify that the SystemSettingsLibrary's initialization has ended.
     */
    public interface SystemSettingsListener {
        /**
         * Notify the Instance of SystemSettingLibrary.
         * @param library SystemSettingsLibrary instance.
         */
        void onSystemSettingsCreated(SystemSettingsLibrary library);
    }

    /**
     * Creates the library through the service-side implementation.
     * The created instance is delivered to the 'SystemSettingsListener'.
     *
     * @param context Application context.
     * @param systemSettingsListener The listener is called [onSystemSettingsCreated] with the created instance.
     * @throws SystemSettingsException If the creation fails.
     */
    public static void create(
            Context context,
            final SystemSettingsListener systemSettingsListener) throws SystemSettingsException {

        Log.i(TAG, TAG +" create() +");
        try {
            // A plain Object serves only as the anchor for findClass and as the receiver passed to
            // create's invoke.
            Object target = new Object();
            // The result is read by index, so the code relies on the list keeping the order of the
            // names passed in: library class first, listener second.
            List<Class<?>> targetClassList = ReflectionUtils.findClass(target, CLASS_TARGET, CLASS_LISTENER);
            Class<?> targetClassType = targetClassList.get(0); //"com.mellerix.bhtsdk.systemsettings.SystemSettingsLibrary"
            Class<?> listenerClassType = targetClassList.get(1); //"com.mellerix.bhtsdk.systemsettings.SystemSettingsLibrary$SystemSettingsListener"

            // Returns an object of a dynamic proxy class implementing the specified interface.
            Object libraryListenerProxy;
            // The proxy implements listenerClassType, the interface found by name, so its type
            // matches the listener parameter of the service's create method.
            if (systemSettingsListener != null) {
                libraryListenerProxy = Proxy.newProxyInstance(listenerClassType.getClassLoader(),
                        new Class<?>[] { listenerClassType }, new InvocationHandler() {

                            //Dynamic Proxy method
                            @Override
                            public Object invoke(Object proxy, Method method,
                                                 Object[] args) throws Throwable {
                                // Wraps the service-side instance and passes it to the listener.
                                if (method.getName().equals("onSystemSettingsCreated")) {
                                    //parameter: com.mellerix.bhtsdk.systemsettings.SystemSettingsLibrary
                                    SystemSettingsLibrary systemSettingsLibrary = new SystemSettingsLibrary(args[0]);
                                    // The Integer 1 returned here is discarded by the proxy,
                                    // because onSystemSettingsCreated returns void.
                                    systemSettingsListener.onSystemSettingsCreated(systemSettingsLibrary);
                                    return 1;
                                }
                                else if (method.getName().equals("toString")) {
                                    // Other Object methods reach the handler as well; toString
                                    // shows the caller's listener, not the proxy.
                                    return String.valueOf(systemSettingsListener);
                                }
                                else if (method.getName().equals("equals")) {
                                    // Equality is identity with this proxy, so only the same proxy
                                    // object compares equal.
                                    return args[0] == proxy;
                                }
                                // Any other method, such as hashCode, ends here, so every proxy
                                // hashes to -1.
                                Log.e(TAG, "Proxy$SystemSettingsListener not defined method invoked: " + method.getName());
                                return -1;
                            }
                        });
            }
            else {
                Log.e(TAG, "SystemSettingsListener is null.");
                // A null listener is logged but still passed to the service rather than failing
                // here.
                libraryListenerProxy = null;
            }
            // The parameter types must be exactly Context and the looked-up listener class; any
            // mismatch falls into the NoSuchMethodException branch and reports
            // SERVICE_VERSION_TOO_OLD.
            targetClassType.getMethod(METHOD_CREATE, new Class<?>[]{Context.class, listenerClassType}
            ).invoke(target, context, libraryListenerProxy);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new SystemSettingsException(SystemSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
            // NullPointerException is caught before Exception so that it reaches the caller
            // unchanged instead of turning into UNKNOWN.
            throw e;
        }
        catch (InvocationTargetException e) {
            Log.e(TAG, TAG + " InvocationTargetException:" + e.getMessage(), e);
            // The check compares class names, so only an exact NullPointerException is unwrapped;
            // a subclass goes to getSystemSettingsException instead.
            if(e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException)e.getTargetException();
            }
            else {
                // If the service exception lacks the expected class or methods,
                // getSystemSettingsException throws an unchecked IllegalArgumentException, which
                // escapes create instead of a SystemSettingsException.
                throw SystemSettingsException.getSystemSettingsException(e.getTargetException());
            }
        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            // Catches the remaining reflection failures, for example IllegalAccessException from
            // invoke.
            throw new SystemSettingsException(SystemSettingsException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, TAG +" create() -");
        }
    }

    /**
     * Constructor.
     *
     * @param library Service-side SystemSettingsLibrary instance.
     */
    private SystemSettingsLibrary(Object library) {
        // Private, so instances come only from the proxy callback in create.
        this.library = library;
    }

    /**
     * Destroys the service-side library instance.
     */
    public void destroy() {
        Log.i(TAG, TAG + " destroy() +");

        try {
            // Unlike the setters, destroy declares no checked exception: a service exception
            // arrives as InvocationTargetException, is caught by the general branch, and becomes
            // IllegalArgumentException.
            Class<?> targetClassType = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = targetClassType.getMethod(METHOD_DESTROY);
            method.invoke(library);

        } catch (NoSuchMethodException e) {
            Log.e(TAG, TAG + " exception: destroy" + e.getMessage(), e);
            // A missing destroy method is reported as IllegalArgumentException here, not as
            // SERVICE_VERSION_TOO_OLD.
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, TAG + " destroy() -");
        }
    }

    /**
     * Sets the date and time of the current to automatic/manual.
     *
     * @param mode Automatic/manual mode passed to the service.
     * @return return 'true' if it was successful.
     * @throws  SystemSettingsException If the call fails.
     */
    public boolean setAutoTime(int mode) throws SystemSettingsException {
        Log.i(TAG, TAG + " setAutoTime() +");
        try {
            Class<?> targetClassType = ReflectionUtils.findClass(library, CLASS_TARGET);
            // The lookup uses the primitive int.class; the service method must take int, and an
            // Integer parameter would not match.
            Method method = targetClassType.getMethod(METHOD_SETAUTOTIME, new Class<?>[]{int.class});
            // The cast unboxes the Boolean result. A null return throws NullPointerException,
            // which the NPE branch rethrows; a non-Boolean return throws ClassCastException, which
            // becomes UNKNOWN.
            return (boolean) method.invoke(library, new Object[]{mode});
        } catch (NoSuchMethodException e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new SystemSettingsException(SystemSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            Log.e(TAG, TAG + " InvocationTargetException:" + e.getMessage(), e);
            if(e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException)e.getTargetException();
            }
            else {
                throw SystemSettingsException.getSystemSettingsException(e.getTargetException());
            }
        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new SystemSettingsException(SystemSettingsException.ErrorCode.UNKNOWN);
        } finally {
            // Runs on both the return path and the throw path, so every call logs matching enter
            // and exit lines.
            Log.i(TAG, TAG +" setAutoTime() -");
        }
    }

    /**
     * Sets the current clock time.
     *
     * @param millis time in milliseconds since January 1, 1970 (UTC)
     * @return return 'true' if it was successful
     * @throws SystemSettingsException If the call fails.
     */
    public boolean setCurrentTimeMillis(long millis) throws SystemSettingsException {
        Log.i(TAG, TAG +" setCurrentTimeMillis() +");
        try {
            Class<?> targetClassType = ReflectionUtils.findClass(library, CLASS_TARGET);
            // The parameter type is the primitive long.class, matching the service's
            // setCurrentTimeMillis(long) signature.
            Method method = targetClassType.getMethod(METHOD_SETCURRENTTIMEMILLIS, new Class<?>[]{long.class});
            // millis is boxed to Long and unboxed by invoke for the long parameter; no range check
            // is made here, so for example 0 is passed through as the epoch.
            return (boolean) method.invoke(library, new Object[] {millis});
        } catch (NoSuchMethodException e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new SystemSettingsException(SystemSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            Log.e(TAG, TAG + " InvocationTargetException:" + e.getMessage(), e);
            if(e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException) e.getTargetException();
            }
            else {
                throw SystemSettingsException.getSystemSettingsException(e.getTargetException());
            }
        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new SystemSettingsException(SystemSettingsException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, TAG +" setCurrentTimeMillis() -");
        }
    }

    /**
     * Sets the time zone to automatic/manual.
     *
     * @param mode Automatic/manual mode passed to the service.
     * @return return 'true' if it was successful.
     * @throws SystemSettingsException If the call fails.
     */
    public boolean setAutoTimeZone(int mode) throws SystemSettingsException {
        Log.i(TAG, TAG +" setAutoTimeZone() +");
        try {
            Class<?> targetClassType = ReflectionUtils.findClass(library, CLASS_TARGET);
            // The same lookup, call and error mapping as setAutoTime; mode is passed to the
            // service without any check.
            Method method = targetClassType.getMethod(METHOD_SETAUTOTIMEZONE, new Class<?>[]{int.class});
            return (boolean) method.invoke(library, new Object[]{mode});
        } catch (NoSuchMethodException e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new SystemSettingsException(SystemSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } catch (NullPointerException e) {
            Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            Log.e(TAG, TAG + " InvocationTargetException:" + e.getMessage(), e);
            if(e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                throw (NullPointerException)e.getTargetException();
            }
            else {
                throw SystemSettingsException.getSystemSettingsException(e.getTargetException());
            }
        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new SystemSettingsException(SystemSettingsException.ErrorCode.UNKNOWN);
        } finally {
            // As in the other methods, this exit log is written whether the call returns or
            // throws.
            Log.i(TAG, TAG +" setAutoTimeZone() -");
        }
    }
}
