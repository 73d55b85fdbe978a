/*
 * Declares an empty class with no fields, methods or explicit constructor, so its instances carry
 * no data.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class AntenatalRecordBean {
}
