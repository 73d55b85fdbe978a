/*
 * Empty model for the course menu screen, adding nothing to the contract.
 */
package cn.ixvoza.letmumsmile.ui.school.model;

import cn.ixvoza.letmumsmile.ui.school.contract.SchoolContract;

public class SchoolModel implements SchoolContract.Model {

    public SchoolModel() {

    }
}
