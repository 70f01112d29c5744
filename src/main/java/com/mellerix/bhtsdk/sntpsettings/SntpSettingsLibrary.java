/*
 * Reaches an SNTP settings implementation only through reflection, looking up its classes and
 * methods by name at run time. create builds a dynamic proxy for the listener interface and passes
 * it to the target's create method. When the target calls back onSntpSettingsCreated, the proxy
 * wraps the object it receives in a new SntpSettingsLibrary and hands that to the caller's
 * listener, so instances are made only in that callback. Each instance method then finds the
 * target class from the held object, looks up one method by name and parameter types, and invokes
 * it on that object. Failures are mapped the same way in every method except destroy, which throws
 * IllegalArgumentException instead.
 */
package com.mellerix.bhtsdk.sntpsettings;

import android.content.Context;
import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * This class provide a function of Sntp Settings.
 */
public class SntpSettingsLibrary {
	
	/**
	 * the tag of SntpSettingsLibrary.
	 */
	private static final String TAG = "SntpSettingsLibrary";
	/**
	 * the class name of target.
	 */
	private static final String CLASS_TARGET = "com.mellerix.bhtsdk.sntpsettings.SntpSettingsLibrary";
	
	/**
	 * the class name of listener.
	 */
	private static final String CLASS_LISTENER = "com.mellerix.bhtsdk.sntpsettings.SntpSettingsLibrary$SntpSettingsListener";
	
	/**
	 * Callback interface.
	 */
	public interface SntpSettingsListener {

		/**
		 * Call when SntpSettingsLibrary created.
		 *
		 * @param sntpSettingsLibrary
		 *            instance created
		 */
		void onSntpSettingsCreated(SntpSettingsLibrary sntpSettingsLibrary);
	}


	/**
	 * method name of create.
	 */
	private static final String METHOD_CREATE = "create";
	
	/**
	 * method name of destroy.
	 */
	private static final String METHOD_DESTROY = "destroy";
	
	/**
	 * method name of getSntpSetting.
	 */
	private static final String METHOD_GETSNTPSETTING = "getSntpSetting";
	
	/**
	 * method name of setAutoTimeOnOff.
	 */
	private static final String METHOD_SETAUTOTIMEONOFF = "setAutoTimeOnOff";
	
	/**
	 * method name of startSntpSync.
	 */
	private static final String METHOD_STARTSNTPSYNC = "startSntpSync";
	
	/**
	 * method name of stopSntpSync.
	 */
	private static final String METHOD_STOPSNTPSYNC = "stopSntpSync";
	
	/**
	 * method name of getSntpSuccessTime.
	 */
	private static final String METHOD_GETSNTPSUCCESSTIME = "getSntpSuccessTime";
	/**
	 * Object received from the target in the onSntpSettingsCreated callback; every instance method
	 * passes it to ReflectionUtils.findClass and uses it as the receiver of the invoked method, so
	 * it must be set before any of them run.
	 */
	private Object library;


