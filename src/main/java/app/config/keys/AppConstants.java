/*
 * Gathers the shared string keys, integer codes, limits and timings used across the app, plus
 * three process-wide boolean flags and three helper methods that return fixed values whatever
 * their arguments. The static final String and int fields are compile-time constants, so Java
 * copies their values into each class that reads them. Changing one therefore means rebuilding
 * those classes, and reading one does not run the static initializer. Only touching a flag or
 * calling a helper initializes the class, and that leaves all three flags false.
 */
package app.config.keys;

/**
 * 应用常量池 — 集合所有功能键名、对照码、触发时长等数值
 */
public class AppConstants {

    // ===================== 键名常量区 =====================
    public static final String CREATE_QR_CODE_CONTENT_KEY = "CREATE_QR_CODE_CONTENT_KEY";
    /**
     * A key is matched by its literal text, not by the constant's name, so renaming a constant is
     * harmless but editing a literal changes the key every reader and writer uses.
     */
    public static final String OCR_TOKEN_KEY = "OCR_TOKEN_KEY";

    public static final String BODY_HEIGHT_KEY = "BODY_HEIGHT_KEY";
    /**
     * Several literals drop the _KEY suffix that the constant name carries, as here
     * ("IDENTIFY_IMG_DATA"), so search by the literal when tracing where a value is stored or
     * read.
     */
    public static final String IDENTIFY_IMG_DATA_KEY = "IDENTIFY_IMG_DATA";
    public static final String QFQ_INDEX_KEY = "QFQ_INDEX";
    public static final String COUNT_STEEL_PIPE_GUIDE_KEY = "COUNT_STEEL_PIPE_GUIDE_KEY";
    public static final String MEASURE_DYNAMIC_SHORTCUT_ID_KEY = "MEASURE_DYNAMIC_SHORTCUT_ID";

    /**
     * This literal spells the flag as IS_FIRST_PERMANENT_UNLOCK, and so do the other five
     * *_FIRST_UNLOCK_KEY constants (MEASURE, QR_CODE, OCR, SPECIAL_EFFECTS, COUNT), so the names
     * and literals diverge in the same way for all six.
     */
    public static final String PIC_IDENTIFY_FIRST_UNLOCK_KEY = "PIC_IDENTIFY_IS_FIRST_PERMANENT_UNLOCK";
    /**
     * This key, APP_WIDGET_KEY, SHORTCUT_KEY and SHORTCUT_ID_KEY use short lowercase or camelCase
     * literals, unlike the upper-case style of most keys here.
     */
    public static final String SOURCE_KEY = "source";
    public static final String IDENTIFY_WORD_DATA_KEY = "IDENTIFY_WORD_DATA";

    /**
     * The six usage counters (PIC_IDENTIFY, MEASURE, OCR, SPECIAL_EFFECTS, QR_CODE, COUNT) share
     * the lowercase "<feature>_number_of_use" pattern, while USE_RED_PACKET_COUNT_KEY uses upper
     * case.
     */
    public static final String PIC_IDENTIFY_USE_COUNT_KEY = "pic_identify_number_of_use";
    public static final String COUNT_OBJECT_HISTORY_DETAIL_DATA_KEY = "COUNT_OBJECT_HISTORY_DETAIL_DATA";
    public static final String MEASURE_USE_COUNT_KEY = "measure_number_of_use";

    public static final String USE_RED_PACKET_COUNT_KEY = "USE_RED_PACKET_FUNCTION_COUNT_KEY";
    public static final String HISTORY_DETAIL_DATA_KEY = "HISTORY_DETAIL_DATA";
    /**
     * The literal contains "MEASURE_DYNAMIC_SHORTCUT_ID" as a substring but is a distinct string
     * from MEASURE_DYNAMIC_SHORTCUT_ID_KEY, so prefix or contains matching would confuse the two.
     */
    public static final String TEMPERATURE_DYNAMIC_SHORTCUT_ID_KEY = "TEMPERATURE_MEASURE_DYNAMIC_SHORTCUT_ID";

    public static final String SCAN_ID_CARD_USE_KEY = "SCAN_ID_CARD_USE";
    public static final String IDENTIFY_PLANT_GUIDE_KEY = "IDENTIFY_PLANT_GUIDE_KEY";
    public static final String IDENTIFY_TYPE_KEY = "IDENTIFY_TYPE";

