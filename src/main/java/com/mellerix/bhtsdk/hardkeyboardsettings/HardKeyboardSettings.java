/*
 * Mirrors a device SDK's hard-keyboard settings object as plain Java values, and converts those
 * values to and from both that SDK object and a string map. The package-private constructor reads
 * each nested setting of the SDK object through reflection. getBHTSDKObject writes the values back
 * onto an SDK object the same way. Enum values coming from the SDK are matched to local enums by
 * ordinal, and local values going to the SDK are matched by id through its findById. The map
 * constructor and toMap carry alphabet, backspace and lock settings as strings keyed by
 * HARDKEYBOARD_PARAMS. Every reflective step has its own try/catch, so one failure is logged and
 * the remaining steps still run.
 */
package com.mellerix.bhtsdk.hardkeyboardsettings;

import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds five setting groups: the input modes, the alphabet mode, backspace sending, and the shift
 * and function key lock types. These holders are created by field initializers, which run before
 * any constructor body, so both filling constructors can call setters on them directly.
 */
public class HardKeyboardSettings {
    private static final String TAG = "HardKeyboardSettings";

    /**
     * Class names looked up with ReflectionUtils.findClass. The callers read the returned list by
     * position, so index i belongs to the i-th name passed in each call.
     */
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.hardkeyboardsettings.HardKeyboardSettings";
    private static final String CLASS_INPUTMODE = "com.mellerix.bhtsdk.hardkeyboardsettings.HardKeyboardSettings$InputMode";
    private static final String CLASS_ALPHABETMODE = "com.mellerix.bhtsdk.hardkeyboardsettings.HardKeyboardSettings$AlphabetMode";
    private static final String CLASS_SENDBACKSPACE = "com.mellerix.bhtsdk.hardkeyboardsettings.HardKeyboardSettings$SendBackSpace";
    private static final String CLASS_LOCKTYPE = "com.mellerix.bhtsdk.hardkeyboardsettings.HardKeyboardSettings$LOCK_TYPE";
    private static final String CLASS_INPUTALPMODE = "com.mellerix.bhtsdk.hardkeyboardsettings.HardKeyboardSettings$INPUT_ALP_MODE";
    private static final String CLASS_INPUTMODEENUM = "com.mellerix.bhtsdk.hardkeyboardsettings.INPUT_MODE";
    /**
     * The function-key and shift-key class constants hold the same name, because both lock fields
     * share the nested KeyLockType type. The two lookups therefore resolve to one class.
     */
    private static final String CLASS_FUNCTIONKEYlOCKTYPE = "com.mellerix.bhtsdk.hardkeyboardsettings.HardKeyboardSettings$KeyLockType";
    private static final String CLASS_SHIFTKEYLOCKTYPE = "com.mellerix.bhtsdk.hardkeyboardsettings.HardKeyboardSettings$KeyLockType";

    private static final String FIELD_INPUTMODE = "inputMode";
    private static final String FIELD_ALPHABETMODE = "alphabetMode";
    private static final String FIELD_SENDBACKSPACE = "sendBackSpace";
    /**
     * The field name is spelled exactly as it is declared below, because getField matches names
     * exactly.
     */
    private static final String FIELD_SHIFTKEYLOCKTYPE = "shitKeyLockType";
    private static final String FIELD_FUNCTIONKEYlOCKTYPE = "functionKeyLockType";

    private static final String METHOD_SETINPUTMODE = "setInputMode";
    private static final String METHOD_SETBASEINPUTMODE = "setBaseInputMode";
    private static final String METHOD_GETMODE = "getMode";
    private static final String METHOD_SETALPTMODE = "setAlpMode";
    private static final String METHOD_GETDELAYTIME = "getDelayTime";
    private static final String METHOD_SETDELAYTIME = "setDelayTime";
    private static final String METHOD_SETENABLE = "setEnable";
    private static final String METHOD_ISENABLE = "isEnable";
    private static final String METHOD_GETINTERVAL = "getInterval";
    private static final String METHOD_SETINTERVAL = "setInterval";
    private static final String METHOD_ISINPUTMODE = "isInputMode";
    private static final String METHOD_ISBASEINPUTMODE = "isBaseInputMode";
    private static final String METHOD_GET = "get";
    private static final String METHOD_SET = "set";
    private static final String METHOD_VALUEOF = "valueOf";
    private static final String METHOD_FINDBYID = "findById";

