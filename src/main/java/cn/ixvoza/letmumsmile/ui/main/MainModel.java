/*
 * Empty model that satisfies MainContract.Model and holds no members.
 */
package cn.ixvoza.letmumsmile.ui.main;

public class MainModel implements MainContract.Model {
}
