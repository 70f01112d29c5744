/*
 * Translates the caller's integer key codes into the values the remap library expects, and back
 * again. The constructor first fills two lookup tables: one for the eight remappable physical keys
 * and one linking destination key codes to scan-code strings. It then asks the library to create
 * its remap and passes a callback that raises a ready flag. setUserDefineKey turns the source code
 * into a hardware key and the destination code into a scan string, then hands both to the library.
 * getUserDefineKey reads a key's scan string back from the library and looks that string up in the
 * scan table to recover the key code. Until the ready flag is up, both public methods return their
 * failure value without calling the library.
 */
package jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool.functions;

import android.content.Context;
import android.util.Log;

import com.mellerix.bhtsdk.keyremap.KeyRemapLibrary;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.interop.annotation.Invocable;
import jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.util.Disposable;

/**
 *
 * ユーザー定義キーの設定・取得を行う。
 */
public class UserDefineKeyFunctions implements Disposable {

    /** コンテキスト */
    private final Context mContext;

    /** KeyRemapLibraryクラスオブジェクト */
    private final KeyRemapLibrary mKeyRemapLibrary = new KeyRemapLibrary();

    /** KeyRemapLibraryクラス初期化完了フラグ */
    private final AtomicBoolean mIsKeyRemapCreated = new AtomicBoolean(false);

    /** キーコードとハードキーの対応リスト */
    private static HashMap<Integer, Integer> mHardKeyList = new HashMap<>();

    /** キーコードとスキャンコードの対応リスト */
    private final HashMap<Integer, String> mScanKeyList = new HashMap<>();

    /**
     * コンストラクタ
     */
    public UserDefineKeyFunctions(final Context context) {
        // メンバ変数の初期化
        mContext = context;

        // private HashMap作成
        initHardKeyList();
        // The lookup tables are filled synchronously here, before the library creation is
        // requested. By the time any public method can pass the ready check, both conversions
        // already have their data.
        initScanKeyList();

        // KeyRemapLibraryクラスの生成、初期化（完了時に初期化完了フラグを立てる）
        mKeyRemapLibrary.createKeyRemap(context, () -> mIsKeyRemapCreated.set(true));
    }

    /**
     * Nothing is released here: the library object, the ready flag and both tables keep their
     * state after dispose returns.
     */
    @Override
    public void dispose() {
    }

    /**
     * 指定された物理キーコードに対して、割り当てたいキーコードをリマップする
     *
     * @param sourceKeyCode 物理キーコード
     * @param destKeyCode 割り当て先のキーコード
     * @return リマップの設定結果
     */
    @Invocable
    public boolean setUserDefineKey(int sourceKeyCode, int destKeyCode) {

        // KeyRemapLibraryクラスの初期化が完了していない
        if (!mIsKeyRemapCreated.get()) {
            // Returns false while the library's completion callback has not yet run. To the caller
            // this looks the same as an unknown key or a refused remap, because all three come
            // back as false.
            return false;
        }

        // Both locals are assigned from the converters below, so the empty-string initial value is
        // never read before it is replaced.
        int hardKeyValue;
        String scanCodeValue = "";

        // キーコードからハードキーへの変換
        hardKeyValue = convertKeyCodeToHardwareKey(sourceKeyCode);
        // -1 is the converter's sentinel for a code that is not one of the eight KeyCode values
        // put into the hard-key table. Such a source key is logged under the BBHT_HWC tag and
        // rejected before the library is called.
        if (hardKeyValue == -1) {
            Log.d("BBHT_HWC", "Unknown sourceKeyCode : " + Integer.toString(sourceKeyCode));
            return false;
        }
        // キーコードからスキャンコードへの変換
        scanCodeValue = convertKeyCodeToScanCode(destKeyCode);
        // The empty string is the sentinel for a destination code that has no entry in the scan
        // table. The table has holes: 63 and 96 to 101 were never put, so for example destKeyCode
        // 63 is logged and rejected. The two extended codes 501 and 502 are accepted.
        if (scanCodeValue.equals("")) {
            Log.d("BBHT_HWC", "Unknown destKeyCode : " + Integer.toString(destKeyCode));
            return false;
        }

        // キーのリマップ
        return mKeyRemapLibrary.setRemapKey(hardKeyValue, scanCodeValue);
    }


