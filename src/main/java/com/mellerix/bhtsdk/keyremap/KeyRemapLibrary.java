/*
 * Forwards key-remapping calls to an object of a class looked up at run time by the name in
 * CLASS_TARGET. The constructor builds that object once and keeps it in library. Each public
 * method then looks up a target method of the same name with exact parameter types, invokes it and
 * casts the result. Every forwarding call first resets the local error code to SUCCESS, and a
 * missing target method sets SERVICE_VERSION_TOO_OLD before the call throws. getErrorCode and
 * getErrorCodeMessage consult that local code before asking the target, and createKeyRemap wraps
 * the app's listener in a dynamic proxy of the target's own listener interface.
 */
package com.mellerix.bhtsdk.keyremap;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

/**
 * Failures reach callers in three forms. A NullPointerException is rethrown as is. A missing
 * target method becomes IllegalArgumentException after SERVICE_VERSION_TOO_OLD is recorded. Any
 * other exception is wrapped in IllegalArgumentException, including an InvocationTargetException
 * from any method but createKeyRemap.
 */
public class KeyRemapLibrary {
    /**
     * Log tag shared by the entry (+) and exit (-) info lines that each method writes, and by the
     * error logs.
     */
    private static final  String TAG = "KeyRemapLibrary";

    /**
     * Fully qualified name resolved by the constructor and again by each forwarding method through
     * ReflectionUtils.findClass. It equals this class's own name; the class actually obtained is
     * whatever findClass resolves it to from the object it is given.
     */
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.keyremap.KeyRemapLibrary";
    /**
     * Binary name, with $, of the listener interface nested in the target class. createKeyRemap
     * needs it both to build the proxy and to match the parameter types of the target's
     * createKeyRemap.
     */
    private static final String CLASS_LISTENER = "com.mellerix.bhtsdk.keyremap.KeyRemapLibrary$KeyRemapListener";
    /**
     * Status of the most recent wrapper call, starting as SUCCESS. Each forwarding method resets
     * it to SUCCESS and replaces it with SERVICE_VERSION_TOO_OLD when a target method is missing.
     * getErrorCode and getErrorCodeMessage read it without resetting it, so they report on the
     * call made before them.
     */
    private KeyRemapException mErrorCode = new KeyRemapException(KeyRemapException.ErrorCode.SUCCESS);

    /**
     * Names for int key codes, whose int getValue() returns. The eight device keys use 701 to 708.
     * The D-pad and function keys reuse Android's KeyEvent constants, so KEY_CODE_F1.getValue()
     * equals KeyEvent.KEYCODE_F1.
     */
    public enum KeyCode{
        /*! M1 Key */
        KEY_CODE_M1(701),

        /*! M2 Key */
        KEY_CODE_M2(702),

        /*! M3 Key */
        KEY_CODE_M3(703),

        /*! M4 Key */
        KEY_CODE_M4(704),

        /*! LT Key */
        KEY_CODE_LT(705),

        /*! RT Key */
        KEY_CODE_RT(706),

        /*! CT Key */
        KEY_CODE_CT(707),

        /*! GT Key */
        KEY_CODE_GT(708),



        /*! Up */
        KEY_CODE_DPAD_UP(KeyEvent.KEYCODE_DPAD_UP),

        /*! Down */
        KEY_CODE_DPAD_DOWN(KeyEvent.KEYCODE_DPAD_DOWN),

        /*! Left */
        KEY_CODE_DPAD_LEFT(KeyEvent.KEYCODE_DPAD_LEFT),

        /*! Right */
        KEY_CODE_DPAD_RIGHT(KeyEvent.KEYCODE_DPAD_RIGHT),

        /*! F1 */
        KEY_CODE_F1(KeyEvent.KEYCODE_F1),

        /*! F2 */
        KEY_CODE_F2(KeyEvent.KEYCODE_F2),

        /*! F3 */
        KEY_CODE_F3(KeyEvent.KEYCODE_F3),

        /*! F4 */
        KEY_CODE_F4(KeyEvent.KEYCODE_F4),

        /*! F5 */
        KEY_CODE_F5(KeyEvent.KEYCODE_F5),

        /*! F6 */
        KEY_CODE_F6(KeyEvent.KEYCODE_F6),