    public static final String COUNT_BAMBOO_STICK_GUIDE_KEY = "COUNT_BAMBOO_STICK_GUIDE_KEY";
    public static final String MEASURE_PINNED_SHORTCUT_ID_KEY = "MEASURE_PINNED_SHORTCUT_ID";
    public static final String FIRST_SCAN_RARE_THING_KEY = "FIRST_SCAN_RARE_THING";

    public static final String APP_WIDGET_KEY = "appWidget";
    public static final String IDENTIFY_WORD_GUIDE_KEY = "IDENTIFY_WORD_GUIDE_KEY";
    public static final String SCAN_BANK_CARD_FIRST_TIME_KEY = "SCAN_BANK_CARD_FIRST_TIME";

    public static final String IMG_TOKEN_KEY = "IMG_TOKEN_KEY";
    public static final String IDENTIFY_FRUIT_GUIDE_KEY = "IDENTIFY_FRUIT_GUIDE_KEY";
    public static final String IDENTIFY_PLANT_DATA_KEY = "IDENTIFY_PLANT_DATA";

    public static final String COUNT_OBJECT_RESULT_LOCATION_LIST_KEY = "COUNT_OBJECT_RESULT_LOCATION_LIST";
    public static final String SHORTCUT_KEY = "shortcut";
    public static final String SHORTCUT_ID_KEY = "shortcutId";

    public static final String MEASURE_FIRST_UNLOCK_KEY = "MEASURE_IS_FIRST_PERMANENT_UNLOCK";
    public static final String QR_CODE_FIRST_UNLOCK_KEY = "QR_CODE_IS_FIRST_PERMANENT_UNLOCK";
    public static final String OCR_USE_COUNT_KEY = "ocr_number_of_use";

    public static final String COUNT_OBJECT_TOKEN_KEY = "COUNT_OBJECT_TOKEN_KEY";
    public static final String IDENTIFY_BANK_CARD_DATA_KEY = "IDENTIFY_BANK_CARD_DATA";
    public static final String IS_SHOW_NEWCOMER_WELFARE_KEY = "IS_SHOW_NEWCOMER_WELFARE";

    public static final String SCAN_ID_CARD_FIRST_TIME_KEY = "SCAN_ID_CARD_FIRST_TIME";
    public static final String TEMPERATURE_PINNED_SHORTCUT_ID = "TEMPERATURE_MEASURE_PINNED_SHORTCUT_ID";

    public static final String SPECIAL_EFFECTS_USE_COUNT_KEY = "special_effects_number_of_use";
    public static final String SAVE_OR_COPY_KEY = "SAVE_OR_COPY_KEY";
    public static final String OCR_FIRST_UNLOCK_KEY = "OCR_IS_FIRST_PERMANENT_UNLOCK";

    public static final String AUDIT_IDENTIFY_IMG_DATA_KEY = "AUDIT_IDENTIFY_IMG_DATA";
    public static final String COUNT_REINFORCED_GUIDE_KEY = "COUNT_REINFORCED_GUIDE_KEY";

    public static final String IDENTIFY_ID_CARD_DATA_KEY = "IDENTIFY_ID_CARD_DATA";
    public static final String IDENTIFY_QR_CODE_RESULT_DATA_KEY = "IDENTIFY_QR_CODE_RESULT_DATA";

    public static final String IDENTIFY_ANIMAL_DATA_KEY = "IDENTIFY_ANIMAL_DATA";
    public static final String COUNT_PINNED_SHORTCUT_ID_KEY = "COUNT_PINNED_SHORTCUT_ID";
    public static final String IDENTIFY_CAR_DATA_KEY = "IDENTIFY_CAR_DATA";

    public static final String SCAN_BANK_CARD_USE_KEY = "SCAN_BANK_CARD_USE";
    public static final String IS_ADDED_WIDGET_KEY = "IS_ADDED_WIDGET";
    public static final String COUNT_DYNAMIC_SHORTCUT_ID_KEY = "COUNT_DYNAMIC_SHORTCUT_ID";

    public static final String IDENTIFY_FRUIT_DATA_KEY = "IDENTIFY_FRUIT_DATA";

    public static final String IS_SHOW_MEASURE_GUIDE_VIEW_KEY = "IS_SHOW_MEASURE_GUIDE_VIEW";

    public static final String IDENTIFY_CAR_GUIDE_KEY = "IDENTIFY_CAR_GUIDE_KEY";
    public static final String IDENTIFY_ANIMAL_GUIDE_KEY = "IDENTIFY_ANIMAL_GUIDE_KEY";

