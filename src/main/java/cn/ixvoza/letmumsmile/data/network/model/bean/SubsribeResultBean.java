package cn.ixvoza.letmumsmile.data.network.model.bean;

/** Result of booking a course (clazz getSubsribeResult). */
public class SubsribeResultBean {
}
