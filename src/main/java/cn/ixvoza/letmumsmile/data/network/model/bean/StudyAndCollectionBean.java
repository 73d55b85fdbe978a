package cn.ixvoza.letmumsmile.data.network.model.bean;

import cn.ixvoza.letmumsmile.data.network.model.me.AddlearnBean;

/** An entry of the study course page (course/courseList): the same course entry as AddlearnBean. */
public class StudyAndCollectionBean extends AddlearnBean {
}
