/*
 * Wraps a touch-device settings library that is reached only through reflection: each call
 * resolves the class named by CLASS_TARGET through ReflectionUtils.findClass and invokes a method
 * on it by name. createTouchDevice passes a dynamic proxy of the resolved listener type. When that
 * proxy receives onTouchDeviceSettingsCreated, it wraps the delivered object in a new
 * DeviceSettingsLibrary and hands it to the caller's listener. destroyTouchDevice and
 * setTouchDevice then forward to that wrapped object. Reflective failures become
 * DeviceSettingsException codes or IllegalArgumentException, while a NullPointerException is
 * passed through unchanged.
 */
package com.mellerix.bhtsdk.devicesettings;

import android.content.Context;
import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * Main instance of Touch Device Settings Library.
 * 
 */
public class DeviceSettingsLibrary {
    
    /**
     * Callback interface for notifying results of async processing.
     *
     */
    public interface TouchDeviceSettingsListener {
        /**
         * Indicate the creation of the TouchDeviceSettingsLibrary.
         * @param library Created instance of TouchDeviceSettingsLibrary.
         */
        public void onTouchDeviceSettingsCreated(DeviceSettingsLibrary library);
        
    }
    
    /**
     * Names resolved at run time: CLASS_TARGET is this class's own fully qualified name, and
     * CLASS_LISTENER is its nested listener in binary form with '$'. The METHOD_ names must equal
     * the target's method names exactly, because getMethod matches by name and parameter types.
     */
    private static final String CLASS_TARGET    = "com.mellerix.bhtsdk.devicesettings.DeviceSettingsLibrary";
    private static final String CLASS_LISTENER  = "com.mellerix.bhtsdk.devicesettings.DeviceSettingsLibrary$TouchDeviceSettingsListener";
    private static final String METHOD_CREATE   = "createTouchDevice";
    private static final String METHOD_DESTROY  = "destroyTouchDevice";
    private static final String METHOD_SETTOUCHDEVICE = "setTouchDevice";
    // tag name for logging.
    private static final String TAG = "DeviceSettingsLibrary";

    /**
     * Object delivered to onTouchDeviceSettingsCreated and the receiver of every reflective
     * destroy and set call. It is assigned only in the private constructor, which only the
     * listener proxy calls.
     */
    private Object library;
    
