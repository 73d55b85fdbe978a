/*
 * Parses the raw map once, in the constructor; the getters then return the parsed values, each of
 * which stays null when its part is missing.
 */
package cn.ixvoza.letmumsmile.ui.medicine.pay.alipay;

import java.util.Map;

/** The result map of an Alipay authorisation: resultStatus, and result_code / auth_code read from result. */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // result is split on &, and each pair on its first =. Pairs without = are skipped, keys
        // other than the two below are ignored, and a repeated key keeps its last value. For
        // example, with removeBrackets, result_code="200"&auth_code="x1" gives resultCode 200 and
        // authCode x1.
        for (String pair : result.split("&")) {
            // Splitting on the first = lets a value contain = itself.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // The length check keeps a lone " from counting as quoted: it both starts and ends
            // with a quote, and substring(1, 0) would throw.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, eq);
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
