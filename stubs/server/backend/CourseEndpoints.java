/*
 * Backend stand-in (see Backend): image-text and video courses (browsable with a paid apply in
 * their major), study progress, collected videos and questions, live courses.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CourseEndpoints {

    static void register(Backend backend) {
        backend.on("GET", "/app/course/rich/courses", true, call -> courses(backend, "richTexts", call));
        backend.on("GET", "/app/course/video/courses", true, call -> {
            if (call.query.containsKey("majorId")) {
                call.logo = backend.find("majors", "majorId", Integer.parseInt(call.query.get("majorId"))).get("coverUrl").getAsString();
            }
            return courses(backend, "videos", call);
        });
        backend.on("GET", "/app/course/video/section/{}", true, call -> {
            JsonObject section = new JsonObject();
            com.google.gson.JsonArray videos = new com.google.gson.JsonArray();
            for (JsonObject video : backend.table("videos")) {
                if (video.get("csId").getAsInt() == call.pathInt(0)) {
                    videos.add(video(backend, video, call.user));
                }
            }
            section.add("videos", videos);
            return section;
        });
        backend.on("GET", "/app/course/video/{}", true, call -> video(backend, backend.find("videos", "vcId", call.pathInt(0)), call.user));
        backend.on("POST", "/app/course/collect", true, call -> collect(backend, call));
        backend.on("DELETE", "/app/course/collect", true, call -> collect(backend, call));
        backend.on("GET", "/app/course/collect/collects", true, call -> {
            List<JsonObject> beans = new ArrayList<>();
            for (JsonObject row : backend.rows("videoCollects", call.user)) {
                JsonObject bean = row.deepCopy();
                bean.add("video", video(backend, backend.find("videos", "vcId", row.get("vcId").getAsInt()), call.user));
                beans.add(bean);
            }
            return beans;
        });
        backend.on("POST", "/app/course/duration", true, call -> {
            JsonObject video = backend.find("videos", "vcId", Integer.parseInt(call.required("courseId", "参数错误")));
            JsonObject progress = own(backend, "progress", call.user, video);
            if (progress == null) {
                progress = new JsonObject();
                progress.add("userId", call.user.get("userId"));
                progress.add("vcId", video.get("vcId"));
                backend.table("progress").add(progress);
            }
            progress.addProperty("lastSchedule", Integer.parseInt(call.required("lastSchedule", "参数错误")));
            return null;
        });
        backend.on("GET", "/app/answer/qust-collect-records", true, call ->
                Backend.page(backend.rows("questionCollects", call.user), call));
        backend.on("DELETE", "/app/answer/qust-collect-record/{}", true, call -> {
            int eqId = call.pathInt(0);
            backend.table("questionCollects").removeIf(row -> row.get("eqId").getAsInt() == eqId && row.get("userId").equals(call.user.get("userId")));
            return null;
        });
        backend.on("GET", "/app/course/live/lives", true, call -> {
            List<JsonObject> lives = new ArrayList<>();
            for (JsonObject live : backend.table("broadcasts")) {
                if (live.get("majorId").getAsString().equals(call.query.get("majorId"))) {
                    lives.add(live);
                }
            }
            return lives;
        });
        backend.on("GET", "/app/course/live/{}", true, call -> backend.find("broadcasts", "lcId", call.pathInt(0)));
    }

    /** The courses of a table matching the query's major, category and search text. */
    private static List<JsonObject> courses(Backend backend, String table, Backend.Call call) {
        String text = call.query.containsKey("nameParam") ? call.query.get("nameParam") : call.query.getOrDefault("sectionParam", "");
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject course : backend.table(table)) {
            if (matches(course, "majorId", call.query.get("majorId")) && matches(course, "category", call.query.get("category"))
                    && course.get("name").getAsString().contains(text)) {
                JsonObject row = course.deepCopy();
                row.addProperty("canBrowse", canBrowse(backend, call.user, course.get("majorId")));
                courses.add(row);
            }
        }
        return courses;
    }

    /** An absent filter, or majorId 0 (no major chosen), matches every course. */
    private static boolean matches(JsonObject course, String key, String value) {
        return value == null || ("majorId".equals(key) && "0".equals(value)) || course.get(key).getAsString().equals(value);
    }

    /** Whether the user has a paid apply for an exam of this major. */
    static boolean canBrowse(Backend backend, JsonObject user, JsonElement majorId) {
        for (JsonObject apply : backend.table("applies")) {
            if (apply.get("userId").equals(user.get("userId")) && apply.get("majorId").equals(majorId) && apply.get("payStatus").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    /** A copy of the video with the user's collect, study record and progress. */
    private static JsonObject video(Backend backend, JsonObject video, JsonObject user) {
        JsonObject copy = video.deepCopy();
        copy.addProperty("canBrowse", canBrowse(backend, user, video.get("majorId")));
        JsonObject collect = own(backend, "videoCollects", user, video);
        copy.add("collect", collect == null ? JsonNull.INSTANCE : collect);
        JsonObject progress = own(backend, "progress", user, video);
        copy.add("learn", progress == null ? JsonNull.INSTANCE : progress);
        copy.add("schedule", progress == null ? JsonNull.INSTANCE : progress);
        int collects = 0;
        for (JsonObject row : backend.table("videoCollects")) {
            collects += row.get("vcId").equals(video.get("vcId")) ? 1 : 0;
        }
        copy.addProperty("collectNum", collects);
        return copy;
    }

    /** The user's row of a per-video table for this video, or null. */
    private static JsonObject own(Backend backend, String table, JsonObject user, JsonObject video) {
        for (JsonObject row : backend.table(table)) {
            if (row.get("userId").equals(user.get("userId")) && row.get("vcId").equals(video.get("vcId"))) {
                return row;
            }
        }
        return null;
    }

    /** validFlag "true" collects the video, "false" drops the collect. */
    private static Object collect(Backend backend, Backend.Call call) throws Backend.Refusal {
        JsonObject video = backend.find("videos", "vcId", Integer.parseInt(call.required("vcId", "参数错误")));
        JsonObject collect = own(backend, "videoCollects", call.user, video);
        if ("true".equals(call.param("validFlag")) && collect == null) {
            collect = new JsonObject();
            collect.addProperty("vcrId", backend.nextId("videoCollects", "vcrId"));
            collect.add("userId", call.user.get("userId"));
            collect.add("vcId", video.get("vcId"));
            collect.addProperty("createTime", Backend.now());
            backend.table("videoCollects").add(collect);
        } else if ("false".equals(call.param("validFlag"))) {
            backend.table("videoCollects").remove(collect);
        }
        return null;
    }
}