        /*! F7 */
        KEY_CODE_F7(KeyEvent.KEYCODE_F7),

        /*! F8 */
        KEY_CODE_F8(KeyEvent.KEYCODE_F8),

        /*! F9 */
        KEY_CODE_F9(KeyEvent.KEYCODE_F9),

        /*! F10 */
        KEY_CODE_F10(KeyEvent.KEYCODE_F10),

        /*! F11 */
        KEY_CODE_F11(KeyEvent.KEYCODE_F11),

        /*! F12 */
        KEY_CODE_F12(KeyEvent.KEYCODE_F12);

        private final int code_value;	//!< keycode value

        KeyCode(int code_value){
            this.code_value = code_value;
        }

        public int getValue(){
            return this.code_value;
        }
    };

    /**
     * Named scan-code strings whose text getString returns. In each constant the text is the
     * constant's name without the SCAN_CODE_ prefix; for example SCAN_CODE_3D_MODE gives "3D_MODE"
     * and SCAN_CODE_NONE gives "NONE".
     */
    public enum ScanCode{
        SCAN_CODE_NONE("NONE"),
        SCAN_CODE_SOFT_LEFT("SOFT_LEFT"),
        SCAN_CODE_SOFT_RIGHT("SOFT_RIGHT"),
        SCAN_CODE_HOME("HOME"),
        SCAN_CODE_BACK("BACK"),
        SCAN_CODE_CALL("CALL"),
        SCAN_CODE_ENDCALL("ENDCALL"),
        SCAN_CODE_0("0"),
        SCAN_CODE_1("1"),
        SCAN_CODE_2("2"),
        SCAN_CODE_3("3"),
        SCAN_CODE_4("4"),
        SCAN_CODE_5("5"),
        SCAN_CODE_6("6"),
        SCAN_CODE_7("7"),
        SCAN_CODE_8("8"),
        SCAN_CODE_9("9"),
        SCAN_CODE_STAR("STAR"),
        SCAN_CODE_POUND("POUND"),
        SCAN_CODE_DPAD_UP("DPAD_UP"),
        SCAN_CODE_DPAD_DOWN("DPAD_DOWN"),
        SCAN_CODE_DPAD_LEFT("DPAD_LEFT"),
        SCAN_CODE_DPAD_RIGHT("DPAD_RIGHT"),
        SCAN_CODE_DPAD_CENTER("DPAD_CENTER"),
        SCAN_CODE_VOLUME_UP("VOLUME_UP"),
        SCAN_CODE_VOLUME_DOWN("VOLUME_DOWN"),
        SCAN_CODE_POWER("POWER"),
        SCAN_CODE_CAMERA("CAMERA"),
        SCAN_CODE_CLEAR("CLEAR"),
        SCAN_CODE_A("A"),
        SCAN_CODE_B("B"),
        SCAN_CODE_C("C"),
        SCAN_CODE_D("D"),
        SCAN_CODE_E("E"),
        SCAN_CODE_F("F"),
        SCAN_CODE_G("G"),
        SCAN_CODE_H("H"),
        SCAN_CODE_I("I"),
        SCAN_CODE_J("J"),
        SCAN_CODE_K("K"),
        SCAN_CODE_L("L"),
        SCAN_CODE_M("M"),
        SCAN_CODE_N("N"),
        SCAN_CODE_O("O"),
        SCAN_CODE_P("P"),
        SCAN_CODE_Q("Q"),
        SCAN_CODE_R("R"),
        SCAN_CODE_S("S"),
        SCAN_CODE_T("T"),
        SCAN_CODE_U("U"),
        SCAN_CODE_V("V"),
        SCAN_CODE_W("W"),
        SCAN_CODE_X("X"),
        SCAN_CODE_Y("Y"),
        SCAN_CODE_Z("Z"),
        SCAN_CODE_COMMA("COMMA"),
        SCAN_CODE_PERIOD("PERIOD"),
        SCAN_CODE_ALT_LEFT("ALT_LEFT"),
        SCAN_CODE_ALT_RIGHT("ALT_RIGHT"),
        SCAN_CODE_SHIFT_LEFT("SHIFT_LEFT"),
        SCAN_CODE_SHIFT_RIGHT("SHIFT_RIGHT"),
        SCAN_CODE_TAB("TAB"),
        SCAN_CODE_SPACE("SPACE"),
        SCAN_CODE_EXPLORER("EXPLORER"),
        SCAN_CODE_ENVELOPE("ENVELOPE"),
        SCAN_CODE_ENTER("ENTER"),
        SCAN_CODE_DEL("DEL"),
        SCAN_CODE_GRAVE("GRAVE"),
        SCAN_CODE_MINUS("MINUS"),
        SCAN_CODE_EQUALS("EQUALS"),
        SCAN_CODE_LEFT_BRACKET("LEFT_BRACKET"),
        SCAN_CODE_RIGHT_BRACKET("RIGHT_BRACKET"),
        SCAN_CODE_BACKSLASH("BACKSLASH"),
        SCAN_CODE_SEMICOLON("SEMICOLON"),
        SCAN_CODE_APOSTROPHE("APOSTROPHE"),
        SCAN_CODE_SLASH("SLASH"),
        SCAN_CODE_AT("AT"),
        SCAN_CODE_NUM("NUM"),
        SCAN_CODE_HEADSETHOOK("HEADSETHOOK"),
        SCAN_CODE_FOCUS("FOCUS"),
        SCAN_CODE_PLUS("PLUS"),
        SCAN_CODE_MENU("MENU"),
        SCAN_CODE_NOTIFICATION("NOTIFICATION"),
        SCAN_CODE_SEARCH("SEARCH"),
        SCAN_CODE_MEDIA_PLAY_PAUSE("MEDIA_PLAY_PAUSE"),
        SCAN_CODE_MEDIA_STOP("MEDIA_STOP"),
        SCAN_CODE_MEDIA_NEXT("MEDIA_NEXT"),
        SCAN_CODE_MEDIA_PREVIOUS("MEDIA_PREVIOUS"),
        SCAN_CODE_MEDIA_REWIND("MEDIA_REWIND"),
        SCAN_CODE_MEDIA_FAST_FORWARD("MEDIA_FAST_FORWARD"),
        SCAN_CODE_MUTE("MUTE"),
        SCAN_CODE_PAGE_UP("PAGE_UP"),
        SCAN_CODE_PAGE_DOWN("PAGE_DOWN"),
        SCAN_CODE_PICTSYMBOLS("PICTSYMBOLS"),
        SCAN_CODE_SWITCH_CHARSET("SWITCH_CHARSET"),
        SCAN_CODE_BUTTON_L1("BUTTON_L1"),
        SCAN_CODE_BUTTON_R1("BUTTON_R1"),
        SCAN_CODE_BUTTON_L2("BUTTON_L2"),
        SCAN_CODE_BUTTON_R2("BUTTON_R2"),
        SCAN_CODE_ESCAPE("ESCAPE"),
        SCAN_CODE_CTRL_LEFT("CTRL_LEFT"),
        SCAN_CODE_CTRL_RIGHT("CTRL_RIGHT"),
        SCAN_CODE_SYSRQ("SYSRQ"),
        SCAN_CODE_BREAK("BREAK"),
        SCAN_CODE_MOVE_HOME("MOVE_HOME"),
        SCAN_CODE_INSERT("INSERT"),
        SCAN_CODE_FORWARD("FORWARD"),
        SCAN_CODE_MEDIA_PLAY("MEDIA_PLAY"),
        SCAN_CODE_MEDIA_PAUSE("MEDIA_PAUSE"),
        SCAN_CODE_MEDIA_CLOSE("MEDIA_CLOSE"),
        SCAN_CODE_MEDIA_EJECT("MEDIA_EJECT"),
        SCAN_CODE_MEDIA_RECORD("MEDIA_RECORD"),
        SCAN_CODE_F1("F1"),
        SCAN_CODE_F2("F2"),
        SCAN_CODE_F3("F3"),
        SCAN_CODE_F4("F4"),
        SCAN_CODE_F5("F5"),
        SCAN_CODE_F6("F6"),
        SCAN_CODE_F7("F7"),
        SCAN_CODE_F8("F8"),
        SCAN_CODE_F9("F9"),
        SCAN_CODE_F10("F10"),
        SCAN_CODE_F11("F11"),
        SCAN_CODE_F12("F12"),
        SCAN_CODE_VOLUME_MUTE("VOLUME_MUTE"),
        SCAN_CODE_INFO("INFO"),
        SCAN_CODE_CHANNEL_UP("CHANNEL_UP"),
        SCAN_CODE_CHANNEL_DOWN("CHANNEL_DOWN"),
        SCAN_CODE_ZOOM_IN("ZOOM_IN"),
        SCAN_CODE_ZOOM_OUT("ZOOM_OUT"),
        SCAN_CODE_TV("TV"),
        SCAN_CODE_WINDOW("WINDOW"),
        SCAN_CODE_GUIDE("GUIDE"),
        SCAN_CODE_DVR("DVR"),
        SCAN_CODE_BOOKMARK("BOOKMARK"),
        SCAN_CODE_CAPTIONS("CAPTIONS"),
        SCAN_CODE_SETTINGS("SETTINGS"),
        SCAN_CODE_TV_POWER("TV_POWER"),
        SCAN_CODE_TV_INPUT("TV_INPUT"),
        SCAN_CODE_STB_POWER("STB_POWER"),
        SCAN_CODE_STB_INPUT("STB_INPUT"),
        SCAN_CODE_AVR_POWER("AVR_POWER"),
        SCAN_CODE_AVR_INPUT("AVR_INPUT"),
        SCAN_CODE_PROG_RED("PROG_RED"),
        SCAN_CODE_PROG_GREEN("PROG_GREEN"),
        SCAN_CODE_PROG_YELLOW("PROG_YELLOW"),
        SCAN_CODE_PROG_BLUE("PROG_BLUE"),
        SCAN_CODE_APP_SWITCH("APP_SWITCH"),
        SCAN_CODE_LANGUAGE_SWITCH("LANGUAGE_SWITCH"),
        SCAN_CODE_3D_MODE("3D_MODE"),
        SCAN_CODE_CONTACTS("CONTACTS"),
        SCAN_CODE_CALENDAR("CALENDAR"),
        SCAN_CODE_MUSIC("MUSIC"),
        SCAN_CODE_ZENKAKU_HANKAKU("ZENKAKU_HANKAKU"),
        SCAN_CODE_EISU("EISU"),
        SCAN_CODE_MUHENKAN("MUHENKAN"),
        SCAN_CODE_HENKAN("HENKAN"),
        SCAN_CODE_KATAKANA_HIRAGANA("KATAKANA_HIRAGANA"),
        SCAN_CODE_YEN("YEN"),
        SCAN_CODE_RO("RO"),
        SCAN_CODE_KANA("KANA"),
        SCAN_CODE_ASSIST("ASSIST"),
        SCAN_CODE_BRIGHTNESS_UP("BRIGHTNESS_UP"),
        SCAN_CODE_BRIGHTNESS_DOWN("BRIGHTNESS_DOWN"),
        SCAN_CODE_TRIGGER_ALL("TRIGGER_ALL"),
        SCAN_CODE_TRIGGER_BARCODE("TRIGGER_BARCODE"),
        SCAN_CODE_TRIGGER_RFID("TRIGGER_RFID");