    /**
     * 指定された物理キーコードのリマップ設定を取得する
     *
     * @param sourceKeyCode 物理キーコード
     * @return 割り当て先のキーコード(取得失敗時は-1)
     */
    @Invocable
    public int getUserDefineKey(int sourceKeyCode) {

        // KeyRemapLibraryクラスの初期化が完了していない
        if (!mIsKeyRemapCreated.get()) {
            // Uses the same ready check as setUserDefineKey, but the failure value here is -1. It
            // is also the value returned for an unknown key and for an unmapped scan string.
            return -1;
        }

        int hardKeyValue;
        int retKeyCode;


        // キーコードからハードキーへの変換
        hardKeyValue = convertKeyCodeToHardwareKey(sourceKeyCode);
        // An unknown source key returns -1 without logging, whereas setUserDefineKey logs the same
        // case.
        if (hardKeyValue == -1) {
            return -1;
        }

        // スキャンコードの取得
        String scanCodeValue = mKeyRemapLibrary.getRemapKey(hardKeyValue);

        // スキャンコードからキーコードへの変換
        retKeyCode = convertScanCodeToKeyCode(scanCodeValue);

        // The key code comes from a reverse search of the scan table. For example, after
        // setUserDefineKey(k, 29) succeeds, the library should report SCAN_CODE_A's string for k,
        // and the search maps that string back to 29. Any string not in the table yields -1.
        return retKeyCode;

    }


    /**
     * 指定されたキーコードを対応するハードキーに変換
     *
     * @param keyCode キーコード
     * @return ハードキー
     */
    private int convertKeyCodeToHardwareKey(int keyCode) {
        // Every entry in the hard-key table maps a KeyCode value to that same value. This lookup
        // therefore acts as a membership test that returns the input unchanged when it is one of
        // the eight accepted keys.
        Integer hardKeyValue = mHardKeyList.get(keyCode);
        // A missing entry comes back from HashMap.get as null, which is turned into the -1
        // sentinel that both public methods test for.
        if (hardKeyValue == null) {
            return -1;
        }
        return hardKeyValue.intValue();
    }


    /**
     * 指定されたキーコードを対応するスキャンコードに変換
     *
     * @param keyCode キーコード
     * @return スキャンコード(文字列)
     */
    private String convertKeyCodeToScanCode(int keyCode) {
        // A plain keyed lookup over the scan table. Codes absent from the table, including
        // negative ones and those in its gaps, return null here.
        String retScanCode = mScanKeyList.get(keyCode);
        // Null is replaced by the empty string, so setUserDefineKey can test with equals("")
        // instead of checking for null.
        if (retScanCode == null) {
            return "";
        }
        return retScanCode;
    }


    /**
     * 指定されたスキャンコードを対応するキーコードに変換
     *
     * @param scanCode スキャンコード
     * @return キーコード(一致しない場合は-1)
     */
    private int convertScanCodeToKeyCode(String scanCode) {
        // -1 stays the result when no table value equals the given string.
        int retKeyCode = -1;

        // A linear scan over every entry, because the table is keyed by key code and not by scan
        // string. HashMap iteration order does not follow the keys, so if two entries ever held
        // the same string, the one found first would be arbitrary.
        for (Map.Entry<Integer, String> entry : mScanKeyList.entrySet()) {
            String value = entry.getValue();
            // The search stops at the first equal value, and that entry's key is returned as an
            // int through auto-unboxing.
            if (scanCode.equals(value)) {
                retKeyCode = entry.getKey();
                break;
            }
        }

        return retKeyCode;
    }