    /**
     * Fills this object from the SDK settings object bs. For each group, it reads the public field
     * from bs, calls the matching getter on that value, and copies the result into the local
     * holder. If a step fails, that step's local value keeps its default (null, 0 or false) and
     * the constructor moves on.
     */
    HardKeyboardSettings(Object bs){
        try {
            //get the classes of the settings object and of its nested setting types
            List<Class> classList = ReflectionUtils.findClass(bs, CLASS_TARGET, CLASS_INPUTMODE, CLASS_ALPHABETMODE, CLASS_SENDBACKSPACE, CLASS_SHIFTKEYLOCKTYPE, CLASS_FUNCTIONKEYlOCKTYPE);
            // The positions follow the order of names in the call above: 0 is the outer class and
            // 1 to 5 are the nested setting types.
            Class cls = classList.get(0);
            Class cls_inputMode = classList.get(1);
            Class cls_alphabetMode = classList.get(2);
            Class cls_sendBackSpace = classList.get(3);
            Class cls_shiftKeyLockType = classList.get(4);
            Class cls_functionKeyLockType = classList.get(5);
            //public final InputMode inputMode;
            Object inputModeObj = null;
            // getField only finds public fields. If this lookup fails, inputModeObj stays null,
            // the two invokes below then throw, and their catch blocks log the error.
            try {
                Field inputModeField = cls.getField(FIELD_INPUTMODE);
                inputModeObj = inputModeField.get(bs);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_INPUTMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Method getInputModeMethod = cls_inputMode.getMethod(METHOD_ISINPUTMODE);
                Object getInputModeResultObj = getInputModeMethod.invoke(inputModeObj);
                // The SDK enum is matched to the local INPUT_MODE by position rather than by id.
                // The two enums must therefore declare their constants in the same order.
                int getInputModeResultInt = ((Enum)getInputModeResultObj).ordinal();
                this.inputMode.setInputMode(INPUT_MODE.values()[getInputModeResultInt]);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_ISINPUTMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // The base input mode is read from the same inputModeObj and converted the same way,
            // by ordinal.
            try {
                Method getBaseInputModeMethod = cls_inputMode.getMethod(METHOD_ISBASEINPUTMODE);
                Object getBaseInputModeResultObj = getBaseInputModeMethod.invoke(inputModeObj);
                int getBaseInputModeResultInt = ((Enum)getBaseInputModeResultObj).ordinal();
                this.inputMode.setBaseInputMode(INPUT_MODE.values()[getBaseInputModeResultInt]);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_ISBASEINPUTMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            //public AlphabetMode alphabetMode;
            Object alphabetModeObj = null;
            // The same field-then-getter pattern is repeated for the alphabet mode, the backspace
            // settings and both key lock types.
            try {
                Field alphabetModeField = cls.getField(FIELD_ALPHABETMODE);
                alphabetModeObj = alphabetModeField.get(bs);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_ALPHABETMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // getMode returns an SDK enum. Its ordinal is used as an index into
            // INPUT_ALP_MODE.values(): for example, ordinal 1 gives DELAY and ordinal 2 gives
            // TIMEOUT.
            try {
                Method getAlpModeMethod = cls_alphabetMode.getMethod(METHOD_GETMODE);
                Object getAlpModeResultObj = getAlpModeMethod.invoke(alphabetModeObj);
                int getAlpModeResultInt = ((Enum)getAlpModeResultObj).ordinal();
                this.alphabetMode.setAlpMode(INPUT_ALP_MODE.values()[getAlpModeResultInt]);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_GETMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // The delay time must be copied after setAlpMode, because setAlpMode may overwrite the
            // delay with 0 (INFINITE) or 5 (DELAY or TIMEOUT when the delay is 0). In this order,
            // the SDK's own delay is the value that remains.
            try {
                Method getDelayTimeMethod = cls_alphabetMode.getMethod(METHOD_GETDELAYTIME);
                // invoke returns an Integer, and the cast to int unboxes it. A null result would
                // throw here and be logged by the catch below.
                int getDelayTimeResultInt = (int) getDelayTimeMethod.invoke(alphabetModeObj);
                this.alphabetMode.setDelayTime(getDelayTimeResultInt);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_GETDELAYTIME + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            //public SendBackSpace sendBackSpace;
            Object sendBackSpaceObj = null;
            try {
                Field sendBackSpaceField = cls.getField(FIELD_SENDBACKSPACE);
                sendBackSpaceObj = sendBackSpaceField.get(bs);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_SENDBACKSPACE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            try {
                Method isEnableMethod = cls_sendBackSpace.getMethod(METHOD_ISENABLE);
                // The Boolean result is unboxed when it is passed to setEnable(boolean).
                Boolean isEnableResultBool = (Boolean) isEnableMethod.invoke(sendBackSpaceObj);
                this.sendBackSpace.setEnable(isEnableResultBool);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_ISENABLE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // The repeat interval for backspace sending is read as an int and copied unchanged.
            try {
                Method getIntervalMethod = cls_sendBackSpace.getMethod(METHOD_GETINTERVAL);
                int getIntervalResultInt = (int) getIntervalMethod.invoke(sendBackSpaceObj);
                this.sendBackSpace.setInterval(getIntervalResultInt);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_GETINTERVAL + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            //public KeyLockType shitKeyLockType;
            Object shiftKeyLockTypeObj = null;
            // The field name is taken from FIELD_SHIFTKEYLOCKTYPE, so it must match the SDK field
            // name exactly.
            try {
                Field shiftKeyLockTypeField = cls.getField(FIELD_SHIFTKEYLOCKTYPE);
                shiftKeyLockTypeObj = shiftKeyLockTypeField.get(bs);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_SHIFTKEYLOCKTYPE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // The SDK lock enum is mapped to LOCK_TYPE by ordinal: ordinal 0, 1 and 2 give LOCK,
            // ONE_TIME and NONE_LOCK. The ids 1 to 3 are not used on this path.
            try {
                Method getMethod = cls_shiftKeyLockType.getMethod(METHOD_GET);
                Object getResultObj = getMethod.invoke(shiftKeyLockTypeObj);
                int getResultInt = ((Enum)getResultObj).ordinal();
                this.shitKeyLockType.set(LOCK_TYPE.values()[getResultInt]);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_GET + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            //public KeyLockType functionKeyLockType;
            Object functionKeyLockTypeObj = null;
            // The function key lock is read with the same get method as the shift key lock,
            // because both fields have the same type.
            try {
                Field functionKeyLockTypeField = cls.getField(FIELD_FUNCTIONKEYlOCKTYPE);
                functionKeyLockTypeObj = functionKeyLockTypeField.get(bs);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_FUNCTIONKEYlOCKTYPE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Method functionKeyLockTypeMethod = cls_functionKeyLockType.getMethod(METHOD_GET);
                Object functionKeyLockTypeResultObj = functionKeyLockTypeMethod.invoke(functionKeyLockTypeObj);
                int functionKeyLockTypeResultInt = ((Enum)functionKeyLockTypeResultObj).ordinal();
                this.functionKeyLockType.set(LOCK_TYPE.values()[functionKeyLockTypeResultInt]);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_GET + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
        } catch (Exception e) {
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
        }
    }

    /**
     * Builds settings from strings. Each map key writes one independent field, so the unordered
     * iteration of a HashMap cannot change the result. Keys that are not handled here, and the
     * input modes, are left at their defaults.
     */
    public HardKeyboardSettings(Map<HARDKEYBOARD_PARAMS, String> setting) {
        for (Map.Entry<HARDKEYBOARD_PARAMS,String> entry : setting.entrySet()){
            String value = entry.getValue();
            HARDKEYBOARD_PARAMS field = entry.getKey();

            // Boolean.parseBoolean gives true only for "true" in any letter case. For example,
            // "yes" or "1" sets infinite to false.
            if(field == HARDKEYBOARD_PARAMS.ALP_MODE_INFINITE){
                // A null or empty value skips this key, so the flag keeps its default of false.
                if(value != null && !value.equals("")) {
                    boolean infinite;
                    infinite = Boolean.parseBoolean(value);
                    alphabetMode.setInfinite(infinite);
                }

            }else if(field == HARDKEYBOARD_PARAMS.ALP_MODE_TIMEOUT){
                // The timeout flag works together with infinite in getMode: TIMEOUT is reported
                // only when infinite is false and timeout is true.
                if(value != null && !value.equals("")){
                    boolean timeout = Boolean.parseBoolean(value);
                    alphabetMode.setTimeout(timeout);
                }

            }else if(field == HARDKEYBOARD_PARAMS.ALP_MODE_DELAY_TIME){
                // A non-numeric delay such as "abc" is logged and the delay stays unchanged.
                // Negative numbers are accepted as they are.
                if(value != null && !value.equals("")) {
                    try {
                        int delayTime = Integer.parseInt(value);
                        alphabetMode.setDelayTime(delayTime);
                    }catch (NumberFormatException e) {
                        Log.e(TAG, "format fail", e);
                    }
                }

            }else if(field == HARDKEYBOARD_PARAMS.BACKSPACE_ENABLE){
                if(value != null && !value.equals("")) {
                    boolean isEnable;
                    isEnable = Boolean.parseBoolean(value);
                    sendBackSpace.setEnable(isEnable);
                }

            }else if(field == HARDKEYBOARD_PARAMS.BACKSPACE_INTERVAL){
                // There is no empty check here. A null or empty value makes Integer.parseInt throw
                // NumberFormatException, which is logged, and the interval stays at its previous
                // value.
                try {
                    int interval = Integer.parseInt(value);
                    sendBackSpace.setInterval(interval);
                }
                catch (NumberFormatException e) {
                    Log.e(TAG, "format fail", e);
                }

            }else if(field == HARDKEYBOARD_PARAMS.SHIFT_LOCK_TYPE
                    || field == HARDKEYBOARD_PARAMS.FUNCTION_LOCK_TYPE){
                // The value is parsed as a LOCK_TYPE id, not an ordinal: "1" means LOCK, "2"
                // ONE_TIME and "3" NONE_LOCK. A parse failure skips the whole entry through
                // continue.
                int keyLockType;
                try {
                    keyLockType = Integer.parseInt(value);
                }
                catch (NumberFormatException e) {
                    Log.e(TAG, "format fail", e);
                    continue;
                }
                // findById returns null for an id outside 1 to 3. For example, "7" leaves the lock
                // type unset.
                LOCK_TYPE keyLockTypeEnum = LOCK_TYPE.findById(keyLockType);
                // The key decides which holder receives the value, so one parsing path serves both
                // lock keys.
                if(keyLockTypeEnum != null){
                    if(field == HARDKEYBOARD_PARAMS.SHIFT_LOCK_TYPE){
                        shitKeyLockType.set(keyLockTypeEnum);
                    }else{
                        functionKeyLockType.set(keyLockTypeEnum);
                    }
                }

            }
        }
    }

    /**
     * Produces the string form read by the map constructor. Lock types are written as ids, so
     * feeding the map back in restores them. The alphabet mode is written as its two flags plus
     * the delay, and the input modes are not written.
     */
    public Map<HARDKEYBOARD_PARAMS, String> toMap(){
        Map<HARDKEYBOARD_PARAMS, String> map = new HashMap<>();

        map.put(HARDKEYBOARD_PARAMS.ALP_MODE_INFINITE, String.valueOf(alphabetMode.isInfinite()));
        map.put(HARDKEYBOARD_PARAMS.ALP_MODE_TIMEOUT, String.valueOf(alphabetMode.isTimeout()));
        map.put(HARDKEYBOARD_PARAMS.ALP_MODE_DELAY_TIME, String.valueOf(alphabetMode.getDelayTime()));
        map.put(HARDKEYBOARD_PARAMS.BACKSPACE_ENABLE, String.valueOf(sendBackSpace.isEnable()));
        map.put(HARDKEYBOARD_PARAMS.BACKSPACE_INTERVAL, String.valueOf(sendBackSpace.getInterval()));
        // An unset key lock type has no id to write and is left out.
        if (shitKeyLockType.get() != null) {
            // getLockTypeId gives 1 to 3, so the value is for example "2" for ONE_TIME.
            map.put(HARDKEYBOARD_PARAMS.SHIFT_LOCK_TYPE, String.valueOf(shitKeyLockType.get().getLockTypeId()));
        }
        if (functionKeyLockType.get() != null) {
            map.put(HARDKEYBOARD_PARAMS.FUNCTION_LOCK_TYPE, String.valueOf(functionKeyLockType.get().getLockTypeId()));
        }

        return map;
    }

    /**
     * Leaves every setting at its default: the input modes and lock types are null, the delay and
     * interval are 0, and both alphabet flags are false, which getMode reports as DELAY.
     */
    public HardKeyboardSettings() {}

    /**
     * Copies the values of hardKeyboardSettings onto the SDK object bs through reflection and
     * returns the same bs. It returns null when the settings argument is null or when the class
     * lookup fails. A failure in a single setter is only logged, and bs is still returned.
     */
    static Object getBHTSDKObject(HardKeyboardSettings hardKeyboardSettings, Object bs){
        try{
            // This check runs before any class lookup, so a null argument costs no reflection
            // work.
            if(hardKeyboardSettings == null){
                Log.e(TAG, " getBHTSDKObject param is null");
                return null;
            }

            //get the classes of the settings object, its nested setting types and the enums used as setter arguments
            List<Class> classList = ReflectionUtils.findClass(bs, CLASS_TARGET, CLASS_INPUTMODE, CLASS_ALPHABETMODE, CLASS_SENDBACKSPACE, CLASS_SHIFTKEYLOCKTYPE, CLASS_FUNCTIONKEYlOCKTYPE, CLASS_LOCKTYPE, CLASS_INPUTALPMODE, CLASS_INPUTMODEENUM);
            // Nine names are looked up this time. The three enum classes at the end are needed
            // because Method lookups require exact parameter types, and the enum arguments must be
            // built through the SDK's own findById.
            Class cls = classList.get(0);
            Class cls_inputMode = classList.get(1);
            Class cls_alphabetMode = classList.get(2);
            Class cls_sendBackSpace = classList.get(3);
            Class cls_shiftKeyLockType = classList.get(4);
            Class cls_functionKeyLockType = classList.get(5);
            // Three extra classes are fetched here: the SDK lock type enum (index 6), the SDK
            // alphabet mode enum (index 7) and the SDK input mode enum (index 8). They are needed
            // to build the arguments for the setters.
            Class cls_lockTypeEnum = classList.get(6);
            Class cls_inputAlpMode = classList.get(7);
            Class cls_inputModeEnum = classList.get(8);

            //public final InputMode inputMode;
            Object inputModeObj = null;
            try {
                Field inputModeField = cls.getField(FIELD_INPUTMODE);
                inputModeObj = inputModeField.get(bs);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_INPUTMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            try {
                Method setInputModeMethod = cls_inputMode.getMethod(METHOD_SETINPUTMODE, cls_inputModeEnum);
                // The local INPUT_MODE is converted to the SDK enum by id: getModeId gives the id,
                // and the SDK enum's static findById is invoked with a null receiver because it is
                // static.
                setInputModeMethod.invoke(inputModeObj, cls_inputModeEnum.getMethod(METHOD_FINDBYID, Integer.TYPE).invoke(null, hardKeyboardSettings.inputMode.isInputMode().getModeId()));
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETINPUTMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }


            try {
                Method setBaseInputModeMethod = cls_inputMode.getMethod(METHOD_SETBASEINPUTMODE, cls_inputModeEnum);
                // The base input mode is sent through the same id conversion, into
                // setBaseInputMode.
                setBaseInputModeMethod.invoke(inputModeObj, cls_inputModeEnum.getMethod(METHOD_FINDBYID, Integer.TYPE).invoke(null, hardKeyboardSettings.inputMode.isBaseInputMode().getModeId()));
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETBASEINPUTMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            //public AlphabetMode alphabetMode;
            Object alphabetModeObj = null;
            try {
                Field alphabetModeField = cls.getField(FIELD_ALPHABETMODE);
                alphabetModeObj = alphabetModeField.get(bs);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_ALPHABETMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // alpModeObj stays null if the SDK lookup fails. setAlpMode is then still invoked,
            // with that null.
            Object alpModeObj = null;
            try {
                Method alpModeMethod = cls_inputAlpMode.getMethod(METHOD_FINDBYID, Integer.TYPE);
                // getMode derives the local mode from the two flags, and its id (0, 1 or 2)
                // selects the SDK constant.
                alpModeObj = alpModeMethod.invoke(null, hardKeyboardSettings.alphabetMode.getMode().getAlpModeId());
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_FINDBYID + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // setAlpMode is looked up with the SDK alphabet enum as the exact parameter type, the
            // same class that produced alpModeObj above.
            try {
                Method setAlpModeMethod = cls_alphabetMode.getMethod(METHOD_SETALPTMODE, cls_inputAlpMode);
                setAlpModeMethod.invoke(alphabetModeObj, alpModeObj);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETALPTMODE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // The delay is written after the mode, so the delay set on bs is the last value
            // written from this object. Integer.TYPE matches a primitive int parameter.
            try {
                Method setDelayTimeMethod = cls_alphabetMode.getMethod(METHOD_SETDELAYTIME, Integer.TYPE);
                setDelayTimeMethod.invoke(alphabetModeObj, hardKeyboardSettings.alphabetMode.getDelayTime());
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETDELAYTIME + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            //public SendBackSpace sendBackSpace;
            Object sendBackSpaceObj = null;
            try {
                Field sendBackSpaceField = cls.getField(FIELD_SENDBACKSPACE);
                sendBackSpaceObj = sendBackSpaceField.get(bs);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_SENDBACKSPACE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            // Boolean.TYPE is needed because getMethod matches a primitive boolean parameter only
            // through its primitive class, not through Boolean.class.
            try {
                Method setEnableMethod = cls_sendBackSpace.getMethod(METHOD_SETENABLE, Boolean.TYPE);
                setEnableMethod.invoke(sendBackSpaceObj, hardKeyboardSettings.sendBackSpace.isEnable());
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETENABLE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            try {
                Method setIntervalMethod = cls_sendBackSpace.getMethod(METHOD_SETINTERVAL, Integer.TYPE);
                setIntervalMethod.invoke(sendBackSpaceObj, hardKeyboardSettings.sendBackSpace.getInterval());
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SETINTERVAL + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            //public KeyLockType shitKeyLockType;
            Object shiftKeyLockTypeObj = null;
            try {
                Field shiftKeyLockTypeField = cls.getField(FIELD_SHIFTKEYLOCKTYPE);
                shiftKeyLockTypeObj = shiftKeyLockTypeField.get(bs);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_SHIFTKEYLOCKTYPE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // The lock id, not the ordinal, is sent to the SDK's findById, which is the reverse of
            // the ordinal-based read in the constructor.
            Object shiftKeyLockTypeEnumObj = null;
            try {
                Method shiftKeyLockTypeEnumMethod = cls_lockTypeEnum.getMethod(METHOD_FINDBYID, Integer.TYPE);
                shiftKeyLockTypeEnumObj = shiftKeyLockTypeEnumMethod.invoke(null, hardKeyboardSettings.shitKeyLockType.get().getLockTypeId());
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_FINDBYID + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // The SDK set method takes the SDK lock enum, so the converted value from the step
            // above is passed, not the local LOCK_TYPE.
            try {
                Method shiftKeyLockTypeSetMethod = cls_shiftKeyLockType.getMethod(METHOD_SET, cls_lockTypeEnum);
                shiftKeyLockTypeSetMethod.invoke(shiftKeyLockTypeObj, shiftKeyLockTypeEnumObj);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SET + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }

            //public KeyLockType functionKeyLockType;
            Object functionKeyLockTypeObj = null;
            try {
                Field functionKeyLockTypeField = cls.getField(FIELD_FUNCTIONKEYlOCKTYPE);
                functionKeyLockTypeObj = functionKeyLockTypeField.get(bs);
            } catch (NoSuchFieldException e) {
                Log.e(TAG, TAG + " exception: " + FIELD_FUNCTIONKEYlOCKTYPE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            // The function key lock goes through the same conversion, with the same SDK lock enum
            // class as the shift key.
            Object functionLockTypeObj = null;
            try {
                Method functionLockTypeMethod = cls_lockTypeEnum.getMethod(METHOD_FINDBYID, Integer.TYPE);
                functionLockTypeObj = functionLockTypeMethod.invoke(null, hardKeyboardSettings.functionKeyLockType.get().getLockTypeId());
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_FINDBYID + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
            try {
                Method functionKeyLockTypeMethod = cls_functionKeyLockType.getMethod(METHOD_SET, cls_lockTypeEnum);
                functionKeyLockTypeMethod.invoke(functionKeyLockTypeObj, functionLockTypeObj);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, TAG + " exception: " + METHOD_SET + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
            }
        } catch (Exception e) {
            // Only exceptions outside the per-step try blocks reach this point, and in that case
            // the caller gets null instead of a partly written bs.
            Log.e(TAG, TAG+" exception:" + e.getMessage(), e);
            return null;
        }
        // bs is updated in place, so the returned reference is the same object that was passed in.
        return bs;
    }

    /**
     * InputMode params
     */
    public final InputMode inputMode = new InputMode();

    /**
     * AlphabetMode params
     */
    public AlphabetMode alphabetMode = new AlphabetMode();

    /**
     * SendBackSpace params
     */
    public SendBackSpace sendBackSpace = new SendBackSpace();

    /**
     * ShitKeyLockType params
     */
    public KeyLockType shitKeyLockType = new KeyLockType();

    /**
     * FunctionKeyLockType params
     */
    public KeyLockType functionKeyLockType = new KeyLockType();


    /**
     * InputMode Class
     */
    public static final class InputMode {
        /**
         * Both fields stay null until they are set. getBHTSDKObject calls getModeId on them
         * without a null check.
         */
        private INPUT_MODE inputMode;
        private INPUT_MODE baseInputMode;

        /**
         * The getter for this value is named isInputMode even though it returns an INPUT_MODE
         * value.
         */
        public void setInputMode(INPUT_MODE mode) {
            this.inputMode = mode;
        }

        public INPUT_MODE isInputMode() {
            return inputMode;
        }

        public void setBaseInputMode(INPUT_MODE baseMode) {
            this.baseInputMode= baseMode;
        }

        public INPUT_MODE isBaseInputMode() {
            return baseInputMode;
        }

    }

    /**
     * AlphabetMode Class
     */
    public static final class AlphabetMode {
        /**
         * The delay is meaningful for DELAY and TIMEOUT. setAlpMode sets it to 0 for INFINITE.
         */
        private int delayTime;

        /**
         * The mode is stored as two flags instead of one enum. getMode turns the flags back into
         * an INPUT_ALP_MODE, and toMap writes them separately.
         */
        private boolean infinite;
        private boolean timeout;

        /**
         * Turns one mode into the two flags. For example, starting from delay 0,
         * setAlpMode(TIMEOUT) leaves infinite false, timeout true and delay 5, while a starting
         * delay of 10 stays 10.
         */
        public void setAlpMode(INPUT_ALP_MODE mode) {
            if(mode == INPUT_ALP_MODE.INFINITE){
                setInfinite(true);
                setTimeout(false);
                setDelayTime(0);
            }else if(mode == INPUT_ALP_MODE.DELAY){
                setInfinite(false);
                setTimeout(false);
                // A zero delay is given the default of 5, so switching from INFINITE (which set 0)
                // to DELAY never leaves a zero delay.
                if(getDelayTime() == 0){
                    setDelayTime(5);
                }
            }else{
                // Any other value, including null, takes the TIMEOUT path.
                setInfinite(false);
                setTimeout(true);
                if(getDelayTime() == 0){
                    setDelayTime(5);
                }
            }

        }

        /**
         * These setters are private to AlphabetMode, but the outer class can still call them
         * because it encloses this nested class.
         */
        private void setInfinite(boolean infinite){
            this.infinite = infinite;
        }

        private void setTimeout(boolean timeout){
            this.timeout = timeout;
        }

        public void setDelayTime(int delayTime) {
            this.delayTime = delayTime;
        }

        private boolean isInfinite() {
            return infinite;
        }

        private boolean isTimeout() {
            return timeout;
        }

        public int getDelayTime(){
            return this.delayTime;
        }

        /**
         * infinite takes priority over timeout. With both flags false, for example after the
         * default constructor, the result is DELAY.
         */
        public INPUT_ALP_MODE getMode(){
            if(isInfinite()){
                return INPUT_ALP_MODE.INFINITE;
            }else{
                if(!isTimeout()){
                    return INPUT_ALP_MODE.DELAY;
                }else{
                    return INPUT_ALP_MODE.TIMEOUT;
                }
            }
        }

    }

    /**
     * SendBackSpace Class
     */
    public static final class SendBackSpace {
        /**
         * Both values default to false and 0 until a constructor or setter writes them.
         */
        private boolean enable;
        private int interval;

        public void setEnable(boolean isEnable) {
            this.enable = isEnable;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public boolean isEnable() {
            return enable;
        }

        public int getInterval() {
            return interval;
        }
    }

    /**
     * KeyLockType Class
     */
    public static final class KeyLockType {
        /**
         * Null until set. toMap writes a lock type only when this is not null.
         */
        private LOCK_TYPE type;

        /**
         * Stores the given value, null included. There is no check on it.
         */
        public void set(LOCK_TYPE lockType){
            this.type = lockType;
        }

        public LOCK_TYPE get(){
            return this.type;
        }
    }

    /**
     * These ids are the values exchanged with the SDK through findById. They are not the ordinals
     * used when reading from the SDK, although both happen to run from 0 to 2 here.
     */
    public enum INPUT_ALP_MODE{
        INFINITE(0),
        DELAY(1),
        TIMEOUT(2);

        private final int alpModeId;

        INPUT_ALP_MODE(int alpModeId) {
            this.alpModeId = alpModeId;
        }

        public int getAlpModeId() {
            return alpModeId;
        }

        /**
         * Linear search over the three constants. An unknown id, for example 5, returns null.
         */
        public static INPUT_ALP_MODE findById(int alpModeId){
            for(INPUT_ALP_MODE e : values()){
                if(e.getAlpModeId() == alpModeId){
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * The ids start at 1: FUNCTION is 1 and SHIFT is 2.
     */
    public enum TARGET_KEY{
        FUNCTION(1),
        SHIFT(2);

        private final int keyId;

        TARGET_KEY(int keyId) {
            this.keyId = keyId;
        }

        public int getKeyId() {
            return keyId;
        }

        /**
         * Returns the constant whose id matches, or null when no id matches.
         */
        public static TARGET_KEY findById(int keyId){
            for(TARGET_KEY e : values()){
                if(e.getKeyId() == keyId){
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * The ids run from 1 to 3, one higher than the ordinals. The map path and the write-back path
     * use the ids, and the read path from the SDK uses the ordinals.
     */
    public enum LOCK_TYPE{
        LOCK(1),
        ONE_TIME(2),
        NONE_LOCK(3);

        private final int lockTypeId;

        LOCK_TYPE(int lockTypeId) {
            this.lockTypeId = lockTypeId;
        }

        public int getLockTypeId() {
            return lockTypeId;
        }

        /**
         * This returns the id as text, for example "3" for NONE_LOCK, which matches the format
         * toMap writes.
         */
        public String getLockTypeIdString() {
            return String.valueOf(lockTypeId);
        }

        /**
         * The map constructor relies on the null result here to ignore unknown ids.
         */
        public static LOCK_TYPE findById(int lockTypeId){
            for(LOCK_TYPE e : values()){
                if(e.getLockTypeId() == lockTypeId){
                    return e;
                }
            }
            return null;
        }
    }

}
