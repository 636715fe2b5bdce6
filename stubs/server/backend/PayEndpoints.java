/*
 * Backend stand-in (see Backend): enrolment (enrol checks, applies, invoices) and payment. Pay
 * sessions and applies stay unpaid unless a test calls markPaid; enrol checks stay pending unless
 * a test calls decideEnrollCheck.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

class PayEndpoints {

    static void register(Backend backend) {
        backend.on("GET", "/app/exam/enroll-material-requirement", true, call -> {
            JsonObject exam = backend.find("exams", "erId", Integer.parseInt(call.required("erId", "参数错误")));
            JsonObject requirement = exam.has("materials") ? exam.getAsJsonObject("materials").deepCopy() : new JsonObject();
            requirement.add("erId", exam.get("erId"));
            requirement.add("majorId", exam.get("majorId"));
            requirement.add("majorType", exam.get("majorType"));
            return requirement;
        });
        backend.on("POST", "/app/exam/enroll-check", true, call -> {
            JsonObject exam = backend.find("exams", "erId", Integer.parseInt(call.required("erId", "参数错误")));
            JsonElement old = StudyEndpoints.mine(backend, "enrollChecks", call.user, exam);
            JsonObject check = old.isJsonObject() ? old.getAsJsonObject() : new JsonObject();
            if (!old.isJsonObject()) {
                check.addProperty("ecrId", backend.nextId("enrollChecks", "ecrId"));
                check.add("userId", call.user.get("userId"));
                check.add("erId", exam.get("erId"));
                backend.table("enrollChecks").add(check);
            }
            for (String key : new String[]{"applicationFormUrl", "primaryCertiUrl", "piccWorkYear", "monthPiccNum"}) {
                check.add(key, call.body.get(key));
            }
            check.addProperty("status", 0);
            check.remove("failReason");
            return StudyEndpoints.withApply(backend, exam, call.user);
        });
        backend.on("POST", "/app/exam/apply/teacherTrain", true, call -> {
            JsonObject apply = apply(backend, call);
            apply.addProperty("payStatus", 1);
            return apply;
        });
        backend.on("POST", "/app/exam/apply", true, call -> apply(backend, call));
        backend.on("GET", "/app/invoice/invoice/invoice", true, call -> {
            JsonObject exam = backend.find("exams", "erId", Integer.parseInt(call.required("erId", "参数错误")));
            JsonElement invoice = StudyEndpoints.mine(backend, "invoices", call.user, exam);
            JsonObject answer = invoice.isJsonObject() ? invoice.getAsJsonObject().deepCopy() : new JsonObject();
            answer.add("money", exam.get("firstTimePrice"));
            return answer;
        });
        backend.on("POST", "/app/invoice/invoice/supplyInvoice", true, call -> {
            JsonObject exam = backend.find("exams", "erId", Integer.parseInt(call.required("erId", "参数错误")));
            if (!call.required("email", "请填写收票人邮箱").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "收票人邮箱格式不正确");
            }
            JsonObject invoice = call.body.deepCopy();
            invoice.add("userId", call.user.get("userId"));
            invoice.add("erId", exam.get("erId"));
            invoice.addProperty("invoiceType", Integer.parseInt(call.required("invoiceType", "请选择发票类型")));
            backend.table("invoices").removeIf(row -> row.get("userId").equals(invoice.get("userId")) && row.get("erId").equals(invoice.get("erId")));
            backend.table("invoices").add(invoice);
            return null;
        });
        backend.on("GET", "/app/setting/pay-way", true, call -> backend.setting("payWay"));
        backend.on("POST", "/app/wx-pay/get-pay-config/{}/Android", true, call -> {
            session(backend, call, "WAIT_PAY");
            JsonObject param = new JsonObject();
            param.addProperty("partnerid", "1900000109");
            param.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            param.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            param.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is only the hex hash code of this object's own JSON, not the signature
            // WeChat Pay's APP payment computes with the merchant key, and the object has no appid
            // or package field, so the WeChat SDK would not accept these parameters as a real pay
            // request.
            param.addProperty("sign", Integer.toHexString(param.toString().hashCode()));
            return param;
        });
        for (String path : new String[]{"/app/union-pay/ali-mini/{}", "/app/union-pay/ali-config/{}"}) {
            backend.on("POST", path, true, call -> qrPayload(backend, call));
        }
        backend.on("POST", "/app/pay/userOrder", true, call -> qrPayload(backend, call));
        backend.on("POST", "/app/ali-pay/get-pay-config/{}", true, call -> {
            JsonObject session = session(backend, call, "WAIT_PAY");
            // Alipay's app payment takes a signed order string that also carries fields such as
            // method, biz_content and sign; this string holds only three fields and no signature.
            return "app_id=2021000000000000&out_trade_no=" + session.get("sessionId").getAsInt()
                    + "&total_amount=" + session.get("amount").getAsString();
        });
        backend.on("GET", "/app/pay/session/active", true, call -> {
            JsonObject latest = null;
            for (JsonObject session : backend.table("paySessions")) {
                if (session.get("arId").getAsString().equals(call.query.get("arId"))) {
                    latest = session;
                }
            }
            if (latest == null) {
                JsonObject none = new JsonObject();
                none.addProperty("paid", false);
                none.addProperty("hasActive", false);
                none.addProperty("statusText", "未检测到支付");
                return none;
            }
            JsonObject active = latest.deepCopy();
            active.addProperty("hasActive", !latest.get("paid").getAsBoolean());
            return active;
        });
        backend.on("GET", "/app/pay/session/status/{}", true, call -> backend.find("paySessions", "sessionId", call.pathInt(0)));
    }

    /** The user's apply for the exam in the body, created unpaid when there is none. */
    private static JsonObject apply(Backend backend, Backend.Call call) throws Backend.Refusal {
        JsonObject exam = backend.find("exams", "erId", Integer.parseInt(call.required("erId", "参数错误")));
        JsonElement old = StudyEndpoints.mine(backend, "applies", call.user, exam);
        if (old.isJsonObject()) {
            return old.getAsJsonObject();
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("arId", backend.nextId("applies", "arId"));
        apply.add("erId", exam.get("erId"));
        apply.add("userId", call.user.get("userId"));
        apply.add("majorId", exam.get("majorId"));
        apply.addProperty("payStatus", 0);
        apply.addProperty("examType", 0);
        apply.addProperty("createTime", Backend.now());
        // A new apply is still learning: none of the training's hours (as the seed's, 36000 s) learned, no exam sat.
        apply.addProperty("needLearnDuration", 36000);
        apply.addProperty("yetLearnDuration", 0);
        apply.addProperty("examCount", 0);
        apply.addProperty("isPass", 0);
        JsonObject flowStatus = new JsonObject();
        flowStatus.addProperty("status", 0);
        flowStatus.addProperty("paperStatus", 0);
        apply.add("flowStatus", flowStatus);
        backend.table("applies").add(apply);
        return apply;
    }

    /** A new unpaid pay session for the user's apply in the path (or the body's arId). */
    private static JsonObject session(Backend backend, Backend.Call call, String status) throws Backend.Refusal {
        int arId = call.pathParams.isEmpty() ? Integer.parseInt(call.required("arId", "参数错误")) : call.pathInt(0);
        JsonObject apply = backend.find("applies", "arId", arId);
        if (!apply.get("userId").equals(call.user.get("userId"))) {
            throw new Backend.Refusal(Backend.BAD_REQUEST, "记录不存在");
        }
        if (apply.get("payStatus").getAsInt() == 1) {
            throw new Backend.Refusal(Backend.BAD_REQUEST, "该报名已缴费");
        }
        JsonObject exam = backend.find("exams", "erId", apply.get("erId").getAsInt());
        JsonObject session = new JsonObject();
        session.addProperty("sessionId", backend.nextId("paySessions", "sessionId"));
        session.addProperty("arId", arId);
        session.add("amount", exam.get("firstTimePrice"));
        session.addProperty("paid", false);
        session.addProperty("status", status);
        session.addProperty("statusText", "等待支付");
        backend.table("paySessions").add(session);
        return session;
    }

    /** An Alipay QR payment: {appPayRequest: "{\"qrCode\": ...}"} for a new session. */
    private static JsonObject qrPayload(Backend backend, Backend.Call call) throws Backend.Refusal {
        JsonObject session = session(backend, call, "WAIT_SCAN");
        JsonObject qr = new JsonObject();
        qr.addProperty("qrCode", "https://qr.alipay.example/pay/" + session.get("sessionId").getAsInt());
        JsonObject payload = new JsonObject();
        payload.addProperty("appPayRequest", qr.toString());
        return payload;
    }

    /** For tests: the payment of this apply went through. */
    static void markPaid(Backend backend, int arId) throws Backend.Refusal {
        JsonObject apply = backend.find("applies", "arId", arId);
        apply.addProperty("payStatus", 1);
        apply.addProperty("payFinishTime", Backend.now());
        apply.add("realityPayMoney", backend.find("exams", "erId", apply.get("erId").getAsInt()).get("firstTimePrice"));
        for (JsonObject session : backend.table("paySessions")) {
            if (session.get("arId").getAsInt() == arId) {
                session.addProperty("paid", true);
                session.addProperty("status", "PAID");
                session.addProperty("statusText", "支付成功");
            }
        }
    }
}
