/*
 * Holds the new order's number, course name and amount, read-only. orderAmount stays a String, so
 * the caller formats or parses it.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/** Order created for buying a video course (school/course/order/save). */
public class CouseNumberBean {
    private String orderNo;
    private String courseName;
    private String orderAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }
}
