package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.MaiBackend.BAD_REQUEST;
import static backend.MaiBackend.EXPIRED;
import static backend.MaiBackend.OK;
import static backend.MaiBackend.UNAUTHORIZED;
import static backend.MaiBackend.error;
import static backend.MaiBackend.messages;
import static backend.MaiBackend.reply;

/**
 * Part of the backend stand-in: store page, favourite toggle, visits, QR redemption, ratings and
 * the premium subscription with its payment page. The payment page is the billing stand-in: it
 * ends unpaid unless the server was told that payment was approved (MaiBackend.approvePayment).
 */
final class Stores {

    private Stores() {
    }

    static void register(MaiBackend backend) {
        backend.route("api/store_detail", request -> {
            JsonObject user = backend.sessionUser(request);
            if (user == null) {
                return messages(UNAUTHORIZED, EXPIRED, null);
            }
            JsonObject store = store(backend, request.param("store_id"));
            if (store == null) {
                return messages(BAD_REQUEST, "Store not found.", null);
            }
            return messages(OK, "Success", detail(backend, store, user, request));
        });
        backend.route("api/scan_qr_code", signedIn(backend, request -> {
            JsonObject store = null, voucher = null;
            for (JsonElement each : backend.seed.getAsJsonArray("stores")) {
                for (JsonElement offer : each.getAsJsonObject().getAsJsonArray("vouchers")) {
                    if (offer.getAsJsonObject().get("voucher_id").getAsString().equals(request.param("voucher_id"))) {
                        store = each.getAsJsonObject();
                        voucher = offer.getAsJsonObject();
                    }
                }
            }
            if (voucher == null) {
                return error(BAD_REQUEST, "Voucher not found.");
            }
            if (!store.get("qr_code").getAsString().equals(request.param("qr_value"))) {
                return error(BAD_REQUEST, "This QR code does not belong to the voucher's store.");
            }
            if (used(backend, request.user, voucher) != null) {
                return error(BAD_REQUEST, "You have already used this voucher.");
            }
            if ("Premium".equals(voucher.get("voucher_type").getAsString()) && !premium(request.user)) {
                return error(BAD_REQUEST, "This voucher is for premium members only.");
            }
            JsonObject redemption = new JsonObject();
            redemption.add("user_id", request.user.get("id"));
            redemption.add("store_id", store.get("id"));
            redemption.add("voucher_id", voucher.get("voucher_id"));
            redemption.addProperty("trans_id", "TXN" + backend.digits(10));
            redemption.add("voucher_point", voucher.get("voucher_point"));
            redemption.add("voucher_PHP_point", voucher.get("voucher_PHP_point"));
            backend.redemptions.add(redemption);
            MaiBackend.Reply reply = reply(OK, "Voucher redeemed successfully", null);
            reply.body.add("trans_id", redemption.get("trans_id"));
            return reply;
        }));
        backend.route("api/rating_list_by_cat", signedIn(backend, request -> {
            JsonObject category;
            try {
                category = backend.find("categories", Integer.parseInt(request.param("category_id")));
            } catch (NumberFormatException e) {
                category = null;
            }
            if (category == null) {
                return error(BAD_REQUEST, "Category not found.");
            }
            JsonArray ranks = new JsonArray();
            for (JsonElement name : category.getAsJsonArray("rating_names")) {
                JsonObject rank = new JsonObject();
                rank.add("name", name);
                ranks.add(rank);
            }
            JsonObject response = new JsonObject();
            response.add("category_ranks", ranks);
            return reply(OK, "Success", response);
        }));
        backend.route("api/give_rating", signedIn(backend, request -> {
            JsonObject visit = null;
            for (JsonObject each : backend.redemptions) {
                if (each.get("trans_id").getAsString().equals(request.param("trax_id"))
                        && each.get("user_id").equals(request.user.get("id"))
                        && each.get("store_id").getAsString().equals(request.param("store_id"))) {
                    visit = each;
                }
            }
            if (visit == null) {
                return error(BAD_REQUEST, "No redeemed voucher with this transaction id at this store.");
            }
            if (visit.has("rating")) {
                return error(BAD_REQUEST, "You have already rated this visit.");
            }
            if (request.param("review").isEmpty()) {
                return error(BAD_REQUEST, "The review field is required.");
            }
            // The app sends its four category ratings and, as "rating", their mean rounded to whole
            // stars: that overall rating joins the store's ratings, whose average the store shows.
            double overall;
            try {
                for (String field : new String[]{"rating", "rating1", "rating2", "rating3", "rating4"}) {
                    double value = Double.parseDouble(request.param(field));
                    if (value <= 0 || value > 5) {
                        throw new NumberFormatException(field);
                    }
                }
                overall = Double.parseDouble(request.param("rating"));
            } catch (NumberFormatException e) {
                return error(BAD_REQUEST, "Each rating must be between 1 and 5 stars.");
            }
            for (String field : new String[]{"review", "rating1", "rating2", "rating3", "rating4"}) {
                visit.addProperty(field, request.param(field));
            }
            visit.addProperty("rating", overall);
            JsonObject store = store(backend, request.param("store_id"));
            store.getAsJsonArray("ratings").add(overall);
            JsonObject response = new JsonObject();
            response.addProperty("review_rating", MaiBackend.rating(store));
            return reply(OK, "Thanks for your feedback", response);
        }));
        backend.route("api/subscribe_user", request -> {
            if ("GET".equals(request.method)) {
                return Profiles.subscription(backend, request);
            }
            JsonObject user = backend.sessionUser(request);
            if (user == null) {
                return MaiBackend.expired();
            }
            MaiBackend.Reply reply = reply(OK, premium(user) ? "You are a premium member" : "You are not subscribed", null);
            reply.body.addProperty("is_premium_user", premium(user) ? "1" : "0");
            return reply;
        });
        backend.route("api/payWithExpressCheckout", request -> {
            JsonObject user = backend.userById(request.param("user_id"));
            if (user == null) {
                return error(BAD_REQUEST, "User not found.");
            }
            try {
                if (Double.parseDouble(request.param("price")) <= 0 || !request.param("currency").matches("[A-Z]{3}")) {
                    throw new NumberFormatException();
                }
            } catch (NumberFormatException e) {
                return error(BAD_REQUEST, "A positive price and a three-letter currency code are required.");
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("id", "PAY-" + backend.digits(12));
            payment.add("user_id", user.get("id"));
            for (String field : new String[]{"description", "currency", "price"}) {
                payment.addProperty(field, request.param(field));
            }
            payment.addProperty("approved", false);
            backend.payments.put(payment.get("id").getAsString(), payment);
            MaiBackend.Reply reply = reply(OK, "Payment created", null);
            reply.body.addProperty("payment_url", backend.baseUrl() + "/payments/page?id=" + payment.get("id").getAsString());
            return reply;
        });
        backend.route("payments/page", request -> {
            JsonObject payment = backend.payments.get(request.param("id"));
            if (payment == null) {
                return MaiBackend.page(404, "<html><body><p>Unknown payment.</p></body></html>");
            }
            boolean approved = payment.get("approved").getAsBoolean();
            String end = backend.baseUrl() + "/api/payments/" + (approved ? "success" : "fails") + "?paymentId=" + payment.get("id").getAsString();
            return MaiBackend.page(OK, "<html><head><meta http-equiv=\"refresh\" content=\"1; url=" + end + "\"></head><body>"
                    + "<h3>Mai Premium</h3><p>" + payment.get("currency").getAsString() + " " + payment.get("price").getAsString()
                    + (approved ? " &mdash; payment approved." : " &mdash; not paid.") + "</p>"
                    + "<p><a id=\"end\" href=\"" + end + "\">Return to Mai</a></p></body></html>");
        });
        backend.route("api/payments/success", request -> MaiBackend.page(OK, "<html><body><p>Payment successful.</p></body></html>"));
        backend.route("api/payments/fails", request -> MaiBackend.page(OK, "<html><body><p>Payment failed.</p></body></html>"));
        backend.route("api/UpdateSubscription", request -> {
            JsonObject user = backend.userById(request.param("user_id"));
            if (user == null) {
                return error(BAD_REQUEST, "User not found.");
            }
            for (JsonObject payment : backend.payments.values()) {
                if (payment.get("user_id").equals(user.get("id")) && payment.get("approved").getAsBoolean() && !payment.has("used")) {
                    payment.addProperty("used", true);
                    user.addProperty("is_subscribed", 1);
                    return reply(OK, "Subscription updated", new JsonObject());
                }
            }
            return error(BAD_REQUEST, "No approved payment for this user.");
        });
    }

    /**
     * The toggle form (POST) of make_And_Get_store_favourite (Discovery answers the GET list form),
     * body {store_id, key 1 on / 2 off}: answers the user's favourites afterwards, as the list does.
     */
    static MaiBackend.Reply toggleFavourite(MaiBackend backend, MaiBackend.Request request) {
        JsonObject user = request.user;
        JsonObject store = store(backend, request.param("store_id"));
        if (store == null || !request.param("key").matches("[12]")) {
            return error(BAD_REQUEST, store == null ? "Store not found." : "The key must be 1 or 2.");
        }
        java.util.Set<Integer> liked = backend.favourites.computeIfAbsent(user.get("id").getAsInt(), id -> new java.util.LinkedHashSet<>());
        if ("1".equals(request.param("key"))) {
            liked.add(store.get("id").getAsInt());
        } else {
            liked.remove(store.get("id").getAsInt());
        }
        return reply(OK, "1".equals(request.param("key")) ? "Added to favourites" : "Removed from favourites", Discovery.favourites(backend, user));
    }

    /** recent_stores POST {store_id} from the store page, for request.user: latest visit first. */
    static MaiBackend.Reply recordVisit(MaiBackend backend, MaiBackend.Request request) {
        JsonObject store = store(backend, request.param("store_id"));
        if (store == null) {
            return error(BAD_REQUEST, "Store not found.");
        }
        java.util.List<Integer> visited = backend.visits.computeIfAbsent(request.user.get("id").getAsInt(), id -> new java.util.ArrayList<>());
        visited.remove(Integer.valueOf(store.get("id").getAsInt()));
        visited.add(0, store.get("id").getAsInt());
        return reply(OK, "Visit recorded", new JsonObject());
    }

    /** The store page as MerchantStoreModel reads it, for this user at the lat/lon headers. */
    private static JsonObject detail(MaiBackend backend, JsonObject store, JsonObject user, MaiBackend.Request request) {
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"id", "store_name", "store_address", "email", "mobile", "country_code",
                "store_open_time", "store_close_time", "store_off_days", "store_description", "store_services",
                "store_product", "store_fb_link", "store_twitter_link", "store_linkedin_link"}) {
            detail.add(field, store.get(field));
        }
        detail.addProperty("store_logo", backend.imageUrl(store.get("store_logo").getAsString()));
        detail.addProperty("store_cover_pic", backend.imageUrl(store.get("store_cover_pic").getAsString()));
        detail.addProperty("review_rating", MaiBackend.rating(store));
        detail.addProperty("distance_count", MaiBackend.distanceKm(request.header("lat"), request.header("lon"),
                store.get("latitude").getAsString(), store.get("longitude").getAsString()));
        detail.addProperty("is_favourite", backend.favourites.getOrDefault(user.get("id").getAsInt(), java.util.Collections.emptySet())
                .contains(store.get("id").getAsInt()) ? 1 : 2);
        detail.addProperty("is_premium_user", premium(user) ? "1" : "0");
        JsonObject category = backend.find("categories", store.get("category_id").getAsInt());
        JsonObject type = new JsonObject();
        type.add("id", category.get("id"));
        type.add("name", category.get("name"));
        type.add("color_code", category.get("color_code"));
        detail.add("store_type", type);
        JsonObject cuisine = new JsonObject();
        cuisine.add("name", store.get("store_cuisine_type"));
        detail.add("store_cuisine_type", cuisine);
        JsonArray vouchers = new JsonArray();
        for (JsonElement each : store.getAsJsonArray("vouchers")) {
            JsonObject voucher = each.getAsJsonObject().deepCopy();
            voucher.addProperty("voucher_used", used(backend, user, voucher) == null ? 0 : 1);
            vouchers.add(voucher);
        }
        detail.add("voucher_list", vouchers);
        JsonArray products = new JsonArray();
        for (JsonElement each : store.getAsJsonArray("featured_product")) {
            JsonObject product = each.getAsJsonObject().deepCopy();
            product.addProperty("product_image", backend.imageUrl(product.get("product_image").getAsString()));
            products.add(product);
        }
        detail.add("featured_product", products);
        return detail;
    }

    /** Wraps a route that needs a session; its 401 carries the message under "response" too, as the store page reads it. */
    private static MaiBackend.Route signedIn(MaiBackend backend, MaiBackend.Route route) {
        return request -> {
            request.user = backend.sessionUser(request);
            return request.user == null ? MaiBackend.expired() : route.handle(request);
        };
    }

    private static JsonObject store(MaiBackend backend, String id) {
        try {
            return backend.find("stores", Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** This user's redemption of the voucher, or null. */
    private static JsonObject used(MaiBackend backend, JsonObject user, JsonObject voucher) {
        for (JsonObject each : backend.redemptions) {
            if (each.get("user_id").equals(user.get("id")) && each.get("voucher_id").equals(voucher.get("voucher_id"))) {
                return each;
            }
        }
        return null;
    }

    private static boolean premium(JsonObject user) {
        return user.has("is_subscribed") && user.get("is_subscribed").getAsInt() == 1;
    }
}
