/*
 * Parses Alipay's raw authorisation map once, in the constructor, and exposes the three extracted
 * strings through getters; any field it cannot find stays null.
 */
package payment;

import java.util.Map;

/**
 * Alipay's authorisation answer: resultStatus, and in result the pairs result_code and auth_code
 * ("key=value&..."), their values optionally wrapped in quotes or braces.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Example: result 'result_code="200"&auth_code="A1"' with removeBrackets gives resultCode
        // 200 and authCode A1; pairs without '=' are skipped.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                // Strips leading quotes or braces and trailing quotes or braces, so '{"x"}'
                // becomes x.
                value = value.replaceAll("^[\"{]+|[\"}]+$", "");
            }
            // Keys are matched by prefix, and a later pair with the same key overwrites an earlier
            // one.
            if (pair.startsWith("result_code")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code")) {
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
