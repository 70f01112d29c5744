/*
 * Exposes barcode scanning to remote callers through Invocable methods, each passing its arguments
 * to a ScanController built on the same ExternalServiceStub. Results reach callers in two ways:
 * startScanBarcode returns them as a JSON array, while each scan reported by the controller's
 * hardware listener becomes one JSON object posted as a ReadBarcode event through the stub. The
 * listener is registered in the constructor, so events can arrive as soon as construction ends.
 * dispose releases the scanner through the controller.
 */
package jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool.functions;

import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;

import jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.interop.annotation.Invocable;
import jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.interop.v1.ExternalServiceStub;
import jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.util.Disposable;
import jp.co.galmemex.biz.lib.externalserviceprotocolstack.protocol.EventInfo;
import jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool.ScanController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanFunctions implements Disposable {

    private final ExternalServiceStub mStub;
    private final ScanController mController;

    public ScanFunctions(ExternalServiceStub stub) {
        this.mStub = stub;
        // Must be assigned before setHardListener runs, because that method registers the listener
        // on mController.
        this.mController = new ScanController( this.mStub );
        setHardListener();
    }

    @Override
    public void dispose() {
        mController.disposeScanner();
    }

    /**
     *
     * バーコードの読み取りを行う
     *
     * @param mode
     *  読み取りモード
     * @return 読み取り結果（type, data, rawdata）の配列
     *
     */
        @Invocable
    public JSONArray startScanBarcode(int mode) {

        // Refuses a new one-shot scan while the controller reports a scan in progress, and gives
        // the caller the message "barcode scanner in use".
        if(mController.isScan()){
            throw new RuntimeException("バーコードスキャナが使用中です");
        }

        JSONArray jarray = new JSONArray();
        // A null result from the controller gives back an empty JSON array rather than an error.
        ArrayList<Pair<Integer, byte[]>> data = mController.startScanBarcode( mode );

        if (data != null) {
            for (int index = 0; index < data.size(); index++) {
                JSONObject object = new JSONObject();
                try {
                    // Each entry holds the type as a decimal string, the bytes decoded with the
                    // platform default charset, and the same bytes Base64-encoded so that non-text
                    // payloads survive. For example, bytes 0x41 0x42 give data "AB" and rawdata
                    // "QUI=" followed by the newline that Base64.DEFAULT appends.
                    object.put( "type", data.get( index ).first.toString() );
                    object.put( "data", new String( data.get( index ).second ) );
                    object.put( "rawdata", Base64.encodeToString( data.get( index ).second, Base64.DEFAULT ) );
                } catch (JSONException e) {

                }

                jarray.put( object );
            }
        }

        return jarray;
    }

    @Invocable
    public void startScanBarcodeContinuous( int mode) {
        mController.startScanBarcodeContinuous( mode );
    }

    @Invocable
    public void stopScanBarcode() {
        mController.stopScanBarcode();
    }

    /**
     *
     * @param _enable
     *  true OCR読み取りを有効化
     *  false OCR読み取りを無効化
     *
     */
    @Invocable
    public void setOCREnable( boolean _enable ) {
        mController.setOCREnable( _enable );
    }

    @Invocable
    public void setOCRSettingsFile( String _filename ) {
        mController.setOCRSettingsFile( _filename );
    }

    /**
     *
     * 設定対象のバーコードタイプの有効／無効を設定する。
     *
     * barcodeType  : バーコードタイプ。
     * isEnable       : true:有効化、false:無効化
     *
     * @return true:設定が適用された、false:設定が適用されなかった
     *
     */
    @Invocable
    public boolean setBarcodeEnabled(int barcodeType, boolean isEnable) {
        return mController.setBarcodeEnabled(barcodeType, isEnable);
    }


    /**
     * バーコードタイプの有効／無効の取得を行う。
     *
     * barcodeType : バーコードタイプ
     *
     * @return true:有効、false:無効
     */
    @Invocable
    public boolean isBarcodeEnabled(int barcodeType) {
        return mController.isBarcodeEnabled(barcodeType);
    }

    public void getDatafromHardwareControler( Pair<Integer, byte[]> _data ) {
        int type = _data.first;
        byte[] data = _data.second;

        JSONObject jobject = new JSONObject();
        try {
            jobject.put( "type", String.valueOf( type ) );
            jobject.put( "data", new String( data ) );
            jobject.put( "rawdata", Base64.encodeToString( data, Base64.DEFAULT ) );
        } catch (JSONException e) {

        }

        // post event
        EventInfo eventInfo = new EventInfo( "ReadBarcode", jobject.toString() );
        // One event is posted for each listener callback, using the same keys as the
        // startScanBarcode entries, so event consumers and direct callers parse the same shape.
        mStub.postEvent( eventInfo );
    }

    public void setHardListener(){
    ScanController.HardwareControllerListener listener = new ScanController.HardwareControllerListener(){
        @Override
        public void onData( Pair<Integer, byte[]> _data ){
            getDatafromHardwareControler( _data );
        }
    };
    mController.setHardwareControllerListener( listener );
    }
}
