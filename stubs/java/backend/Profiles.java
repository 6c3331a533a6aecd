package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static backend.MaiBackend.BAD_REQUEST;
import static backend.MaiBackend.OK;
import static backend.MaiBackend.UNAUTHORIZED;
import static backend.MaiBackend.error;
import static backend.MaiBackend.reply;

/** Part of the backend stand-in: subscription state, earned points, recent stores, profile update, passcode change and passcode mail. */
final class Profiles {

    private Profiles() {
    }

    static void register(MaiBackend backend) {
        backend.route("api/earned_points", backend.authed(request -> {
            BigDecimal points = BigDecimal.ZERO, php = BigDecimal.ZERO;
            for (JsonObject redemption : backend.redemptions) {
                if (redemption.get("user_id").getAsInt() == request.user.get("id").getAsInt()) {
                    points = points.add(redemption.get("voucher_point").getAsBigDecimal());
                    php = php.add(redemption.get("voucher_PHP_point").getAsBigDecimal());
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("message", "Success");
            body.addProperty("earned_point", points.stripTrailingZeros().toPlainString());
            body.addProperty("PHP_point", php.stripTrailingZeros().toPlainString());
            return new MaiBackend.Reply(OK, body);
        }));
        // GET lists the member's visited stores; POST (the store page recording a visit) is the store part's.
        backend.route("api/recent_stores", request -> {
            request.user = backend.sessionUser(request);
            if (request.user == null) {
                // The profile's list (GET) reads "response" as the list: its 401 carries only the message.
                return "POST".equals(request.method) ? MaiBackend.expired() : MaiBackend.error(UNAUTHORIZED, MaiBackend.EXPIRED);
            }
            if ("POST".equals(request.method)) {
                return Stores.recordVisit(backend, request);
            }
            JsonArray list = new JsonArray();
            for (int storeId : backend.visits.getOrDefault(request.user.get("id").getAsInt(), new java.util.ArrayList<>())) {
                JsonObject store = backend.find("stores", storeId);
                JsonObject visited = new JsonObject();
                visited.addProperty("store_id", storeId);
                visited.addProperty("store_logo", backend.imageUrl(store.get("store_logo").getAsString()));
                visited.add("store_cat_color_code", backend.find("categories", store.get("category_id").getAsInt()).get("color_code"));
                JsonObject entry = new JsonObject();
                entry.add("store_id", visited);
                list.add(entry);
            }
            return reply(OK, "Success", list);
        });
        backend.route("api/update_profile", backend.authed(request -> {
            for (String field : new String[]{"salutation", "name", "dob"}) {
                if (request.param(field).isEmpty()) {
                    return error(BAD_REQUEST, "The " + field + " field is required.");
                }
            }
            for (String field : new String[]{"salutation", "name", "dob"}) {
                request.user.addProperty(field, request.param(field));
            }
            Accounts.keepImage(backend, request);
            return reply(OK, "Profile updated successfully", request.user);
        }));
        backend.route("api/change_passcode", backend.authed(request -> {
            if (!request.param("old_passcode").equals(request.user.get("passcode").getAsString())) {
                return error(BAD_REQUEST, "The old passcode is incorrect.");
            }
            if (!request.param("new_passcode").matches("\\d{4}")) {
                return error(BAD_REQUEST, "The passcode must be 4 digits.");
            }
            request.user.addProperty("passcode", request.param("new_passcode"));
            return reply(OK, "Passcode changed successfully", request.user);
        }));
        backend.route("api/forgetPasscode", backend.authed(request -> {
            if (!request.param("email").equalsIgnoreCase(request.user.get("email").getAsString())) {
                return error(BAD_REQUEST, "This email is not registered with your account.");
            }
            MaiBackend.log("Passcode mail to " + request.user.get("email").getAsString() + ": your passcode is "
                    + request.user.get("passcode").getAsString());
            return reply(OK, "Your passcode has been sent to your email", new JsonObject());
        }));
    }

    /** The GET form of subscribe_user: whether the signed-in member is subscribed. */
    static MaiBackend.Reply subscription(MaiBackend backend, MaiBackend.Request request) {
        JsonObject user = request.user != null ? request.user : backend.sessionUser(request);
        if (user == null) {
            return MaiBackend.expired();
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Success");
        body.addProperty("is_premium_user", user.get("is_subscribed").getAsInt() == 1 ? "1" : "0");
        return new MaiBackend.Reply(OK, body);
    }
}
