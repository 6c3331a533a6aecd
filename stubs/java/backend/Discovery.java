package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.MaiBackend.BAD_REQUEST;
import static backend.MaiBackend.OK;
import static backend.MaiBackend.error;
import static backend.MaiBackend.messages;
import static backend.MaiBackend.reply;

/** Part of the backend stand-in: home data, categories, countries, places, sorting, top merchants and favourites lists. */
final class Discovery {

    /** Stores of a category within this many km of the member count as "near you". */
    static final double NEAR_KM = 5;

    private Discovery() {
    }

    static void register(MaiBackend backend) {
        backend.route("api/category_list", request -> reply(OK, "Category list", categories(backend)));
        backend.route("api/home_data", backend.authed(request -> {
            JsonObject body = reply(OK, "Home data", null).body;
            JsonArray stores = new JsonArray(), featured = new JsonArray();
            for (JsonObject store : stores(backend)) {
                JsonObject place = new JsonObject();
                place.addProperty("latitude", store.get("latitude").getAsString());
                place.addProperty("longitude", store.get("longitude").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("id", store.get("id").getAsInt());
                row.addProperty("store_name", store.get("store_name").getAsString());
                row.addProperty("store_logo", backend.imageUrl(store.get("store_logo").getAsString()));
                row.addProperty("store_address", store.get("store_address").getAsString());
                row.add("store_lat_long_id", place);
                row.add("store_type", colour(backend, store));
                stores.add(row);
                if (store.get("featured").getAsBoolean()) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("store_logo", row.get("store_logo").getAsString());
                    detail.add("store_type", colour(backend, store));
                    JsonObject entry = new JsonObject();
                    entry.addProperty("store_id", store.get("id").getAsInt());
                    entry.add("store_detail", detail);
                    featured.add(entry);
                }
            }
            body.add("category_list", categories(backend));
            body.add("store_list", stores);
            body.add("featured_stores", featured);
            return new MaiBackend.Reply(OK, body);
        }));
        backend.route("api/get_country_id_by_country_code", backend.authed(request -> {
            String code = request.param("country_code");
            if (code.isEmpty()) {
                return error(BAD_REQUEST, "The country code field is required.");
            }
            for (JsonElement element : backend.seed.getAsJsonArray("countries")) {
                JsonObject country = element.getAsJsonObject();
                if (code.equalsIgnoreCase(country.get("code").getAsString()) || code.equalsIgnoreCase(country.get("iso3").getAsString())) {
                    JsonObject found = new JsonObject();
                    found.addProperty("code", country.get("code").getAsString());
                    found.addProperty("id", country.get("id").getAsInt());
                    found.addProperty("name", country.get("name").getAsString());
                    return reply(OK, "Country found", found);
                }
            }
            return error(BAD_REQUEST, "Mai is not available in your country yet.");
        }));
        backend.route("api/get_data_by_category", backend.authed(request -> {
            JsonObject category = category(backend, request);
            if (category == null) {
                return error(BAD_REQUEST, "The selected category is invalid.");
            }
            int categoryId = category.get("id").getAsInt();
            JsonObject country = number(request.param("country_id")) > 0 ? backend.find("countries", number(request.param("country_id"))) : null;
            if (country == null) {
                // No country known on the device: the one of the store nearest to the member.
                List<JsonObject> stores = stores(backend);
                stores.sort(Comparator.comparingDouble(store -> far(distance(request, store))));
                country = backend.find("countries", stores.get(0).get("country_id").getAsInt());
            }
            JsonArray result = new JsonArray();
            for (JsonElement element : backend.seed.getAsJsonArray("cities")) {
                JsonObject city = element.getAsJsonObject();
                if (city.get("country_id").getAsInt() != country.get("id").getAsInt()) {
                    continue;
                }
                JsonArray areas = new JsonArray();
                int inCity = 0;
                for (JsonElement each : backend.seed.getAsJsonArray("areas")) {
                    JsonObject area = each.getAsJsonObject();
                    if (area.get("city_id").getAsInt() == city.get("id").getAsInt()) {
                        int inArea = 0;
                        for (JsonObject store : stores(backend)) {
                            if (store.get("category_id").getAsInt() == categoryId && store.get("area_id").getAsInt() == area.get("id").getAsInt()) {
                                inArea++;
                            }
                        }
                        JsonObject row = new JsonObject();
                        row.addProperty("area_id", area.get("id").getAsInt());
                        row.addProperty("area_name", area.get("name").getAsString());
                        row.addProperty("latitude", area.get("latitude").getAsString());
                        row.addProperty("longitude", area.get("longitude").getAsString());
                        row.addProperty("store_under_area", inArea);
                        areas.add(row);
                        inCity += inArea;
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("city_id", city.get("id").getAsInt());
                row.addProperty("city_name", city.get("name").getAsString());
                row.addProperty("country_id", country.get("id").getAsInt());
                row.addProperty("country_name", country.get("name").getAsString());
                row.addProperty("store_under_city", inCity);
                row.add("area_list", areas);
                result.add(row);
            }
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject store : stores(backend)) {
                double km = distance(request, store);
                if (store.get("category_id").getAsInt() == categoryId && km >= 0 && km <= NEAR_KM) {
                    near.add(store);
                }
            }
            near.sort(Comparator.comparingDouble((JsonObject store) -> distance(request, store)).thenComparing(Discovery::name));
            JsonArray nearYou = new JsonArray();
            for (JsonObject store : near) {
                nearYou.add(merchant(backend, request, store));
            }
            JsonObject body = reply(OK, "Places for " + category.get("name").getAsString(), null).body;
            body.add("result", result);
            body.add("near_you", nearYou);
            body.addProperty("near_you_count", nearYou.size());
            return new MaiBackend.Reply(OK, body);
        }));
        backend.route("api/sort_data", backend.authed(request -> {
            JsonObject category = category(backend, request);
            JsonObject area = backend.find("areas", number(request.param("area_id")));
            if (category == null || area == null || area.get("city_id").getAsInt() != number(request.param("city_id"))) {
                return messages(BAD_REQUEST, "The selected category or area is invalid.", null);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject store : stores(backend)) {
                if (store.get("category_id").getAsInt() == category.get("id").getAsInt() && store.get("area_id").equals(area.get("id"))) {
                    found.add(store);
                }
            }
            if ("1".equals(request.param("sort_type"))) {
                found.sort(Comparator.comparing(Discovery::name));
            } else if ("3".equals(request.param("sort_type"))) {
                found.sort(Comparator.comparingDouble((JsonObject store) -> far(distance(request, store))).thenComparing(Discovery::name));
            } else {
                return messages(BAD_REQUEST, "The selected sort type is invalid.", null);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject store : found) {
                JsonObject cuisine = new JsonObject();
                cuisine.addProperty("name", store.get("store_cuisine_type").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("id", store.get("id").getAsInt());
                row.addProperty("store_name", store.get("store_name").getAsString());
                row.addProperty("store_logo", backend.imageUrl(store.get("store_logo").getAsString()));
                row.add("store_type", colour(backend, store));
                row.add("store_cuisine_type", cuisine);
                row.addProperty("distance_count", distance(request, store));
                rows.add(row);
            }
            return messages(OK, rows.size() + " stores found", rows);
        }));
        backend.route("api/get_top_merchant", backend.authed(request -> {
            JsonArray groups = new JsonArray();
            for (JsonElement element : backend.seed.getAsJsonArray("categories")) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject store : stores(backend)) {
                    if (store.get("category_id").equals(element.getAsJsonObject().get("id"))) {
                        found.add(store);
                    }
                }
                // Best rated first; stores nobody rated yet come last.
                found.sort(Comparator.comparingDouble((JsonObject store) -> MaiBackend.rating(store).isEmpty()
                        ? 1 : -Double.parseDouble(MaiBackend.rating(store))).thenComparing(Discovery::name));
                JsonArray data = new JsonArray();
                for (JsonObject store : found) {
                    data.add(merchant(backend, request, store));
                }
                JsonObject group = new JsonObject();
                group.add("data", data);
                groups.add(group);
            }
            return messages(OK, "Top merchants", groups);
        }));
        backend.route("api/make_And_Get_store_favourite", backend.authed(request -> "POST".equals(request.method)
                ? Stores.toggleFavourite(backend, request)
                : reply(OK, "Favourite stores", favourites(backend, request.user))));
    }

