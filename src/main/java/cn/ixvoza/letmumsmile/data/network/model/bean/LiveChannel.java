package cn.ixvoza.letmumsmile.data.network.model.bean;

/** The live channel of an expert course. */
public class LiveChannel {
}
