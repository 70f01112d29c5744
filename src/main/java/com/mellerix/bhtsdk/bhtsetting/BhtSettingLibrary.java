/*
 * Gives callers a settings library that is reached only through reflection. create resolves the
 * target class and its listener interface by name, wraps the caller's listener in a dynamic proxy
 * and calls the target's create method. When the target calls back through the proxy, the handle
 * it passes is wrapped in a new instance of this class, and that callback is the only place the
 * private constructor is used. Each instance method then looks up a method of the same name on the
 * stored handle and invokes it. Reflection failures are translated into BhtSettingLibraryException
 * error codes, except in destroy, which throws IllegalArgumentException instead.
 */
package com.mellerix.bhtsdk.bhtsetting;

import android.content.Context;
import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

public class BhtSettingLibrary {
	/**
	 * Class and method names are resolved at run time, so a renamed or missing member shows up as
	 * NoSuchMethodException when called rather than as a compile error.
	 */
	private static final String CLASS_TARGET = "com.mellerix.bhtsdk.bhtsetting.BhtSettingLibrary";
	/**
	 * The $ separator is how a Class name refers to a nested type; the proxy must implement this
	 * resolved interface, because getMethod below looks up create with it as the second parameter
	 * type.
	 */
	private static final String CLASS_LISTENER = CLASS_TARGET + "$BhtSettingLibraryListener";
	private static final String METHOD_CREATE = "create";
	private static final String METHOD_DESTROY = "destroy";
	private static final String METHOD_IMPORTSETTINGS = "importSettings";
	private static final String METHOD_GETIMPORTLASTRESULT = "getImportLastResult";
	private static final String METHOD_EXPORTSETTINGS = "exportSettings";
	private static final String METHOD_SETDISABLEDEVICE = "setDisableDevice";
	private static final String METHOD_GETDISABLEDEVICE = "getDisableDevice";
	private static final String METHOD_SETDISABLEAPI = "setDisableApi";
	private static final String METHOD_GETDISABLEAPI = "getDisableApi";
	private static final String TAG = "BhtSettingLibrary";

	/**
	 * The callback receives the wrapper built in the proxy handler, not the target's raw handle.
	 */
	public static abstract interface BhtSettingLibraryListener {
		void onBhtSettingLibraryListener(BhtSettingLibrary bhtSettingLibrary);
	}