    /**
     * キーコードとハードキーの対応リスト作成
     */
    private void initHardKeyList() {
        // KEY_CODE_xxx,KEY_CODE_xxx
        mHardKeyList.put(KeyRemapLibrary.KeyCode.KEY_CODE_M1.getValue(), KeyRemapLibrary.KeyCode.KEY_CODE_M1.getValue());
        // Each put uses the same KeyCode value as both key and value, so the conversion passes
        // accepted codes through unchanged. The table is static and shared by all instances; every
        // constructor call puts the same eight entries again, which only overwrites them with
        // equal values.
        mHardKeyList.put(KeyRemapLibrary.KeyCode.KEY_CODE_M2.getValue(), KeyRemapLibrary.KeyCode.KEY_CODE_M2.getValue());
        mHardKeyList.put(KeyRemapLibrary.KeyCode.KEY_CODE_M3.getValue(), KeyRemapLibrary.KeyCode.KEY_CODE_M3.getValue());
        mHardKeyList.put(KeyRemapLibrary.KeyCode.KEY_CODE_M4.getValue(), KeyRemapLibrary.KeyCode.KEY_CODE_M4.getValue());
        mHardKeyList.put(KeyRemapLibrary.KeyCode.KEY_CODE_LT.getValue(), KeyRemapLibrary.KeyCode.KEY_CODE_LT.getValue());
        mHardKeyList.put(KeyRemapLibrary.KeyCode.KEY_CODE_RT.getValue(), KeyRemapLibrary.KeyCode.KEY_CODE_RT.getValue());
        mHardKeyList.put(KeyRemapLibrary.KeyCode.KEY_CODE_CT.getValue(), KeyRemapLibrary.KeyCode.KEY_CODE_CT.getValue());
        mHardKeyList.put(KeyRemapLibrary.KeyCode.KEY_CODE_GT.getValue(), KeyRemapLibrary.KeyCode.KEY_CODE_GT.getValue());
    }


