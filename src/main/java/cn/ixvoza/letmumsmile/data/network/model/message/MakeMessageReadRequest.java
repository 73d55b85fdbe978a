/*
 * Request body holding a message _id and its generalType, set through plain accessors; both fields
 * stay null until set.
 */
package cn.ixvoza.letmumsmile.data.network.model.message;

public class MakeMessageReadRequest {
    private String _id;
    private String generalType;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getGeneralType() {
        return generalType;
    }

    public void setGeneralType(String generalType) {
        this.generalType = generalType;
    }
}
