/*
 * Holds static option lists for drop-down dialogs, filled in the static block when the class is
 * first loaded. The lists are public and mutable, so every dialog that uses one sees the same
 * instance.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus.editstatefragments;

import java.util.ArrayList;

/**
 * 下拉对话框的数据
 */

public class DialogData {

    public static ArrayList<String> NUM_LIST = new ArrayList<>();
    public static ArrayList<String> NUM_LIST_ZERO = new ArrayList<>();
    public static ArrayList<String> YES_NO = new ArrayList<>();
    public static ArrayList<String> SEX = new ArrayList<>();
    public static ArrayList<String> BORN_WAY = new ArrayList<>();
    public static ArrayList<String> WEEKS_OF_BORN = new ArrayList<>();
    public static ArrayList<String> MENSTRUAL_LAST = new ArrayList<>();
    public static ArrayList<String> MENSTRUAL_CYCLE = new ArrayList<>();

    static {
        // Fills NUM_LIST_ZERO with "0" through "20", 21 entries.
        for (int i=0;i<=20;i++){
            NUM_LIST_ZERO.add(i+"");
        }
        YES_NO.add("否");
        YES_NO.add("是");
        BORN_WAY.add("顺产");
        BORN_WAY.add("剖宫产");
        // Fills WEEKS_OF_BORN with "28" through "43", 16 entries.
        for (int i=28;i<=43;i++){
            WEEKS_OF_BORN.add(i+"");
        }
        // Fills MENSTRUAL_LAST with "2天" through "14天", 13 entries.
        for(int i=2;i<=14;i++){
            MENSTRUAL_LAST.add(i+"天");
        }
        // Fills MENSTRUAL_CYCLE with "15天" through "100天", 86 entries.
        for(int i= 15;i<=100;i++){
            MENSTRUAL_CYCLE.add(i+"天");
        }
    }
}