	/**
	 * Nothing is returned; the only way to obtain an instance is through the listener, whose proxy
	 * wraps the handle the target passes to it.
	 */
	public static void create(Context context, BhtSettingLibraryListener bhtSettingLibraryListener) throws BhtSettingLibraryException {
		Log.i(TAG, TAG + " create() +");
		try {
			// A fresh Object, used only as the lookup context for findClass and as the receiver
			// passed to invoke.
			Object lookupObject = new Object();
			List<?> classes = ReflectionUtils.findClass(
					lookupObject,
					CLASS_TARGET,
					CLASS_LISTENER
			);

			// Results are read by position, in the order the names were passed: index 0 is the
			// target class and index 1 the listener interface. A shorter list raises
			// IndexOutOfBoundsException, which the generic catch reports as UNEXPECTED.
			Class<?> requiredClass = (Class<?>) classes.get(0);
			Class<?> classListener = (Class<?>) classes.get(1);

			// Create proxy
			Object listenerProxy = null;
			// A null listener is logged but not rejected; null is still passed to the target's
			// create as the listener argument.
			if (bhtSettingLibraryListener != null) {
				listenerProxy = Proxy.newProxyInstance(
						classListener.getClassLoader(),
						new Class[]{ classListener },
						new InvocationHandler() {
							@Override
							public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
								// Dispatch is by method name because every interface call, as well
								// as toString, equals and hashCode, reaches the proxy through this
								// one handler.
								if (method.getName().equals("onBhtSettingLibraryListener")) {
									// args[0] is the handle supplied by the target; each callback
									// builds a new wrapper, so two callbacks give two distinct
									// BhtSettingLibrary objects.
									BhtSettingLibrary object = new BhtSettingLibrary(args[0]);
									bhtSettingLibraryListener.onBhtSettingLibraryListener(object);
									// The listener method is void, so the proxy machinery discards
									// this value.
									return Integer.valueOf(1);
								} else if (method.getName().equals("toString")) {
									return String.valueOf(bhtSettingLibraryListener);
								} else if (method.getName().equals("equals")) {
									// Identity equality: proxy.equals(proxy) is true, while a
									// second proxy over the same listener is not equal.
									return Boolean.valueOf(args[0] == proxy);
								} else {
									Log.e(TAG, "Proxy$BhtSettingLibraryListener not defined method invoked: " + method.getName());
									// hashCode also lands here, and the -1 becomes its hash value
									// because the Integer is unboxed to the int return type.
									return Integer.valueOf(-1);
								}
							}
						});
			} else {
				Log.e(TAG, "BhtSettingLibraryListener is null.");
			}

			// Invoke method
			Method method = requiredClass.getMethod(
					METHOD_CREATE,
					new Class[] { Context.class, classListener });
			method.invoke(lookupObject, new Object[] { context, listenerProxy });
		} catch (NoSuchMethodException e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			// A class without a create(Context, listener) signature is reported as a service
			// version that is too old.
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
		} catch (NullPointerException e) {
			Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
			throw e;
		} catch (InvocationTargetException e) {
			Log.e(TAG, TAG + " InvocationTargetException:" + e.getMessage(), e);
			// The check compares exact class names, so only a plain NullPointerException is
			// unwrapped and rethrown as is; subclasses and every other cause are mapped by
			// getBhtSettingLibraryException.
			if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
				throw (NullPointerException)e.getTargetException();
			}
			throw BhtSettingLibraryException.getBhtSettingLibraryException(e.getTargetException());
		} catch (Exception e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			// Any other failure, such as an access or cast problem, becomes UNEXPECTED, and the
			// original exception survives only in the log.
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.UNEXPECTED);
		} finally {
			// This runs on every exit path, so each "+" log line is paired with a "-" line even
			// when an exception leaves the method.
			Log.i(TAG, TAG + " create() -");
		}
	}

	/**
	 * The handle delivered by the target through the listener; every instance method reflects on
	 * this object and passes it as the receiver.
	 */
	private Object library = null;

	private BhtSettingLibrary(Object object) {
		this.library = object;
	}

	/**
	 * Unlike the other methods, destroy throws IllegalArgumentException rather than
	 * BhtSettingLibraryException. A missing method and any other exception are wrapped, including
	 * an InvocationTargetException from the target even when its cause is a NullPointerException;
	 * only a NullPointerException raised directly here is rethrown unchanged.
	 */
	public void destroy() {
		Log.i(TAG, TAG + " destroy() +");
		try {
			// Get class
			Class<?> requiredClass = ReflectionUtils.findClass(library, CLASS_TARGET);
			// Invoke method
			Method method = requiredClass.getMethod(
					METHOD_DESTROY);
			method.invoke(library);
		} catch (NoSuchMethodException e) {
			Log.e(TAG, TAG + " exception: " + METHOD_DESTROY + e.getMessage(), e);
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

	public void importSettings(Map sources, boolean isEndOutputComplete, String uid) throws BhtSettingLibraryException {
		Log.i(TAG, TAG + " importSettings() +");
		try {
			// Get class
			Class<?> requiredClass = ReflectionUtils.findClass(library, CLASS_TARGET);
			// Invoke method
			Method method = requiredClass.getMethod(
					METHOD_IMPORTSETTINGS,
					new Class[] { Map.class, boolean.class, String.class });
			// The boolean is boxed because invoke takes an Object array; invoke unboxes it again
			// to match the boolean.class parameter.
			method.invoke(library, new Object[] { sources, Boolean.valueOf(isEndOutputComplete), uid });
		} catch (NoSuchMethodException e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
		} catch (NullPointerException e) {
			Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
			throw e;
		} catch (InvocationTargetException e) {
			Log.e(TAG, TAG + " InvocationTargetException:" + e.getMessage(), e);
			if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
				throw (NullPointerException)e.getTargetException();
			}
			throw BhtSettingLibraryException.getBhtSettingLibraryException(e.getTargetException());
		} catch (Exception e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.UNEXPECTED);
		} finally {
			Log.i(TAG, TAG + " importSettings() -");
		}
	}

	/**
	 * getMethod needs the exact declared types in order (String, List, String, boolean, String); a
	 * different order, or Boolean.class in place of boolean.class, would not be found and would be
	 * reported as SERVICE_VERSION_TOO_OLD.
	 */
	public void exportSettings(String destination, List<String> keys, String toolVer, boolean isEndOutputComplete, String uid) throws BhtSettingLibraryException {
		Log.i(TAG, TAG + " exportSettings() +");
		try {
			// Get class
			Class<?> requiredClass = ReflectionUtils.findClass(
					library,
					CLASS_TARGET);
			// Invoke method
			Method method = requiredClass.getMethod(
					METHOD_EXPORTSETTINGS,
					new Class[] { String.class, List.class, String.class, boolean.class, String.class });
			method.invoke(library, new Object[] { destination, keys, toolVer, Boolean.valueOf(isEndOutputComplete), uid });
		} catch (NoSuchMethodException e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
		} catch (NullPointerException e) {
			Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
			throw e;
		} catch (InvocationTargetException e) {
			Log.e(TAG, TAG + " InvocationTargetException:" + e.getMessage(), e);
			if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
				throw (NullPointerException)e.getTargetException();
			}
			throw BhtSettingLibraryException.getBhtSettingLibraryException(e.getTargetException());
		} catch (Exception e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.UNEXPECTED);
		} finally {
			Log.i(TAG, TAG + " exportSettings() -");
		}
	}

	/**
	 * The map and uid are forwarded unchanged, with the same error mapping as importSettings.
	 */
	public void setDisableDevice(Map<String, Boolean> map, String uid) throws BhtSettingLibraryException {
		Log.i(TAG, TAG + " setDisableDevice() +");
		try {
			// Get class
			Class<?> requiredClass = ReflectionUtils.findClass(
					library,
					CLASS_TARGET);
			// Invoke method
			Method method = requiredClass.getMethod(
					METHOD_SETDISABLEDEVICE,
					new Class[] { Map.class, String.class });
			method.invoke(library, new Object[] { map, uid });
		} catch (NoSuchMethodException e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
		} catch (NullPointerException e) {
			Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
			throw e;
		} catch (InvocationTargetException e) {
			Log.e(TAG, TAG + " InvocationTargetException:" + e.getMessage(), e);
			if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
				throw (NullPointerException)e.getTargetException();
			}
			throw BhtSettingLibraryException.getBhtSettingLibraryException(e.getTargetException());
		} catch (Exception e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.UNEXPECTED);
		} finally {
			Log.i(TAG, TAG + " setDisableDevice() -");
		}
	}

	public Map<String, Boolean> getDisableDevice(String uid) throws BhtSettingLibraryException {
		Log.i(TAG, TAG + " getDisableDevice() +");
		try {
			// Get class
			Class<?> requiredClass = ReflectionUtils.findClass(
					library,
					CLASS_TARGET);
			// Invoke method
			Method method = requiredClass.getMethod(
					METHOD_GETDISABLEDEVICE,
					new Class[] { String.class });
			// Because generic types are erased, the cast checks only that the result is a Map. A
			// non-Map result raises ClassCastException and is reported as UNEXPECTED, entries of
			// other types pass through unchecked, and a null result comes back as null.
			return (Map<String, Boolean>)method.invoke(library, new Object[] { uid });
		} catch (NoSuchMethodException e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
		} catch (NullPointerException e) {
			Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
			throw e;
		} catch (InvocationTargetException e) {
			Log.e(TAG, TAG + " InvocationTargetException:" + e.getMessage(), e);
			if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
				throw (NullPointerException)e.getTargetException();
			}
			throw BhtSettingLibraryException.getBhtSettingLibraryException(e.getTargetException());
		} catch (Exception e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.UNEXPECTED);
		} finally {
			Log.i(TAG, TAG + " getDisableDevice() -");
		}
	}

	public void setDisableApi(Map<String, Boolean> map, String uid) throws BhtSettingLibraryException {
		Log.i(TAG, TAG + " setDisableApi() +");
		try {
			// Get class
			Class<?> requiredClass = ReflectionUtils.findClass(
					library,
					CLASS_TARGET);
			// Invoke method
			Method method = requiredClass.getMethod(
					METHOD_SETDISABLEAPI,
					new Class[] { Map.class, String.class });
			method.invoke(library, new Object[] { map, uid });
		} catch (NoSuchMethodException e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
		} catch (NullPointerException e) {
			Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
			throw e;
		} catch (InvocationTargetException e) {
			Log.e(TAG, TAG + " InvocationTargetException:" + e.getMessage(), e);
			if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
				throw (NullPointerException)e.getTargetException();
			}
			throw BhtSettingLibraryException.getBhtSettingLibraryException(e.getTargetException());
		} catch (Exception e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.UNEXPECTED);
		} finally {
			Log.i(TAG, TAG + " setDisableApi() -");
		}
	}

	public Map<String, Boolean> getDisableApi(String uid) throws BhtSettingLibraryException {
		Log.i(TAG, TAG + " getDisableApi() +");
		try {
			// Get class
			Class<?> requiredClass = ReflectionUtils.findClass(
					library,
					CLASS_TARGET);
			// Invoke method
			Method method = requiredClass.getMethod(
					METHOD_GETDISABLEAPI,
					new Class[] { String.class });
			// As in getDisableDevice, only the Map type is checked at run time.
			return (Map<String, Boolean>)method.invoke(library, new Object[] { uid });
		} catch (NoSuchMethodException e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
		} catch (NullPointerException e) {
			Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
			throw e;
		} catch (InvocationTargetException e) {
			Log.e(TAG, TAG + " InvocationTargetException:" + e.getMessage(), e);
			if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
				throw (NullPointerException)e.getTargetException();
			}
			throw BhtSettingLibraryException.getBhtSettingLibraryException(e.getTargetException());
		} catch (Exception e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.UNEXPECTED);
		} finally {
			Log.i(TAG, TAG + " getDisableApi() -");
		}
	}

	/**
	 * Converts the target's result object into a local BhtSettingLibraryResult by copying its
	 * fields; a field that cannot be read keeps its default instead of failing this call.
	 */
	public BhtSettingLibraryResult getImportLastResult() throws BhtSettingLibraryException {
		Log.i(TAG, TAG + " getImportLastResult() +");
		try {
			// Get class
			Class<?> requiredClass = ReflectionUtils.findClass(
					library,
					CLASS_TARGET);
			// Invoke method
			Method method = requiredClass.getMethod(
					METHOD_GETIMPORTLASTRESULT);
			return new BhtSettingLibraryResult(method.invoke(library));
		} catch (NoSuchMethodException e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD);
		} catch (NullPointerException e) {
			Log.e(TAG, TAG + " NullPointerException: " + e.getMessage(), e);
			throw e;
		} catch (InvocationTargetException e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
				throw (NullPointerException)e.getTargetException();
			}
			throw BhtSettingLibraryException.getBhtSettingLibraryException(e.getTargetException());
		} catch (Exception e) {
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			throw new BhtSettingLibraryException(BhtSettingLibraryException.ErrorCode.UNEXPECTED);
		} finally {
			Log.i(TAG, TAG + " getImportLastResult() -");
		}
	}
}
