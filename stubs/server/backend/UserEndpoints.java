/* Backend stand-in (see Backend): sign-in, SMS codes, the account and the signed-in user. */
package backend;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class UserEndpoints {

    static void register(Backend backend) {
        /* users who passed the old-phone check and may now set a new phone */
        Set<Integer> phoneChecked = Collections.synchronizedSet(new HashSet<>());

        backend.on("POST", "/app/user/token", false, call -> {
            String phone = call.required("phone", "请输入手机号");
            String password = call.required("password", "请输入密码");
            JsonObject user = backend.userByPhone(phone);
            if (user == null) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "该手机号未注册");
            }
            if (!password.equals(user.get("password").getAsString())) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "密码错误");
            }
            return backend.issueToken(user);
        });
        backend.on("POST", "/common/sms", false, call -> {
            backend.sendSms(phone(call, "phone"));
            return null;
        });
        backend.on("POST", "/app/user/register", false, call -> {
            String phone = phone(call, "phone");
            if (backend.userByPhone(phone) != null) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "该手机号已注册");
            }
            String password = password(call, "password");
            backend.checkSms(phone, call.param("checkCode"));
            JsonObject user = new JsonObject();
            user.addProperty("userId", backend.nextId("users", "userId"));
            user.addProperty("phone", phone);
            user.addProperty("password", password);
            user.addProperty("nickname", phone);
            user.addProperty("authStatus", 0);
            user.addProperty("expertStatus", 0);
            user.addProperty("createTime", Backend.now());
            backend.users.add(user);
            JsonObject answer = withoutPassword(user);
            answer.addProperty("token", backend.issueToken(user));
            return answer;
        });
        backend.on("POST", "/app/user/rePassword", false, call -> {
            String phone = phone(call, "phone");
            JsonObject user = backend.userByPhone(phone);
            if (user == null) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "该手机号未注册");
            }
            String password = newPassword(call);
            backend.checkSms(phone, call.param("checkCode"));
            user.addProperty("password", password);
            return null;
        });
        backend.on("POST", "/app/user/rePassword2", true, call -> {
            if (!call.user.get("password").getAsString().equals(call.param("oldPassword"))) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "原密码错误");
            }
            call.user.addProperty("password", newPassword(call));
            return null;
        });
        backend.on("POST", "/app/userSecurity/removeUser", true, call -> {
            backend.users.remove(call.user);
            return null;
        });
        backend.on("POST", "/app/user/old-phone", true, call -> {
            String phone = phone(call, "oldPhone");
            if (!phone.equals(call.user.get("phone").getAsString())) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "原手机号不正确");
            }
            backend.checkSms(phone, call.param("checkCode"));
            phoneChecked.add(call.user.get("userId").getAsInt());
            return null;
        });
        backend.on("POST", "/app/user/new-phone", true, call -> {
            String phone = phone(call, "newPhone");
            if (!phoneChecked.contains(call.user.get("userId").getAsInt())) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "请先验证原手机号");
            }
            if (backend.userByPhone(phone) != null) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "该手机号已注册");
            }
            backend.checkSms(phone, call.param("checkCode"));
            phoneChecked.remove(call.user.get("userId").getAsInt());
            call.user.addProperty("phone", phone);
            return withoutPassword(call.user);
        });
        backend.on("GET", "/app/user", true, call -> {
            JsonObject user = withoutPassword(call.user);
            // The chat room of the first exam the user trains in that has one.
            for (JsonObject apply : backend.rows("applies", call.user)) {
                for (JsonObject room : backend.table("chatRooms")) {
                    if (room.get("erId").equals(apply.get("erId")) && !user.has("chatRoom")) {
                        user.add("chatRoom", room);
                    }
                }
            }
            return user;
        });
        backend.on("POST", "/app/user/touxiang", true, call -> {
            call.user.addProperty("avatarUrl", call.required("avatarUrl", "请上传头像"));
            return withoutPassword(call.user);
        });
        backend.on("POST", "/app/user/zhuanGang", true, call -> {
            JsonObject major = backend.find("majors", "majorId", Integer.parseInt(call.required("majorId", "请选择专业")));
            JsonObject we = new JsonObject();
            for (String key : new String[]{"hospital", "position", "hospitalLevel", "officePhone", "licenseUrl"}) {
                if (call.param(key) != null) {
                    we.addProperty(key, call.param(key));
                }
            }
            call.required("hospital", "请选择医院");
            call.user.add("we", we);
            call.user.add("major", major);
            call.user.add("majorId", major.get("majorId"));
            return withoutPassword(call.user);
        });
        backend.on("POST", "/file/importPicture", false, call -> {
            com.google.gson.JsonArray urls = new com.google.gson.JsonArray();
            for (Backend.Upload upload : call.uploads.getOrDefault("pictureFile", Collections.emptyList())) {
                urls.add(backend.storeFile(upload.fileName, upload.content));
            }
            if (urls.size() == 0) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "请选择图片");
            }
            return urls;
        });
    }

    private static String phone(Backend.Call call, String key) throws Backend.Refusal {
        String phone = call.required(key, "请输入手机号");
        if (!phone.matches("\\d{11}")) {
            throw new Backend.Refusal(Backend.BAD_REQUEST, "手机号格式不正确");
        }
        return phone;
    }

    private static String password(Backend.Call call, String key) throws Backend.Refusal {
        String password = call.required(key, "请输入密码");
        if (password.length() < 6 || password.length() > 20) {
            throw new Backend.Refusal(Backend.BAD_REQUEST, "密码长度为6-20位");
        }
        return password;
    }

    /** "password", which "rePassword" must repeat. */
    private static String newPassword(Backend.Call call) throws Backend.Refusal {
        String password = password(call, "password");
        if (!password.equals(call.param("rePassword"))) {
            throw new Backend.Refusal(Backend.BAD_REQUEST, "两次输入的密码不一致");
        }
        return password;
    }

    static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
