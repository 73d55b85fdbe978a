/*
 * Mirrors one consultation order: payment amounts and times, status and refund codes, the doctor,
 * the symptom and a chat session, each with a plain getter and setter and no logic. Many fields
 * are typed Object, so callers get untyped values and must check or cast them before use. Codes
 * and their text forms, such as status with statusCh and refund with refundCh, are stored side by
 * side, and neither is ever derived from the other here.
 */
package cn.ixvoza.letmumsmile.data.network.model.me;

/**
 * 我的-我的订单咨询（存在咨询师的时候返回）
 */
public class MyInquaryOrderBean {

    /**
     * Numeric key, separate from the string code and orderId; nothing here links the three.
     */
    private int id;
    private String code;
    private String orderId;
    /**
     * Typed Object like many fields below, so any value type is accepted and getOrderNo returns it
     * unchecked.
     */
    private Object orderNo;
    private Object userId;
    private Object avatar;
    private String doctorCode;
    /**
     * The only long time field; payTime, updateTime and acceptTime are int. createTimeFormat holds
     * a separate text form that is not computed from this value.
     */
    private long createTime;
    private int payTime;
    /**
     * Typed Object, so the remaining time arrives untyped; nothing here computes it from payTime
     * or payDeadLine.
     */
    private Object remainPayTime;
    private Object payDeadLine;
    private int updateTime;
    /**
     * sourceCh is set on its own, so this code and that name can disagree if only one setter is
     * called.
     */
    private int source;//订单来源 0:小程序 1：微官网 2：健康云 3：APP
    private Object sourceId;
    /**
     * Kept apart from actureMoney; neither is derived from the other, and this class fixes no unit
     * for either.
     */
    private int totalMoney;
    private int actureMoney;
    /**
     * statusCh is set independently, so calling setStatus alone leaves the old text in place.
     */
    private int status;//订单状态 0待支付 1已取消，2支付超时 3已支付 4：待分配咨询师，5：待接单 6：待回复 7：咨询中 8：待评价 9：已完成 10退款
    /**
     * Same pairing as status: refundCh holds the text and is set separately.
     */
    private int refund;//是否退款 0否 1是
    private int acceptTime;
    private String symptom;//病症
    /**
     * Typed Object, so the symptom pictures can arrive as any type, and callers must check the
     * type before iterating.
     */
    private Object pics;//病症图片
    /**
     * A flagged order keeps all its other data; this class does not filter on the flag.
     */
    private int del;//删除标记 0 否 1：已删除
    private Object userName;
    private String doctorName;
    private Object doctorAccountPk;
    private Object doctorMobile;
    private String hosName;
    private Object deptName;
    private String titleName;
    private String doctorPhoto;
    private String createTimeFormat;
    private Object gender;
    private Object userStatus;
    private Object sourceName;
    private int age;
    /**
     * Defaults to false and changes only through setFlag.
     */
    private boolean flag;

    /**
     * Defaults to 0 until setTempID is called, so a zero here cannot be told apart from an id that
     * was never set.
     */
    private int tempID;//本地添加使用

    /**
     * The four session fields are all Object and independent of status; nothing here checks that a
     * session exists before its times are read.
     */
    private Object sessionId;
    private Object sessionStatus;
    private Object sessionStartTime;//  开始时间
    private Object sessionEndTime;//  结束时间

    /**
     * sourceCh and statusBackCnName are Object while statusCh and refundCh are String, so the
     * first two need a check or cast before their text can be shown.
     */
    private Object sourceCh;//来源名称
    private String statusCh;//状态名称
    private Object statusBackCnName;//	退款节点
    private String refundCh;//	退款状态(已退款 未退款)

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getTempID() {
        return tempID;
    }

    public void setTempID(int tempID) {
        this.tempID = tempID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Object getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Object orderNo) {
        this.orderNo = orderNo;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    /**
     * Returns Object, unlike the String avatar in the other profile classes, so the value must be
     * checked before it is used as an image source.
     */
    public Object getAvatar() {
        return avatar;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    /**
     * Returns the long as set, with no formatting, so display code uses getCreateTimeFormat or
     * formats the value itself.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getPayTime() {
        return payTime;
    }

    public void setPayTime(int payTime) {
        this.payTime = payTime;
    }

    public Object getRemainPayTime() {
        return remainPayTime;
    }

    public void setRemainPayTime(Object remainPayTime) {
        this.remainPayTime = remainPayTime;
    }

    public Object getPayDeadLine() {
        return payDeadLine;
    }

    public void setPayDeadLine(Object payDeadLine) {
        this.payDeadLine = payDeadLine;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public Object getSourceId() {
        return sourceId;
    }

    public void setSourceId(Object sourceId) {
        this.sourceId = sourceId;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getActureMoney() {
        return actureMoney;
    }

    public void setActureMoney(int actureMoney) {
        this.actureMoney = actureMoney;
    }

    /**
     * Returns the raw code from 0 to 10 listed on the field; getStatusCh returns the paired text.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(int acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public Object getPics() {
        return pics;
    }

    public void setPics(Object pics) {
        this.pics = pics;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public Object getDoctorAccountPk() {
        return doctorAccountPk;
    }

    public void setDoctorAccountPk(Object doctorAccountPk) {
        this.doctorAccountPk = doctorAccountPk;
    }

    public Object getDoctorMobile() {
        return doctorMobile;
    }

    public void setDoctorMobile(Object doctorMobile) {
        this.doctorMobile = doctorMobile;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public Object getDeptName() {
        return deptName;
    }

    public void setDeptName(Object deptName) {
        this.deptName = deptName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public void setDoctorPhoto(String doctorPhoto) {
        this.doctorPhoto = doctorPhoto;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public Object getGender() {
        return gender;
    }

    public void setGender(Object gender) {
        this.gender = gender;
    }

    public Object getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Object userStatus) {
        this.userStatus = userStatus;
    }

    public Object getSourceName() {
        return sourceName;
    }

    public void setSourceName(Object sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * An int here, while UserMotherBean keeps age as a date string, so the two cannot be used in
     * place of each other.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Object getSessionId() {
        return sessionId;
    }

    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

    public Object getSessionStatus() {
        return sessionStatus;
    }

    public void setSessionStatus(Object sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public Object getSessionStartTime() {
        return sessionStartTime;
    }

    public void setSessionStartTime(Object sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public Object getSessionEndTime() {
        return sessionEndTime;
    }

    public void setSessionEndTime(Object sessionEndTime) {
        this.sessionEndTime = sessionEndTime;
    }

    public Object getSourceCh() {
        return sourceCh;
    }

    public void setSourceCh(Object sourceCh) {
        this.sourceCh = sourceCh;
    }

    public String getStatusCh() {
        return statusCh;
    }

    public void setStatusCh(String statusCh) {
        this.statusCh = statusCh;
    }

    public Object getStatusBackCnName() {
        return statusBackCnName;
    }

    public void setStatusBackCnName(Object statusBackCnName) {
        this.statusBackCnName = statusBackCnName;
    }

    public String getRefundCh() {
        return refundCh;
    }

    public void setRefundCh(String refundCh) {
        this.refundCh = refundCh;
    }
}
