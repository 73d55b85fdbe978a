/*
 * Empty model for the courses screen; it adds no data access.
 */
package cn.ixvoza.letmumsmile.ui.me.classes;

public class MyClassesModel implements MyClassesContract.Model {

    public MyClassesModel() {
    }
}