    /** The member's favourite stores, one entry per category (its data empty when none), as the Fav tab reads them. */
    static JsonArray favourites(MaiBackend backend, JsonObject user) {
        JsonArray groups = new JsonArray();
        for (JsonElement element : backend.seed.getAsJsonArray("categories")) {
            JsonArray data = new JsonArray();
            for (int id : backend.favourites.getOrDefault(user.get("id").getAsInt(), java.util.Collections.emptySet())) {
                JsonObject store = backend.find("stores", id);
                if (store.get("category_id").equals(element.getAsJsonObject().get("id"))) {
                    JsonObject cuisine = new JsonObject();
                    cuisine.addProperty("name", store.get("store_cuisine_type").getAsString());
                    JsonObject detail = new JsonObject();
                    detail.addProperty("store_name", store.get("store_name").getAsString());
                    detail.addProperty("store_logo", backend.imageUrl(store.get("store_logo").getAsString()));
                    detail.add("store_type", colour(backend, store));
                    detail.add("store_cuisine_type", cuisine);
                    JsonObject row = new JsonObject();
                    row.addProperty("store_id", id);
                    row.addProperty("cat_id", store.get("category_id").getAsInt());
                    row.addProperty("is_favourite", 1);
                    row.add("store_detail", detail);
                    data.add(row);
                }
            }
            JsonObject group = new JsonObject();
            group.add("data", data);
            groups.add(group);
        }
        return groups;
    }

