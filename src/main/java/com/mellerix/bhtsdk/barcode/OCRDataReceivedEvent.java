/*
 * Wraps OCR results from an Android broadcast Intent into plain objects, reaching every underlying
 * call through reflection by class and method name. OCRDataIntent creates a reflective instance
 * and passes each of its Intent queries to the same-named method on that instance. Its static
 * getMultilineDataFromIntent hands the object it gets back to the package-private
 * OCRDataReceivedEvent constructor. That constructor reads each OCR entry's rectangles, image and
 * three ranked candidates into OCRData objects in mListOCRData. Each OCRData then serves the
 * stored values back, and its OCRCandidate regroups the three candidates, types and confidences
 * into three-element lists.
 */
package com.mellerix.bhtsdk.barcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import com.mellerix.bhtsdk.ReflectionUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Related information of the OCR information.
 * （OCR情報に関する情報）
 */
public class OCRDataReceivedEvent {

    /**
     * Shared log tag for the outer class and both nested classes, so every entry, exit and error
     * message from this file can be filtered together.
     */
    private static final String TAG = "OCRDataReceivedEvent";
    /**
     * Binary class names, with '$' marking each level of nesting; they are passed to
     * ReflectionUtils.findClass as strings, so renaming or moving a nested class needs the
     * matching string changed here.
     */
    private static final String CLASS_OCRDATA = "com.mellerix.bhtsdk.barcode.OCRDataReceivedEvent$OCRData";
    private static final String CLASS_OCRDATAINTENT = "com.mellerix.bhtsdk.barcode.OCRDataReceivedEvent$OCRDataIntent";
    private static final String CLASS_OCRCANDIDATE = "com.mellerix.bhtsdk.barcode.OCRDataReceivedEvent$OCRData$OCRCandidate";
    private static final String CLASS_TARGET = "com.mellerix.bhtsdk.barcode.OCRDataReceivedEvent";
    /**
     * Method names passed to getMethod, which matches public methods by exact name and parameter
     * types. getOCRData is looked up on three classes: with an Intent parameter on OCRDataIntent,
     * and with no parameter on the event and on OCRCandidate.
     */
    private static final String METHOD_GETOCRDATA = "getOCRData";
    private static final String METHOD_GETOCRDATARECT = "getOCRDataRect";
    private static final String METHOD_GETOCRDATACHARACTERRECT = "getOCRDataCharacterRect";
    private static final String METHOD_GETMULTILINEDATAFROMINTENT = "getMultilineDataFromIntent";
    private static final String METHOD_GETOCRCANDIDATE = "getOCRCandidate";
    private static final String METHOD_GETOCRDATATYPE = "getOCRDataType";
    private static final String METHOD_GETOCRDATACONFIDENCE = "getOCRDataConfidence";
    private static final String METHOD_GETOCRDATAIMAGE = "getOCRDataImage";

    /**
     * Filled only by the reflective constructor; with the no-argument constructor, or when reading
     * fails before the first entry is added, it stays empty.
     */
    private final List<OCRData> mListOCRData = new ArrayList<>();

    /**
     * Leaves the event with an empty OCR list, since nothing else in the class adds entries.
     */
    public OCRDataReceivedEvent() {}

    public static class OCRDataIntent{

        /**
         * Reflective instance created in the constructor. Every instance method looks up its
         * target on this object's runtime class rather than on a fixed class.
         */
        private Object result = null;

        /**
         * Creates the backing object through the public no-argument constructor of the class named
         * by CLASS_OCRDATAINTENT. Any failure, including a missing class or constructor, is logged
         * and rethrown as IllegalArgumentException, so no OCRDataIntent is returned with a null
         * result.
         */
        public OCRDataIntent() {
            try {

                Class cls = ReflectionUtils.findClass(CLASS_OCRDATAINTENT);
                Constructor constructor = cls.getConstructor();
                result = constructor.newInstance();

            } catch (Exception e) {
                Log.e(TAG, "BarcodeManager exception:" + e.getMessage(),e);
                throw new IllegalArgumentException(e);
            }
        }

