/*
 * Holds a tab's id and name; implementing Serializable lets a whole tab be written with Java
 * serialization, and its two String fields serialize as well.
 */
package cn.ixvoza.letmumsmile.data.network.model.home;

import java.io.Serializable;

/** One recommendation tab (special/list). */
public class RecommendationTab implements Serializable {
    private String specialId;
    private String specialName;

    public String getSpecialId() {
        return specialId;
    }

    public String getSpecialName() {
        return specialName;
    }
}