    private static JsonArray categories(MaiBackend backend) {
        JsonArray list = new JsonArray();
        for (JsonElement element : backend.seed.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", category.get("id").getAsInt());
            row.addProperty("name", category.get("name").getAsString());
            row.addProperty("image", backend.imageUrl(category.get("image").getAsString()));
            row.addProperty("color_code", category.get("color_code").getAsString());
            list.add(row);
        }
        return list;
    }

    private static List<JsonObject> stores(MaiBackend backend) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : backend.seed.getAsJsonArray("stores")) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject category(MaiBackend backend, MaiBackend.Request request) {
        return backend.find("categories", number(request.param("category_id")));
    }

    /** A store as the near-you list, Search and the Star tab read it. */
    private static JsonObject merchant(MaiBackend backend, MaiBackend.Request request, JsonObject store) {
        JsonObject row = new JsonObject();
        row.addProperty("store_id", store.get("id").getAsInt());
        row.addProperty("store_category_id", store.get("category_id").getAsInt());
        row.addProperty("store_name", store.get("store_name").getAsString());
        row.addProperty("store_logo", backend.imageUrl(store.get("store_logo").getAsString()));
        row.addProperty("store_rating", MaiBackend.rating(store));
        row.addProperty("store_color_code", colour(backend, store).get("color_code").getAsString());
        row.addProperty("store_cuisine_type", store.get("store_cuisine_type").getAsString());
        row.addProperty("store_distance", distance(request, store));
        return row;
    }

    /** The store's type, coloured as its category. */
    private static JsonObject colour(MaiBackend backend, JsonObject store) {
        JsonObject type = new JsonObject();
        type.addProperty("color_code", backend.find("categories", store.get("category_id").getAsInt()).get("color_code").getAsString());
        return type;
    }

    /** Km from the member's position, sent in the body (latitude, longitude) or the lat/lon headers; -1 when unknown. */
    private static double distance(MaiBackend.Request request, JsonObject store) {
        String lat = request.params.containsKey("latitude") ? request.param("latitude") : request.header("lat");
        String lon = request.params.containsKey("longitude") ? request.param("longitude") : request.header("lon");
        return MaiBackend.distanceKm(lat, lon, store.get("latitude").getAsString(), store.get("longitude").getAsString());
    }

    /** Unknown distances sort last. */
    private static double far(double km) {
        return km < 0 ? Double.MAX_VALUE : km;
    }

    private static String name(JsonObject store) {
        return store.get("store_name").getAsString().toLowerCase();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
