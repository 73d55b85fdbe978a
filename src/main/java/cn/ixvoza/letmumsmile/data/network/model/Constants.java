/*
 * Holds app-wide values as public static fields reached through the class itself, with no
 * instances or methods. Most are final strings: media-type header values, image URL suffixes,
 * server result codes, keys or tags, and fixed Chinese prompt text. A second group is non-final.
 * It covers the server addresses, current city, payment and platform tokens, prompt text and one
 * boolean flag, so any code can reassign them and every later reader sees the new value. The only
 * value computed at load time is the external storage path, which relies on the Android
 * Environment class.
 */
package cn.ixvoza.letmumsmile.data.network.model;

import android.os.Environment;

import java.io.File;

public class Constants {

    public static final String ITEM_CHICK = "chick_item";
    public static final String MESSAGESHAKE = "message_shake";
    public static final String MESSAGESOUND = "message_sound";
    public static final String NEWMESSAGE = "new_message";

    /**
     * Non-final and shared by every reader in the process, like the server address fields below;
     * whatever was assigned last is what all later reads return.
     */
    public static String city = "";//当前城市
    public static String SERVER_HOST = "";

    public static String SERVER_IMAGE_UPLOAD = "";//七牛服务器
    public static String SERVER_H5 = "";//H5
    public static String SERVER_H5_FRONT = "";//完整的 H5路径
    public static String SERVER_INOCULATION_CLASSROOM = "";//接种课堂

    /**
     * Evaluated once, when Constants is first initialised, giving the external storage root
     * followed by codeest and NewWeMa joined with the platform separator. Reading a non-constant
     * field such as city or COUPON_TYPE triggers that initialisation; inlined final string
     * literals do not.
     */
    public static final String PATH_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "codeest" + File.separator + "NewWeMa";//项目在SDCard保存的目录

    /**
     * RequestBodyType adds an explicit UTF-8 charset to the JSON type, while CONTENT_TYPE leaves
     * the charset out.
     */
    public static final String CONTENT_TYPE = "application/json";
    public static final String RequestBodyType = "application/json; charset=utf-8";
    public static final String CONTENT_TYPE_APPLICATION = "application/x-www-form-urlencoded";
    public static final String CONTENT_TYPE_DATA = "application/form-data";



    ////////////////////////////
    //多媒体常量
    ////////////////////////////

    public static final String IMAGE_COMPRESS_80 = "?imageMogr2/thumbnail/!80p";//图片压缩
    /**
     * Same suffix as the 80 variant, differing only in the percentage. Each begins with '?', so
     * appending it to a URL that already has a query string yields a second '?'.
     */
    public static final String IMAGE_COMPRESS_50 = "?imageMogr2/thumbnail/!50p";
    public static final String IMAGE_COMPRESS_30 = "?imageMogr2/thumbnail/!30p";

    ////////////////////////////
    //Http 请求常量
    ////////////////////////////
    public static final String HTTP_RESULT_OK = "0000";//OK
    /**
     * Result codes are kept as strings so the leading zeros of values like "0000" survive. Compare
     * them with equals, since == on strings checks identity.
     */
    public static final String HTTP_SERVER_ERROR = "9000";//服务器错误
    public static final String PARAMETER_WRONGFUL = "9001";//参数不合法
    public static final String TOKEN_INVALID = "9002";//无效token
    public static final String sToken = "";