    /**
     * キーコードとスキャンコードの対応リスト作成
     */
    private void initScanKeyList() {
        // キーコード,SCAN_CODE_xxx
        mScanKeyList.put(0, KeyRemapLibrary.ScanCode.SCAN_CODE_NONE.getString());
        // Keys follow the numbering in the code rather than the enum's declaration order. Each
        // value is the scan constant's getString() text, and that text is what setRemapKey
        // receives and what getRemapKey is later matched against.
        mScanKeyList.put(1, KeyRemapLibrary.ScanCode.SCAN_CODE_SOFT_LEFT.getString());
        mScanKeyList.put(2, KeyRemapLibrary.ScanCode.SCAN_CODE_SOFT_RIGHT.getString());
        mScanKeyList.put(3, KeyRemapLibrary.ScanCode.SCAN_CODE_HOME.getString());
        mScanKeyList.put(4, KeyRemapLibrary.ScanCode.SCAN_CODE_BACK.getString());
        mScanKeyList.put(5, KeyRemapLibrary.ScanCode.SCAN_CODE_CALL.getString());
        mScanKeyList.put(6, KeyRemapLibrary.ScanCode.SCAN_CODE_ENDCALL.getString());
        mScanKeyList.put(7, KeyRemapLibrary.ScanCode.SCAN_CODE_0.getString());
        mScanKeyList.put(8, KeyRemapLibrary.ScanCode.SCAN_CODE_1.getString());
        mScanKeyList.put(9, KeyRemapLibrary.ScanCode.SCAN_CODE_2.getString());
        mScanKeyList.put(10, KeyRemapLibrary.ScanCode.SCAN_CODE_3.getString());
        mScanKeyList.put(11, KeyRemapLibrary.ScanCode.SCAN_CODE_4.getString());
        mScanKeyList.put(12, KeyRemapLibrary.ScanCode.SCAN_CODE_5.getString());
        mScanKeyList.put(13, KeyRemapLibrary.ScanCode.SCAN_CODE_6.getString());
        mScanKeyList.put(14, KeyRemapLibrary.ScanCode.SCAN_CODE_7.getString());
        mScanKeyList.put(15, KeyRemapLibrary.ScanCode.SCAN_CODE_8.getString());
        mScanKeyList.put(16, KeyRemapLibrary.ScanCode.SCAN_CODE_9.getString());
        mScanKeyList.put(17, KeyRemapLibrary.ScanCode.SCAN_CODE_STAR.getString());
        mScanKeyList.put(18, KeyRemapLibrary.ScanCode.SCAN_CODE_POUND.getString());
        mScanKeyList.put(19, KeyRemapLibrary.ScanCode.SCAN_CODE_DPAD_UP.getString());
        mScanKeyList.put(20, KeyRemapLibrary.ScanCode.SCAN_CODE_DPAD_DOWN.getString());
        mScanKeyList.put(21, KeyRemapLibrary.ScanCode.SCAN_CODE_DPAD_LEFT.getString());
        mScanKeyList.put(22, KeyRemapLibrary.ScanCode.SCAN_CODE_DPAD_RIGHT.getString());
        mScanKeyList.put(23, KeyRemapLibrary.ScanCode.SCAN_CODE_DPAD_CENTER.getString());
        mScanKeyList.put(24, KeyRemapLibrary.ScanCode.SCAN_CODE_VOLUME_UP.getString());
        mScanKeyList.put(25, KeyRemapLibrary.ScanCode.SCAN_CODE_VOLUME_DOWN.getString());
        mScanKeyList.put(26, KeyRemapLibrary.ScanCode.SCAN_CODE_POWER.getString());
        mScanKeyList.put(27, KeyRemapLibrary.ScanCode.SCAN_CODE_CAMERA.getString());
        mScanKeyList.put(28, KeyRemapLibrary.ScanCode.SCAN_CODE_CLEAR.getString());
        mScanKeyList.put(29, KeyRemapLibrary.ScanCode.SCAN_CODE_A.getString());
        mScanKeyList.put(30, KeyRemapLibrary.ScanCode.SCAN_CODE_B.getString());
        mScanKeyList.put(31, KeyRemapLibrary.ScanCode.SCAN_CODE_C.getString());
        mScanKeyList.put(32, KeyRemapLibrary.ScanCode.SCAN_CODE_D.getString());
        mScanKeyList.put(33, KeyRemapLibrary.ScanCode.SCAN_CODE_E.getString());
        mScanKeyList.put(34, KeyRemapLibrary.ScanCode.SCAN_CODE_F.getString());
        mScanKeyList.put(35, KeyRemapLibrary.ScanCode.SCAN_CODE_G.getString());
        mScanKeyList.put(36, KeyRemapLibrary.ScanCode.SCAN_CODE_H.getString());
        mScanKeyList.put(37, KeyRemapLibrary.ScanCode.SCAN_CODE_I.getString());
        mScanKeyList.put(38, KeyRemapLibrary.ScanCode.SCAN_CODE_J.getString());
        mScanKeyList.put(39, KeyRemapLibrary.ScanCode.SCAN_CODE_K.getString());
        mScanKeyList.put(40, KeyRemapLibrary.ScanCode.SCAN_CODE_L.getString());
        mScanKeyList.put(41, KeyRemapLibrary.ScanCode.SCAN_CODE_M.getString());
        mScanKeyList.put(42, KeyRemapLibrary.ScanCode.SCAN_CODE_N.getString());
        mScanKeyList.put(43, KeyRemapLibrary.ScanCode.SCAN_CODE_O.getString());
        mScanKeyList.put(44, KeyRemapLibrary.ScanCode.SCAN_CODE_P.getString());
        mScanKeyList.put(45, KeyRemapLibrary.ScanCode.SCAN_CODE_Q.getString());
        mScanKeyList.put(46, KeyRemapLibrary.ScanCode.SCAN_CODE_R.getString());
        mScanKeyList.put(47, KeyRemapLibrary.ScanCode.SCAN_CODE_S.getString());
        mScanKeyList.put(48, KeyRemapLibrary.ScanCode.SCAN_CODE_T.getString());
        mScanKeyList.put(49, KeyRemapLibrary.ScanCode.SCAN_CODE_U.getString());
        mScanKeyList.put(50, KeyRemapLibrary.ScanCode.SCAN_CODE_V.getString());
        mScanKeyList.put(51, KeyRemapLibrary.ScanCode.SCAN_CODE_W.getString());
        mScanKeyList.put(52, KeyRemapLibrary.ScanCode.SCAN_CODE_X.getString());
        mScanKeyList.put(53, KeyRemapLibrary.ScanCode.SCAN_CODE_Y.getString());
        mScanKeyList.put(54, KeyRemapLibrary.ScanCode.SCAN_CODE_Z.getString());
        mScanKeyList.put(55, KeyRemapLibrary.ScanCode.SCAN_CODE_COMMA.getString());
        mScanKeyList.put(56, KeyRemapLibrary.ScanCode.SCAN_CODE_PERIOD.getString());
        mScanKeyList.put(57, KeyRemapLibrary.ScanCode.SCAN_CODE_ALT_LEFT.getString());
        mScanKeyList.put(58, KeyRemapLibrary.ScanCode.SCAN_CODE_ALT_RIGHT.getString());
        mScanKeyList.put(59, KeyRemapLibrary.ScanCode.SCAN_CODE_SHIFT_LEFT.getString());
        mScanKeyList.put(60, KeyRemapLibrary.ScanCode.SCAN_CODE_SHIFT_RIGHT.getString());
        mScanKeyList.put(61, KeyRemapLibrary.ScanCode.SCAN_CODE_TAB.getString());
        mScanKeyList.put(62, KeyRemapLibrary.ScanCode.SCAN_CODE_SPACE.getString());
        // Key 63 is skipped, so a destination of 63 has no scan string and setUserDefineKey
        // rejects it.
        mScanKeyList.put(64, KeyRemapLibrary.ScanCode.SCAN_CODE_EXPLORER.getString());
        mScanKeyList.put(65, KeyRemapLibrary.ScanCode.SCAN_CODE_ENVELOPE.getString());
        mScanKeyList.put(66, KeyRemapLibrary.ScanCode.SCAN_CODE_ENTER.getString());
        mScanKeyList.put(67, KeyRemapLibrary.ScanCode.SCAN_CODE_DEL.getString());
        mScanKeyList.put(68, KeyRemapLibrary.ScanCode.SCAN_CODE_GRAVE.getString());
        mScanKeyList.put(69, KeyRemapLibrary.ScanCode.SCAN_CODE_MINUS.getString());
        mScanKeyList.put(70, KeyRemapLibrary.ScanCode.SCAN_CODE_EQUALS.getString());
        mScanKeyList.put(71, KeyRemapLibrary.ScanCode.SCAN_CODE_LEFT_BRACKET.getString());
        mScanKeyList.put(72, KeyRemapLibrary.ScanCode.SCAN_CODE_RIGHT_BRACKET.getString());
        mScanKeyList.put(73, KeyRemapLibrary.ScanCode.SCAN_CODE_BACKSLASH.getString());
        mScanKeyList.put(74, KeyRemapLibrary.ScanCode.SCAN_CODE_SEMICOLON.getString());
        mScanKeyList.put(75, KeyRemapLibrary.ScanCode.SCAN_CODE_APOSTROPHE.getString());
        mScanKeyList.put(76, KeyRemapLibrary.ScanCode.SCAN_CODE_SLASH.getString());
        mScanKeyList.put(77, KeyRemapLibrary.ScanCode.SCAN_CODE_AT.getString());
        mScanKeyList.put(78, KeyRemapLibrary.ScanCode.SCAN_CODE_NUM.getString());
        mScanKeyList.put(79, KeyRemapLibrary.ScanCode.SCAN_CODE_HEADSETHOOK.getString());
        mScanKeyList.put(80, KeyRemapLibrary.ScanCode.SCAN_CODE_FOCUS.getString());
        mScanKeyList.put(81, KeyRemapLibrary.ScanCode.SCAN_CODE_PLUS.getString());
        mScanKeyList.put(82, KeyRemapLibrary.ScanCode.SCAN_CODE_MENU.getString());
        mScanKeyList.put(83, KeyRemapLibrary.ScanCode.SCAN_CODE_NOTIFICATION.getString());
        mScanKeyList.put(84, KeyRemapLibrary.ScanCode.SCAN_CODE_SEARCH.getString());
        mScanKeyList.put(85, KeyRemapLibrary.ScanCode.SCAN_CODE_MEDIA_PLAY_PAUSE.getString());
        mScanKeyList.put(86, KeyRemapLibrary.ScanCode.SCAN_CODE_MEDIA_STOP.getString());
        mScanKeyList.put(87, KeyRemapLibrary.ScanCode.SCAN_CODE_MEDIA_NEXT.getString());
        mScanKeyList.put(88, KeyRemapLibrary.ScanCode.SCAN_CODE_MEDIA_PREVIOUS.getString());
        mScanKeyList.put(89, KeyRemapLibrary.ScanCode.SCAN_CODE_MEDIA_REWIND.getString());
        mScanKeyList.put(90, KeyRemapLibrary.ScanCode.SCAN_CODE_MEDIA_FAST_FORWARD.getString());
        mScanKeyList.put(91, KeyRemapLibrary.ScanCode.SCAN_CODE_MUTE.getString());
        mScanKeyList.put(92, KeyRemapLibrary.ScanCode.SCAN_CODE_PAGE_UP.getString());
        mScanKeyList.put(93, KeyRemapLibrary.ScanCode.SCAN_CODE_PAGE_DOWN.getString());
        mScanKeyList.put(94, KeyRemapLibrary.ScanCode.SCAN_CODE_PICTSYMBOLS.getString());
        mScanKeyList.put(95, KeyRemapLibrary.ScanCode.SCAN_CODE_SWITCH_CHARSET.getString());
        // Keys 96 to 101 are skipped, and later gaps such as 106 to 110, 112, 115 to 119, 123, 143
        // to 163, 188 to 203, 205 and 210 are skipped too. Each missing code is rejected as a
        // destination in the same way.
        mScanKeyList.put(102, KeyRemapLibrary.ScanCode.SCAN_CODE_BUTTON_L1.getString());
        mScanKeyList.put(103, KeyRemapLibrary.ScanCode.SCAN_CODE_BUTTON_R1.getString());
        mScanKeyList.put(104, KeyRemapLibrary.ScanCode.SCAN_CODE_BUTTON_L2.getString());
        mScanKeyList.put(105, KeyRemapLibrary.ScanCode.SCAN_CODE_BUTTON_R2.getString());
        mScanKeyList.put(111, KeyRemapLibrary.ScanCode.SCAN_CODE_ESCAPE.getString());
        mScanKeyList.put(113, KeyRemapLibrary.ScanCode.SCAN_CODE_CTRL_LEFT.getString());
        mScanKeyList.put(114, KeyRemapLibrary.ScanCode.SCAN_CODE_CTRL_RIGHT.getString());
        mScanKeyList.put(120, KeyRemapLibrary.ScanCode.SCAN_CODE_SYSRQ.getString());
        mScanKeyList.put(121, KeyRemapLibrary.ScanCode.SCAN_CODE_BREAK.getString());
        mScanKeyList.put(122, KeyRemapLibrary.ScanCode.SCAN_CODE_MOVE_HOME.getString());
        mScanKeyList.put(124, KeyRemapLibrary.ScanCode.SCAN_CODE_INSERT.getString());
        mScanKeyList.put(125, KeyRemapLibrary.ScanCode.SCAN_CODE_FORWARD.getString());
        mScanKeyList.put(126, KeyRemapLibrary.ScanCode.SCAN_CODE_MEDIA_PLAY.getString());
        mScanKeyList.put(127, KeyRemapLibrary.ScanCode.SCAN_CODE_MEDIA_PAUSE.getString());
        mScanKeyList.put(128, KeyRemapLibrary.ScanCode.SCAN_CODE_MEDIA_CLOSE.getString());
        mScanKeyList.put(129, KeyRemapLibrary.ScanCode.SCAN_CODE_MEDIA_EJECT.getString());
        mScanKeyList.put(130, KeyRemapLibrary.ScanCode.SCAN_CODE_MEDIA_RECORD.getString());
        mScanKeyList.put(131, KeyRemapLibrary.ScanCode.SCAN_CODE_F1.getString());
        mScanKeyList.put(132, KeyRemapLibrary.ScanCode.SCAN_CODE_F2.getString());
        mScanKeyList.put(133, KeyRemapLibrary.ScanCode.SCAN_CODE_F3.getString());
        mScanKeyList.put(134, KeyRemapLibrary.ScanCode.SCAN_CODE_F4.getString());
        mScanKeyList.put(135, KeyRemapLibrary.ScanCode.SCAN_CODE_F5.getString());
        mScanKeyList.put(136, KeyRemapLibrary.ScanCode.SCAN_CODE_F6.getString());
        mScanKeyList.put(137, KeyRemapLibrary.ScanCode.SCAN_CODE_F7.getString());
        mScanKeyList.put(138, KeyRemapLibrary.ScanCode.SCAN_CODE_F8.getString());
        mScanKeyList.put(139, KeyRemapLibrary.ScanCode.SCAN_CODE_F9.getString());
        mScanKeyList.put(140, KeyRemapLibrary.ScanCode.SCAN_CODE_F10.getString());
        mScanKeyList.put(141, KeyRemapLibrary.ScanCode.SCAN_CODE_F11.getString());
        mScanKeyList.put(142, KeyRemapLibrary.ScanCode.SCAN_CODE_F12.getString());
        mScanKeyList.put(164, KeyRemapLibrary.ScanCode.SCAN_CODE_VOLUME_MUTE.getString());
        mScanKeyList.put(165, KeyRemapLibrary.ScanCode.SCAN_CODE_INFO.getString());
        mScanKeyList.put(166, KeyRemapLibrary.ScanCode.SCAN_CODE_CHANNEL_UP.getString());
        mScanKeyList.put(167, KeyRemapLibrary.ScanCode.SCAN_CODE_CHANNEL_DOWN.getString());
        mScanKeyList.put(168, KeyRemapLibrary.ScanCode.SCAN_CODE_ZOOM_IN.getString());
        mScanKeyList.put(169, KeyRemapLibrary.ScanCode.SCAN_CODE_ZOOM_OUT.getString());
        mScanKeyList.put(170, KeyRemapLibrary.ScanCode.SCAN_CODE_TV.getString());
        mScanKeyList.put(171, KeyRemapLibrary.ScanCode.SCAN_CODE_WINDOW.getString());
        mScanKeyList.put(172, KeyRemapLibrary.ScanCode.SCAN_CODE_GUIDE.getString());
        mScanKeyList.put(173, KeyRemapLibrary.ScanCode.SCAN_CODE_DVR.getString());
        mScanKeyList.put(174, KeyRemapLibrary.ScanCode.SCAN_CODE_BOOKMARK.getString());
        mScanKeyList.put(175, KeyRemapLibrary.ScanCode.SCAN_CODE_CAPTIONS.getString());
        mScanKeyList.put(176, KeyRemapLibrary.ScanCode.SCAN_CODE_SETTINGS.getString());
        mScanKeyList.put(177, KeyRemapLibrary.ScanCode.SCAN_CODE_TV_POWER.getString());
        mScanKeyList.put(178, KeyRemapLibrary.ScanCode.SCAN_CODE_TV_INPUT.getString());
        mScanKeyList.put(179, KeyRemapLibrary.ScanCode.SCAN_CODE_STB_POWER.getString());
        mScanKeyList.put(180, KeyRemapLibrary.ScanCode.SCAN_CODE_STB_INPUT.getString());
        mScanKeyList.put(181, KeyRemapLibrary.ScanCode.SCAN_CODE_AVR_POWER.getString());
        mScanKeyList.put(182, KeyRemapLibrary.ScanCode.SCAN_CODE_AVR_INPUT.getString());
        mScanKeyList.put(183, KeyRemapLibrary.ScanCode.SCAN_CODE_PROG_RED.getString());
        mScanKeyList.put(184, KeyRemapLibrary.ScanCode.SCAN_CODE_PROG_GREEN.getString());
        mScanKeyList.put(185, KeyRemapLibrary.ScanCode.SCAN_CODE_PROG_YELLOW.getString());
        mScanKeyList.put(186, KeyRemapLibrary.ScanCode.SCAN_CODE_PROG_BLUE.getString());
        mScanKeyList.put(187, KeyRemapLibrary.ScanCode.SCAN_CODE_APP_SWITCH.getString());
        mScanKeyList.put(204, KeyRemapLibrary.ScanCode.SCAN_CODE_LANGUAGE_SWITCH.getString());
        mScanKeyList.put(206, KeyRemapLibrary.ScanCode.SCAN_CODE_3D_MODE.getString());
        mScanKeyList.put(207, KeyRemapLibrary.ScanCode.SCAN_CODE_CONTACTS.getString());
        mScanKeyList.put(208, KeyRemapLibrary.ScanCode.SCAN_CODE_CALENDAR.getString());
        mScanKeyList.put(209, KeyRemapLibrary.ScanCode.SCAN_CODE_MUSIC.getString());
        mScanKeyList.put(211, KeyRemapLibrary.ScanCode.SCAN_CODE_ZENKAKU_HANKAKU.getString());
        mScanKeyList.put(212, KeyRemapLibrary.ScanCode.SCAN_CODE_EISU.getString());
        mScanKeyList.put(213, KeyRemapLibrary.ScanCode.SCAN_CODE_MUHENKAN.getString());
        mScanKeyList.put(214, KeyRemapLibrary.ScanCode.SCAN_CODE_HENKAN.getString());
        mScanKeyList.put(215, KeyRemapLibrary.ScanCode.SCAN_CODE_KATAKANA_HIRAGANA.getString());
        mScanKeyList.put(216, KeyRemapLibrary.ScanCode.SCAN_CODE_YEN.getString());
        mScanKeyList.put(217, KeyRemapLibrary.ScanCode.SCAN_CODE_RO.getString());
        mScanKeyList.put(218, KeyRemapLibrary.ScanCode.SCAN_CODE_KANA.getString());
        mScanKeyList.put(219, KeyRemapLibrary.ScanCode.SCAN_CODE_ASSIST.getString());
        mScanKeyList.put(220, KeyRemapLibrary.ScanCode.SCAN_CODE_BRIGHTNESS_DOWN.getString());
        mScanKeyList.put(221, KeyRemapLibrary.ScanCode.SCAN_CODE_BRIGHTNESS_UP.getString());
        // The two extended entries take their key and string from the nested enum, not from
        // literals. Their keys, 501 and 502, lie far above the 0 to 221 block, so both must be
        // looked up exactly.
        mScanKeyList.put(KeyCode.KEYCODE_TRIGGER_ALL.getIndex(), KeyCode.KEYCODE_TRIGGER_ALL.getScanCode());
        mScanKeyList.put(KeyCode.KEYCODE_TRIGGER_BARCODE.getIndex(), KeyCode.KEYCODE_TRIGGER_BARCODE.getScanCode());
    }

    /**
     * キーコード保持用構造体
     */
    enum KeyCode {

        // 【キーコード】独自拡張
        KEYCODE_TRIGGER_ALL(501, KeyRemapLibrary.ScanCode.SCAN_CODE_TRIGGER_ALL.getString()),
        /**
         * Each constant pairs an integer index, which serves as the key code callers pass, with
         * the matching scan string read from the library when the enum is initialised.
         */
        KEYCODE_TRIGGER_BARCODE(502, KeyRemapLibrary.ScanCode.SCAN_CODE_TRIGGER_BARCODE.getString());



        /** インデックス
         *  キーコードとして利用する。
         */
        private final int m_index;
        /** スキャンコード */
        private final String m_scanCode;

        /**
         * Stores the pair unchanged; neither value is checked against the other tables.
         */
        private KeyCode(int index, String scanCode) {
            m_index = index;
            m_scanCode = scanCode;
        }

        /**
         * Used only as the key under which the constant is put into the scan table.
         */
        public int getIndex() {
            return m_index;
        }

        /**
         * Used as the scan-table value, so getUserDefineKey can map the library's string back to
         * 501 or 502.
         */
        public String getScanCode() {
            return m_scanCode;
        }
    }
}
