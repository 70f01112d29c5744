/*
 * Copies a set of key input settings between plain holder objects and a target object, using
 * reflection in both directions. The outer class holds one instance of each of its five nested
 * groups: input mode, function mode, shift mode, virtual keyboard and input candidate characters.
 * The nested classes only store values. The package-private constructor reads the target: it
 * resolves classes by name, fetches each group object from a public field of the target, calls
 * that group's getters and stores the results locally. getBHTSDKObject works the other way,
 * calling the target's setters with values taken from a given instance, and then returns the
 * target. Each reflective step has its own try block, so one failure is logged and skipped without
 * ending the rest of the copy.
 */
package com.mellerix.bhtsdk.keyinputsettings;

import android.text.TextUtils;
import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Each reflective lookup below uses the string constants that follow, so renaming a field, nested
 * class or accessor requires the matching constant to change with it.
 */
public class KeyInputSettings extends Object {
    private static final String TAG = "KeyInputSettings";
    private static final String CLASS_TARGET =
            "com.mellerix.bhtsdk.keyinputsettings.KeyInputSettings";
    /**
     * Nested classes are named in binary form, as outer name plus "$" plus simple name, which is
     * the form Java reflection uses for member classes.
     */
    private static final String CLASS_INPUTMODE = CLASS_TARGET + "$InputMode";
    private static final String CLASS_FUNCTIONMODE = CLASS_TARGET + "$FunctionMode";
    private static final String CLASS_SHIFTMODE = CLASS_TARGET + "$ShiftMode";
    private static final String CLASS_VIRTUALKEYBOARD = CLASS_TARGET + "$VirtualKeyboard";
    private static final String CLASS_INPUTCANDIDATECHAR = CLASS_TARGET + "$InputCandidateChar";
    /**
     * Field names looked up with getField on the resolved root class; they match the public group
     * fields declared below.
     */
    private static final String FIELD_INPUTMODE = "inputMode";
    private static final String FIELD_FUNCTIONMODE = "functionMode";
    private static final String FIELD_SHIFTMODE = "shiftMode";
    private static final String FIELD_VIRTUALKEYBOARD = "virtualKeyboard";
    private static final String FIELD_INPUTCANDIDATECHAR = "inputCandidateChar";
    /**
     * Only getBHTSDKObject resolves this class; it needs the Class object to find the
     * setLockType(LOCK_TYPE) overload and to call the static findById.
     */
    private static final String CLASS_LOCKTYPE = CLASS_TARGET + "$LOCK_TYPE";
    /**
     * Accessor names resolved with getMethod or getDeclaredMethod; the getters are used when
     * reading a target, and the setters when writing one.
     */
    private static final String METHOD_GETALLLIST = "getAllList";
    private static final String METHOD_SETALLLIST = "setAllList";
    private static final String METHOD_GETCURRENTMODE = "getCurrentMode";
    private static final String METHOD_SETCURRENTMODE = "setCurrentMode";
    private static final String METHOD_GETENABLEDLIST = "getEnabledList";
    private static final String METHOD_SETENABLEDLIST = "setEnabledList";
    private static final String METHOD_GETTIMEOUT = "getTimeout";
    private static final String METHOD_SETTIMEOUT = "setTimeout";
    private static final String METHOD_ISENABLED = "isEnabled";
    private static final String METHOD_SETENABLED = "setEnabled";
    private static final String METHOD_ISVISIBLE = "isVisible";
    private static final String METHOD_SETVISIBLE = "setVisible";
    private static final String METHOD_GETLOCKTYPE = "getLockType";
    private static final String METHOD_SETLOCKTYPE = "setLockType";
    private static final String METHOD_FINDBYID = "findById";

    /**
     * These fields are public because getField, which the reflective code uses with the same
     * names, finds only public fields; each one starts as a fresh, empty-valued group.
     */
    public InputMode inputMode = new InputMode();
    public FunctionMode functionMode = new FunctionMode();
    public ShiftMode shiftMode = new ShiftMode();
    public VirtualKeyboard virtualKeyboard = new VirtualKeyboard();
    public InputCandidateChar inputCandidateChar = new InputCandidateChar();