        private final String code_text;	//!< scancode string

        private ScanCode(String code_text){
            this.code_text = code_text;
        }

        public String getString(){
            return this.code_text;
        }
    };

    /**
     * The order matters because getRemapKeyType converts the target's enum by ordinal. Positions 0
     * NONE, 1 KEY, 2 INTENT and 3 SHORTCUT must line up with the target enum's order. Inserting or
     * reordering constants here changes which type every call reports.
     */
    public enum RemapType{
        NONE,
        KEY,
        INTENT,
        SHORTCUT
    }

    /**
     * Callback the app implements. createKeyRemap never hands it to the target directly; it wraps
     * it in a proxy of the target's listener interface, and that proxy forwards onKeyRemapCreated
     * calls here.
     */
    public interface KeyRemapListener{
        public abstract void onKeyRemapCreated();
    }

    /**
     * Target method names passed to getMethod. Each must match the target's declared name exactly.
     * A mismatch surfaces as NoSuchMethodException, which records SERVICE_VERSION_TOO_OLD and
     * throws IllegalArgumentException.
     */
    private static final String METHOD_CREATE = "createKeyRemap";
    private static final String METHOD_DESTROY = "disposeKeyRemap";
    private static final String METHOD_SETREMAPKEY = "setRemapKey";
    private static final String METHOD_GETREMAPKEY = "getRemapKey";
    private static final String METHOD_SETREMAPSHORTCUT = "setRemapShortcut";
    private static final String METHOD_GETREMAPSHORTCUT = "getRemapShortcut";
    private static final String METHOD_GETREMAPKEYTYPE = "getRemapKeyType";
    private static final String METHOD_SETREMAPINTENT = "setRemapIntent";
    private static final String METHOD_GETREMAPINTENT = "getRemapIntent";
    private static final String METHOD_CLEARKEYREMAP = "clearKeyRemap";
    private static final String METHOD_ENABLEWAKEUPKEY = "enableWakeupKey";
    private static final String METHOD_ISWAKEUPKEYENABLED = "isWakeupKeyEnabled";
    private static final String METHOD_ENABLEAUTOREPEAT = "enableAutoRepeat";
    private static final String METHOD_ISAUTOREPEATENABLED = "isAutoRepeatEnabled";
    private static final String METHOD_GETERRORCODE = "getErrorCode";
    private static final String METHOD_GETERRORCODEMESSAGE = "getErrorCodeMessage";

