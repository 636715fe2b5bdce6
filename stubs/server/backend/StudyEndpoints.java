/* Backend stand-in (see Backend): exams and their applies, question libraries and live courses. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class StudyEndpoints {

    static void register(Backend backend) {
        backend.on("GET", "/app/exam/exam/can-enroll-exams", true, call -> {
            List<JsonObject> exams = new ArrayList<>();
            String now = Backend.now();
            for (JsonObject exam : backend.table("exams")) {
                if (exam.get("majorType").getAsString().equals(call.query.get("majorType"))
                        && exam.get("enrollStartTime").getAsString().compareTo(now) <= 0
                        && exam.get("enrollEndTime").getAsString().compareTo(now) >= 0) {
                    exams.add(withApply(backend, exam, call.user));
                }
            }
            return exams;
        });
        backend.on("GET", "/app/exam/exam/yet-enroll-exams", true, call -> {
            List<JsonObject> exams = new ArrayList<>();
            for (JsonObject exam : trains(backend, call.user)) {
                if (exam.get("majorType").getAsString().equals(call.query.get("majorType"))) {
                    exams.add(exam);
                }
            }
            return exams;
        });
        backend.on("GET", "/app/exam/exam/trains", true, call -> trains(backend, call.user));
        backend.on("GET", "/app/exam/exam/majors/{}", true, call -> {
            List<JsonObject> majors = new ArrayList<>();
            JsonObject exam = backend.find("exams", "erId", call.pathInt(0));
            for (JsonElement majorId : exam.getAsJsonArray("majorIds")) {
                JsonObject major = backend.find("majors", "majorId", majorId.getAsInt()).deepCopy();
                major.add("exam", withApply(backend, exam, call.user));
                majors.add(major);
            }
            return majors;
        });
        backend.on("GET", "/app/chat/room/info", true, call ->
                backend.find("chatRooms", "erId", Integer.parseInt(call.required("erId", "参数错误"))));
        backend.on("GET", "/app/formal-test/notice", true, call -> {
            JsonObject exam = backend.find("exams", "erId", Integer.parseInt(call.required("erId", "参数错误")));
            JsonObject notice = backend.find("formalNotices", "erId", exam.get("erId").getAsInt()).deepCopy();
            notice.add("majorName", backend.find("majors", "majorId", exam.get("majorId").getAsInt()).get("name"));
            return notice;
        });
        backend.on("GET", "/app/user/auths", true, call -> backend.rows("workCertifications", call.user));
        backend.on("GET", "/app/practice-test", true, call -> {
            JsonObject exam = backend.find("exams", "erId", Integer.parseInt(call.required("erId", "参数错误")));
            JsonObject test = new JsonObject();
            test.add("testStartTime", exam.get("testStartTime"));
            test.add("testEndTime", exam.get("testEndTime"));
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (JsonObject row : backend.table("practiceTests")) {
                if (row.get("erId").equals(exam.get("erId"))) {
                    list.add(row);
                }
            }
            test.add("list", list);
            return test;
        });
        backend.on("GET", "/app/exam/apply/uploadFileUrl", true, call -> {
            int ftId = Integer.parseInt(call.required("ftId", "参数错误"));
            for (JsonObject exam : trains(backend, call.user)) {
                for (JsonElement formal : exam.getAsJsonArray("formals")) {
                    if (formal.getAsJsonObject().get("ftId").getAsInt() == ftId) {
                        return "https://upload.example/papers/" + ftId + "/" + exam.getAsJsonObject("apply").get("arId").getAsInt();
                    }
                }
            }
            throw new Backend.Refusal(Backend.BAD_REQUEST, "记录不存在");
        });
        backend.on("GET", "/app/answer/total", true, call -> {
            JsonObject total = new JsonObject();
            com.google.gson.JsonArray libs = new com.google.gson.JsonArray();
            int answered = 0, correct = 0, questions = 0, duration = 0;
            for (JsonObject lib : backend.table("examLibs")) {
                if (call.query.containsKey("majorType") && !call.query.get("majorType").equals(lib.get("majorType").getAsString())) {
                    continue;
                }
                JsonObject exam = withApply(backend, backend.find("exams", "erId", lib.get("erId").getAsInt()), call.user);
                JsonObject answers = answers(backend, call.user, lib);
                JsonObject row = lib.deepCopy();
                row.add("exam", exam);
                row.add("apply", exam.get("apply"));
                row.addProperty("canBrowse", !exam.get("apply").isJsonNull());
                row.add("answerQuestions", answers.get("answerCount"));
                libs.add(row);
                answered += answers.get("answerCount").getAsInt();
                correct += answers.get("correctCount").getAsInt();
                questions += lib.get("totalQuestions").getAsInt();
                duration += answers.get("duration").getAsInt();
            }
            total.add("examLibs", libs);
            total.addProperty("answerCount", answered);
            total.addProperty("totalQuestionCount", questions);
            total.addProperty("totalAnswerDuration", duration);
            total.addProperty("accuracy", answered == 0 ? 0 : 100.0 * correct / answered);
            return total;
        });
        backend.on("GET", "/app/answer/exam-lib-total/{}", true, call -> {
            JsonObject lib = backend.find("examLibs", "elId", call.pathInt(0));
            JsonObject answers = answers(backend, call.user, lib);
            int answered = answers.get("answerCount").getAsInt();
            JsonObject sta = new JsonObject();
            sta.add("examLibName", lib.get("name"));
            sta.add("totalQuestionCount", lib.get("totalQuestions"));
            sta.add("answerCount", answers.get("answerCount"));
            sta.addProperty("notAnswerCount", lib.get("totalQuestions").getAsInt() - answered);
            sta.add("correctCount", answers.get("correctCount"));
            sta.addProperty("accuracy", answered == 0 ? 0 : answers.get("correctCount").getAsDouble() / answered);
            return sta;
        });
        backend.on("GET", "/app/course/live/new", true, call -> {
            for (JsonObject live : backend.table("broadcasts")) {
                if (live.get("status").getAsInt() == 1) {
                    return live;
                }
            }
            return null;
        });
    }

    /** The exams the user has applied for, each with its apply, flow status and major. */
    static List<JsonObject> trains(Backend backend, JsonObject user) throws Backend.Refusal {
        List<JsonObject> exams = new ArrayList<>();
        for (JsonObject apply : backend.table("applies")) {
            if (apply.get("userId").equals(user.get("userId"))) {
                JsonObject exam = withApply(backend, backend.find("exams", "erId", apply.get("erId").getAsInt()), user);
                exam.add("flowStatus", apply.get("flowStatus"));
                exam.add("major", backend.find("majors", "majorId", exam.get("majorId").getAsInt()));
                exams.add(exam);
            }
        }
        return exams;
    }

    /** A copy of the exam with the user's apply for it (or null) and enrol check. */
    static JsonObject withApply(Backend backend, JsonObject exam, JsonObject user) {
        JsonObject copy = exam.deepCopy();
        copy.add("apply", mine(backend, "applies", user, exam));
        copy.add("enrollCheck", mine(backend, "enrollChecks", user, exam));
        return copy;
    }

    /** The user's row of this table for this exam, or JSON null. */
    static JsonElement mine(Backend backend, String table, JsonObject user, JsonObject exam) {
        JsonObject row = backend.row(table, user, exam.get("erId").getAsInt());
        return row == null ? JsonNull.INSTANCE : row;
    }

    /** The user's answer record in a question library, zero when they have not answered yet. */
    static JsonObject answers(Backend backend, JsonObject user, JsonObject lib) {
        for (JsonObject row : backend.table("answers")) {
            if (row.get("userId").equals(user.get("userId")) && row.get("elId").equals(lib.get("elId"))) {
                return row;
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("answerCount", 0);
        none.addProperty("correctCount", 0);
        none.addProperty("duration", 0);
        return none;
    }
}