    /**
     * Logs only; the five groups already exist through the field initializers, with empty lists, a
     * timeout of 0, false flags and null mode and lock types.
     */
    public KeyInputSettings() {
        Log.i(TAG, "Empty constructor");
    }

    /**
     *  InputMode
     */
    public static final class InputMode {
        /**
         * Null until setCurrentMode is called; the reflective constructor may store null here if
         * the source getter returns null.
         */
        private String inputModeInUse;
        private int inputKeyConfirmationTimeout;
        /**
         * Both lists start empty but not null; the setters replace the reference rather than
         * copying elements, so a caller that later changes its list also changes what this group
         * returns.
         */
        private List<String> allList = new ArrayList<>();
        private List<String> enabledList = new ArrayList<>();

        /**
         * Private, so only the enclosing class can create an instance, through its field
         * initializer.
         */
        private InputMode() {
            Log.i("InputMode", "Default constructor");
        }

        public String getCurrentMode() {
            return inputModeInUse;
        }

        public void setCurrentMode(String inputModeString) {
            inputModeInUse = inputModeString;
        }

        /**
         * Returns the live list, not a copy; changes made by the caller are visible in this group.
         */
        public List<String> getAllList() {
            return allList;
        }

        /**
         * Protected rather than public, which is why getBHTSDKObject has to use getDeclaredMethod
         * with setAccessible to reach the same method on a target class.
         */
        protected void setAllList(List<String> allList) {
            this.allList = allList;
        }

        public List<String> getEnabledList() {
            return enabledList;
        }

        public void setEnabledList(List<String> enabledList) {
            this.enabledList = enabledList;
        }

        public int getTimeout() {
            return inputKeyConfirmationTimeout;
        }

        /**
         * Accepts any int, including negative values; nothing here checks the range.
         */
        public void setTimeout(int timeout) {
            inputKeyConfirmationTimeout = timeout;
        }
    }

    /**
     *  FunctionMode
     */
    public final static class FunctionMode {
        private boolean isEnabled;
        /**
         * Null until set; the reflective constructor fills it by ordinal, and getBHTSDKObject
         * calls getLockTypeId on it, so a null here makes that step fail and leads to null being
         * written instead.
         */
        private LOCK_TYPE lockType;

        private FunctionMode() {
            Log.i("FunctionMode", "Default FunctionMode constructor");
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        public LOCK_TYPE getLockType() {
            return lockType;
        }

        public void setLockType(LOCK_TYPE locktype) {
            lockType = locktype;
        }
    }

    /**
     *  ShiftMode
     */
    public static final class ShiftMode {
        private boolean isEnabled;
        /**
         * Same state as FunctionMode; the two groups are read and written separately, each through
         * its own field in the target.
         */
        private LOCK_TYPE lockType;

        private ShiftMode() {
            Log.i("ShiftMode", "Default ShiftMode constructor");
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        public LOCK_TYPE getLockType() {
            return lockType;
        }

        public void setLockType(LOCK_TYPE locktype) {
            lockType = locktype;
        }
    }

    /**
     *  VirtualKeyboard
     */
    public static final class VirtualKeyboard {
        /**
         * False by default; it changes only through setVisible or when the reflective constructor
         * copies the value from a target.
         */
        private boolean isVisible;

        private VirtualKeyboard() {
            Log.i("VirtualKeyboard", "Default VirtualKeyboard constructor");
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visibility) {
            isVisible = visibility;
        }
    }

    /**
     *  InputCandidateChar
     */
    public static final class InputCandidateChar {
        private boolean isEnabled;

        /**
         * Private constructor; like the other groups, it runs once from the outer field
         * initializer.
         */
        private InputCandidateChar() {
            Log.i("EmulatorMode", "Default EmulatorMode constructor");
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }
    }

    /**
     * Each constant has a fixed string id, and findById maps such an id back to its constant.
     */
    public enum INPUT_MODE {
        NUM("num"),
        ALP("alp"),
        JA_HIRAGANA("ja_hiragana");

        private final String inputModeId;

        INPUT_MODE(String inputModeId) {
            this.inputModeId = inputModeId;
        }