    public static final String QR_CODE_USE_COUNT_KEY = "qr_code_number_of_use";
    public static final String COUNT_USE_COUNT_KEY = "count_number_of_use";

    public static final String SPECIAL_EFFECTS_FIRST_UNLOCK_KEY = "SPECIAL_EFFECTS_IS_FIRST_PERMANENT_UNLOCK";
    public static final String COUNT_FIRST_UNLOCK_KEY = "COUNT_IS_FIRST_PERMANENT_UNLOCK";

    // ===================== 静态标志区 =====================
    public static boolean sIsInitializedA;
    /**
     * These flags are plain public statics, not volatile, so any class can overwrite them and no
     * cross-thread visibility is guaranteed.
     */
    public static boolean sIsInitializedB;
    public static boolean sIsReady;

    static {
        // Runs once, on the first use of a flag or helper; mixSeed's result is discarded and it
        // ignores its arguments, so this call changes no state.
        mixSeed(1458554643926686242L, -3988348415228960426L);
        // sIsInitializedA is never assigned here and keeps its default false, so all three flags
        // start false.
        sIsInitializedB = false;
        sIsReady = false;
    }

    /**
     * Returns the same literal for every input; neither argument is read, so null is accepted.
     */
    public static String tagFor(String s, boolean z) {
        return "xwclxdbxe";
    }

    /**
     * Likewise ignores all four arguments and returns one fixed literal.
     */
    public static String codeFor(String s, long l, String s1, float f) {
        return "svgai";
    }

    /**
     * Ignores both arguments and always returns the same long.
     */
    public static long mixSeed(long l, long l1) {
        return -266096197644197915L;
    }

    // ===================== 请求码区 =====================
    public static final int REQUEST_CODE_HISTORY = 2001;
    public static final int REQUEST_CODE_WORD_SCAN = 4001;
    public static final int REQUEST_CODE_PIC_PICKER = 3001;
    /**
     * Holds the same value, 3001, as REQUEST_CODE_PIC_PICKER, so a switch cannot list both as case
     * labels and an equality test on one also matches the other.
     */
    public static final int REQUEST_CODE_CROP = 3001;

    // ===================== 类型编号区 =====================
    public static final int TYPE_ANIMAL_RESULT = 1202;
    /**
     * The image-recognition result types form the block 1201 to 1204: plant 1201, animal 1202,
     * currency 1203, car 1204.
     */
    public static final int TYPE_PLANT_RESULT = 1201;
    public static final int TYPE_CAR_RESULT = 1204;
    public static final int TYPE_CURRENCY_RESULT = 1203;
    public static final int TYPE_TEMPERATURE_RESULT = 701;

    // ===================== 整型常量区 =====================
    public static final int CACHE_DAYS = 30;

    public static final int IMAGE_SIZE_PX = 800;
    public static final int LIST_PREVIEW_COUNT = 20;

    /**
     * This is 3000 ms, half of TIMEOUT_MS_MEDIUM (6000), so compare the values rather than the
     * LONG and MEDIUM suffixes.
     */
    public static final int TIMEOUT_MS_LONG = 3000;
    public static final int MODE_SECONDARY = 2;
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 100;

    public static final int REQUEST_CODE_DOCUMENT = 7001;
    public static final int DELAY_MS_SHORT = 700;
    /**
     * Together with IMAGE_MAX_WIDTH (5000) this bounds an image at 5000 × 4000 = 20,000,000
     * pixels.
     */
    public static final int IMAGE_MAX_HEIGHT = 4000;

    /**
     * Equals REQUEST_CODE_PERMISSION_CAMERA (100), so the two cannot be told apart by value.
     */
    public static final int RESULT_CODE_OK = 100;
    public static final int IMAGE_MAX_WIDTH = 5000;
    public static final int MAX_TAG_COUNT = 6;

    public static final int MAX_HISTORY_COUNT = 8;
    public static final int SESSION_TIMEOUT_SECONDS = 60;
    public static final int MODE_TERTIARY_ALT = 3;

    /**
     * ITEM_LIMIT_LARGE, MEDIUM and EXTRA are all 5, while ITEM_LIMIT_SMALL is 11, so the suffixes
     * do not order the values.
     */
    public static final int ITEM_LIMIT_LARGE = 5;
    /**
     * TYPE_QR_RESULT, TYPE_IMG_TEXT_RESULT, TYPE_BAMBOO_RESULT and TYPE_GENERIC_RESULT all equal
     * 4, and TYPE_WORD_RESULT and TYPE_3 both equal 3, so no switch can separate them.
     */
    public static final int TYPE_QR_RESULT = 4;
    public static final int SIZE_LIMIT_MEDIUM = 2000;

