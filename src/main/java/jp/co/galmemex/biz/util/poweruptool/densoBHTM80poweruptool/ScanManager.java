/*
 * Wraps the barcode SDK for the app: initBarcodeManager asks the SDK for a BarcodeManager, and
 * onBarcodeManagerCreated, the callback that receives it, takes the first scanner, registers this
 * object for data, records the symbology enable flags, sets a momentary trigger and claims the
 * scanner. startScanBarcode (single read) or startScanBarcodeContinuous (repeated reads) presses
 * the software trigger, and each read event arrives in onBarcodeDataReceived. There the reads are
 * stored for getLastReadData, filtered for repeats and passed to a BizBarcodeManagerListener in
 * continuous mode only, and then OnScanListener.onFinished is called. setBarcodeEnabled,
 * isBarcodeEnabled and restoreSettings change symbologies by closing and claiming the scanner
 * again, and disposeScanBarcode releases everything. The inner LogClass writes an optional file
 * log whose switches come from an ini file in the app's Documents directory.
 */
package jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.util.Pair;

import com.mellerix.bhtsdk.barcode.BarcodeDataReceivedEvent;
import com.mellerix.bhtsdk.barcode.BarcodeException;
import com.mellerix.bhtsdk.barcode.BarcodeManager;
import com.mellerix.bhtsdk.barcode.BarcodeScanner;
import com.mellerix.bhtsdk.barcode.BarcodeScannerSettings;
import com.mellerix.bhtsdk.barcode.DecodeSettings;
import com.mellerix.bhtsdk.barcode.OCRDataReceivedEvent;
import com.mellerix.bhtsdk.barcode.ScanSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScanManager implements  BarcodeManager.BarcodeManagerListener,

        BarcodeScanner.BarcodeDataListener, BarcodeScanner.OCRDataListener
{

    //スキャン種別 0:単発読み取り 1:連続読み取り
    private int m_scantype;
    /**
     * Time in milliseconds when continuous mode last passed a read to the listener; 0 after
     * startScanBarcode or stopScanBarcode, so the next read is past any interval.
     */
    private long m_lastReadTime;
    /**
     * Raw bytes of the last read passed on in continuous mode, compared with Arrays.equals; reset
     * to an empty array so a new read counts as different unless its raw data is also empty.
     */
    private byte[]  m_oldrawData;
    /**
     * Repeat interval for identical reads in units of 100 ms: -1 passes every read, 0 never passes
     * the same code twice in a row, and a positive value waits that long. It starts at -1.
     */
    private int m_sameInterval;

    /**
     * Receives reads that continuous mode passes on; while null, reads are still stored in m_data
     * but go nowhere else.
     */
    private BizBarcodeManagerListener  m_listener=null;
    /**
     * Set by initBarcodeManager and read in onBarcodeManagerCreated, so it must hold its value
     * before the SDK calls back.
     */
    private boolean m_enableOCR=false;
    /**
     * Pairs of (type id, raw bytes) added by onBarcodeDataReceived. startScanBarcode sets it to
     * null. Continuous scans never clear it, so it keeps growing across their events.
     */
    private ArrayList<Pair<Integer, byte[]>> m_data;

    private BarcodeManager m_barcodeManager;
    private BarcodeScanner m_barcodeScanner;
    private Context m_ctx;

    /**
     * Both snapshots are static, so they are shared by all instances and replaced on every
     * onBarcodeManagerCreated; saveSettings is what restoreSettings copies back.
     */
    private static BarcodeScannerSettings localSettings;
    private static BarcodeScannerSettings saveSettings;

    /**
     * Called at the end of every data event that is not skipped, so it must be set before the
     * first scan.
     */
    private OnScanListener m_finishListener=null;
    public interface OnScanListener extends EventListener {
        void onFinished();
    }

    /**
     * Null while the log is closed; every WriteLog method checks it, so logging calls are harmless
     * after LogClose.
     */
    LogClass mLogClass=null;
    /**
     * Makes single-read mode ignore every second event: a processed single-read event sets it, and
     * the next event only clears it and returns. initFirstCallBack clears it, and startScanBarcode
     * does not.
     */
    private AtomicBoolean m_isFirstCallBack = new AtomicBoolean(false);

    /**
     * Touches no SDK object; it only opens the file log, so initBarcodeManager must follow before
     * any scan method does anything.
     */
    public ScanManager(Context ctx ) {

        m_ctx=ctx;

        m_barcodeManager=null;
        m_barcodeScanner=null;
        m_finishListener=null;
        m_lastReadTime=0;
        m_sameInterval=-1;

        LogOpen();

    }

    public void setBizBarcodeManagerListener( BizBarcodeManagerListener l){
        m_listener=l;
    }

    public void setScanListener(OnScanListener listener) {
        m_finishListener=listener;
    }


    /**
     * バーコードマネージャーインスタンス作成完了通知
     */
    @Override
    public void onBarcodeManagerCreated(BarcodeManager barcodeManager) {
        WriteLogD("DensoBHTM80","onBarcodeManagerCreated");

        List<BarcodeScanner> scanners = null;

        // The manager is stored before scanners are fetched, and it is put back to null on failure
        // so the start methods see no setup.
        this.m_barcodeManager = barcodeManager;
        try {
            scanners = this.m_barcodeManager.getBarcodeScanners();
        } catch (BarcodeException e) {
            e.printStackTrace();
            scanners = null;
            this.m_barcodeManager = null;
            WriteLogE("DensoBHTM80","onBarcodeManagerCreated get scanners error");
            // The SDK error code goes into the message; the RuntimeException leaves the SDK
            // callback.
            throw new RuntimeException("バーコードスキャナのセットアップ時にエラーが発生しました。[" + e.getErrorCode().toString() + "]");
        }

        // Only the first scanner in the list is used.
        if(scanners.size()>0) {
            //バーコードスキャナー保持
            this.m_barcodeScanner = scanners.get(0);
            // A restart brings a new scanner: the symbology map binds to it at its next use.
            Barcode.dispose();
        }

        WriteLogD("DensoBHTM80","onBarcodeManagerCreated scan setup");

        // データリスナを登録
        try {
            // Listeners are registered before claim; the OCR listener is added only when OCR was
            // requested in initBarcodeManager.
            this.m_barcodeScanner.addDataListener(this);
            if(this.m_enableOCR)
                this.m_barcodeScanner.addOCRDataListener(this);
        } catch (BarcodeException e) {
            WriteLogE("DensoBHTM80","onBarcodeManagerCreated scan setup error");
            throw new RuntimeException("バーコードスキャナのセットアップ時にエラーが発生しました。[" + e.getErrorCode().toString() + "]");
        }

        // スキャナパラメータ設定
        WriteLogD("DensoBHTM80","onBarcodeManagerCreated scanner settings");
        // The settings are read, changed here and written back with setSettings before claim, so
        // the claimed scanner runs with them.
        BarcodeScannerSettings settings = this.m_barcodeScanner.getSettings();

        //バーコード種別の有効状態を保存する
        localSettings = new BarcodeScannerSettings();
        saveSettings = new BarcodeScannerSettings();

        //有効状態をコピーする
        copyBarcodeEnabled(settings,localSettings);
        copyBarcodeEnabled(settings,saveSettings);

        // トリガー方式をモーメンタリに設定
        settings.scan.triggerMode = ScanSettings.TriggerMode.MOMENTARY;

        // Point scan mode and the OCR symbology are turned on together, and only when OCR was
        // requested.
        if(this.m_enableOCR){
            //OCR有効の場合、
            WriteLogD("DensoBHTM80","onBarcodeManagerCreated scanner settings enabled OCR");
            settings.decode.pointScanMode = DecodeSettings.PointScanMode.ENABLED;
            settings.decode.symbologies.ocr.enabled = true;
        }

        // スキャナパラメータ設定をセット
        this.m_barcodeScanner.setSettings(settings);

        try {
            WriteLogI("DensoBHTM80","onBarcodeManagerCreated scanner claim");
            // Claiming gives this app exclusive use of the scanner; a failure aborts setup with a
            // RuntimeException.
            this.m_barcodeScanner.claim();

        } catch (BarcodeException e) {
            WriteLogE("DensoBHTM80","onBarcodeManagerCreated scanner claim error - " + e.getErrorCode().toString());
            // A missing OCR licence gets its own message only when OCR was requested; every other
            // error gets the general setup message.
            if(this.m_enableOCR && e.getErrorCode().equals(BarcodeException.ErrorCode.OCR_NOT_LICENSED))
                // OCRライセンス無効
                throw new RuntimeException("OCRライセンスが有効ではありません。[" + e.getErrorCode().toString() + "]" );
            // 排他制御時にエラーが発生
            throw new RuntimeException("バーコードスキャナのセットアップ時にエラーが発生しました。[" + e.getErrorCode().toString() + "]");
        }
        WriteLogD("DensoBHTM80","onBarcodeManagerCreated finish");
    }

    /**
     * バーコード読み取り結果通知
     */
    @Override
    public void onBarcodeDataReceived(BarcodeDataReceivedEvent event) {


        List<BarcodeDataReceivedEvent.BarcodeData> list;
        String sym;
        String sdata;
        byte[] rdata;

        WriteLogD("DensoBHTM80","onBarcodeDataReceived");

        // Trace in single mode: event 1 is processed and sets the flag, event 2 hits this branch
        // and clears it, event 3 is processed again. A skipped event also does not call
        // onFinished.
        if(m_isFirstCallBack.get()){
            m_isFirstCallBack.set(false);
            return;
        }

        // 単発読み取り
        if( m_scantype==0)
            m_isFirstCallBack.set(true);

        // Created lazily, so after startScanBarcode the list holds only what arrived since that
        // call.
        if(m_data==null){
            m_data=new ArrayList<Pair<Integer, byte[]>> ();
        }


        list = event.getBarcodeData();

        // Read once per event, so every entry of one event is checked against the same time.
        long now = System.currentTimeMillis();

        for(BarcodeDataReceivedEvent.BarcodeData obj : list){
            WriteLogD("DensoBHTM80","onBarcodeDataReceived loop");
            sym = obj.getSymbologyDenso();
            sdata = obj.getData();
            rdata = obj.getRawData();
            obj.getCharset();

            // Letters missing from the table give -1, and that value is stored as it is.
            int barcodetype=convertAimToBarcodeType(sym);

            boolean f_gs1_composite=false;
            // An event with exactly two entries is taken as one GS1 Composite read. Any other
            // count is handled entry by entry with its own converted type.
            if (list.size() == 2)
                f_gs1_composite=true;

            // The linear part comes first and the 2D part after it: raw lengths 12 and 30 give a
            // 42-byte array with the 2D bytes starting at offset 12, and the strings are
            // concatenated in the same order.
            if(f_gs1_composite) {
                // 複数回のイベントに分けて渡されたGS1 Compositeバーコードを1つに戻す
                Log.d("Gs1 Composite", "Convert To Gs1 Composite Symbol");
                BarcodeDataReceivedEvent.BarcodeData linear = list.get(0);
                BarcodeDataReceivedEvent.BarcodeData twoD = list.get(1);
                byte[] linearRawData = linear.getRawData();
                byte[] twoDRawData = twoD.getRawData();

                rdata = new byte[linearRawData.length + twoDRawData.length];
                sdata = linear.getData() + twoD.getData();

                System.arraycopy(linearRawData, 0, rdata, 0, linearRawData.length);
                System.arraycopy(twoDRawData, 0, rdata, linearRawData.length, twoDRawData.length);

                // GS1 Composite
                barcodetype=Barcode.Symbol.GS1_COMPOSITE.getM_bizId();
            }
            WriteLogD("DensoBHTM80","onBarcodeDataReceived loop - " + "type="+String.valueOf(barcodetype) + " / data="+ sdata);
            Pair<Integer, byte[]>  data= new Pair<Integer, byte[]>(barcodetype, rdata);

            // Every read is stored whatever the scan type or the repeat filter; the filter below
            // only decides what reaches the listener.
            m_data.add(data);

            // 連続読み取り
            if( m_scantype==1){
                // Only continuous mode calls the listener; a single-mode read can be had only
                // through getLastReadData.
                boolean isSame = Arrays.equals(m_oldrawData, rdata);
                // With an interval of 5 (500 ms) and a read passed at 1000: the same code at 1300
                // is held back, the same code at 1500 passes, and a different code at 1100 passes
                // at once.
                if(m_sameInterval>0 && (now>=m_lastReadTime+m_sameInterval*100 || !isSame) ) {
                    //同じバーコード読み取り間隔処理を行う
                    //前回取得時から同じバーコードを読み取れる間隔を過ぎた場合は返す
                    //バーコードデータの種類が変わった場合も返す
                    WriteLogD("DensoBHTM80","onBarcodeDataReceived same 1");
                    m_lastReadTime = now;
                    m_oldrawData = rdata;
                    onBarcodeData(data);
                }else if(m_sameInterval==0 && !isSame){
                    //同じバーコード読み取り間隔が0の場合は、同じバーコードは返さない
                    //以前読み取っバーコードと違う場合は返す
                    WriteLogD("DensoBHTM80","onBarcodeDataReceived same 2");
                    m_lastReadTime = now;
                    m_oldrawData = rdata;
                    onBarcodeData(data);
                }else if(m_sameInterval==-1){
                    WriteLogD("DensoBHTM80","onBarcodeDataReceived same 3");
                    // -1の場合は、無限処理のためイベントを返す
                    m_lastReadTime = now;
                    m_oldrawData = rdata;
                    onBarcodeData(data);
                }
            }
            // GS1 Composite処理の場合は、ループを抜ける。それ以外は、すべての読み取りコードを渡す。
            if(f_gs1_composite) break;
        }


        // Called once per processed event after all entries, in both scan modes.
        m_finishListener.onFinished();
        WriteLogD("DensoBHTM80","onBarcodeDataReceived finish");
    }

    /**
     * OCR読み取り結果通知
     */
    @Override
    public void onOCRDataReceived(OCRDataReceivedEvent event) {

        // OCR results are not stored or forwarded; each entry only writes a fixed line to the
        // system log.
        for(OCRDataReceivedEvent.OCRData obj : event.getOCRData()){
            Log.i("DeviceControl", "onOCRDataReceived data = ...");
        }

    }

    /**
     * The one path to the app listener; being public, a caller can also hand in a pair directly.
     */
    public void onBarcodeData( Pair<Integer, byte[]>  data){

        //バーコートデータを受け渡す
        if(m_listener!=null) m_listener.onData(data);

    }

    /**
     * The pair is the type id (from convertAimToBarcodeType, or the GS1 Composite id) and the raw
     * bytes of the read.
     */
    public interface BizBarcodeManagerListener {
        void onData( Pair<Integer, byte[]>  data);
    }

    /***
     * バーコード初期化処理
     * BarcodeManagerを生成する
     */
    public boolean initBarcodeManager(int scanType, boolean ocrEnabled){

        WriteLogD("DensoBHTM80","initBarcodeManager + scantype="+String.valueOf(scanType) + " / ocrEnabled=" + ((ocrEnabled==true)?("t"):("f")));
        // Cleared so the first continuous read after setup counts as a new code.
        m_oldrawData=new byte[0];
        m_scantype=scanType;
        this.m_enableOCR = ocrEnabled;

        // バーコードマネージャのインスタンス作成
        try {
            WriteLogI("DensoBHTM80","initBarcodeManager create");
            // Setup continues in onBarcodeManagerCreated, which the SDK calls with this object as
            // the listener; the start methods do nothing while the manager and scanner fields are
            // null.
            BarcodeManager.create(this.m_ctx, this);

        } catch (BarcodeException e) {
            WriteLogE("DensoBHTM80","initBarcodeManager scanner init error - " + e.getErrorCode().toString());
            throw new RuntimeException("バーコードスキャナ初期化時にエラーが発生しました。[" + e.getErrorCode().toString() + "]");
        }

        WriteLogD("DensoBHTM80","initBarcodeManager finish");
        // Returns true whenever create did not throw; a failure shows up as a RuntimeException
        // instead.
        return true;
    }
    /**
     * 単発スキャン
     */
    public void startScanBarcode() {
        WriteLogD("DensoBHTM80","startScanBarcode");

        // Before setup finishes, or after disposeScanBarcode, the call returns without any action
        // or error.
        if(m_barcodeManager==null) return;
        if(m_barcodeScanner==null) return;

        // ソフトウェアトリガーONで読み取り開始.

        m_sameInterval=-1;
        // 単発読み取り
        m_scantype=0;

        m_lastReadTime=0;
        // getLastReadData returns null until the first event of this scan arrives.
        m_data=null;
        try {
            // A trigger error is only logged, so the caller cannot tell from this method that no
            // scan started.
            this.m_barcodeScanner.pressSoftwareTrigger(true);
        } catch (BarcodeException e) {
            WriteLogE("DensoBHTM80","startScanBarcode error - " + e.getErrorCode().toString());
            Log.e("ContentValues", "ErrorCode is "+e.getErrorCode(),e);
        }

        WriteLogD("DensoBHTM80","startScanBarcode finish");
    }

    /**
     * 最初のコールバックイベントの処理をスキップするフラグを初期化する
     */
    public  void initFirstCallBack(){
        // Call it before a new single read if an earlier single read may have left the skip flag
        // set, or that read's first event is dropped.
        m_isFirstCallBack.set(false);
    }
    /**
     * 連続スキャン
     * @param sameInterval　同じバーコードを読み取り間隔 100msec単位
     */
    public void startScanBarcodeContinuous(int sameInterval) {
        WriteLogD("DensoBHTM80","startScanBarcodeContinuous / sameInterval=" + String.valueOf(sameInterval));

        if(m_barcodeManager==null) return;
        if(m_barcodeScanner==null) return;

        // Repeat state (m_lastReadTime, m_oldrawData) and m_data are not reset here;
        // stopScanBarcode resets the repeat state so the next continuous scan starts fresh.
        m_sameInterval=sameInterval;
        // 連続読み取り
        m_scantype=1;

        try {
            this.m_barcodeScanner.pressSoftwareTrigger(true);
        } catch (BarcodeException e) {
            WriteLogE("DensoBHTM80","startScanBarcodeContinuous error - " + e.getErrorCode().toString());
            Log.e("ContentValues", "ErrorCode is "+e.getErrorCode(),e);
        }

        WriteLogD("DensoBHTM80","startScanBarcodeContinuous finish");
    }


    public void ResetTrigger() {
        //Offして、Onする。

        WriteLogD("DensoBHTM80","ResetTrigger");

        try {
            // The trigger mode is momentary, so releasing and pressing again restarts the read.
            this.m_barcodeScanner.pressSoftwareTrigger(false);
            this.m_barcodeScanner.pressSoftwareTrigger(true);
        } catch (BarcodeException e) {
            WriteLogE("DensoBHTM80","ResetTrigger error - " + e.getErrorCode().toString());
            Log.e("ContentValues", "ErrorCode is "+e.getErrorCode(),e);
        }
        WriteLogD("DensoBHTM80","ResetTrigger finish");
        return;
    }

    /**
     * バーコード読み取り終了
     */
    public void stopScanBarcode(){
        WriteLogD("DensoBHTM80","stopScanBarcode");

        // 連続読み取り
        m_scantype=1;
        m_sameInterval=-1;
        m_lastReadTime=0;
        m_oldrawData=new byte[0];

        if(this.m_barcodeScanner!=null) {
            try {
                this.m_barcodeScanner.pressSoftwareTrigger(false);
            } catch (BarcodeException e) {
                WriteLogE("DensoBHTM80","stopScanBarcode error - " + e.getErrorCode().toString());
                Log.e("ContentValues", "ErrorCode is " + e.getErrorCode(), e);
            }
        }
        WriteLogD("DensoBHTM80","stopScanBarcode finish");

    }

    public void closeScanBarcode(){
        WriteLogD("DensoBHTM80","closeScanBarcode");

        if(this.m_barcodeScanner!=null) {
            try {

                // Releases the claim taken in onBarcodeManagerCreated; openScanBarcode takes it
                // again.
                this.m_barcodeScanner.close();
            } catch (BarcodeException e) {
                WriteLogE("DensoBHTM80","closeScanBarcode error - " + e.getErrorCode().toString());
                Log.e("ContentValues", "ErrorCode is "+e.getErrorCode(),e);

            }
        }
        WriteLogD("DensoBHTM80","closeScanBarcode finish");
    }

    public void openScanBarcode(){
        WriteLogD("DensoBHTM80","openScanBarcode");

        if(this.m_barcodeScanner!=null) {
            try {

                this.m_barcodeScanner.claim();
            } catch (BarcodeException e) {
                WriteLogE("DensoBHTM80","openScanBarcode error - " + e.getErrorCode().toString());
                Log.e("ContentValues", "ErrorCode is "+e.getErrorCode(),e);

             }
        }
        WriteLogD("DensoBHTM80","openScanBarcode finish");
    }
    /**
     * terminate BarcodeManager
     */
    public void disposeScanBarcode() {
        WriteLogD("DensoBHTM80","disposeScanBarcode");


        if(this.m_barcodeScanner!=null) {
            try {
                // The data listener is removed before destroy so no further reads come back to
                // this object.
                this.m_barcodeScanner.removeDataListener(this);
                this.m_barcodeScanner.destroy();
            } catch (BarcodeException e) {
                WriteLogE("DensoBHTM80","disposeScanBarcode error - " + e.getErrorCode().toString());
                Log.e("ContentValues", "ErrorCode is "+e.getErrorCode(),e);
            }
            // Nulling both fields makes the start methods return early from here on.
            this.m_barcodeScanner = null;
        }

        if(this.m_barcodeManager!=null) {
            this.m_barcodeManager.destroy();
            this.m_barcodeManager = null;
        }

        // The symbology map is dropped together with the scanner it was bound to.
        Barcode.dispose();
        WriteLogD("DensoBHTM80","disposeScanBarcode finish");

        // Closed last so the dispose steps above still reach the log file.
        LogClose();

    }


    /***
     * ocrファイル設定
     * @param filepath 外部ストレージからの相対パス
     */
    public void setSettingsFile( String filepath){
        WriteLogD("DensoBHTM80","setSettingsFile filepath=" + filepath);

        // The path is taken relative to the external storage root; a missing file throws before
        // the SDK is called.
        File settingsFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + filepath);
        if(!settingsFile.exists()){
            WriteLogE("DensoBHTM80","disposeScanBarcode filenotfound");
             throw new RuntimeException("ファイルが見つかりません");
        }

        try {
            this.m_barcodeScanner.selectOCRProfile(settingsFile.getAbsolutePath());
        } catch (BarcodeException e) {
            WriteLogE("DensoBHTM80","disposeScanBarcode error - " + e.getErrorCode().toString());
            throw new RuntimeException("OCR設定時にエラーが発生しました。[" + e.getErrorCode().toString() + "]");
        }
        WriteLogD("DensoBHTM80","setSettingsFile finish");
    }

    /**
     * 有効化
     * スキャナを一度closeしてclaimし直す
     */
    public boolean setBarcodeEnabled(int type, boolean isEnabled) {

        WriteLogD("DensoBHTM80","setBarcodeEnabled type="+String.valueOf(type) +" / enabled=" + ((isEnabled==true)?("t"):("f")) );

        // Types that are not keys of the map return false with nothing changed.
        HashMap<Integer, Barcode.IBarcodeController> barcodeMap = Barcode.getBarcodeMap(this.m_barcodeScanner);

        if(!barcodeMap.containsKey(type))  return false;

        // Kept so a BarcodeException can put the symbology back the way it was.
        boolean wasEnabled = barcodeMap.get(type).isBarcodeEnabled(type);
        try {
            barcodeMap.get(type).setBarcodeEnabled(type, isEnabled);
            /*
             * いったんcloseして、再度claim()することでflushするっぽい
             */
            this.m_barcodeScanner.close();
            this.m_barcodeScanner.claim();

        } catch (BarcodeException e) {
            // The scanner refused the setting when claimed again (OCR without its licence, for
            // example): the setting is put back, the scanner claimed again and ERR003 thrown.
            e.printStackTrace();
            try {
                barcodeMap.get(type).setBarcodeEnabled(type, wasEnabled);
                this.m_barcodeScanner.claim();
            } catch (BarcodeException ee) {
                // If the second claim also fails, the SDK's own message is thrown instead of
                // ERR003.
                throw new RuntimeException(ee.getMessage());
            }
            // The message comes from the app's string resources.
            throw new RuntimeException(m_ctx.getString(jp.co.galmemex.biz.util.poweruptool.R.string.ERR003));
        } catch (IllegalArgumentException e) {
            // The setting is put back to enabled and the scanner claimed again. RuntimeException
            // is still thrown with the ERR003 text.
            e.printStackTrace();
            try {
                barcodeMap.get(type).setBarcodeEnabled(type, true);
                this.m_barcodeScanner.claim();
            } catch (BarcodeException ee) {
                throw new RuntimeException(ee.getMessage());
            }
            throw new RuntimeException(m_ctx.getString(jp.co.galmemex.biz.util.poweruptool.R.string.ERR003));
        }
        WriteLogD("DensoBHTM80","setBarcodeEnabled finish");
        return true;
    }

    /**
     * 有効状態取得
     */
    public boolean isBarcodeEnabled(int type) {

        WriteLogD("DensoBHTM80","isBarcodeEnabled type="+String.valueOf(type));

        HashMap<Integer, Barcode.IBarcodeController> barcodeMap;


        // False here means either disabled or a type the map does not know.
        barcodeMap = Barcode.getBarcodeMap(this.m_barcodeScanner);

        if(!barcodeMap.containsKey(type))  return false;

        boolean isEnabled = barcodeMap.get(type).isBarcodeEnabled(type);

        WriteLogD("DensoBHTM80","isBarcodeEnabled finish return="+((isEnabled)?"t":"f") );

        return isEnabled;
    }

    public void restoreSettings(){
        /*
         * 保存しておいたバーコード種別の有効状態（OCR含む）を戻す
         */
        BarcodeScannerSettings settings = this.m_barcodeScanner.getSettings();

        try {
            // The scanner is closed before setSettings and claimed after it, the same close/claim
            // pair setBarcodeEnabled uses; errors are only printed.
            this.m_barcodeScanner.close();
            copyBarcodeEnabled(saveSettings, settings);
            this.m_barcodeScanner.setSettings(settings);
            this.m_barcodeScanner.claim();
        } catch (BarcodeException e) {
            e.printStackTrace();
        }
    }

    /**
     * バーコードの有効 / 無効設定をsrcからdestへコピーする
     */
    private static void copyBarcodeEnabled(BarcodeScannerSettings src, BarcodeScannerSettings dest){

        // Copies only the enabled flag of each listed symbology, OCR included; every other field
        // of dest stays as it was.
        dest.decode.symbologies.ean13UpcA.enabled=src.decode.symbologies.ean13UpcA.enabled;
        dest.decode.symbologies.upcE.enabled=src.decode.symbologies.upcE.enabled;
        dest.decode.symbologies.ean8.enabled=src.decode.symbologies.ean8.enabled;
        dest.decode.symbologies.aztecCode.enabled=src.decode.symbologies.aztecCode.enabled;
        dest.decode.symbologies.iqrCode.enabled=src.decode.symbologies.iqrCode.enabled;
        dest.decode.symbologies.stf.enabled=src.decode.symbologies.stf.enabled;
        dest.decode.symbologies.itf.enabled=src.decode.symbologies.itf.enabled;
        dest.decode.symbologies.code128.enabled=src.decode.symbologies.code128.enabled;
        dest.decode.symbologies.code93.enabled=src.decode.symbologies.code93.enabled;
        dest.decode.symbologies.code39.enabled=src.decode.symbologies.code39.enabled;
        dest.decode.symbologies.codabar.enabled=src.decode.symbologies.codabar.enabled;
        dest.decode.symbologies.msi.enabled=src.decode.symbologies.msi.enabled;
        dest.decode.symbologies.qrCode.enabled=src.decode.symbologies.qrCode.enabled;
        dest.decode.symbologies.microQr.enabled=src.decode.symbologies.microQr.enabled;
        dest.decode.symbologies.gs1DataBar.enabled=src.decode.symbologies.gs1DataBar.enabled;
        dest.decode.symbologies.gs1DataBarLimited.enabled=src.decode.symbologies.gs1DataBarLimited.enabled;
        dest.decode.symbologies.gs1DataBarExpanded.enabled=src.decode.symbologies.gs1DataBarExpanded.enabled;
        dest.decode.symbologies.gs1Composite.enabled=src.decode.symbologies.gs1Composite.enabled;
        dest.decode.symbologies.maxiCode.enabled=src.decode.symbologies.maxiCode.enabled;
        dest.decode.symbologies.pdf417.enabled=src.decode.symbologies.pdf417.enabled;
        dest.decode.symbologies.microPdf417.enabled=src.decode.symbologies.microPdf417.enabled;
        dest.decode.symbologies.dataMatrix.enabled=src.decode.symbologies.dataMatrix.enabled;
        dest.decode.symbologies.ocr.enabled=src.decode.symbologies.ocr.enabled;

    }

    public void debugWriteSymbologies(){
        // These ids are the same twenty that convertAimToBarcodeType returns; the effect of the
        // loop is the log lines that isBarcodeEnabled writes.
        final int[] types  = {1,2,3,5,7,8,9,11,12,13,14,16,17,18,19,23,24,25,26,28};

        for(int t: types){
            if(isBarcodeEnabled(t)) {
                isBarcodeEnabled(t);

            }
        }
    }

    /**
     * onBarcodeDataReceivedイベント処理で取得したバーコード情報を取得する
     */
    public ArrayList<Pair<Integer, byte[]> >  getLastReadData(){
        // The field itself is returned, so later events change what the caller holds.
        return m_data;
    }

    public final static String XNAVIS = "X-N.*";


    /**
     * AIM CODE から BarcodeType に変換する
     */
    public static int convertAimToBarcodeType(String aim) {
        // Exact, case-sensitive match of a single letter; the ids are not in letter order (O gives
        // 28, P gives 16), and anything unmatched returns -1.
        int type = -1;

        if (aim.equals("A")) type = 1;
        else if (aim.equals("B")) type = 2;
        else if (aim.equals("C")) type = 3;
        else if (aim.equals("J")) type = 5;
        else if (aim.equals("G")) type = 7;
        else if (aim.equals("H")) type = 8;
        else if (aim.equals("I")) type = 9;
        else if (aim.equals("K")) type = 11;
        else if (aim.equals("L")) type = 12;
        else if (aim.equals("M")) type = 13;
        else if (aim.equals("N")) type = 14;
        else if (aim.equals("O")) type = 28;
        else if (aim.equals("P")) type = 16;
        else if (aim.equals("Q")) type = 17;
        else if (aim.equals("R")) type = 18;
        else if (aim.equals("S")) type = 19;
        else if (aim.equals("W")) type = 23;
        else if (aim.equals("X")) type = 24;
        else if (aim.equals("Y")) type = 25;
        else if (aim.equals("Z")) type = 26;

        return type;
   }

