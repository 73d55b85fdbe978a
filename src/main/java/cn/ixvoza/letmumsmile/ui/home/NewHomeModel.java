/*
 * Home screen model with no members beyond the base model contract.
 */
package cn.ixvoza.letmumsmile.ui.home;

public class NewHomeModel implements NewHomeContract.Model {
}
