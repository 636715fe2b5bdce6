/* Backend stand-in (see Backend): sign-in, SMS codes and the signed-in user. */
package backend;

import com.google.gson.JsonObject;

class UserEndpoints {

    static void register(Backend backend) {
        backend.on("GET", "/app/user/token", false, call -> {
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
            String phone = call.required("phone", "请输入手机号");
            if (!phone.matches("\\d{11}")) {
                throw new Backend.Refusal(Backend.BAD_REQUEST, "手机号格式不正确");
            }
            backend.sendSms(phone);
            return null;
        });
        backend.on("GET", "/app/user", true, call -> withoutPassword(call.user));
    }

    static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
