/*
 * Empty class: it declares no members and implements no contract.
 */
package cn.ixvoza.letmumsmile.ui.home.model;

public class MeInfoModel {
}
