package cn.ixvoza.letmumsmile.data.network.model;

/** Answer of the classroom centre (api/v1/school/center): int code (0 success), message and data. */
public class HttpResultInoculationClassroom<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
