package cn.ixvoza.letmumsmile.data.network.api;

/** Answer of the device-info post (/User/Userdevice): the business code and message only. */
public class DeviceResult {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
