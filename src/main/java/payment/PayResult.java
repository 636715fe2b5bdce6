/*
 * Copies resultStatus and result out of Alipay's raw payV2 map; a null map or a missing key leaves
 * the matching getter returning null.
 */
package payment;

import java.util.Map;

/**
 * Alipay's payV2 answer: resultStatus "9000" is paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
