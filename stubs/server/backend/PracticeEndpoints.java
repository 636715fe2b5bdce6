/*
 * Backend stand-in (see Backend): real-name and expert certification (pending until a test calls
 * decideAuth), practical-skills checks scored by experts, and training-base preferences.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class PracticeEndpoints {

    static void register(Backend backend) {
        backend.on("POST", "/app/user/info", true, call -> {
            call.required("realName", "请输入姓名");
            if (call.required("identity", "请输入身份证号").length() != 18) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "身份证号格式不正确");
            }
            JsonObject major = backend.find("majors", "majorId", Integer.parseInt(call.required("majorId", "请选择专业")));
            for (String key : new String[]{"realName", "identity", "identityUrl", "pictureUrl", "vocatCertiUrl", "completeCourseUrl", "certificateNumber"}) {
                call.user.add(key, call.body.get(key));
            }
            call.user.add("majorId", major.get("majorId"));
            call.user.add("major", major);
            return UserEndpoints.withoutPassword(call.user);
        });
        backend.on("POST", "/app/user/eb", true, call -> {
            JsonObject eb = new JsonObject();
            eb.addProperty("edtBg", Integer.parseInt(call.required("edtBg", "请选择学历")));
            eb.add("graduationUrl", call.body.get("graduationUrl"));
            call.user.add("eb", eb);
            return UserEndpoints.withoutPassword(call.user);
        });
        backend.on("PUT", "/app/user/we", true, call -> {
            JsonObject we = new JsonObject();
            for (String key : new String[]{"hospital", "position", "hospitalLevel", "officePhone", "licenseUrl", "applicationUrl"}) {
                we.add(key, call.body.get(key));
            }
            call.required("hospital", "请选择医院");
            call.user.add("we", we);
            call.user.addProperty("authStatus", 1);
            call.user.remove("cr");
            return UserEndpoints.withoutPassword(call.user);
        });
        backend.on("POST", "/app/user/zhuanjia", true, call -> {
            for (String key : new String[]{"realName", "phone", "expertHospital", "expertPosition", "expertOffice"}) {
                call.required(key, "请填写完整信息");
            }
            JsonObject expert = call.body.deepCopy();
            call.user.add("expert", expert);
            call.user.addProperty("expertStatus", 1);
            return UserEndpoints.withoutPassword(call.user);
        });
        backend.on("GET", "/app/exam/exam/can-practice-exams", true, call -> {
            List<JsonObject> exams = new ArrayList<>();
            for (JsonObject exam : StudyEndpoints.trains(backend, call.user)) {
                if (exam.getAsJsonObject("apply").get("payStatus").getAsInt() == 1) {
                    exams.add(exam);
                }
            }
            return exams;
        });
        backend.on("GET", "/app/train/practice/check/checks", true, call -> record(backend, call, false));
        backend.on("GET", "/app/train/practice/check/questions", true, call -> record(backend, call, true));
        backend.on("POST", "/app/train/practice/check/check", true, call -> {
            int cccrId = Integer.parseInt(call.required("cccrId", "参数错误"));
            for (JsonObject record : backend.table("practiceChecks")) {
                for (JsonElement item : record.getAsJsonArray("categorys")) {
                    JsonObject category = item.getAsJsonObject();
                    if (category.get("cccrId").getAsInt() == cccrId) {
                        score(record, category, call);
                        return null;
                    }
                }
            }
            throw new Backend.Refusal(Backend.BAD_REQUEST, "记录不存在");
        });
        backend.on("POST", "/app/train/practice/check/submit", true, call -> {
            JsonObject record = backend.find("practiceChecks", "pcrId", Integer.parseInt(call.required("pcrId", "参数错误")));
            if (!record.get("checkerId").equals(call.user.get("userId"))) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "您不是该学员的考核专家");
            }
            record.addProperty("isFinish", true);
            record.addProperty("submitTime", Backend.now());
            return "提交成功";
        });
        backend.on("GET", "/app/train/base/bases-no-page", true, call -> {
            List<JsonObject> bases = new ArrayList<>();
            for (JsonObject base : backend.table("trainBases")) {
                if (base.get("majorId").getAsString().equals(call.query.get("majorId"))) {
                    bases.add(base);
                }
            }
            return bases;
        });
        backend.on("POST", "/app/exam/apply/pre-choice-base", true, call -> {
            JsonObject apply = backend.find("applies", "arId", Integer.parseInt(call.required("arId", "参数错误")));
            String[] choices = call.required("trainBasePreselect", "请选择实习单位").split(",");
            if (choices.length != 3) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "请选择3个实习单位");
            }
            for (String tbId : choices) {
                backend.find("trainBases", "tbId", Integer.parseInt(tbId));
            }
            apply.addProperty("trainBasePreselect", String.join(",", choices));
            return null;
        });
    }

    /** The check record of the apply "arId", with trainee and major; an expert opening it becomes its checker. */
    private static JsonObject record(Backend backend, Backend.Call call, boolean expert) throws Backend.Refusal {
        int arId = Integer.parseInt(call.required("arId", "参数错误"));
        JsonObject record = null;
        for (JsonObject row : backend.table("practiceChecks")) {
            record = row.get("arId").getAsInt() == arId ? row : record;
        }
        if (record == null) {
            throw new Backend.Refusal(Backend.BAD_REQUEST, "记录不存在");
        }
        if (expert) {
            if (!call.user.has("isExpert") || !call.user.get("isExpert").getAsBoolean()) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "您还不是认证专家");
            }
            if (record.get("checkerId").getAsInt() == 0) {
                record.add("checkerId", call.user.get("userId"));
            }
        }
        JsonObject answer = record.deepCopy();
        for (JsonObject user : backend.users) {
            if (user.get("userId").equals(record.get("userId"))) {
                answer.add("user", UserEndpoints.withoutPassword(user));
            }
        }
        answer.add("major", backend.find("majors", "majorId", record.get("majorId").getAsInt()));
        return answer;
    }

    /** Stores an expert's scores for one category and updates the record's total. */
    private static void score(JsonObject record, JsonObject category, Backend.Call call) throws Backend.Refusal {
        double sum = 0;
        for (JsonElement scored : call.body.getAsJsonArray("questions")) {
            JsonObject given = scored.getAsJsonObject();
            for (JsonElement item : category.getAsJsonArray("questions")) {
                JsonObject question = item.getAsJsonObject();
                if (question.get("cqcrId").equals(given.get("cqcrId"))) {
                    question.add("score", given.get("score"));
                    question.addProperty("isFinish", true);
                    sum += Double.parseDouble(given.get("score").getAsString());
                }
            }
        }
        category.addProperty("score", sum);
        category.addProperty("checkCount", category.get("checkCount").getAsInt() + 1);
        category.addProperty("isFinish", true);
        double total = 0, full = 0;
        for (JsonElement item : record.getAsJsonArray("categorys")) {
            JsonObject each = item.getAsJsonObject();
            total += each.has("score") && !each.get("score").isJsonNull() ? each.get("score").getAsDouble() : 0;
            full += each.getAsJsonObject("category").get("fullMark").getAsDouble();
        }
        record.addProperty("score", total);
        record.addProperty("proportion", full == 0 ? 0 : 100 * total / full);
    }

    /** For tests: staff decide a user's real-name check (2 approved, 3 rejected with the reason). */
    static void decideAuth(JsonObject user, int status, String failReason) {
        user.addProperty("authStatus", status);
        JsonObject cr = new JsonObject();
        cr.addProperty("failReason", failReason);
        user.add("cr", cr);
    }
}
