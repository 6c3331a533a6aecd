package backend;

import com.google.gson.JsonObject;

import static backend.MaiBackend.BAD_REQUEST;
import static backend.MaiBackend.FORBIDDEN;
import static backend.MaiBackend.OK;
import static backend.MaiBackend.error;
import static backend.MaiBackend.reply;

/**
 * Part of the backend stand-in: sign up, log in (email or social), complete profile, OTPs,
 * password and passcode changes, profile update and the policy pages.
 */
final class Accounts {

    private Accounts() {
    }

    static void register(MaiBackend backend) {
        backend.route("api/sign_up", request -> {
            String email = request.param("email");
            if (email.isEmpty() || request.param("password").isEmpty()) {
                return error(BAD_REQUEST, "The email and password fields are required.");
            }
            if (backend.userByEmail(email) != null) {
                return error(BAD_REQUEST, "The email has already been taken.");
            }
            JsonObject user = backend.newUser();
            user.addProperty("email", email);
            backend.passwords.put(user.get("id").getAsInt(), request.param("password"));
            backend.login(user);
            return reply(OK, "Signed up successfully", user);
        });
        backend.route("api/login", request -> {
            JsonObject user = backend.userByEmail(request.param("email"));
            if (user == null) {
                return error(BAD_REQUEST, "This email is not registered with us.");
            }
            if (!request.param("password").equals(backend.passwords.get(user.get("id").getAsInt()))) {
                return error(FORBIDDEN, "The password you entered is incorrect.");
            }
            backend.login(user);
            return reply(OK, "Logged in successfully", user);
        });
        backend.route("api/social_sign_up_and_login", request -> {
            String socialId = request.param("social_id");
            String email = request.param("email");
            JsonObject user = null;
            for (JsonObject each : backend.users.values()) {
                if (each.has("social_id") && each.get("social_id").getAsString().equals(socialId)) {
                    user = each;
                }
            }
            if (user == null && email.isEmpty()) {
                return error(BAD_REQUEST, "The email field is required.");
            }
            if (user == null) {
                user = backend.userByEmail(email);
            }
            if (user == null) {
                user = backend.newUser();
                user.addProperty("email", email);
                user.addProperty("name", request.param("name"));
            }
            user.addProperty("social_id", socialId);
            backend.login(user);
            return reply(OK, "Logged in successfully", user);
        });
        backend.route("api/complete_profile", backend.authed(request -> {
            JsonObject user = request.user;
            for (String field : new String[]{"salutation", "name", "country_code", "mobile", "passcode", "dob"}) {
                if (request.param(field).isEmpty()) {
                    return error(BAD_REQUEST, "The " + field.replace('_', ' ') + " field is required.");
                }
                user.addProperty(field, request.param(field));
            }
            keepImage(backend, request);
            user.addProperty("complete_profile_status", 1);
            user.addProperty("otp_verified", 0);
            sendOtp(backend, user);
            return reply(OK, "Profile completed, an OTP has been sent to your mobile number", user);
        }));
        backend.route("api/resendOtp", request -> {
            JsonObject user = backend.userById(request.param("user_id"));
            if (user == null) {
                return error(BAD_REQUEST, "User not found.");
            }
            sendOtp(backend, user);
            return reply(OK, "OTP has been sent again", new JsonObject());
        });
        backend.route("api/otpVerify", request -> {
            JsonObject user = backend.userById(request.param("user_id"));
            if (user == null || !request.param("otp").equals(backend.otps.get(user.get("id").getAsInt()))) {
                return error(BAD_REQUEST, "The OTP you entered is invalid.");
            }
            backend.otps.remove(user.get("id").getAsInt());
            if ("1".equals(request.param("key"))) {
                user.addProperty("otp_verified", 1);
            } else {
                backend.login(user);
            }
            return reply(OK, "OTP verified successfully", user);
        });
        backend.route("api/forgetPassword", request -> {
            JsonObject user = backend.userByEmail(request.param("email"));
            if (user == null) {
                return error(BAD_REQUEST, "This email is not registered with us.");
            }
            sendOtp(backend, user);
            return reply(OK, "An OTP has been sent to your email", user);
        });
        backend.route("api/get_policy_about_contact_term", request -> {
            JsonObject policies = backend.seed.getAsJsonObject("policies");
            if (!policies.has(request.param("key"))) {
                return error(BAD_REQUEST, "Unknown page.");
            }
            return reply(OK, "Success", policies.get(request.param("key")));
        });
        backend.route("api/change_password", backend.authed(request -> {
            int id = request.user.get("id").getAsInt();
            if ("1".equals(request.param("key")) && !request.param("old_password").equals(backend.passwords.get(id))) {
                return error(BAD_REQUEST, "The old password is incorrect.");
            }
            if (request.param("new_password").length() < 8) {
                return error(BAD_REQUEST, "The new password must be at least 8 characters.");
            }
            backend.passwords.put(id, request.param("new_password"));
            backend.tokens.values().removeIf(owner -> owner == id);
            return reply(OK, "Password changed successfully, please log in again", new JsonObject());
        }));
    }

    /** Stores an uploaded profile photo, served back under Images/big and Images/small. */
    static void keepImage(MaiBackend backend, MaiBackend.Request request) {
        byte[] image = request.files.get("profile_image");
        if (image != null && image.length > 0) {
            String name = "user" + request.user.get("id").getAsString() + "_" + backend.digits(6) + ".jpg";
            backend.images.put(name, image);
            request.user.addProperty("profile_image", name);
        }
    }

    /** Makes a new six digit OTP; the log stands in for the SMS or mail that carries it. */
    private static void sendOtp(MaiBackend backend, JsonObject user) {
        String otp = backend.digits(6);
        backend.otps.put(user.get("id").getAsInt(), otp);
        MaiBackend.log("OTP for " + user.get("email").getAsString() + ": " + otp);
    }
}
