/*
 * Holds an import outcome as plain fields: an error code, a finish time and a success flag. The
 * package-private constructor fills them by reading fields of the same names from the target's
 * result object through reflection, with each read isolated so that one failure leaves only that
 * field at its default. The public constructor and setters allow the values to be set directly.
 */
package com.mellerix.bhtsdk.bhtsetting;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;

public class BhtSettingLibraryResult {

	private String errorCode;
	private boolean isSuccess;
	private String finishTime;

	private static final String FIELD_ERRORCODE = "errorCode";
	private static final String FIELD_ISSUCCESS = "isSuccess";
	private static final String FIELD_FINISHTIME = "finishTime";
	private static final String TAG = "BhtSettingLibraryResult";
	private static final String CLASS_TARGET = "com.mellerix.bhtsdk.bhtsetting.BhtSettingLibraryResult";

	public BhtSettingLibraryResult() {
	}

	/**
	 * Fields are read in the order errorCode, finishTime, isSuccess; getDeclaredField sees only
	 * fields declared on the resolved class itself, not inherited ones.
	 */
	BhtSettingLibraryResult(Object object) {
		try {
			// Get class
			Class<?> requiredClass = ReflectionUtils.findClass(
					object,
					CLASS_TARGET);

			try {
				// Get field
				Field field = requiredClass.getDeclaredField(FIELD_ERRORCODE);
				// setAccessible allows private fields to be read; if the stored value is null,
				// toString throws NullPointerException, which is caught, so errorCode stays null.
				field.setAccessible(true);
				// Set
				this.errorCode = field.get(object).toString();
			} catch (NoSuchFieldException e) {
				Log.e(TAG, TAG + " exception: " + FIELD_ERRORCODE + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			}

			try {
				// Get field
				Field field = requiredClass.getDeclaredField(FIELD_FINISHTIME);
				field.setAccessible(true);
				// Set
				this.finishTime = field.get(object).toString();
			} catch (NoSuchFieldException e) {
				Log.e(TAG, TAG + " exception: " + FIELD_FINISHTIME + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			}

			try {
				// Get field
				Field field = requiredClass.getDeclaredField(FIELD_ISSUCCESS);
				// The cast unboxes a Boolean; a null or non-Boolean value throws and is caught, so
				// isSuccess stays false.
				field.setAccessible(true);
				// Set
				this.isSuccess = (boolean)field.get(object);
			} catch (NoSuchFieldException e) {
				Log.e(TAG, TAG + " exception: " + FIELD_ISSUCCESS + e.getMessage(), e);
			} catch (Exception e) {
				Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
			}


		} catch (Exception e) {
			// Reached when the class lookup itself fails, in which case all three fields keep
			// their defaults: null, null and false.
			Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
		}
	}

	public String getErrorCode() {
		Log.i(TAG, TAG + " getErrorCode() +");
		return this.errorCode;
	}

	public String getFinishTime() {
		Log.i(TAG, TAG + " getFinishTime() +");
		return this.finishTime;
	}

	public boolean isSuccess() {
		Log.i(TAG, TAG + " isSuccess() +");
		return this.isSuccess;
	}

	public void setErrorCode(String value) {
		this.errorCode = value;
	}

	public void setFinishTime(String value) {
		this.finishTime = value;
	}

	public void setSuccess(boolean value) {
		this.isSuccess = value;
	}

}