        /**
         * Get OCR information from Intent.
         * （Intent からOCRの情報を取得します。）
         *
         * @param intent
         *                  Intent of the BroadcastReceiver.
         *                  （BroadcastReceiver の Intent。）
         * @return
         *                  Related information of the OCR information.
         *                  （OCR情報に関する情報。）
         */
        public static OCRDataReceivedEvent getMultilineDataFromIntent(Intent intent) {

            // The "+" and "-" log lines mark entry and exit; the exit line sits in finally so it
            // is written on both normal return and thrown exceptions.
            Log.i(TAG, "OCRDataIntent " + METHOD_GETMULTILINEDATAFROMINTENT + "() +");

            try {

                // Only a placeholder receiver: Method.invoke ignores its receiver when the target
                // method is static, and for an instance method it needs an instance of the
                // declaring class.
                Object ocrIntent = new Object();

                Class cls = ReflectionUtils.findClass(CLASS_OCRDATAINTENT);
                // Finds only a public method taking exactly one android.content.Intent; an
                // overload with other parameters does not match and leads to
                // NoSuchMethodException.
                Method med = cls.getMethod(METHOD_GETMULTILINEDATAFROMINTENT,Intent.class);
                Object value = med.invoke(ocrIntent,intent);

                // Hands the raw returned object to the reflective constructor, which copies its
                // entries into OCRData objects. That constructor catches its own failures, so a
                // partly readable result gives an event with fewer entries rather than an
                // exception here.
                return new OCRDataReceivedEvent(value);

            } catch (NoSuchMethodException e) {
                Log.e(TAG, "OCRDataIntent exception: " + METHOD_GETMULTILINEDATAFROMINTENT + e.getMessage(), e);
                throw new IllegalArgumentException(e);
            } catch (NullPointerException e) {
                Log.e(TAG, "OCRDataIntent NullPointerException: " + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                Log.e(TAG, "OCRDataIntent exception:" + e.getMessage(), e);
                throw new IllegalArgumentException(e);
            } finally {
                Log.i(TAG, "OCRDataIntent " + METHOD_GETMULTILINEDATAFROMINTENT + "() -");
            }
        }

        /**
         * Get OCR recognition range from Intent.
         * （IntentからOCR認識範囲を取得します。）
         *
         * @param intent
         *                  Intent of the BroadcastReceiver.
         *                  （BroadcastReceiver の Intent。）
         * @return
         *                  OCR recognition range.
         *                  （OCR認識範囲。）
         */
        public Rect getOCRDataRect(Intent intent) {

            Log.i(TAG, "OCRDataIntent " + METHOD_GETOCRDATARECT + "() +");

            try {

                // Uses the runtime class of result, so the method is resolved on whatever concrete
                // type the constructor created.
                Class cls = result.getClass();
                Method med = cls.getMethod(METHOD_GETOCRDATARECT, Intent.class);
                // The cast runs inside the try block, so a returned value that is not a Rect
                // raises ClassCastException, which the generic branch turns into
                // IllegalArgumentException.
                return (Rect)med.invoke(result, intent);

            } catch (NoSuchMethodException e) {
                Log.e(TAG, "OCRDataIntent exception: " + METHOD_GETOCRDATARECT + e.getMessage(), e);
                throw new IllegalArgumentException(e);
            } catch (NullPointerException e) {
                Log.e(TAG, "OCRDataIntent NullPointerException: " + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                Log.e(TAG, "OCRDataIntent exception:" + e.getMessage(), e);
                throw new IllegalArgumentException(e);
            } finally {
                Log.i(TAG, "OCRDataIntent " + METHOD_GETOCRDATARECT + "() -");
            }
        }

        /**
         * Get the RECT of individual characters from the Intent.
         * （Intent から個別文字のRECTを取得します。）
         *
         * @param intent
         *                  Intent of the BroadcastReceiver.
         *                  （BroadcastReceiver の Intent。）
         * @return
         *                  RECT of individual characters.
         *                  （個別文字のRECT。）
         */
        public List<Rect> getOCRDataCharacterRect(Intent intent) {

            Log.i(TAG, "OCRDataIntent " + METHOD_GETOCRDATACHARACTERRECT + "() +");

            try {

                Class cls = result.getClass();
                Method med = cls.getMethod(METHOD_GETOCRDATACHARACTERRECT, Intent.class);
                // This cast is unchecked because of generic erasure: only the List type is checked
                // here, and an element of another type fails later, when the caller reads it as a
                // Rect.
                return (List<Rect>)med.invoke(result, intent);

            } catch (NoSuchMethodException e) {
                Log.e(TAG, "OCRDataIntent exception: " + METHOD_GETOCRDATACHARACTERRECT + e.getMessage(), e);
                throw new IllegalArgumentException(e);
            } catch (NullPointerException e) {
                Log.e(TAG, "OCRDataIntent NullPointerException: " + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                Log.e(TAG, "OCRDataIntent exception:" + e.getMessage(), e);
                throw new IllegalArgumentException(e);
            } finally {
                Log.i(TAG, "OCRDataIntent " + METHOD_GETOCRDATACHARACTERRECT + "() -");
            }
        }

        /**
         * Get OCR recognition character string from Intent.
         * （IntentからOCR認識文字列を取得します。）
         *
         * @param intent
         *                  Intent of the BroadcastReceiver.
         *                  （BroadcastReceiver の Intent。）
         * @return
         *                  OCR recognition character string.
         *                  （OCR認識文字列。）
         */
        public List<String> getOCRData(Intent intent) {

            Log.i(TAG, "OCRDataIntent " + METHOD_GETOCRDATA + "() +");

            try {

                Class cls = result.getClass();
                Method med = cls.getMethod(METHOD_GETOCRDATA, Intent.class);
                // As with the other list queries, only the List type is checked at this point; a
                // non-String element surfaces as ClassCastException in the caller.
                return (List<String>)med.invoke(result, intent);

            } catch (NoSuchMethodException e) {
                Log.e(TAG, "OCRDataIntent exception: " + METHOD_GETOCRDATA + e.getMessage(), e);
                throw new IllegalArgumentException(e);
            } catch (NullPointerException e) {
                Log.e(TAG, "OCRDataIntent NullPointerException: " + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                Log.e(TAG, "OCRDataIntent exception:" + e.getMessage(), e);
                throw new IllegalArgumentException(e);
            } finally {
                Log.i(TAG, "OCRDataIntent " + METHOD_GETOCRDATA + "() -");
            }
        }


        /**
         * Get each character type from the Intent.
         * （Intent から各文字のタイプを取得します。）
         *
         * @param intent
         *                  Intent of the BroadcastReceiver.
         *                  （BroadcastReceiver の Intent。）
         * @return
         *                  Type of each character.
         *                  （各文字のタイプ。）
         */
        public List<byte[]> getOCRDataType(Intent intent) {

            Log.i(TAG, "OCRDataIntent " + METHOD_GETOCRDATATYPE + "() +");

            try {

                Class cls = result.getClass();
                Method med = cls.getMethod(METHOD_GETOCRDATATYPE, Intent.class);
                // Returns one byte array per entry of the returned list, in the order the invoked
                // method produced them; the arrays are passed through without copying.
                return (List<byte[]>)med.invoke(result, intent);

            } catch (NoSuchMethodException e) {
                Log.e(TAG, "OCRDataIntent exception: " + METHOD_GETOCRDATATYPE + e.getMessage(), e);
                throw new IllegalArgumentException(e);
            } catch (NullPointerException e) {
                Log.e(TAG, "OCRDataIntent NullPointerException: " + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                Log.e(TAG, "OCRDataIntent exception:" + e.getMessage(), e);
                throw new IllegalArgumentException(e);
            } finally {
                Log.i(TAG, "OCRDataIntent " + METHOD_GETOCRDATATYPE + "() -");
            }
        }

        /**
         * Get the confidence level of each character from the Intent.
         * （Intent から各文字の信頼度を取得します。）
         *
         * @param intent
         *                  Intent of the BroadcastReceiver.
         *                  （BroadcastReceiver の Intent。）
         * @return
         *                  Confidence of each character.
         *                  （各文字の信頼度。）
         */
        public List<int[]> getOCRDataConfidence(Intent intent) {

            Log.i(TAG, "OCRDataIntent " + METHOD_GETOCRDATACONFIDENCE + "() +");

            try {

                Class cls = result.getClass();
                Method med = cls.getMethod(METHOD_GETOCRDATACONFIDENCE, Intent.class);
                // Same lookup and invoke pattern as the other queries; the int arrays come back as
                // they are, so changes made by the caller reach the objects held by the backing
                // result.
                return (List<int[]>)med.invoke(result, intent);

            } catch (NoSuchMethodException e) {
                Log.e(TAG, "OCRDataIntent exception: " + METHOD_GETOCRDATACONFIDENCE + e.getMessage(), e);
                throw new IllegalArgumentException(e);
            } catch (NullPointerException e) {
                Log.e(TAG, "OCRDataIntent NullPointerException: " + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                Log.e(TAG, "OCRDataIntent exception:" + e.getMessage(), e);
                throw new IllegalArgumentException(e);
            } finally {
                Log.i(TAG, "OCRDataIntent " + METHOD_GETOCRDATACONFIDENCE + "() -");
            }
        }
    }


     /**
      * Copies OCR entries out of an object produced by getMultilineDataFromIntent. Every exception
      * is caught and logged, so construction always completes; the list then holds each entry read
      * before the first failure.
      */
     OCRDataReceivedEvent(Object object) {
        try {

            // The three classes come back in argument order, which the fixed indices below rely
            // on: 0 for the event type, 1 for the entry type, 2 for the candidate type.
            List<Class> lstClass = ReflectionUtils.findClass(object, CLASS_TARGET, CLASS_OCRDATA, CLASS_OCRCANDIDATE);

            Class clsTarget = lstClass.get(0);
            Class clsOCRData = lstClass.get(1);
            Class clsOCRCandidate = lstClass.get(2);

            // Remains null if getOCRData cannot be found or invoked; the loop below then throws
            // NullPointerException, the outer catch logs it, and the event ends with an empty
            // list.
            List<Object> lstOCRData = null;
            try {
                Method medOCRData = clsTarget.getMethod(METHOD_GETOCRDATA);
                lstOCRData = (List<Object>)medOCRData.invoke(object);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, "OCRDataReceivedEvent exception: " + METHOD_GETOCRDATA + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, "OCRDataReceivedEvent exception:" + e.getMessage(), e);
            }

            // Each lookup has its own try so that one missing method does not prevent the others
            // from being found. A failed lookup leaves its Method null, and the first invoke on it
            // in the loop throws NullPointerException, which ends the loop.
            Method medRect = null;
            try {
                medRect = clsOCRData.getMethod(METHOD_GETOCRDATARECT);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, "OCRDataReceivedEvent exception: " + METHOD_GETOCRDATARECT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, "OCRDataReceivedEvent exception:" + e.getMessage(), e);
            }

            Method medCharacterRect = null;
            try {
                medCharacterRect = clsOCRData.getMethod(METHOD_GETOCRDATACHARACTERRECT);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, "OCRDataReceivedEvent exception: " + METHOD_GETOCRDATACHARACTERRECT + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, "OCRDataReceivedEvent exception:" + e.getMessage(), e);
            }

            Method medCandidate = null;
            try {
                medCandidate = clsOCRData.getMethod(METHOD_GETOCRCANDIDATE);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, "OCRDataReceivedEvent exception: " + METHOD_GETOCRCANDIDATE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, "OCRDataReceivedEvent exception:" + e.getMessage(), e);
            }

            Method medCandidateOCRData = null;
            try {
                medCandidateOCRData = clsOCRCandidate.getMethod(METHOD_GETOCRDATA);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, "OCRDataReceivedEvent exception: " + METHOD_GETOCRDATA + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, "OCRDataReceivedEvent exception:" + e.getMessage(), e);
            }

            Method medOCRDataType = null;
            try {
                medOCRDataType = clsOCRCandidate.getMethod(METHOD_GETOCRDATATYPE);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, "OCRDataReceivedEvent exception: " + METHOD_GETOCRDATATYPE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, "OCRDataReceivedEvent exception:" + e.getMessage(), e);
            }

            Method medOCRDataConfidence = null;
            try {
                medOCRDataConfidence = clsOCRCandidate.getMethod(METHOD_GETOCRDATACONFIDENCE);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, "OCRDataReceivedEvent exception: " + METHOD_GETOCRDATACONFIDENCE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, "OCRDataReceivedEvent exception:" + e.getMessage(), e);
            }