//---------------------------------------------------
//記録
//---------------------------------------------------
    synchronized private void LogOpen() {
        // Closing first stops a reopen from leaving a writer open; the LogClass constructor reads
        // the ini file and its LogOpen creates the file.
        LogClose();
        mLogClass = new LogClass(m_ctx);
        mLogClass.LogOpen();

    }

    synchronized private void LogClose()
    {
        // These methods synchronize on the ScanManager, so a write cannot run while the log is
        // being closed.
        if( mLogClass == null )
            return;

        mLogClass.LogClose();
        mLogClass = null;
    }

    /**
     * Each WriteLog method writes its level letter in front of the line; nothing is written when
     * the log is closed or the ini file left logging off.
     */
    synchronized void WriteLogW(String title, String msg )
    {
        if( mLogClass != null )
        {
            mLogClass.LogWrite("W", title, msg );
        }
        return;
    }

    synchronized void WriteLogD(String title, String msg )
    {
        if( mLogClass != null )
        {
            mLogClass.LogWrite("D", title, msg );
        }
    }

    synchronized void WriteLogE(String title, String msg )
    {
        if( mLogClass != null )
        {
            mLogClass.LogWrite("E", title, msg );
        }
    }

    synchronized void WriteLogF(String title, String msg )
    {
        if( mLogClass != null )
        {
            mLogClass.LogWrite("F", title, msg );
        }
    }

    synchronized void WriteLogI(String title, String msg )
    {
        if( mLogClass != null )
        {
            mLogClass.LogWrite("I", title, msg );
        }
    }

    synchronized void WriteLogV(String title, String msg )
    {
        if( mLogClass != null )
        {
            mLogClass.LogWrite("V", title, msg );
        }
    }

