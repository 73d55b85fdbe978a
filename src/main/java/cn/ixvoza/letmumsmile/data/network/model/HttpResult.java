package cn.ixvoza.letmumsmile.data.network.model;

/** Common answer of the app's server: code ("0000" success, "9002" expired login), message, data, and the page counters that list calls fill. */
public class HttpResult<T> {
    private String code;
    private String message;
    private T data;
    private int currentPage;
    private int pageCount;
    private int totalCount;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
