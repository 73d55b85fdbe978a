package cn.ixvoza.letmumsmile.ui.live.bean;

import cn.ixvoza.letmumsmile.data.network.model.bean.LiveStateBean;

/** Live state of a course section (school/live/course/LiveStatus): the same answer as LiveStateBean. */
public class LiveRoomStatusBean extends LiveStateBean {
}