    /**
     * From here the final strings act as keys or tags whose only meaning is their text. This one
     * holds the generic "success", so it equals any other "success" string it is compared with.
     */
    public static final String UPDATE_BAOMa_ITEM_SUCCESS = "success";//修改胎儿信息成功
    public static final String GET_MEINFO_SUCCESS = "get_meinfo_success";//获取个人信息成功
    public static final String SELECTED_COUPON_SUCCESS = "select_coupon_success";//选择优惠券成功
    public static final String CHANGE_CITY = "CHANGE_CITY";
    public static final String GET_HOSPITAL = "GET_HOSPITAL";
    public static final String UPDATA_ICON = "UPDATA_ICON";
    public static final String UPDATA_NAME = "UPDATA_NAME";
    public static final String UPDATA_BABY_INFO = "UPDATA_BABY_INFO";
    public static final String UPDATA_CHAT = "UPDATA_CHAT";
    public static final String COUNTDOWN_QUICKENING = "COUNTDOWN_QUICKENING";
    public static final String COUNTDOWN_CANCLE = "COUNTDOWN_CANCLE";
    public static final String SHOW_INQUARY_TIP = "SHOW_INQUARY_TIP";
    public static final String INQUIRY = "INQUIRY";
    public static final String SCHOOL = "SCHOOL";
    public static final String TOOLS = "TOOLS";
    public static final String ACTIVITY = "ACTIVITY";
    public static final String CLOUDCOURSE = "CLOUDCOURSE";
    /**
     * Same text as PAYPLATFORM below, but final, while PAYPLATFORM can be reassigned.
     */
    public static final String COUPON_PLATFORM = "APP";
    public static final String JPG = "JPG";
    public static final String PDF = "PDF";
    public static final String VIDEO = "MP4";
    public static final String PNG = "PNG";
    public static final String SHARE_IMAGE_URL = "https://ws1.sinaimg.cn/large/006tNc79gy1fll7uk6lbyj305c05c742.jpg";
    public static final String FREE = "免费";
    public static final String LOGIN_TYPE = "android";
    public static final String SP_USER_STAGE = "UserStage";//用户所处的状态
    public static final String QQappId = "YOUR_QQ_APP_ID";
    public static final String WeCatappId = "YOUR_WECHAT_APP_ID";
    public static final String LAST_USE_TOOL_BABY_ID = "LAST_USE_TOOL_BABY_ID";
    public static final String LAST_USE_TOOL_BABY_NAME = "LAST_USE_TOOL_BABY_NAME";
    /**
     * The three unread-count tags differ only in their suffix. The last one spells All with a
     * capital A, so matching must use that exact case.
     */
    public static final String MESSAGE_UNREAD_NUM_ADD = "MESSAGE_UNREAD_NUM_ADD";//im消息刷新
    public static final String MESSAGE_UNREAD_NUM_SUBTRACT = "MESSAGE_UNREAD_NUM_SUBTRACT";//im消息刷新
    public static final String MESSAGE_UNREAD_NUM_All_SUBTRACT = "MESSAGE_UNREAD_NUM_All_SUBTRACT";//im消息刷新


    ////////////////////////////
    //支付
    ////////////////////////////
    public static String PAYTYPEWX = "wx";
    /**
     * The payment tokens are non-final public statics, so assigning one changes it for every
     * caller in the process.
     */
    public static String PAYTYPEZFB = "zfb";
    public static String PAYPLATFORM = "APP";
    public static String PAYMODUALFUER = "fuer";
    public static String PAYMODUALSHOP = "shop";
    public static String PAYMODUALCLASS = "clazz";
    public static String WXRESP = "WXRESP";

    //档案输入提示
    public static String RECORD_DEFAULT = "请选择";
    /**
     * Prompt texts are non-final too, so a reassignment changes them for every screen that reads
     * them.
     */
    public static String RECORD_DEFAULT_INPUT = "请输入";
    public static String RECORD_EMERGENCYCONTACT = "请填写联系人姓名";
    public static String RECORD_EMERGENCYMOBILE = "请填写联系人电话";
    /**
     * Index lookup table: a coupon type code of 2 reads 折扣券 and 0 reads 未知, while a code outside 0
     * to 2 throws ArrayIndexOutOfBoundsException. The array reference is final, but its elements
     * can still be replaced.
     */
    public static final String[] COUPON_TYPE = new String[]{"未知", "抵用券", "折扣券"};
    /**
     * Same scheme for usage scene, e.g. 1 reads 寻医; both arrays have three entries.
     */
    public static final String[] COUPON_USESCENE = new String[]{"通用", "寻医", "商城"};

    ///////////////////////////
    //绑定微信标记key
    //////////////////////////
    public static String PLATFORM_WECAT = "Wechat";
    public static String PLATFORM_WECAT_FRIEND = "we";
    public static String PLATFORM_QQ = "QQ";
    public static String ITEM_DELETE = "delete";
    public static String ITEM_CANCELCOLLECTION = "cancelCollection";
    public static String Refresh_MeFragment = "refresh_mefragment";
    public static String ONLYWIFI = "onlyWifi";
    public static String SCHOOL_ID = "schoolId";
    public static String Collection = "Collection";
    /**
     * Mutable flag that starts true and, being static, keeps its value for the life of the process
     * rather than per screen.
     */
    public static boolean isNeedToSelectState = true;
}