//---------------------------------------------------
//Log
//---------------------------------------------------
    class LogClass {
        /**
         * Settings file in the app's Documents directory; each line is a key from below followed
         * directly by its value, with the key starting at the first character.
         */
        private static final String LOG_SETTINGS_FILE_NAME = "/DeviceControlExtensionDensoBHTM80.ini";
        private static final String KEY_ENABLE_EXTENSION_LOG = "DeviceControlExtensionLog:";
        private static final String KEY_MAX_LOGFILE_COUNT = "LogFileCountMax:";                             // ログファイル数の上限
        private static final String KEY_SDK_LOGLEVEL = "SdkLogLevel:";
        private static final String KEY_SDK_LOGOUTPUT = "SdkLogOutput:";
        private static final boolean ENABLE_EXTENSION_LOG_DEFAULT = false;                            // ログフラグの初期値
        /**
         * Used when the ini file is missing or its line is not a number.
         */
        private static final int MAX_LOGFILE_COUNT_DEFAULT = 20;                                            // ログファイル数の上限のデフォルト値
        private static final int SDK_LOGLEVEL_DEFAULT = 2;
        private static final int SDK_LOGOUTPUT_DEFAULT = 1;

        /**
         * Null whenever logging is off or the file could not be opened; LogWrite returns at once
         * then.
         */
        private FileWriter mLogWritter;
        Context mCtx;
        private LogFileFilter mLogFileFilter = new LogFileFilter(); // ログファイルのフィルタ定義

        boolean enableExtensionLog = ENABLE_EXTENSION_LOG_DEFAULT; //記録機能有効化
        int maxLogFileCount = MAX_LOGFILE_COUNT_DEFAULT; //記録ファイル保持数
        int sdkLogLevel = SDK_LOGLEVEL_DEFAULT; //記録ログレベル
        int sdkLogOutput = SDK_LOGOUTPUT_DEFAULT; //記録出力先

        class LogFileFilter implements FilenameFilter {
            @Override
            public boolean accept(File dir, String filename) {
                // The name must be "log_", 8 digits, "_", 6 digits, "_", 1 to 3 digits and ".log";
                // only regular files are accepted.
                String filter_regex = "log_[0-9]{8}_[0-9]{6}_[0-9]{1,3}.log"; //log_yyyymmdd_hhnnss_mmm形式
                if (filename.matches(filter_regex)) {
                    File f = new File(dir.getAbsolutePath() + "/" + filename);
                    return f.isFile();
                }
                return false;
            }
        }

        public LogClass(Context mCtx) {
            this.mCtx = mCtx;
            Init();
        }

        /**
         * Reset runs first, so a missing ini file leaves every value at its default, logging off.
         */
        private void Init() {
            /// ログの設定値読み込み
            File doc = ScanManager.this.m_ctx.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            String log_setting_file_name = doc.getAbsolutePath() + LOG_SETTINGS_FILE_NAME;
            Log.i("DeviceControl", "Log - " + log_setting_file_name);

            File file = new File(log_setting_file_name);
            String line;

            Reset();

            // 記録設定ファイルが存在しない場合は記録処理をしない
            if (file.exists() == false) {
                return;
            }

            String data;
            boolean isEnabled;
            try (BufferedReader br = new BufferedReader(new FileReader(log_setting_file_name))) {
                while ((line = br.readLine()) != null) {
                    int index;

                    // 記録有効設定
                    index = line.indexOf(KEY_ENABLE_EXTENSION_LOG);
                    // A nonzero integer turns logging on and 0 turns it off; a non-number turns it
                    // on only when it is "true" in any case, and otherwise leaves it unchanged.
                    if (index == 0) {
                        data = line.substring(KEY_ENABLE_EXTENSION_LOG.length());
                        try {
                            isEnabled = (Integer.parseInt(data) != 0);
                            enableExtensionLog = isEnabled;
                        } catch (NumberFormatException e) {
                            if (0 == data.compareToIgnoreCase("true")) {
                                enableExtensionLog = true;
                            }
                        }
                        continue;
                    }

                    // 最大記録ログファイル数
                    index = line.indexOf(KEY_MAX_LOGFILE_COUNT);
                    if (index == 0) {
                        data = line.substring(KEY_MAX_LOGFILE_COUNT.length());
                        try {
                            // Any integer is taken here, negative ones too; DeleteLogFile clamps
                            // the count at 0.
                            int log_max = Integer.parseInt(data);
                            maxLogFileCount = log_max;
                        } catch (NumberFormatException e) {
                            // 数値でない場合は現在値のまま
                        }
                        continue;
                    }

                    // SDK記録ログレベル
                    index = line.indexOf(KEY_SDK_LOGLEVEL);
                    if (index == 0) {
                        data = line.substring(KEY_SDK_LOGLEVEL.length());
                        try {
                            sdkLogLevel = Integer.parseInt(data);

                            // Clamped to 0..3, so 7 becomes 3 and -1 becomes 0.
                            if (sdkLogLevel < 0) {
                                sdkLogLevel = 0;
                            } else if (sdkLogLevel > 3) {
                                sdkLogLevel = 3;
                            }

                        } catch (NumberFormatException e) {
                            // 数値でない場合は現在値のまま
                        }
                        continue;
                    }

                    // SDK記録出力先
                    index = line.indexOf(KEY_SDK_LOGOUTPUT);
                    if (index == 0) {
                        data = line.substring(KEY_SDK_LOGOUTPUT.length());
                        try {
                            sdkLogOutput = Integer.parseInt(data);

                            // Clamped to 0..2.
                            if (sdkLogOutput < 0) {
                                sdkLogOutput = 0;
                            } else if (sdkLogOutput > 2) {
                                sdkLogOutput = 2;
                            }

                        } catch (NumberFormatException e) {
                            // 数値でない場合は現在値のまま
                        }
                        continue;
                    }
                }
            } catch (FileNotFoundException e) {
                // Read errors are only printed; the values read up to that point stay in place.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private void Reset() {
            enableExtensionLog = ENABLE_EXTENSION_LOG_DEFAULT;
            maxLogFileCount = MAX_LOGFILE_COUNT_DEFAULT;
            sdkLogLevel = SDK_LOGLEVEL_DEFAULT;
            sdkLogOutput = SDK_LOGOUTPUT_DEFAULT;
        }

        // ログファイルの削除処理
        // ファイル数が上限を超える場合、ファイル名の日時の古い順にファイルを削除していく。
        private void DeleteLogFile() {
            File doc = mCtx.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            String dir_name = doc.getAbsolutePath() + "/logs";
            File dir = new File(dir_name);

            // Only the "logs" directory is pruned; a fallback directory chosen by LogOpen is not.
            if (dir.isDirectory() == false) {
                return;
            }

            String[] logfile_name = dir.list(mLogFileFilter); // filterを使うとフィルター条件に一致するファイル一覧が取得される

            int max_log = maxLogFileCount;
            if( enableExtensionLog == true ) {
                // Trace with the default 20, logging on and 25 files: max_log becomes 19, 25 - 19
                // = 6 oldest files go, and the new file makes 20.
                max_log--; // 今から作成するファイル分の枠を空けておく
            }

            if (max_log < 0) {
                max_log = 0;
            }

            if (logfile_name.length <= max_log) {
                return; // ファイルが多くないので何も処理なし
            }

            ArrayList<String> files = new ArrayList<>();
            for (String name : logfile_name) {
                files.add(name);
            }

            // ファイル名の日時で並べ、古いファイルから削除する
            Collections.sort(files, (o1, o2) -> {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
                Date d1;
                Date d2;

                try {
                    d1 = sdf.parse(o1.substring(4, o1.indexOf('.')));

                    d2 = sdf.parse(o2.substring(4, o2.indexOf('.')));
                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0;
                }
                return Long.compare(d1.getTime(), d2.getTime());
            });

            // The list is sorted oldest first, so the first size - max_log entries are the ones
            // removed; delete results are not checked.
            for (int i = 0; i < files.size() - max_log; ++i) {
                File delLog = new File(dir_name + "/" + files.get(i));
                delLog.delete();
            }

        }


        // 記録開始
        // logs　フォルダにlog_yyyyMMdd_HHmmss_SSS.logのファイル作成
        public void LogOpen() {
            // Pruning runs even when logging is off, so old files are still trimmed to the limit.
            LogClose();
            DeleteLogFile(); // 古い記録ログの削除

            // 記録フラグが立っていない場合は記録しない
            if (enableExtensionLog == false) {
                return;
            }

            // logsフォルダーの存在チェック
            File doc = mCtx.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            String dirName = doc.getAbsolutePath() + "/logs";
            File dir = new File(dirName);

            if (!dir.exists()) {
                dir.mkdir();
            } else {
                // 基準となるログファイルが存在し、ディレクトリではない（ファイルだった）ら対応
                int c = 1;
                // If "logs" is a file, the names logs_1, logs_2 and so on are tried until one is
                // not a file.
                while (dir.exists() && !dir.isDirectory()) {
                    String log_dir_tmp = dirName + "_" + c;
                    dir = new File(log_dir_tmp);
                    c++;
                }
                if (!dir.exists()) {
                    dir.mkdir();
                }
            }

            // 記録ファイル作成
            Date date = new Date(System.currentTimeMillis()); //システム時間取得
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
            try {
                String fileName = "/log_" + sdf.format(date) + ".log";
                // If the file cannot be created the writer stays null and every later write is
                // skipped.
                mLogWritter = new FileWriter(dir.getAbsolutePath() + fileName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 記録終了
        public void LogClose() {
            // Flushed before closing; the writer is nulled in every case so later writes are
            // skipped.
            if (mLogWritter == null) {
                return;
            } else {
                try {
                    mLogWritter.flush();
                    mLogWritter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            mLogWritter = null;
        }

        // 記録処理
        public void LogWrite(String level, String title, String message) {
            if (mLogWritter == null) {
                // 記録ファイル存在しない場合は処理なし
                return;
            }

            // 記録内容作成
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS");
            Thread thread = Thread.currentThread();
            long thread_id = -1;
            if (null != thread) {
                thread_id = thread.getId();
            }

            // Line format: level, timestamp to the millisecond, "TID:" and thread id, title,
            // message, e.g. "D <time> TID:12: title: message".
            StringBuffer msgWrite = new StringBuffer();
            msgWrite.append(level).append(" ");//サブタイトル
            msgWrite.append(sdf.format(date)).append(" ");
            msgWrite.append("TID:").append(thread_id).append(": ");
            msgWrite.append(title).append(": "); //タイトル
            msgWrite.append(message).append("\n"); //本文

            try {
                // ログ記録
                mLogWritter.write(msgWrite.toString());
                // Flushed after every line so the line is on disk even if LogClose never runs.
                mLogWritter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        int sdkLogLevel() {
            return sdkLogLevel;
        }

        int sdkLogOutput() {
            return sdkLogOutput;
        }
    }
}
