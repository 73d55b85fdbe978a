/*
 * Checked exception that carries only a message string, with no cause or code.
 */
package cn.ixvoza.letmumsmile.data.network.exception;

public class ApiException extends Exception {
    public ApiException(String msg) {
        super(msg);
    }
}