        public String getInputModeId() {
            return inputModeId;
        }

        /**
         * Linear scan over all constants. The comparison is exact and case-sensitive: "alp"
         * returns ALP, "ALP" returns null. Because every id is non-null, a null id also returns
         * null.
         */
        public static INPUT_MODE findById(String id) {
            for (INPUT_MODE type : values()) {
                if (TextUtils.equals(type.getInputModeId(), id)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Ids are declared in descending order, so each ordinal differs from its id except at
     * ONE_TIME: LOCK has ordinal 0 and id 2, and NONE_LOCK has ordinal 2 and id 0.
     */
    public enum LOCK_TYPE {
        LOCK(2),
        ONE_TIME(1),
        NONE_LOCK(0);
        private final int lockTypeId;

        LOCK_TYPE(int lockTypeId) {
            this.lockTypeId = lockTypeId;
        }

        public int getLockTypeId() {
            return lockTypeId;
        }

        /**
         * Decimal string form of the id, for example "0" for NONE_LOCK.
         */
        public String getLockTypeIdString() {
            return String.valueOf(lockTypeId);
        }

        /**
         * Looks up by id, not by ordinal: findById(2) returns LOCK, and an id outside 0 to 2, such
         * as 5, returns null.
         */
        public static LOCK_TYPE findById(int id) {
            for (LOCK_TYPE type : values()) {
                if (type.getLockTypeId() == id) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Reads settings from target into this instance's groups. Every group starts from its
     * field-initializer defaults, and a value that fails to read keeps its default.
     */
    KeyInputSettings(Object target) {
        // group holds the nested settings object of the group being processed. Each field lookup
        // resets it to null on failure, so a group never writes into the previous group's object.
        // Invoking an instance method on null throws; that is caught and the setting is skipped.
        Object group = null;
        // The outer catch handles failures in class resolution and in the casts of its results;
        // the object is then left entirely at defaults.
        try {
            // The code treats element i of the returned list as the class for the i-th name given
            // after target, so the order of these names must match the index reads that follow.
            List<?> classes = ReflectionUtils.findClass(target, CLASS_TARGET, CLASS_INPUTMODE,
                    CLASS_FUNCTIONMODE, CLASS_SHIFTMODE, CLASS_VIRTUALKEYBOARD,
                    CLASS_INPUTCANDIDATECHAR);
            Class<?> KeyInputSettingsClass = (Class<?>) classes.get(0); // KeyInputSettings
            Class<?> InputModeClass = (Class<?>) classes.get(1); // KeyInputSettings.InputMode
            Class<?> FunctionModeClass = (Class<?>) classes.get(2); // KeyInputSettings.FunctionMode
            Class<?> ShiftModeClass = (Class<?>) classes.get(3); // KeyInputSettings.ShiftMode
            Class<?> VirtualKeyboardClass = (Class<?>) classes.get(4); // KeyInputSettings.VirtualKeyboard
            Class<?> InputCandidateCharClass = (Class<?>) classes.get(5); // KeyInputSettings.InputCandidateChar
            // InputModeClass
            try {
                // getField searches public fields, including inherited ones; a missing or
                // non-public field throws NoSuchFieldException.
                Field inputModeField = KeyInputSettingsClass.getField(FIELD_INPUTMODE);
                group = inputModeField.get(target);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: "+FIELD_INPUTMODE + e.getMessage(), e);
                group = null;
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
                group = null;
            }
            try {
                Method method = InputModeClass.getMethod(METHOD_GETCURRENTMODE);
                // The result is cast unchecked; a source getter that returns a value of another
                // type throws ClassCastException, which the generic catch logs.
                String retStr = (String) method.invoke(group);
                inputMode.setCurrentMode(retStr);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_GETCURRENTMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Method method = InputModeClass.getMethod(METHOD_GETALLLIST);
                // Because of erasure, this cast checks only that the result is a List, not its
                // element type; the reference is stored as-is, so this group shares the list with
                // the source.
                List<String> retList = (List<String>) method.invoke(group);
                inputMode.setAllList(retList);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_GETALLLIST + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Method method = InputModeClass.getMethod(METHOD_GETENABLEDLIST);
                List<String> retList = (List<String>) method.invoke(group);
                inputMode.setEnabledList(retList);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_GETENABLEDLIST + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Method method = InputModeClass.getMethod(METHOD_GETTIMEOUT);
                // If the source returns null, unboxing it for setTimeout throws
                // NullPointerException, which is caught, and the timeout stays at 0.
                Integer retInt = (Integer) method.invoke(group);
                inputMode.setTimeout(retInt);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_GETTIMEOUT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // FunctionModeClass
            try {
                // Reassigning group on every path, success or failure, keeps the function-mode
                // calls from running on the input-mode object.
                Field groupField = KeyInputSettingsClass.getField(FIELD_FUNCTIONMODE);
                group = groupField.get(target);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: "+FIELD_FUNCTIONMODE + e.getMessage(), e);
                group = null;
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
                group = null;
            }
            try {
                Method method = FunctionModeClass.getMethod(METHOD_ISENABLED);
                // A null Boolean fails when unboxed for setEnabled; the flag then stays false.
                Boolean isEnabled = (Boolean) method.invoke(group);
                functionMode.setEnabled(isEnabled);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_ISENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Method method = FunctionModeClass.getMethod(METHOD_GETLOCKTYPE);
                // The source enum is converted by position, not by name or id: a constant with
                // ordinal 1 maps to ONE_TIME. An ordinal of 3 or more throws
                // ArrayIndexOutOfBoundsException, and a null result throws NullPointerException;
                // in both cases the exception is caught and lockType stays null.
                Enum lockTypeEnum = (Enum) method.invoke(group);
                int ordinal = lockTypeEnum.ordinal();
                LOCK_TYPE lockType = LOCK_TYPE.values()[ordinal];
                functionMode.setLockType(lockType);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_GETLOCKTYPE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // shiftMode
            try {
                Field groupField = KeyInputSettingsClass.getField(FIELD_SHIFTMODE);
                group = groupField.get(target);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: "+FIELD_SHIFTMODE + e.getMessage(), e);
                group = null;
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
                group = null;
            }
            try {
                // The method is resolved on ShiftModeClass and not on FunctionModeClass, so each
                // group is invoked only through its own class's method.
                Method method = ShiftModeClass.getMethod(METHOD_ISENABLED);
                Boolean isEnabled = (Boolean) method.invoke(group);
                shiftMode.setEnabled(isEnabled);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_ISENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Method method = ShiftModeClass.getMethod(METHOD_GETLOCKTYPE);
                // The same ordinal mapping as for function mode: values()[ordinal], with LOCK,
                // ONE_TIME and NONE_LOCK at positions 0, 1 and 2.
                Enum lockTypeEnum = (Enum) method.invoke(group);
                int ordinal = lockTypeEnum.ordinal();
                LOCK_TYPE lockType = LOCK_TYPE.values()[ordinal];
                shiftMode.setLockType(lockType);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_GETLOCKTYPE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // VirtualKeyboardClass
            try {
                Field groupField = KeyInputSettingsClass.getField(FIELD_VIRTUALKEYBOARD);
                group = groupField.get(target);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: "+FIELD_VIRTUALKEYBOARD + e.getMessage(), e);
                group = null;
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
                group = null;
            }
            try {
                // This is the only setting read for the virtual keyboard; a null result leaves
                // isVisible false.
                Method method = VirtualKeyboardClass.getMethod(METHOD_ISVISIBLE);
                Boolean isVisible = (Boolean) method.invoke(group);
                virtualKeyboard.setVisible(isVisible);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_ISVISIBLE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // InputCandidateCharClass
            try {
                Field groupField = KeyInputSettingsClass.getField(FIELD_INPUTCANDIDATECHAR);
                group = groupField.get(target);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: "+FIELD_INPUTCANDIDATECHAR + e.getMessage(), e);
                group = null;
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
                group = null;
            }
            try {
                // Reads the candidate-character flag, which is the last step; any earlier failure
                // in an inner block does not prevent it.
                Method method = InputCandidateCharClass.getMethod(METHOD_ISENABLED);
                Boolean isEnabled = (Boolean) method.invoke(group);
                inputCandidateChar.setEnabled(isEnabled);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_ISVISIBLE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
        }
    }

    /**
     * Writes inputSettings into target and returns target, or returns null if inputSettings is
     * null or class resolution fails. A failure in a single setter is logged, the method still
     * returns target, and that value stays unchanged in the target.
     */
    static Object getBHTSDKObject(KeyInputSettings inputSettings, Object target) {
        Object group = null;
        try {
            if (inputSettings == null) {
                Log.e(TAG, " getBHTSDKObject inputSettings is null");
                return null;
            }
            // Same resolution as in the constructor, with LOCK_TYPE added as a seventh name, so
            // index 6 holds the lock-type class.
            List<?> classes = ReflectionUtils.findClass(target, CLASS_TARGET, CLASS_INPUTMODE,
                    CLASS_FUNCTIONMODE, CLASS_SHIFTMODE, CLASS_VIRTUALKEYBOARD,
                    CLASS_INPUTCANDIDATECHAR, CLASS_LOCKTYPE);
            Class<?> KeyInputSettingsClass = (Class<?>) classes.get(0); // KeyInputSettings
            Class<?> InputModeClass = (Class<?>) classes.get(1); // KeyInputSettings.InputMode
            Class<?> FunctionModeClass = (Class<?>) classes.get(2); // KeyInputSettings.FunctionMode
            Class<?> ShiftModeClass = (Class<?>) classes.get(3); // KeyInputSettings.ShiftMode
            Class<?> VirtualKeyboardClass = (Class<?>) classes.get(4); // KeyInputSettings.VirtualKeyboard
            Class<?> InputCandidateCharClass = (Class<?>) classes.get(5); // KeyInputSettings.InputCandidateChar
            Class<?> LockTypeClass = (Class<?>) classes.get(6); // KeyInputSettings.LOCK_TYPE
            // inputMode
            try {
                Field inputModeField = KeyInputSettingsClass.getField(FIELD_INPUTMODE);
                group = inputModeField.get(target);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_INPUTMODE + e.getMessage(), e);
                group = null;
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
                group = null;
            }
            try {
                // setAllList is protected, and getMethod returns only public methods;
                // getDeclaredMethod finds it on this exact class, and setAccessible lets it be
                // invoked from here.
                Method method = InputModeClass.getDeclaredMethod(METHOD_SETALLLIST, List.class);
                method.setAccessible(true);
                // Passes this instance's live list, so after the call the target group holds the
                // same list object as inputSettings.
                method.invoke(group, inputSettings.inputMode.getAllList());
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETALLLIST + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Method method = InputModeClass.getMethod(METHOD_SETCURRENTMODE, String.class);
                method.invoke(group, inputSettings.inputMode.getCurrentMode());
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETCURRENTMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Method method = InputModeClass.getMethod(METHOD_SETENABLEDLIST, List.class);
                method.invoke(group, inputSettings.inputMode.getEnabledList());
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETENABLEDLIST + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                // The parameter type is int.class, so invoke unboxes the Integer it receives; the
                // lookup would fail if it asked for Integer.class instead.
                Method method = InputModeClass.getMethod(METHOD_SETTIMEOUT, int.class);
                method.invoke(group, inputSettings.inputMode.getTimeout());
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETTIMEOUT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // FunctionModeClass
            try {
                Field groupField = KeyInputSettingsClass.getField(FIELD_FUNCTIONMODE);
                group = groupField.get(target);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_FUNCTIONMODE + e.getMessage(), e);
                group = null;
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
                group = null;
            }
            try {
                Method method = FunctionModeClass.getMethod(METHOD_SETENABLED, boolean.class);
                method.invoke(group, inputSettings.functionMode.isEnabled());
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // Holds the target-side lock-type constant. It is reassigned on every path of each
            // lookup, so a value from the function-mode step cannot reach the shift-mode step.
            Object lockType = null;
            try {
                Method method = LockTypeClass.getMethod(METHOD_FINDBYID, int.class);
                // findById is static, so invoke takes null as its receiver. The conversion goes
                // through the numeric id, not the ordinal: ONE_TIME sends 1. A null local lock
                // type throws NullPointerException, which is caught here.
                lockType = method.invoke(null, inputSettings.functionMode.getLockType().getLockTypeId());
            } catch (NoSuchMethodException ex) {
                Log.e(TAG, TAG + " exception: " + METHOD_FINDBYID + ex.getMessage(), ex);
                lockType = null;
            } catch (Exception ex) {
                Log.e(TAG, TAG + " exception:" + ex.getMessage(), ex);
                lockType = null;
            }
            try {
                // The parameter type is the resolved LockTypeClass, not this file's LOCK_TYPE, so
                // the setter is matched on the target's class. When lockType is null, the setter
                // receives null.
                Method method = FunctionModeClass.getMethod(METHOD_SETLOCKTYPE, LockTypeClass);
                method.invoke(group, lockType);
            } catch (NoSuchMethodException ex) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETLOCKTYPE + ex.getMessage(), ex);
            } catch (Exception ex) {
                Log.e(TAG, TAG + " exception:" + ex.getMessage(), ex);
            }
            // shiftMode
            try {
                Field groupField = KeyInputSettingsClass.getField(FIELD_SHIFTMODE);
                // Reuses group for the shift-mode object; on failure it becomes null, and the
                // calls that follow fail and are logged.
                group = groupField.get(target);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_FUNCTIONMODE + e.getMessage(), e);
                group = null;
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
                group = null;
            }
            try {
                Method method = ShiftModeClass.getMethod(METHOD_SETENABLED, boolean.class);
                method.invoke(group, inputSettings.shiftMode.isEnabled());
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                // Performs the same id-based lookup as for function mode, using the shift mode's
                // own lock type.
                Method method = LockTypeClass.getMethod(METHOD_FINDBYID, int.class);
                lockType = method.invoke(null, inputSettings.shiftMode.getLockType().getLockTypeId());
            } catch (NoSuchMethodException ex) {
                Log.e(TAG, TAG + " exception: " + METHOD_FINDBYID + ex.getMessage(), ex);
                lockType = null;
            } catch (Exception ex) {
                Log.e(TAG, TAG + " exception:" + ex.getMessage(), ex);
                lockType = null;
            }
            try {
                // The setter is resolved on ShiftModeClass, so it writes the shift group even
                // though lockType was declared for the function-mode step.
                Method method = ShiftModeClass.getMethod(METHOD_SETLOCKTYPE, LockTypeClass);
                method.invoke(group, lockType);
            } catch (NoSuchMethodException ex) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETLOCKTYPE + ex.getMessage(), ex);
            } catch (Exception ex) {
                Log.e(TAG, TAG + " exception:" + ex.getMessage(), ex);
            }
            // VirtualKeyboardClass
            try {
                Field groupField = KeyInputSettingsClass.getField(FIELD_VIRTUALKEYBOARD);
                group = groupField.get(target);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_VIRTUALKEYBOARD + e.getMessage(), e);
                group = null;
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
                group = null;
            }
            try {
                // Copies the local visibility flag; boolean.class matches the primitive parameter
                // of setVisible.
                Method method = VirtualKeyboardClass.getMethod(METHOD_SETVISIBLE, boolean.class);
                method.invoke(group, inputSettings.virtualKeyboard.isVisible());
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETVISIBLE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // InputCandidateCharClass
            try {
                Field groupField = KeyInputSettingsClass.getField(FIELD_INPUTCANDIDATECHAR);
                group = groupField.get(target);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_INPUTCANDIDATECHAR + e.getMessage(), e);
                group = null;
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
                group = null;
            }
            try {
                // Last write. The method returns target even if this or any earlier inner step
                // failed, so a non-null result does not guarantee that every value was copied.
                Method method = InputCandidateCharClass.getMethod(METHOD_SETENABLED, boolean.class);
                method.invoke(group, inputSettings.inputCandidateChar.isEnabled());
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETENABLED + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
        } catch (Exception e) {
            // Reached when findClass fails, when the class list is shorter than seven, or when a
            // cast fails; it returns null so the caller can tell that nothing was written.
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            return null;
        }
        return target;
    }
}