	/**
	 * Creates SntpSettings instance.
	 *
	 * @param context a context of the application
	 * @param sntpSettingsListener
	 *            a listener notified when the instance is created
	 * @throws SntpSettingsException
	 *             when creation fails
	 */
	public static void create(final Context context,
			final SntpSettingsListener sntpSettingsListener)
			throws SntpSettingsException {
		Log.i(TAG, "SntpSettingsLibrary create() +");
		// Placeholder passed to findClass and used as the receiver of the create call, since no
		// target object exists yet at this point.
		final Object classHolder = new Object();
		try {
			final List<Class<?>> classes = ReflectionUtils.findClass(
					classHolder, CLASS_TARGET, CLASS_LISTENER);
			// Index 0 and 1 follow the order the names were passed: CLASS_TARGET first, then
			// CLASS_LISTENER.
			final Class<?> SntpSettings_class = classes.get(0);
			final Class<?> SntpSettingsListener_class = classes.get(1);
			// Stays null when the caller gave no listener, so the target's create is still invoked
			// but receives a null listener.
			Object sntpSettingsListener_proxy = null;
			if (sntpSettingsListener != null) {
				// Bridge the service-side listener interface to the caller's listener
				sntpSettingsListener_proxy = Proxy.newProxyInstance(
						SntpSettingsListener_class.getClassLoader(),
						new Class<?>[] { SntpSettingsListener_class },
						new InvocationHandler() {
							// Dispatches on the method name only, so any overload or other method
							// that shares a name takes the same branch.
							public Object invoke(Object proxy, Method method,
							                     Object[] args) throws Throwable {
								if (method.getName().equals(
										"onSntpSettingsCreated")) {
									// args[0] is the object the target created; wrapping it here
									// is the only place the private constructor is called.
									final SntpSettingsLibrary service = new SntpSettingsLibrary(
											args[0]);
									sntpSettingsListener
											.onSntpSettingsCreated(service);
									// The listener method returns void, so the proxy's return
									// value is discarded for this call.
									return 1;
								} else if (method.getName().equals("toString")) {
									// Reports the caller's listener rather than the proxy, so
									// logging the proxy shows the real listener.
									return String.valueOf(sntpSettingsListener);
								} else if (method.getName().equals("equals")) {
									// Identity comparison: the proxy equals only itself.
									return args[0] == proxy;
								} else {
									Log.e(TAG,
											"Proxy$SntpSettingsListener not defined method invoked: "
													+ method.getName());
								}
								// Every other method, hashCode included, is logged and gets -1.
								return -1;
							}
						});
			} else {
				Log.e(TAG, "SntpSettingsListener is null.");
			}
			// Requires an exact public create(Context, listener class) signature; if none matches,
			// NoSuchMethodException is mapped to SERVICE_VERSION_TOO_OLD below.
			final Method method_create = SntpSettings_class.getMethod(
					METHOD_CREATE, Context.class, SntpSettingsListener_class);
			// The result is ignored; the new instance reaches the caller only through the proxy
			// callback.
			method_create.invoke(classHolder, context, sntpSettingsListener_proxy);
		} catch (NoSuchMethodException nme) {
			// NoSuchMethodException is caught before the general Exception branch, so a missing
			// method is reported as SERVICE_VERSION_TOO_OLD rather than UNKNOWN.
			Log.e(TAG, "SntpSettingsLibrary exception:" + nme.getMessage(), nme);
			throw new SntpSettingsException(
					SntpSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
		} catch (final NullPointerException nPe) {
			Log.e(TAG,
					"SntpSettingsLibrary NullPointerException: "
							+ nPe.getMessage(), nPe);
			// A NullPointerException raised in this method itself is logged and rethrown unchanged
			// instead of being turned into UNKNOWN.
			throw nPe;
		} catch (final InvocationTargetException ite) {
			Log.e(TAG, "SntpSettingsLibrary InvocationTargetException:"
					+ ite.getMessage(), ite);
			// Compares exact class names, so only a plain NullPointerException from the target is
			// unwrapped and rethrown; a subclass goes on to getSntpSettingsException.
			if (ite.getTargetException().getClass().getName()
					.equals(NullPointerException.class.getName())) {
				throw (NullPointerException) ite.getTargetException();
			}
			// Any other exception thrown inside the target is converted by
			// getSntpSettingsException, which receives the unwrapped cause.
			throw SntpSettingsException.getSntpSettingsException(ite.getTargetException());
		} catch (final Exception e) {
			// Catches whatever the earlier branches did not, such as IllegalAccessException or a
			// ClassCastException, and reports it as UNKNOWN.
			Log.e(TAG, "SntpSettingsLibrary exception:" + e.getMessage(), e);
			throw new SntpSettingsException(
					SntpSettingsException.ErrorCode.UNKNOWN);
		} finally {
			// Runs on both success and failure, so every "+" log line is paired with a "-" line.
			Log.i(TAG, "SntpSettingsLibrary create() -");
		}
	}
	
	/**
	 * Private, so callers cannot wrap an arbitrary object; instances come only from the create
	 * callback.
	 */
	private SntpSettingsLibrary(final Object library) {
		this.library = library;
	}

	/**
	 * Destroyed SntpSettings instance.
	 */
	public void destroy() {
		Log.i(TAG, "SntpSettingsLibrary destroy() +");
		try {
			// Looks up the class from the held object on each call instead of caching it.
			final Class<?> SntpSettings_class = ReflectionUtils.findClass(
					library, CLASS_TARGET);
			final Method method_destroy = SntpSettings_class.getMethod(
					METHOD_DESTROY, new Class<?>[] {});
			// destroy declares no checked exception, so failures leave as unchecked exceptions
			// only.
			method_destroy.invoke(library, new Object[] {});
		} catch (final NoSuchMethodException nme) {
			Log.e(TAG, "SntpSettingsLibrary exception: destroy" + nme.getMessage(), nme);
			// A missing destroy method becomes IllegalArgumentException here, not
			// SERVICE_VERSION_TOO_OLD as in the other methods.
			throw new IllegalArgumentException(nme);
		} catch (final NullPointerException nPe) {
			Log.e(TAG,
					"SntpSettingsLibrary NullPointerException: "
							+ nPe.getMessage(), nPe);
			throw nPe;
		} catch (final Exception e) {
			Log.e(TAG, "SntpSettingsLibrary exception:" + e.getMessage(), e);
			// An exception thrown inside the target arrives wrapped in InvocationTargetException
			// and lands here, so even a NullPointerException from the target is wrapped in
			// IllegalArgumentException rather than unwrapped.
			throw new IllegalArgumentException(e);
		} finally {
			Log.i(TAG, "SntpSettingsLibrary destroy() -");
		}
	}

	/**
	 * Start a timedifference correction using SNTP synchronization.
	 *
	 * @param server SntpServer host IP address or host domain
	 * @param timeout wait time (msec)
	 * @return Whether the SNTP synchronization or not
	 * 			true: SNTP synchronization was successful
	 * 			false: SNTP synchronization was unsuccessful
	 * @throws SntpSettingsException
	 * 			when start SNTP synchronization fail
	 */
	public boolean startSntpSync(String server, int timeout) throws SntpSettingsException {
		Log.i(TAG, "SntpSettingsLibrary startSntpSync() +");

		try {
			final Class<?> SntpSettings_class = ReflectionUtils.findClass(
					library, CLASS_TARGET);
			// The lookup needs the primitive int parameter type; a target declaring Integer
			// instead would not match and would give SERVICE_VERSION_TOO_OLD.
			final Method method_startSntpSync = SntpSettings_class.getMethod(
					METHOD_STARTSNTPSYNC, String.class, int.class);

			// Unboxes the returned Object; if the target returned null, the unboxing throws a
			// NullPointerException inside the try, which the branch below rethrows as is.
			return (boolean) method_startSntpSync.invoke(library, server, timeout);
		} catch (NoSuchMethodException nme) {
			Log.e(TAG, "SntpSettingsLibrary exception:" + nme.getMessage(), nme);
			throw new SntpSettingsException(
					SntpSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
		} catch (final NullPointerException nPe) {
			Log.e(TAG,
					"SntpSettingsLibrary NullPointerException: "
							+ nPe.getMessage(), nPe);
			throw nPe;
		} catch (final InvocationTargetException ite) {
			Log.e(TAG, "SntpSettingsLibrary InvocationTargetException:"
					+ ite.getMessage(), ite);
			if (ite.getTargetException().getClass().getName()
					.equals(NullPointerException.class.getName())) {
				throw (NullPointerException) ite.getTargetException();
			}
			throw SntpSettingsException.getSntpSettingsException(ite.getTargetException());
		} catch (Exception e) {
			Log.e(TAG, "SntpSettingsLibrary exception:" + e.getMessage(), e);
			throw new SntpSettingsException(
					SntpSettingsException.ErrorCode.UNKNOWN);
		} finally {
			// Logged after the return value is computed, or after an exception, on every path.
			Log.i(TAG, "SntpSettingsLibrary startSntpSync() -");
		}
	}

	/**
	 * Stop a timedifference correction using SNTP synchronization.
	 *
	 * @return Whether stopping the SNTP synchronization successful or not
	 * 			true Stop the SNTP synchronization
	 * 			false Cannot stop the SNTP synchronization
	 * @throws SntpSettingsException
	 * 			when stop SNTP synchronization fail
	 */
	public boolean stopSntpSync() throws SntpSettingsException {
		Log.i(TAG, "SntpSettingsLibrary stopSntpSync() +");

		try {
			final Class<?> SntpSettings_class = ReflectionUtils.findClass(
					library, CLASS_TARGET);
			// An empty parameter-type array selects the no-argument overload.
			final Method method_stopSntpSync = SntpSettings_class.getMethod(
					METHOD_STOPSNTPSYNC, new Class<?>[] {});

			// Same unboxing as in startSntpSync: a null result surfaces as a NullPointerException,
			// and a non-Boolean result as a ClassCastException mapped to UNKNOWN.
			return (boolean) method_stopSntpSync.invoke(library, new Object[] {});
		} catch (NoSuchMethodException nme) {
			Log.e(TAG, "SntpSettingsLibrary exception:" + nme.getMessage(), nme);
			throw new SntpSettingsException(
					SntpSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
		} catch (final NullPointerException nPe) {
			Log.e(TAG,
					"SntpSettingsLibrary NullPointerException: "
							+ nPe.getMessage(), nPe);
			throw nPe;
		} catch (final InvocationTargetException ite) {
			Log.e(TAG, "SntpSettingsLibrary InvocationTargetException:"
					+ ite.getMessage(), ite);
			if (ite.getTargetException().getClass().getName()
					.equals(NullPointerException.class.getName())) {
				throw (NullPointerException) ite.getTargetException();
			}
			throw SntpSettingsException.getSntpSettingsException(ite.getTargetException());
		} catch (Exception e) {
			Log.e(TAG, "SntpSettingsLibrary exception:" + e.getMessage(), e);
			throw new SntpSettingsException(
					SntpSettingsException.ErrorCode.UNKNOWN);
		} finally {
			Log.i(TAG, "SntpSettingsLibrary stopSntpSync() -");
		}
	}

	/**
	 * The automatic setting function of the time ON/OFF is set.
	 *
	 * @param AutoTimeOnOff auto setting flag Of Time
	 * 			false: OFF, true: ON
	 * @return The result of the setting
	 * 			true: OK false: Failed
	 * @throws SntpSettingsException
	 * 			when the setting fails
	 */
	public boolean setAutoTimeOnOff(boolean AutoTimeOnOff) throws SntpSettingsException {
		Log.i(TAG, "SntpSettingsLibrary setAutoTimeOnOff() +");

		try {
			final Class<?> SntpSettings_class = ReflectionUtils.findClass(
					library, CLASS_TARGET);
			// Matches only a target method taking primitive boolean.
			final Method method_setAutoTimeOnOff = SntpSettings_class.getMethod(
					METHOD_SETAUTOTIMEONOFF, boolean.class);

			// The boolean argument is autoboxed for invoke and unboxed again by reflection for the
			// target's boolean parameter.
			return (boolean) method_setAutoTimeOnOff.invoke(library, AutoTimeOnOff);
		} catch (NoSuchMethodException nme) {
			Log.e(TAG, "SntpSettingsLibrary exception:" + nme.getMessage(), nme);
			throw new SntpSettingsException(
					SntpSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
		} catch (final NullPointerException nPe) {
			Log.e(TAG,
					"SntpSettingsLibrary NullPointerException: "
							+ nPe.getMessage(), nPe);
			throw nPe;
		} catch (final InvocationTargetException ite) {
			Log.e(TAG, "SntpSettingsLibrary InvocationTargetException:"
					+ ite.getMessage(), ite);
			if (ite.getTargetException().getClass().getName()
					.equals(NullPointerException.class.getName())) {
				throw (NullPointerException) ite.getTargetException();
			}
			throw SntpSettingsException.getSntpSettingsException(ite.getTargetException());
		} catch (Exception e) {
			Log.e(TAG, "SntpSettingsLibrary exception:" + e.getMessage(), e);
			throw new SntpSettingsException(
					SntpSettingsException.ErrorCode.UNKNOWN);
		} finally {
			Log.i(TAG, "SntpSettingsLibrary setAutoTimeOnOff() -");
		}
	}

	/**
	 * Success time of Sntp sync.<br>
	 *
	 * @return Success time of Sntp sync.
	 * @throws SntpSettingsException
	 * 			when getting the time fails
	 */
	public long getSntpSuccessTime() throws SntpSettingsException {
		Log.i(TAG, "SntpSettingsLibrary getSntpSuccessTime() +");

		try {
			final Class<?> SntpSettings_class = ReflectionUtils.findClass(
					library, CLASS_TARGET);
			// Takes no arguments, like stopSntpSync and getSntpSetting.
			final Method method_getSntpSuccessTime = SntpSettings_class.getMethod(
					METHOD_GETSNTPSUCCESSTIME, new Class<?>[] {});

			// The cast from Object to long checks for Long and then unboxes; if the target
			// returns, for example, an Integer, the ClassCastException is caught by the general
			// branch and reported as UNKNOWN.
			return (long) method_getSntpSuccessTime.invoke(library, new Object[] {});
		} catch (NoSuchMethodException nme) {
			Log.e(TAG, "SntpSettingsLibrary exception:" + nme.getMessage(), nme);
			throw new SntpSettingsException(
					SntpSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
		} catch (final NullPointerException nPe) {
			Log.e(TAG,
					"SntpSettingsLibrary NullPointerException: "
							+ nPe.getMessage(), nPe);
			throw nPe;
		} catch (final InvocationTargetException ite) {
			Log.e(TAG, "SntpSettingsLibrary InvocationTargetException:"
					+ ite.getMessage(), ite);
			if (ite.getTargetException().getClass().getName()
					.equals(NullPointerException.class.getName())) {
				throw (NullPointerException) ite.getTargetException();
			}
			throw SntpSettingsException.getSntpSettingsException(ite.getTargetException());
		} catch (Exception e) {
			Log.e(TAG, "SntpSettingsLibrary exception:" + e.getMessage(), e);
			throw new SntpSettingsException(
					SntpSettingsException.ErrorCode.UNKNOWN);
		} finally {
			Log.i(TAG, "SntpSettingsLibrary getSntpSuccessTime() -");
		}
	}
	
	/**
	 * get SntpSetting.<br>
	 *
	 * @return SntpSettingInfo
	 * @throws SntpSettingsException
	 * 			when getting the setting fails
	 */
	public SntpSettingInfo getSntpSetting() throws SntpSettingsException {
		Log.i(TAG, "SntpSettingsLibrary getSntpSetting() +");

		try {
			final Class<?> SntpSettings_class = ReflectionUtils.findClass(
					library, CLASS_TARGET);
			final Method method_getSntpSetting = SntpSettings_class.getMethod(
					METHOD_GETSNTPSETTING, new Class<?>[] {});

			// The returned object is kept as an untyped Object, since its class is known only to
			// the target.
			Object setting = method_getSntpSetting.invoke(library, new Object[] {});
			// Wraps the result on every successful call, so each call returns a new
			// SntpSettingInfo.
			return new SntpSettingInfo(setting);
		} catch (NoSuchMethodException nme) {
			Log.e(TAG, "SntpSettingsLibrary exception:" + nme.getMessage(), nme);
			throw new SntpSettingsException(
					SntpSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
		} catch (final NullPointerException nPe) {
			Log.e(TAG,
					"SntpSettingsLibrary NullPointerException: "
							+ nPe.getMessage(), nPe);
			throw nPe;
		} catch (final InvocationTargetException ite) {
			Log.e(TAG, "SntpSettingsLibrary InvocationTargetException:"
					+ ite.getMessage(), ite);
			if (ite.getTargetException().getClass().getName()
					.equals(NullPointerException.class.getName())) {
				throw (NullPointerException) ite.getTargetException();
			}
			throw SntpSettingsException.getSntpSettingsException(ite.getTargetException());
		} catch (Exception e) {
			Log.e(TAG, "SntpSettingsLibrary exception:" + e.getMessage(), e);
			throw new SntpSettingsException(
					SntpSettingsException.ErrorCode.UNKNOWN);
		} finally {
			Log.i(TAG, "SntpSettingsLibrary getSntpSetting() -");
		}
	}
	}
