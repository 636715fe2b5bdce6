/* Backend stand-in (see Backend): info pages, majors, hospitals, feedback, messages and payments. */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ContentEndpoints {

    static void register(Backend backend) {
        for (String key : new String[]{"protocol", "policy", "regarding"}) {
            backend.on("GET", "/app/setting/" + key, false, call -> backend.setting(key).get("content").getAsString());
        }
        backend.on("GET", "/app/setting/info", true, call -> {
            JsonObject info = new JsonObject();
            if (call.query.containsKey("arId")) {
                info.add("practiceManual", backend.setting("practiceManual").get("content"));
            } else {
                info.add("troubleShooting", backend.setting("troubleShooting").get("content"));
            }
            return info;
        });
        for (String key : new String[]{"pxglgd", "bmlc", "zjczlc"}) {
            backend.on("GET", "/app/news/" + key, true, call -> backend.setting(key));
        }
        backend.on("GET", "/app/setting/duration-description", true, call -> backend.setting("durationDescription").get("content").getAsString());
        backend.on("GET", "/app/news/banner/banners", false, call -> byModelType(backend, "banners", call));
        backend.on("GET", "/app/news/category/categorys", false, call -> byModelType(backend, "newsCategories", call));
        backend.on("GET", "/app/news/newss", false, call -> {
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject row : backend.table("news")) {
                if (row.get("ncId").getAsString().equals(call.query.get("ncId"))) {
                    news.add(row);
                }
            }
            return Backend.page(news, call);
        });
        backend.on("GET", "/app/news/news/{}", false, call -> backend.find("news", "newsId", call.pathInt(0)));
        backend.on("GET", "/app/major/majors", true, call -> {
            List<JsonObject> majors = new ArrayList<>();
            for (JsonObject major : backend.table("majors")) {
                if (!call.query.containsKey("majorType") || call.query.get("majorType").equals(major.get("type").getAsString())) {
                    JsonObject row = major.deepCopy();
                    for (JsonObject exam : backend.table("exams")) {
                        if (exam.get("majorId").equals(major.get("majorId")) && !row.has("exam")
                                && exam.get("enrollEndTime").getAsString().compareTo(Backend.now()) >= 0) {
                            row.add("exam", StudyEndpoints.withApply(backend, exam, call.user));
                        }
                    }
                    majors.add(row);
                }
            }
            return majors;
        });
        backend.on("GET", "/app/major/{}", true, call -> backend.find("majors", "majorId", call.pathInt(0)));
        backend.on("GET", "/app/course/rich/{}", true, call -> backend.find("richTexts", "rtcId", call.pathInt(0)));
        backend.on("GET", "/app/hospital/hospitals", false, call -> {
            String text = call.query.getOrDefault("queryParam", "");
            List<JsonObject> hospitals = new ArrayList<>();
            for (JsonObject hospital : backend.table("hospitals")) {
                if (hospital.get("hospital").getAsString().contains(text)) {
                    hospitals.add(hospital);
                }
            }
            return hospitals;
        });
        backend.on("POST", "/app/feedback-record", true, call -> {
            JsonObject record = new JsonObject();
            record.addProperty("frId", backend.nextId("feedbackRecords", "frId"));
            record.add("userId", call.user.get("userId"));
            record.addProperty("content", call.required("content", "请输入反馈内容"));
            record.addProperty("clientType", call.param("clientType"));
            record.addProperty("createTime", Backend.now());
            backend.table("feedbackRecords").add(record);
            return null;
        });
        backend.on("GET", "/app/feedback-records", true, call -> {
            List<JsonObject> mine = backend.rows("feedbackRecords", call.user);
            Collections.reverse(mine);
            return Backend.page(mine, call);
        });
        backend.on("GET", "/app/message", true, call -> Backend.page(backend.rows("messages", call.user), call));
        backend.on("GET", "/app/message/browse", true, call -> {
            int unread = 0;
            for (JsonObject message : backend.rows("messages", call.user)) {
                unread += message.has("isBrowse") && message.get("isBrowse").getAsBoolean() ? 0 : 1;
            }
            JsonObject count = new JsonObject();
            count.addProperty("isNotBrowseNum", unread);
            return count;
        });
        backend.on("GET", "/app/message/{}", true, call -> {
            JsonObject message = backend.find("messages", "umId", call.pathInt(0));
            if (!message.get("userId").equals(call.user.get("userId"))) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "记录不存在");
            }
            message.addProperty("isBrowse", true);
            return message;
        });
        backend.on("GET", "/app/exam/apply/pays", true, call -> {
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject apply : backend.rows("applies", call.user)) {
                if (apply.get("payStatus").getAsInt() == 1) {
                    JsonObject row = apply.deepCopy();
                    row.add("exam", backend.find("exams", "erId", apply.get("erId").getAsInt()));
                    paid.add(row);
                }
            }
            return paid;
        });
    }

    /** The rows of a table with the modelType the query asks for (all when it names none). */
    private static List<JsonObject> byModelType(Backend backend, String table, Backend.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : backend.table(table)) {
            if (!call.query.containsKey("modelType") || row.get("modelType").getAsString().equals(call.query.get("modelType"))) {
                rows.add(row);
            }
        }
        return rows;
    }
}