    /**
     * Caps at 99, not 100.
     */
    public static final int MAX_PERCENT = 99;
    public static final int MODE_DUAL = 2;
    public static final int ITEM_LIMIT_MEDIUM = 5;

    public static final int MAX_ITEMS_EXTRA = 13;
    public static final int COUNT_SMALL_IMG = 702;
    public static final int ITEM_LIMIT_EXTRA = 5;

    public static final int REQUEST_CODE_BARCODE = 9000;
    public static final int TYPE_WORD_RESULT = 3;
    public static final int REQUEST_CODE_SHORTCUT_DYNAMIC = 9020;

    public static final int TYPE_IMG_TEXT_RESULT = 4;
    public static final int TYPE_BAMBOO_RESULT = 4;
    /**
     * Most MODE_* constants equal 2, while the *_ALT variants and MODE_ROTATE equal 3.
     */
    public static final int MODE_PRIMARY = 2;

    public static final int PAGE_SIZE = 10;
    public static final int MAX_ZOOM_STEPS = 10;

    public static final int REQUEST_CODE_SETTINGS = 106;

    public static final int SESSION_TIMEOUT_MINUTES = 40;
    public static final int TYPE_MEASURE_RESULT = 6;

    public static final int MAX_ATTEMPTS = 7;
    public static final int REQUEST_CODE_NOTIFICATION = 9010;
    public static final int MODE_TERTIARY = 2;

    /**
     * Breaks the 90xx range used by the other shortcut request codes (9001, 9011, 9020, 9021).
     */
    public static final int REQUEST_CODE_SHORTCUT_PIN = 30001;
    public static final int TIMEOUT_MS_MEDIUM = 6000;
    public static final int REQUEST_CODE_SHORTCUT_REMOVE = 9021;

    public static final int MODE_TRIPLE_ALT = 3;
    public static final int MODE_TRIPLE = 2;
    /**
     * All nine FLAG_* constants equal 1, so OR-ing any of them gives 1 and they cannot serve as
     * separate bits in one mask.
     */
    public static final int FLAG_LOCKED = 1;

    public static final int REQUEST_CODE_SHORTCUT_CREATE = 9001;
    public static final int FLAG_SELECTED = 1;

    public static final int MAX_PAGES = 5;

    public static final int MODE_ROTATE = 3;
    public static final int SIZE_LIMIT_SMALL = 2000;

    public static final int REQUEST_CODE_SHORTCUT_EXTRA = 9011;
    public static final int REQUEST_CODE_PERMISSION_LOCATION = 101;
    public static final int MAX_SELECTION = 6;

    public static final int MAX_RETRY_COUNT = 3;
    public static final int MODE_DUAL_ALT = 2;
    public static final int FLAG_EXTRA = 1;

    public static final int TYPE_ID_CARD_RESULT = 14;
    public static final int ITEM_LIMIT_SMALL = 11;
    public static final int MAX_ITEMS_LARGE = 12;

    public static final int MAX_RETRIES_EXTRA = 9;
    /**
     * Shares 101 with REQUEST_CODE_PERMISSION_LOCATION, so a result for either code looks the
     * same.
     */
    public static final int REQUEST_CODE_PERMISSION_AUDIO = 101;

    public static final int MODE_QUATERNARY = 2;
    public static final int FLAG_PINNED = 1;

    public static final int FLAG_ENABLED = 1;
    public static final int MODE_SECONDARY_ALT = 2;

    public static final int FLAG_ROTATED = 1;

    public static final int MODE_DUAL_EXTRA = 2;
    public static final int MAX_RESULT_COUNT = 15;
    public static final int SIZE_LIMIT_LARGE = 3000;

    public static final int REQUEST_CODE_GALLERY = 7002;
    public static final int FLAG_DEFAULT = 1;
    public static final int MAX_LIST_COUNT = 7;

    public static final int REQUEST_CODE_PERMISSION_STORAGE = 102;
    public static final int MAX_ITEMS_SMALL = 8;

    public static final int FLAG_VISIBLE = 1;
    public static final int FLAG_ACTIVE = 1;

    public static final int TYPE_GENERIC_RESULT = 4;
    public static final int TYPE_3 = 3;

    public static final int PERCENT_THRESHOLD = 50;
}