            Method medOCRDataImage = null;
            try {
                medOCRDataImage = clsOCRData.getMethod(METHOD_GETOCRDATAIMAGE);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, "OCRDataReceivedEvent exception: " + METHOD_GETOCRDATAIMAGE + e.getMessage(), e);
            } catch (Exception e) {
                Log.e(TAG, "OCRDataReceivedEvent exception:" + e.getMessage(), e);
            }

            // Each entry is read fully before it is added, so a failure partway through one entry
            // adds nothing for it. For example, with three entries where the second has only two
            // candidates, get(2) throws at the second, the outer catch logs it, and the list keeps
            // only the first entry.
            for(Object objOCRData : lstOCRData){
                Rect stringRect = (Rect) medRect.invoke(objOCRData);

                List<Rect> characterRect = (List<Rect>) medCharacterRect.invoke(objOCRData);
                Object objOCRCandidate = medCandidate.invoke(objOCRData);

                // Candidate data is read from the nested candidate object returned by
                // getOCRCandidate, not from the entry itself.
                List<String> lstCandidate = (List<String>) medCandidateOCRData.invoke(objOCRCandidate);

                // Each candidate list must hold at least three elements; only indices 0 to 2 are
                // read and any further elements are dropped. A list of ["A","B","C"] becomes
                // candidate1 "A", candidate2 "B", candidate3 "C".
                String characterCandidate1 = lstCandidate.get(0);
                String characterCandidate2 = lstCandidate.get(1);
                String characterCandidate3 = lstCandidate.get(2);

                List<byte[]> lstOCRDataType = (List<byte[]>)medOCRDataType.invoke(objOCRCandidate);
                // Type and confidence lists follow the same three-slot rule and the same order, so
                // slot n of each list belongs to the same candidate.
                byte[] characterType1 = lstOCRDataType.get(0);
                byte[] characterType2 = lstOCRDataType.get(1);
                byte[] characterType3 = lstOCRDataType.get(2);

                List<int[]> lstConfidence = (List<int[]>) medOCRDataConfidence.invoke(objOCRCandidate);
                int[] confidence1 = lstConfidence.get(0);
                int[] confidence2 = lstConfidence.get(1);
                int[] confidence3 = lstConfidence.get(2);

                // The image comes from the entry object, like the rectangles, not from the
                // candidate object.
                Bitmap resultImage = (Bitmap)medOCRDataImage.invoke(objOCRData);

                OCRData ocrData = new OCRData(stringRect,characterRect,characterCandidate1,
                        characterCandidate2,characterCandidate3,characterType1,characterType2,characterType3,
                        confidence1,confidence2,confidence3,resultImage);

                // Entries are added in the order of the source list, so index positions match
                // between the source and getOCRData().
                mListOCRData.add(ocrData);
            }

        } catch (Exception e) {
            // Catches failures from the class lookup and the loop alike; nothing is rethrown, so
            // callers see a shorter or empty list instead of an error.
            Log.e(TAG, TAG + " exception:" + e.getMessage(), e);
        }
    }

    /**
     * Get the related information of the OCR information.
     * （OCR情報に関する情報を取得します。）
     *
     * @return OCR data list. （OCRのデータリスト。）
     */
    public List<OCRData> getOCRData() {
        // Returns the internal list itself, not a copy, so changes made by a caller also change
        // what later calls return.
        return mListOCRData;
    }


    /**
     * Information of the OCR information.
     * （OCR情報の情報。）
     */
    public static class OCRData {

        static final String KEY_OCR_STRING_RECT = "string_rect";
        static final String KEY_OCR_CHARACTER_RECT = "character_rect";
        static final String KEY_OCR_CHARACTER_CANDIDATE1 = "character_candidate1";
        static final String KEY_OCR_CHARACTER_CANDIDATE2 = "character_candidate2";
        static final String KEY_OCR_CHARACTER_CANDIDATE3 = "character_candidate3";
        static final String KEY_OCR_CHARACTER_TYPE1 = "character_type1";
        static final String KEY_OCR_CHARACTER_TYPE2 = "character_type2";
        static final String KEY_OCR_CHARACTER_TYPE3 = "character_type3";
        static final String KEY_OCR_CONFIDENCE1 = "confidence1";
        static final String KEY_OCR_CONFIDENCE2 = "confidence2";
        static final String KEY_OCR_CONFIDENCE3 = "confidence3";
        static final String KEY_OCR_RESULTIMAGE = "result_image";

        /**
         * All fields are assigned once in the constructor. The arrays, list and bitmap are stored
         * as the references passed in, so they are shared with whoever supplied them.
         */
        private final Rect mStringRect;
        private final List<Rect> mCharacterRect;
        private final String mCharacterCandidate1;
        private final String mCharacterCandidate2;
        private final String mCharacterCandidate3;
        private final byte[] mCharacterType1;
        private final byte[] mCharacterType2;
        private final byte[] mCharacterType3;
        private final int[] mConfidence1;
        private final int[] mConfidence2;
        private final int[] mConfidence3;
        private final Bitmap mResultImage;
        /**
         * Inner-class instance bound to this OCRData; it has no fields of its own and reads the
         * candidate, type and confidence fields of its enclosing entry on each call.
         */
        private final OCRCandidate mCandidate;

        OCRData(Rect stringRect, List<Rect> characterRect, String characterCandidate1,
                String characterCandidate2, String characterCandidate3, byte[] characterType1,
                byte[] characterType2, byte[] characterType3, int[] confidence1, int[] confidence2,
                int[] confidence3, Bitmap resultImage) {

            mStringRect = stringRect;
            mCharacterRect = characterRect;
            mCharacterCandidate1 = characterCandidate1;
            mCharacterCandidate2 = characterCandidate2;
            mCharacterCandidate3 = characterCandidate3;
            mCharacterType1 = characterType1;
            mCharacterType2 = characterType2;
            mCharacterType3 = characterType3;
            mConfidence1 = confidence1;
            mConfidence2 = confidence2;
            mConfidence3 = confidence3;
            mResultImage = resultImage;
            // Created once here, so getOCRCandidate returns the same OCRCandidate for the whole
            // life of the entry.
            mCandidate = new OCRCandidate();
        }

        /**
         * Get OCR recognition range.
         * （OCR認識範囲を取得します。）
         *
         * @return OCR recognition range.（OCR認識範囲）
         */
        public Rect getOCRDataRect() {
            return mStringRect;
        }

        /**
         * Get RECT of individual character.
         * （個別文字のRECTを取得します。）
         *
         * @return RECT of individual character.（個別文字のRECT。）
         */
        public List<Rect> getOCRDataCharacterRect() {
            return mCharacterRect;
        }

        /**
         * Get OCR candidate.
         * （OCR 候補を取得します。）
         *
         * @return OCR candidate.（OCR 候補。）
         */
        public OCRCandidate getOCRCandidate(){
            // Always the one instance made in the constructor, so its lists reflect this entry's
            // fields and no other entry's.
            return mCandidate;
        }

        /**
         * Get OCR string image.
         * （OCR文字列画像を取得します。）
         *
         * @return OCR string image. （OCR文字列画像。）
         */
        public Bitmap getOCRDataImage() { return mResultImage; }

        /**
         * OCR Candidate.
         * （OCR 候補。）
         */
        public final class  OCRCandidate {

            /**
             * Get OCR recognized string.
             * （OCR認識文字列を取得します。）
             *
             * @return OCR recognized string.（OCR認識文字列。）
             */
            public List<String> getOCRData() {
                // Builds a new list on each call, so changes to the returned list do not affect
                // the entry. Order matches the constructor arguments: candidate1 at 0, candidate2
                // at 1, candidate3 at 2; the ["A","B","C"] read by the reflective constructor
                // comes back as ["A","B","C"].
                List<String> list = new ArrayList<>();
                list.add(mCharacterCandidate1);
                list.add(mCharacterCandidate2);
                list.add(mCharacterCandidate3);
                return list;
            }

            /**
             * Get each character type.
             * （各文字のタイプを取得します。）
             *
             * @return Character types.（各文字のタイプ。）
             */
            public List<byte[]> getOCRDataType() {
                // The list is new on each call but the arrays in it are the stored ones, so
                // writing into an array changes the entry's data for later calls.
                List<byte[]> list = new ArrayList<>();
                list.add(mCharacterType1);
                list.add(mCharacterType2);
                list.add(mCharacterType3);
                return list;
            }

            /**
             * Get each character confidence.
             * （各文字の信頼度を取得します。）
             *
             * @return Character confidences.（各文字の信頼度。）
             */
            public List<int[]> getOCRDataConfidence() {
                // Index n holds the confidence array of the candidate at index n of getOCRData();
                // this pairing holds only because both lists are filled in the same slot order.
                List<int[]> list = new ArrayList<>();
                list.add(mConfidence1);
                list.add(mConfidence2);
                list.add(mConfidence3);
                return list;
            }
        }
    }
}
