/*
 * Event ID strings for the analytics SDK, grouped by screen: me, settings, home, medicine, and
 * school with its offline and online class events. Each constant's value equals its field name,
 * and code that reports an event passes one of these strings. Analytics data is keyed by the
 * string value, so editing a value starts a separate event ID instead of renaming the old one.
 */
package cn.ixvoza.letmumsmile.app;

public class UMengStatistics {

    //me页面的事件
    public final static String My_Profile = "My_Profile";
    public final static String My_Hospital = "My_Hospital";
    /**
     * My_Health_File_Click and My_Health_File are two separate IDs, so a tap counted under one is
     * not counted under the other.
     */
    public static final String My_Health_File_Click = "My_Health_File_Click";
    public static final String My_Coupon = "My_Coupon";
    public static final String My_Order = "My_Order";
    public final static String My_Diagnostic = "My_Diagnostic";
    /**
     * The health file events split into viewing the full file and adding a baby record.
     */
    public final static String My_Health_File_Check_All = "My_Health_File_Check_All";
    public final static String My_Health_File_Baby_Add = "My_Health_File_Baby_Add";
    public final static String My_Health_File = "My_Health_File";
    public final static String My_Notice = "My_Notice";

    //设置页面的事件
    public final static String Setting = "Setting";

    //home页面的事件
    public final static String Home = "Home";
    /**
     * The home events ending in _Click record taps on the named home entries, such as the banner,
     * the feed or a tool.
     */
    public final static String Home_banner_Click = "Home_banner_Click";
    public final static String Home_Recommend_Product_Select = "Home_Recommend_Product_Select";
    public final static String Home_Feed_Click = "Home_Feed_Click";
    public final static String Home_Notice_Click = "Home_Notice_Click";
    public final static String Home_Knowledge_Click = "Home_Knowledge_Click";
    public final static String Home_Temperature_Click = "Home_Temperature_Click";
    public final static String Home_Fetal_Movement_Click = "Home_Fetal_Movement_Click";
    public final static String Home_Menstrual_Click = "Home_Menstrual_Click";

    //medicine页面的事件
    public final static String Medicine = "Medicine";
    public final static String Medicine_Tab_Click = "Medicine_Tab_Click";
    public final static String Medicine_Department_Select = "Medicine_Department_Select";
    /**
     * The ask events follow one flow: ask a doctor, then cancel, answer the cancel alert by
     * editing or cancelling, or submit.
     */
    public final static String Medicine_Department_Doctor_Ask = "Medicine_Department_Doctor_Ask";
    public final static String Medicine_Department_Doctor_List_Select = "Medicine_Department_Doctor_List_Select";
    public final static  String Medicine_Department_Doctor_Ask_Cancel = "Medicine_Department_Doctor_Ask_Cancel";
    public final static  String Medicine_Department_Doctor_Ask_Cancel_Alert_Edit = "Medicine_Department_Doctor_Ask_Cancel_Alert_Edit";
    public final static  String Medicine_Department_Doctor_Ask_Cancel_Alert_Cancel = "Medicine_Department_Doctor_Ask_Cancel_Alert_Cancel";
    public final static  String Medicine_Department_Doctor_Ask_Submit = "Medicine_Department_Doctor_Ask_Submit";
    /**
     * The value must stay exactly as written, since reports are matched on the string rather than
     * the field name.
     */
    public final static  String Medicine_Creat_BigCard_Book = "Medicine_Creat_BigCard_Book";

    //school页面的事件
    public final static String School = "School";

    //线下课事件

    public static final String School_ClassOffLine_Click = "School_ClassOffLine_Click";
    /**
     * Offline class events trace the flow: pick a class, open its detail, then book or take the
     * exam, or go back.
     */
    public static final String School_ClassOffLine_Class_Select = "School_ClassOffLine_Class_Select";
    public static final String School_ClassOffLine_Class_Detail_Click = "School_ClassOffLine_Class_Detail_Click";
    public static final String School_ClassOffLine_Class_Detail_Book_Click = "School_ClassOffLine_Class_Detail_Book_Click";
    public static final String School_ClassOffLine_Class_Exam_Click = "School_ClassOffLine_Class_Exam_Click";
    public static final String School_ClassOffLine_Class_Back = "School_ClassOffLine_Class_Back";
    /**
     * The More menu leads to the user's bookings and to class history.
     */
    public static final String School_ClassOffLine_More_Click = "School_ClassOffLine_More_Click";
    public static final String School_ClassOffLine_More_MyBook_Click = "School_ClassOffLine_More_MyBook_Click";
    public static final String School_ClassOffLine_More_History_Click = "School_ClassOffLine_More_History_Click";
    /**
     * Switching hospital has its own select and back events.
     */
    public static final String School_ClassOffLine_Hospital_Exchange_Click = "School_ClassOffLine_Hospital_Exchange_Click";
    public static final String School_ClassOffLine_Hospital_Exchange_Hospital_Select = "School_ClassOffLine_Hospital_Exchange_Hospital_Select";
    public static final String School_ClassOffLine_Hospital_Exchange_Hospital_Back = "School_ClassOffLine_Hospital_Exchange_Hospital_Back";


    //线上课事件
    public static final String School_ClassOnLine_Click = "School_ClassOnLine_Click";
    public static final String School_ClassOnLine_Doctor_More_Click = "School_ClassOnLine_Doctor_More_Click";
    /**
     * These two constants spell the school name differently in their values; refer to them by
     * field instead of retyping the string.
     */
    public static final String School_ClassOnLine_MommySchool_More_Click = "School_ClassOnLine_MommySchool_More_Click";
    public static final String School_ClassOnLine_MummySchool_Select = "School_ClassOnLine_MummySchool_Select";
    public static final String School_ClassOnLine_Doctor_Select = "School_ClassOnLine_Doctor_Select";
    public static final String School_ClassOnLine_Banner_Click = "School_ClassOnLine_Banner_Click";


}
