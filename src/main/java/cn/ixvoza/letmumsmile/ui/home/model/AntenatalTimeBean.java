/*
 * Holds the antenatal check timetable response: a phase string, a day count and a list of
 * scheduled checks, each a TimeListBean. It is a plain getter and setter bean with no validation,
 * so fields keep Java defaults (null, 0, false) when the payload omits them.
 */
package cn.ixvoza.letmumsmile.ui.home.model;

import java.util.List;

public class AntenatalTimeBean {

    /**
     * betweenDay : 0
     * timeList : [{"checkTime":"2019-07-11","id":419895921,"gestational":10,"focus":"化验孕检10周胎儿染色体123","nextCheck":false},{"checkTime":"2019-08-05","id":77545393,"gestational":14,"focus":"化验孕检14周血清学筛查","nextCheck":true},{"checkTime":"2019-09-14","id":126991940,"gestational":19,"focus":"筛查孕检19周心血管筛查","nextCheck":false},{"checkTime":"2019-10-14","id":195375652,"gestational":23,"focus":"大排畸孕检23周羊膜穿刺","nextCheck":false},{"checkTime":"2019-11-15","id":82067737,"gestational":28,"focus":"孕检常检28周唐氏筛查","nextCheck":false}]
     */

    private String phase;
    /**
     * Defaults to 0 when absent, which cannot be told apart from a real value of 0.
     */
    private int betweenDay;
    /**
     * Null when the payload omits the list, so callers check before iterating; nothing here sorts
     * the entries.
     */
    private List<TimeListBean> timeList;

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public int getBetweenDay() {
        return betweenDay;
    }

    public void setBetweenDay(int betweenDay) {
        this.betweenDay = betweenDay;
    }

    public List<TimeListBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<TimeListBean> timeList) {
        this.timeList = timeList;
    }

    /**
     * One entry of timeList; checkTime stays a string in the yyyy-MM-dd form seen in the sample
     * and is never parsed here.
     */
    public static class TimeListBean {

        /**
         * checkTime : 2019-07-15
         * focus : 产检孕检20周B超
         * gestational : 11
         * type : 1
         * id : 1
         * nextCheck : false
         */

        private String checkTime;
        private String focus;
        /**
         * An int; in the sample it rises with checkTime (10, 14, 19, 23, 28).
         */
        private int gestational;
        private int type;
        private int id;
        /**
         * In the sample exactly one entry has this set to true; the bean itself does not enforce
         * that at most one is set.
         */
        private boolean nextCheck;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getFocus() {
            return focus;
        }

        public void setFocus(String focus) {
            this.focus = focus;
        }

        public int getGestational() {
            return gestational;
        }

        public void setGestational(int gestational) {
            this.gestational = gestational;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isNextCheck() {
            return nextCheck;
        }

        public void setNextCheck(boolean nextCheck) {
            this.nextCheck = nextCheck;
        }
    }
}