    /**
     * Target instance made by the constructor. The constructor either assigns it or throws, so it
     * is non-null in every constructed wrapper, and every forwarding call invokes on it.
     */
    private Object library = null;

    /**
     * Replaces mErrorCode rather than changing it, storing a fresh KeyRemapException that carries
     * the given code.
     */
    private void setErrorCode(KeyRemapException.ErrorCode code) {
        mErrorCode = new KeyRemapException(code);
    }

    /**
     * Builds the target object through its public no-argument constructor, and any failure aborts
     * construction. A NullPointerException is rethrown unchanged. Anything else, such as a class
     * or constructor that is not found or an exception thrown inside that constructor, comes back
     * as IllegalArgumentException.
     */
    public KeyRemapLibrary() {
        Log.i(TAG, "KeyRemapLibrary +");
        try {
            // A plain Object serves as the reference object findClass takes, because no library
            // instance exists yet.
            Object obj = new Object();
            Class clazz = ReflectionUtils.findClass(obj, CLASS_TARGET);
            // getConstructor finds only a public constructor with no parameters, so a target that
            // lacks one fails here.
            library = clazz.getConstructor().newInstance();
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        }catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary -");
        }
    }

    /**
     * Registers with the target by calling its createKeyRemap(Context, listener interface). When
     * keyRemapListener is null, an error is logged and null is passed on as the listener. Unlike
     * the other methods, an exception thrown inside the target is unwrapped when it is a
     * NullPointerException, so callers get the same NPE the target raised.
     */
    public void createKeyRemap(Context context, KeyRemapListener keyRemapListener){
        Log.i(TAG, "KeyRemapLibrary createKeyRemap() +");
        // Reset first so that a SERVICE_VERSION_TOO_OLD left by an earlier call does not outlive
        // this one.
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        try {
            // One lookup returns both classes in the order their names were passed: the target
            // class at index 0 and its listener interface at index 1.
            List<Class> list_Class = ReflectionUtils.findClass(library, CLASS_TARGET, CLASS_LISTENER);
            Class clazz = list_Class.get(0);
            Class clazz_Listener = list_Class.get(1);
            Object listenerProxy = null;
            if(keyRemapListener != null){
                // The proxy is defined in the listener interface's class loader and implements
                // that interface, so the target receives an instance of its own type. The app's
                // KeyRemapListener is a different type, and invoke would reject it for that
                // parameter.
                listenerProxy = Proxy.newProxyInstance(clazz_Listener.getClassLoader(), new Class[]{clazz_Listener}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

                        // Dispatch goes by method name only, so every method with a given name
                        // reaches the same branch whatever its parameters.
                        if (method.getName().equals("onKeyRemapCreated")) {
                            keyRemapListener.onKeyRemapCreated();
                            // If the interface declares this method void, the Proxy machinery
                            // discards the returned 1.
                            return 1;
                        } else if (method.getName().equals("toString")) {
                            // toString reports the wrapped app listener, so logging the proxy
                            // shows the app's object.
                            return String.valueOf(keyRemapListener);
                        } else if (method.getName().equals("equals")) {
                            // equals is true only when the argument is this very proxy object, by
                            // identity.
                            return (args[0] == proxy);
                        } else {
                            // Every other method, hashCode included, ends here and returns -1, so
                            // each such proxy's hashCode is -1. For a method whose return type
                            // cannot hold an Integer, the proxy call throws ClassCastException to
                            // its caller.
                            Log.e(TAG, "Proxy$KeyRemapListener not defined method invoked: " + method.getName());
                            return -1;
                        }
                    }
                });
            }else{
                // A null listener does not stop the call; execution continues with listenerProxy
                // still null.
                Log.e(TAG, "KeyRemapListener is null.");
            }
            // The parameter types must be exactly Context and the target's listener interface; any
            // other target signature gives NoSuchMethodException.
            Method method = clazz.getMethod(METHOD_CREATE, Context.class, clazz_Listener);
            method.invoke(library, context, listenerProxy);
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        }catch (InvocationTargetException e) {
            Log.e(TAG, "KeyRemapLibrary InvocationTargetException:" + e.getMessage(), e);
            // Compares class names, so only an exception whose class is exactly
            // NullPointerException is unwrapped. A subclass of it falls to the else branch and is
            // wrapped.
            if (e.getTargetException().getClass().getName().equals(NullPointerException.class.getName())) {
                NullPointerException npe = (NullPointerException) e.getTargetException();
                throw npe;
            } else {
                Log.e(TAG, "KeyRemapLibrary InvocationTargetException is not NullPointer Exception");
                throw new IllegalArgumentException(e);
            }
        } catch (Exception e) {
            // Catches the remaining cases, such as IllegalAccessException or an
            // IllegalArgumentException from invoke when the arguments do not match, and wraps
            // them.
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary createKeyRemap() -");
        }
    }

    /**
     * Calls the target's no-argument disposeKeyRemap. The wrapper keeps library afterwards, so
     * later calls still reach the same target object.
     */
    public void disposeKeyRemap(){
        Log.i(TAG, "KeyRemapLibrary disposeKeyRemap() +");
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        try {
            // The class is looked up again from library on every call rather than stored.
            Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clazz.getMethod(METHOD_DESTROY);
            method.invoke(library);
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary disposeKeyRemap() -");
        }
    }

    /**
     * Forwards keycode and scancode to the target's setRemapKey(int, String) and returns its
     * boolean. The int is boxed to Integer for invoke, and reflection unboxes it to match the int
     * parameter.
     */
    public boolean setRemapKey(int keycode, String scancode){
        Log.i(TAG, "KeyRemapLibrary setRemapKey() +");
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        try {
            Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clazz.getMethod(METHOD_SETREMAPKEY, int.class, String.class);
            // The cast unboxes the returned Boolean. A null return throws NullPointerException
            // here, which the NullPointerException branch rethrows unchanged. A result that is not
            // a Boolean gives ClassCastException, which comes back wrapped as
            // IllegalArgumentException.
            return (boolean) method.invoke(library, keycode, scancode);
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary setRemapKey() -");
        }
    }

    /**
     * Returns the target's getRemapKey(int) result as is. A null from the target passes through,
     * because casting null to String succeeds.
     */
    public String getRemapKey(int keycode){
        Log.i(TAG, "KeyRemapLibrary getRemapKey() +");
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        try {
            Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clazz.getMethod(METHOD_GETREMAPKEY, int.class);
            return (String) method.invoke(library, keycode);
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary getRemapKey() -");
        }
    }

    /**
     * Follows the setRemapKey pattern but calls setRemapShortcut(int, String), passing the
     * shortcut string to the target unchanged.
     */
    public boolean setRemapShortcut(int keycode, String shortcut) {
        Log.i(TAG, "KeyRemapLibrary setRemapShortcut() +");
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        try {
            Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clazz.getMethod(METHOD_SETREMAPSHORTCUT, int.class, String.class);
            return (boolean) method.invoke(library, keycode, shortcut);
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary setRemapShortcut() -");
        }
    }

    /**
     * Returns the target's String for getRemapShortcut(int), null included.
     */
    public String getRemapShortcut(int keycode) {
        Log.i(TAG, "KeyRemapLibrary getRemapShortcut() +");
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        try {
            Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clazz.getMethod(METHOD_GETREMAPSHORTCUT, int.class);
            return (String) method.invoke(library, keycode);
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary getRemapShortcut() -");
        }
    }

    /**
     * Converts the target's own enum constant into this class's RemapType by its position.
     */
    public RemapType getRemapKeyType(int keycode){
        Log.i(TAG, "KeyRemapLibrary getRemapKeyType() +");
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        try {
            Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clazz.getMethod(METHOD_GETREMAPKEYTYPE, int.class);
            // Read through the Enum supertype, because only ordinal() is needed and the target's
            // enum class is known only at run time.
            Enum value = (Enum) method.invoke(library, keycode);
            // Example: a target constant with ordinal 3 becomes RemapType.values()[3], which is
            // SHORTCUT. An ordinal of 4 or more throws ArrayIndexOutOfBoundsException, which is
            // wrapped as IllegalArgumentException. A null result throws NullPointerException at
            // ordinal(), which is rethrown unchanged.
            return RemapType.values()[value.ordinal()];
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary getRemapKeyType() -");
        }
    }

    /**
     * One-argument overload that looks up setRemapIntent(int), a different target method from the
     * five-argument form. Either one can be missing on its own, and each then records
     * SERVICE_VERSION_TOO_OLD.
     */
    public boolean setRemapIntent(int keycode){
        Log.i(TAG, "KeyRemapLibrary setRemapIntent() +");
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        try {
            Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clazz.getMethod(METHOD_SETREMAPINTENT, int.class);
            return (boolean) method.invoke(library, keycode);
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary setRemapIntent() -");
        }
    }

    /**
     * Five-argument overload that passes action, cls, pkg and data in that order to
     * setRemapIntent(int, String, String, String, String). The positions must match the target's
     * parameters, because all four are Strings and a swap would go unnoticed by getMethod.
     */
    public boolean setRemapIntent(int keycode, String action, String cls, String pkg, String data){
        Log.i(TAG, "KeyRemapLibrary setRemapIntent() +");
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        try {
            Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clazz.getMethod(METHOD_SETREMAPINTENT, int.class, String.class, String.class, String.class, String.class);
            return (boolean) method.invoke(library, keycode, action, cls, pkg, data);
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary setRemapIntent() -");
        }
    }

    /**
     * Returns whatever List the target's getRemapIntent(int) gives.
     */
    public List<String> getRemapIntent(int keycode){
        Log.i(TAG, "KeyRemapLibrary getRemapIntent() +");
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        List<String> retList = Arrays.asList("","","","");
        try {
            Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clazz.getMethod(METHOD_GETREMAPINTENT, int.class);
            // The cast to List<String> checks only that the result is a List or null, not the type
            // of its elements.
            return (List<String>)method.invoke(library, keycode);
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        }finally {
            Log.i(TAG, "KeyRemapLibrary getRemapIntent() -");
        }
    }

    /**
     * Forwards to the target's clearKeyRemap(int) and returns its boolean, with the same unboxing
     * rules as setRemapKey.
     */
    public boolean clearKeyRemap(int keycode){
        Log.i(TAG, "KeyRemapLibrary clearKeyRemap() +");
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        try {
            Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clazz.getMethod(METHOD_CLEARKEYREMAP, int.class);
            return (boolean) method.invoke(library, keycode);
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary clearKeyRemap() -");
        }
    }

    /**
     * Passes both the key code and the enable flag. The boolean is boxed for invoke and matched
     * against the target's (int, boolean) signature.
     */
    public boolean enableWakeupKey(int keycode, boolean enable){
        Log.i(TAG, "KeyRemapLibrary enableWakeupKey() +");
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        try {
            Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clazz.getMethod(METHOD_ENABLEWAKEUPKEY, int.class, boolean.class);
            return (boolean) method.invoke(library, keycode, enable);
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        }finally {
            Log.i(TAG, "KeyRemapLibrary enableWakeupKey() -");
        }
    }

    /**
     * Asks the target for one key code's wakeup flag and handles the result as setRemapKey does.
     */
    public boolean isWakeupKeyEnabled(int keycode){
        Log.i(TAG, "KeyRemapLibrary isWakeupKeyEnabled() +");
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        try {
            Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clazz.getMethod(METHOD_ISWAKEUPKEYENABLED, int.class);
            return (boolean) method.invoke(library, keycode);
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary isWakeupKeyEnabled() -");
        }
    }

    /**
     * Takes no key code, only the flag, and calls the target's enableAutoRepeat(boolean).
     */
    public boolean enableAutoRepeat(boolean enable){
        Log.i(TAG, "KeyRemapLibrary enableAutoRepeat() +");
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        try {
            Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clazz.getMethod(METHOD_ENABLEAUTOREPEAT, boolean.class);
            return (boolean) method.invoke(library, enable);
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary enableAutoRepeat() -");
        }
    }

    /**
     * Queries the target's no-argument isAutoRepeatEnabled and unboxes the Boolean it returns.
     */
    public boolean isAutoRepeatEnabled(){
        Log.i(TAG, "KeyRemapLibrary isAutoRepeatEnabled() +");
        setErrorCode(KeyRemapException.ErrorCode.SUCCESS);
        try {
            Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
            Method method = clazz.getMethod(METHOD_ISAUTOREPEATENABLED);
            return (boolean) method.invoke(library);
        } catch (NoSuchMethodException e) {
            setErrorCode(KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD);
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary isAutoRepeatEnabled() -");
        }
    }

    /**
     * Returns the local code when it is not SUCCESS, and otherwise the target's getErrorCode
     * result. It does not reset mErrorCode, so repeated calls keep giving the same local value
     * until another forwarding method runs. Example: after setRemapKey finds no target method,
     * this returns SERVICE_VERSION_TOO_OLD's number without calling the target.
     */
    public int getErrorCode() {
        Log.i(TAG, "KeyRemapLibrary getErrorCode() +");
        int value;
        try {
            value = mErrorCode.getErrorCode().getErrorCode();
            // Only a local code equal to SUCCESS defers to the target, so target-side error codes
            // are visible only when the wrapper itself recorded no error.
            if(value == KeyRemapException.ErrorCode.SUCCESS.getErrorCode()) {
                Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
                Method method = clazz.getMethod(METHOD_GETERRORCODE);
                // The Integer cast unboxes; a null from the target throws NullPointerException,
                // which is rethrown unchanged.
                value = (Integer) method.invoke(library);
            }
            return value;
        } catch (NoSuchMethodException e) {
            value = KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD.getErrorCode();
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        }catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary getErrorCode() -");
        }
    }

    /**
     * Chooses where the message comes from. It uses the local code's message when that message is
     * non-empty and the code is not SUCCESS, and otherwise the target's getErrorCodeMessage.
     * Example: a local SERVICE_VERSION_TOO_OLD with a non-empty message is returned without
     * reflection, while a local SUCCESS always asks the target.
     */
    public String getErrorCodeMessage(){
        Log.i(TAG, "KeyRemapLibrary getErrorCodeMessage() +");
        String str;
        try {
            str = mErrorCode.getErrorCode().getErrorMessage();
            // A null or empty local message also defers to the target, even when the local code is
            // an error.
            if(str == null || str.isEmpty() || mErrorCode.getErrorCode().getErrorCode() == KeyRemapException.ErrorCode.SUCCESS.getErrorCode()) {
                Class clazz = ReflectionUtils.findClass(library, CLASS_TARGET);
                Method method = clazz.getMethod(METHOD_GETERRORCODEMESSAGE);
                str = (String) method.invoke(library);
            }
        } catch (NoSuchMethodException e) {
            str = KeyRemapException.ErrorCode.SERVICE_VERSION_TOO_OLD.getErrorMessage();
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } catch (NullPointerException e) {
            Log.e(TAG, "KeyRemapLibrary NullPointerException: " + e.getMessage(), e);
            throw e;
        } catch(Exception e){
            Log.e(TAG, "KeyRemapLibrary exception:" + e.getMessage(), e);
            throw new IllegalArgumentException(e);
        } finally {
            Log.i(TAG, "KeyRemapLibrary getErrorCodeMessage() -");
        }
        // Reached only when the try completes, since every catch throws, so str always holds
        // either the local message or the target's answer here.
        return str;
    }
}