    /**
     * Create instance of TouchDeviceSettingsLibrary.
     *
     * @param context Activity or application context of software that using this library.
     * @param listener Callback listener for getting results of async processing.
     * @exception DeviceSettingsException 
     * @exception NullPointerException
     */    
    public static void createTouchDevice(Context context, TouchDeviceSettingsListener listener)
    throws DeviceSettingsException {
        Log.i(TAG, TAG + " createTouchDevice()" + " +");
        // A plain Object serves both as the lookup argument to findClass and as the receiver
        // argument of the create call.
        Object lookupObject = new Object();

        try {
            // Index 0 is taken as the target class and index 1 as the listener type; a shorter
            // list throws IndexOutOfBoundsException, which ends as UNKNOWN.
            List<Class<?>> classes = ReflectionUtils.findClass(lookupObject, CLASS_TARGET, CLASS_LISTENER);
            Class<?> targetClass = classes.get(0);
            final Class<?> listenerClass = classes.get(1);

            // Left null when no listener is given; the create call still runs with null, and only
            // an error is logged.
            Object listenerProxy = null;
            if( listener != null ) {
                final TouchDeviceSettingsListener touchDeviceSettingsListener = listener;
                // The proxy implements the resolved listener type, not the caller's interface.
                // getMethod below asks for listenerClass as the parameter type, so only an instance
                // of listenerClass is accepted there.
                listenerProxy = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[] {listenerClass}, new InvocationHandler() {            
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Dispatch is by method name only; args[0] of the creation callback is the
                        // created library object that gets wrapped.
                        if( method.getName().equals("onTouchDeviceSettingsCreated") ) {
                            DeviceSettingsLibrary library = new DeviceSettingsLibrary(args[0]);
                            touchDeviceSettingsListener.onTouchDeviceSettingsCreated(library);
                            return 1;
                        } else if( method.getName().equals("toString") ) {
                            return String.valueOf(touchDeviceSettingsListener);
                        } else if( method.getName().equals("equals") ) {
                            // True only when the argument is this same proxy, so two proxies
                            // around one listener are unequal; hashCode and any other method fall
                            // through to the log below and return -1.
                            return (args[0] != proxy) ? false : true;
                        } else {
                            Log.e(TAG, "Proxy$TouchDeviceSettingsListener not defined method invoked: " + 
                                    method.getName());
                        }
                        return -1;
                    }
                });
            }
            else {
                Log.e(TAG, "TouchDeviceSettingsListener is null.");
            }
            // A parameter type that differs from the target's exact signature surfaces as
            // NoSuchMethodException.
            targetClass.getMethod(METHOD_CREATE, Context.class, listenerClass).invoke(lookupObject, context, listenerProxy);
        } catch(NoSuchMethodException e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new DeviceSettingsException( DeviceSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD );
        } catch( NullPointerException e ) {
            // Caught before the generic Exception clause so a NullPointerException reaches the
            // caller unchanged rather than as UNKNOWN.
            Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch( InvocationTargetException e ) {
            Log.e(TAG, TAG + " InvocationTargetException:" + e.getMessage(), e);
    
            // Compares class names, so only an exact NullPointerException from the target is
            // unwrapped and rethrown. An exception thrown inside a catch clause is not caught by
            // the later clauses of the same try.
            if( e.getTargetException().getClass().getName().equals(NullPointerException.class.getName()) ){
                throw (NullPointerException) e.getTargetException();
            }

            throw DeviceSettingsException.getDeviceSettingsException( e.getTargetException() );
        } catch( Exception e ) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            // Covers the rest, such as IllegalAccessException or an IndexOutOfBoundsException from
            // the class list.
            throw new DeviceSettingsException(DeviceSettingsException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, TAG + " createTouchDevice()" + " -");
        }
    }
    
    /**
     * Create new instance of TouchDeviceSettingsLibrary.
     *
     * @param library Original instance of TouchDeviceSettingsLibrary passed to the listener callback
     */    
    private DeviceSettingsLibrary(Object library) {
        this.library = library;
    }
    
    /**
     * De-initialize the TouchDeviceSettingsLibrary.<br>
     * You must call this method after finish to use TouchDeviceSettingsLibrary.
     * 
     * @exception NullPointerException
     * @exception IllegalArgumentException
     */    
    public void destroyTouchDevice() {
        Log.i(TAG, TAG + " destroyTouchDevice()" + " +");
        try {
            // get TouchDeviceSettingsLibrary class
            Class<?> targetClass = ReflectionUtils.findClass(library, CLASS_TARGET);
            
            targetClass.getMethod(METHOD_DESTROY).invoke(library);
        } catch(NoSuchMethodException e) {
            Log.e(TAG, TAG + " exception: " + METHOD_DESTROY + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch( NullPointerException e ) {
            Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch( Exception e ) {
            // Every failure except NullPointerException, including one thrown by the target and
            // wrapped in InvocationTargetException, leaves as an unchecked
            // IllegalArgumentException, since this method declares no checked exception.
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, TAG + " destroyTouchDevice()" + " -");
        }
    }

    /**
     * TouchDeviceを使用する
     *
     * @param enable 設定値
     * @exception DeviceSettingsException
     * @exception NullPointerException
     */
    public void setTouchDevice(boolean enable) throws DeviceSettingsException {
        Log.i(TAG, TAG + " setTouchDevice()" + " +");
        try {
            // get TouchDeviceSettingsLibrary class
            Class<?> targetClass = ReflectionUtils.findClass(library, CLASS_TARGET);

            // boolean.class, not Boolean.class, is needed to find a primitive parameter; invoke
            // unboxes the autoboxed enable value.
            targetClass.getMethod(METHOD_SETTOUCHDEVICE, boolean.class).invoke(library, enable);
        } catch(NoSuchMethodException e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new DeviceSettingsException( DeviceSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD );
        } catch( NullPointerException e ) {
            Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch( InvocationTargetException e ) {
            Log.e(TAG, TAG + " InvocationTargetException:" + e.getMessage(), e);

            if( e.getTargetException().getClass().getName().equals(NullPointerException.class.getName()) ){
                throw (NullPointerException) e.getTargetException();
            }

            throw DeviceSettingsException.getDeviceSettingsException( e.getTargetException() );
        } catch( Exception e ) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            throw new DeviceSettingsException(DeviceSettingsException.ErrorCode.UNKNOWN);
        } finally {
            Log.i(TAG, TAG + " setTouchDevice()" + " -");
        }
    }

}
