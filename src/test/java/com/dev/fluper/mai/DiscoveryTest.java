/*
 * Robolectric tests that drive the discovery screens end to end: the home map and category strip,
 * the place panel and its store list, near-you, search, top merchants and favourites, all fed by
 * answers fetched through TestApp. Each test runs as the fresh member that setUp registers. Most
 * tests open Home through openHome, which grants permissions, plants a GPS fix and waits for the
 * data. The shared helpers do three jobs: layOut idles the main looper and forces a measure and
 * layout pass so RecyclerViews bind their rows; texts collects visible TextViews by id; field
 * reads private fields by reflection. Some tests call a screen's onNetworkSuccess or onMapReady
 * directly to force an order of events that the normal flow would not produce.
 */
package com.dev.fluper.mai;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.activity.FoodBeveragesActivity;
import com.dev.fluper.mai.activity.HomeActivity;
import com.dev.fluper.mai.activity.MerchantActivity;
import com.dev.fluper.mai.activity.NotificationActivity;
import com.dev.fluper.mai.activity.ProfileActivity;
import com.dev.fluper.mai.activity.SearchActivity;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.fragment.FavouriteFragment;
import com.dev.fluper.mai.fragment.HomeFragment;
import com.dev.fluper.mai.fragment.StarFragment;
import com.dev.fluper.mai.modal.GetCategoryFilterModel;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discovery screens driven for real against the backend stand-in: home with its map,
 * browse by place, near you, search, top merchants and favourites. The member stands at
 * 14.5547, 121.0244 (Makati); the screen is tall enough to lay out every list row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class DiscoveryTest {

    /** Every store, by category and best rated first, as Search lists them. */
    private static final List<String> ALL = Arrays.asList("Adobo House", "Bandra Bites", "Bean Counter Cafe", "Casa Verde",
            "Dumpling Lane", "Glow Studio", "Harbor View Hotel", "Lotus Spa");

    /**
     * The nanoTime suffix gives every test its own member, so nothing carries over between tests;
     * aMemberWithNoFavouritesIsToldSo relies on this member having no favourites.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.start();
        TestApp.member("discovery" + System.nanoTime() + "@mai.example");
    }

    @Test
    public void homeShowsCategoriesFeaturedStoresAndOneMarkerPerPlace() throws Exception {
        HomeActivity home = openHome();
        HomeFragment fragment = (HomeFragment) shown(home);
        // The strip shows the four categories in this order; later tests pick a category by its
        // position in this list.
        assertEquals(Arrays.asList("Food & Beverages", "Beauty", "Hotels", "Wellness"), texts(home.findViewById(R.id.recyclerviewtop), R.id.tv_on_card));
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // Eight stores at seven places: Adobo House and Bean Counter Cafe share one, which lists both.
        Map<Marker, String> places = field(fragment, "markersOrderNumbers");
        // Values are place keys of the form latitude_longitude, so the set counts places, not
        // markers: eight stores collapse to seven keys.
        assertEquals(7, new HashSet<>(places.values()).size());
        // The map and its listener are read reflectively, which lets the test click markers
        // without a rendered map.
        GoogleMap map = field(fragment, "map");
        GoogleMap.OnMarkerClickListener markerClick = field(map, "onMarkerClickListener");
        List<Marker> markers = field(map, "markers");
        // The member's own location pin opens nothing.
        markerClick.onMarkerClick(markers.stream().filter(marker -> !places.containsKey(marker)).findFirst().get());
        assertNull(shadowOf(home).getNextStartedActivity());
        // A place with a single store goes straight to that merchant, here store 5.
        markerClick.onMarkerClick(marker(places, "14.5611_121.0231"));
        assertEquals(5, assertStarted(home, MerchantActivity.class).getIntExtra("storeId", 0));
        // A place shared by two stores opens a dialog listing both instead of starting a screen.
        markerClick.onMarkerClick(marker(places, "14.5547_121.0170"));
        Dialog stores = ShadowDialog.getLatestDialog();
        RecyclerView list = stores.findViewById(R.id.restaurent_recycler);
        // The dialog's list binds rows only after a layout pass, so without layOut texts would
        // find nothing.
        layOut(list);
        assertEquals(Arrays.asList("Adobo House", "Bean Counter Cafe"), texts(list, R.id.name_tv));
        // Row 1 is Bean Counter Cafe: tapping it dismisses the dialog and opens store 2.
        list.getChildAt(1).findViewById(R.id.rr1).performClick();
        assertFalse(stores.isShowing());
        assertEquals(2, assertStarted(home, MerchantActivity.class).getIntExtra("storeId", 0));

        // assertStarted pops each started intent, so each click is checked against its own screen
        // in turn.
        home.findViewById(R.id.iv_search).performClick();
        assertStarted(home, SearchActivity.class);
        home.findViewById(R.id.iv_notification).performClick();
        assertStarted(home, NotificationActivity.class);
        home.findViewById(R.id.iv_profile).performClick();
        assertStarted(home, ProfileActivity.class);
        home.findViewById(R.id.star).performClick();
        // idle lets the fragment transaction commit before the container is inspected.
        idle();
        assertTrue(shown(home) instanceof StarFragment);
        home.findViewById(R.id.fav).performClick();
        idle();
        assertTrue(shown(home) instanceof FavouriteFragment);
        home.findViewById(R.id.home).performClick();
        idle();
        assertTrue(shown(home) instanceof HomeFragment);
        // The tabs' answers come here and not in the next test.
        TestApp.waitFor(() -> TestApp.answered(home));
    }


    /**
     * The en-PH locale makes the country picker resolve to the Philippines, whose cities the panel
     * then lists.
     */
    @Test
    @Config(qualifiers = "+en-rPH")
    public void browseByPlaceListsCitiesAreasAndTheAreasStoresSorted() throws Exception {
        HomeActivity home = openHome();
        openCategory(home, 0);
        assertEquals("Philippines", ((TextView) home.findViewById(R.id.textcountry)).getText().toString());
        // The flag is compared by the resource id its drawable was created from, since the
        // drawables themselves can't be compared directly.
        assertEquals(com.countrypicker.R.drawable.flag_ph, shadowOf(((android.widget.ImageView) home.findViewById(R.id.flag_set)).getDrawable()).getCreatedFromResId());
        RecyclerView cities = home.findViewById(R.id.recycler_category);
        assertEquals(Arrays.asList("Makati", "Quezon City"), texts(cities, R.id.tvname));
        // Store counts per city, in the same order as the names above: Makati 3, Quezon City 1.
        assertEquals(Arrays.asList("3", "1"), texts(cities, R.id.tvnumber));
        cities.getChildAt(0).findViewById(R.id.rl_countrylist).performClick();
        // Tapping Makati reveals the area panel; the layout pass binds the area list's rows.
        layOut(home.getWindow().getDecorView());
        assertEquals(View.VISIBLE, home.findViewById(R.id.citylayout).getVisibility());
        RecyclerView areas = home.findViewById(R.id.recycler_city);
        assertEquals(Arrays.asList("Legaspi Village", "Salcedo Village"), texts(areas, R.id.cityname));
        // The two areas' counts, 2 and 1, add up to Makati's 3.
        assertEquals(Arrays.asList("2", "1"), texts(areas, R.id.citynumber));
        areas.getChildAt(0).findViewById(R.id.rl_city).performClick();

        // Robolectric does not launch the started intent itself, so the test builds the place
        // screen from that intent.
        FoodBeveragesActivity place = Robolectric.buildActivity(FoodBeveragesActivity.class, assertStarted(home, FoodBeveragesActivity.class)).setup().get();
        TextView found = place.findViewById(R.id.resultshown);
        // The result line is filled only when the store answer arrives, so the test polls until it
        // has text.
        TestApp.waitFor(() -> found.getText().length() > 0);
        assertEquals("2 results found in Legaspi Village, Makati", found.getText().toString());
        RecyclerView stores = place.findViewById(R.id.rv_food_beverage);
        layOut(stores);
        assertEquals(Arrays.asList("Adobo House", "Bean Counter Cafe"), texts(stores, R.id.maintext));
        assertEquals(Arrays.asList("0.8 km", "0.8 km"), texts(stores, R.id.sortedn));
        // The current adapter is kept so the wait below can detect that the sorted answer replaced
        // it.
        RecyclerView.Adapter<?> byName = stores.getAdapter();
        place.findViewById(R.id.sort_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sort_distance).performClick();
        // The re-sorted answer replaces the list's adapter.
        TestApp.waitFor(() -> stores.getAdapter() != byName);
        layOut(stores);
        assertEquals("Sort by distance", ((TextView) place.findViewById(R.id.txt_sort)).getText().toString());
        // Row 1 is Bean Counter Cafe, store 2, the same store that the shared map place opened.
        stores.getChildAt(1).performClick();
        assertEquals(2, assertStarted(place, MerchantActivity.class).getIntExtra("storeId", 0));
    }

    @Test
    @Config(qualifiers = "+fr-rFR")
    public void aCountryMaiDoesNotServeGetsTheServersMessage() throws Exception {
        HomeActivity home = openHome();
        // findViewById returns the first frametop under the strip, which is the first category's
        // card.
        home.findViewById(R.id.recyclerviewtop).findViewById(R.id.frametop).performClick();
        TestApp.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Mai is not available in your country yet.", ShadowToast.getTextOfLatestToast());
        // The place panel stays hidden after the refusal.
        assertEquals(View.GONE, home.findViewById(R.id.dialog_layout).getVisibility());
    }

    @Test
    @Config(qualifiers = "+en-rPH")
    public void nearYouListsTheCategorysStoresCloseBySortedByNameOrDistance() throws Exception {
        // Position 0 is Food & Beverages, whose panel counts 3 stores close by.
        SearchActivity near = openNearYou(0, "3");
        RecyclerView list = near.findViewById(R.id.recycler_search_list);
        assertEquals("3 result found near of you", ((TextView) near.findViewById(R.id.merchant_count)).getText().toString());
        assertEquals("Food & Beverages", ((TextView) near.findViewById(R.id.txt_near)).getText().toString());
        // The default order is by distance: Casa Verde at 0.7 km comes before the two stores at
        // 0.8 km.
        assertEquals(Arrays.asList("Casa Verde", "Adobo House", "Bean Counter Cafe"), texts(list, R.id.tv_name));
        assertEquals(Arrays.asList("0.7 km", "0.8 km", "0.8 km"), texts(list, R.id.txt_km));
        sortBy(near, R.id.sort_name);
        // By name the order becomes alphabetical, so Casa Verde moves to the end.
        assertEquals(Arrays.asList("Adobo House", "Bean Counter Cafe", "Casa Verde"), texts(list, R.id.tv_name));
        sortBy(near, R.id.sort_distance);
        assertEquals(Arrays.asList("Casa Verde", "Adobo House", "Bean Counter Cafe"), texts(list, R.id.tv_name));
        ((RecyclerView) list.findViewById(R.id.rv_nested_search)).getChildAt(0).performClick();
        assertEquals(3, assertStarted(near, MerchantActivity.class).getIntExtra("storeId", 0));
    }

    @Test
    @Config(qualifiers = "+en-rPH")
    public void nearYouWithNoStoreCloseBySaysSo() throws Exception {
        // Position 3 is Wellness, which has no store close by, so the count reads 0 and a toast
        // reports it.
        SearchActivity near = openNearYou(3, "0");
        assertEquals("0 result found near of you", ((TextView) near.findViewById(R.id.merchant_count)).getText().toString());
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }


    @Test
    public void searchFiltersMerchantsByNameAndByCategory() throws Exception {
        // Built without extras, the screen runs as a plain search over every merchant.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recycler_search_list);
        TextView count = search.findViewById(R.id.merchant_count);
        TestApp.waitFor(() -> list.getAdapter() != null);
        layOut(list);
        assertEquals(ALL, texts(list, R.id.tv_name));
        EditText word = search.findViewById(R.id.et_search);
        // Matching ignores case: lowercase "ca" catches "Cafe" in Bean Counter Cafe and "Casa" in
        // Casa Verde, and no other name.
        word.setText("ca");
        // The filtered answer arrives asynchronously; the count text is the signal that it has
        // been applied.
        TestApp.waitFor(() -> count.getText().toString().equals("2 Merchants available with word 'ca'"));
        layOut(list);
        assertEquals(Arrays.asList("Bean Counter Cafe", "Casa Verde"), texts(list, R.id.tv_name));
        word.setText("sushi");
        TestApp.waitFor(() -> count.getText().toString().equals("0 Merchants available with word 'sushi'"));
        layOut(list);
        // With no match, the list binds no rows at all.
        assertEquals(0, texts(list, R.id.tv_name).size());

        ((RecyclerView) search.findViewById(R.id.recyclerviewfor_search)).getChildAt(1).findViewById(R.id.frametop).performClick();
        TestApp.waitFor(() -> count.getText().toString().equals("Merchants available"));
        layOut(list);
        // Picking a category clears the typed word, and the count line drops the word part.
        assertEquals("", word.getText().toString());
        assertEquals(Arrays.asList("Glow Studio"), texts(list, R.id.tv_name));
        search.findViewById(R.id.all_category).performClick();
        // Going back to all categories needs only a layout pass here, with no wait for a new
        // answer.
        layOut(list);
        assertEquals(ALL, texts(list, R.id.tv_name));
    }

    @Test
    public void topMerchantsShowTheBestRatedThreePerCategoryWithRibbons() throws Exception {
        HomeActivity home = openHome();
        home.findViewById(R.id.star).performClick();
        idle();
        RecyclerView stars = home.findViewById(R.id.recyclerstar);
        TestApp.waitFor(() -> stars.getAdapter() != null);
        layOut(stars);
        // Dumpling Lane, not rated yet, ranks last and falls out of the top three.
        assertEquals(Arrays.asList("Adobo House", "Bandra Bites", "Bean Counter Cafe", "Glow Studio", "Harbor View Hotel", "Lotus Spa"), texts(stars, R.id.tv_name));
        // The first card holds Food & Beverages' top three, which get gold, silver and bronze
        // ribbons in rank order.
        RecyclerView food = stars.getChildAt(0).findViewById(R.id.rv_nested_star);
        int[] ribbons = {R.drawable.gold_ribbon, R.drawable.silver_ribbon, R.drawable.bron_ribbon};
        for (int i = 0; i < 3; i++) {
            android.widget.ImageView ribbon = food.getChildAt(i).findViewById(R.id.img_ribbon);
            assertEquals(ribbons[i], shadowOf(ribbon.getDrawable()).getCreatedFromResId());
        }
        ((RecyclerView) home.findViewById(R.id.recyclerviewfor_search)).getChildAt(3).findViewById(R.id.frametop).performClick();
        layOut(stars);
        assertEquals(Arrays.asList("Lotus Spa"), texts(stars, R.id.tv_name));
        // The other categories' cards are hidden, not left empty.
        assertEquals(1, IntStream.range(0, stars.getChildCount()).filter(i -> stars.getChildAt(i).getVisibility() == View.VISIBLE).count());
        home.findViewById(R.id.all_category).performClick();
        layOut(stars);
        // Going back to all categories restores the six ranked stores.
        assertEquals(6, texts(stars, R.id.tv_name).size());
    }

    @Test
    public void favouritesListTheMembersStoresPerCategory() throws Exception {
        // The seed's demo member keeps Adobo House and Glow Studio as favourites.
        JsonObject demo = TestApp.call("login", "", "{\"email\":\"demo@mai.example\",\"password\":\"password123\"}").getAsJsonObject("response");
        // Storing the demo member's token before Home opens makes every request that follows run
        // as that member.
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).putString("accessToken", demo.get("remember_token").getAsString());
        HomeActivity home = openHome();
        RecyclerView favourites = openFavourites(home);
        TestApp.waitFor(() -> favourites.getAdapter() != null);
        layOut(favourites);
        assertEquals(Arrays.asList("Adobo House", "Glow Studio"), texts(favourites, R.id.tv_name));
        ((RecyclerView) home.findViewById(R.id.recyclerviewfor_search)).getChildAt(1).findViewById(R.id.frametop).performClick();
        layOut(favourites);
        assertEquals(Arrays.asList("Glow Studio"), texts(favourites, R.id.tv_name));
        home.findViewById(R.id.all_category).performClick();
        layOut(favourites);
        assertEquals(Arrays.asList("Adobo House", "Glow Studio"), texts(favourites, R.id.tv_name));
        // The first clicklayout found belongs to Adobo House, store 1.
        favourites.findViewById(R.id.clicklayout).performClick();
        assertEquals(1, assertStarted(home, MerchantActivity.class).getIntExtra("storeId", 0));
    }

    @Test
    public void aMemberWithNoFavouritesIsToldSo() throws Exception {
        // The member that setUp registered has no favourites, so the list must stay empty.
        HomeActivity home = openHome();
        RecyclerView favourites = openFavourites(home);
        TestApp.waitFor(() -> favourites.getAdapter() != null);
        layOut(favourites);
        // The alert comes after the adapter is set, so it needs its own wait.
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No data found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, texts(favourites, R.id.tv_name).size());
    }

    @Test
    @Config(qualifiers = "+en-rPH")
    public void reusedRowsOfPlacesWithoutStoresShowThePlacesWithStores() throws Exception {
        HomeActivity home = openHome();
        // Beauty: Glow Studio in Makati's Salcedo Village; none in Quezon City or Legaspi Village.
        openCategory(home, 1);
        RecyclerView cities = home.findViewById(R.id.recycler_category);
        // Row 0 is Makati, whose Salcedo Village holds Glow Studio.
        cities.getChildAt(0).findViewById(R.id.rl_countrylist).performClick();
        layOut(cities);
        // City row 1 (Quezon City) has no Beauty store and row 0 (Makati) has one; the reused
        // holder must show Makati's row again.
        assertShownWhenReused(cities, 1, 0, R.id.rl_countrylist);
        // Among the areas, row 0 (Legaspi Village) is empty for Beauty and row 1 (Salcedo Village)
        // holds Glow Studio.
        assertShownWhenReused(home.findViewById(R.id.recycler_city), 0, 1, R.id.relative);
    }

    @Test
    public void homeDataThatCameBeforeTheMapIsDrawnWhenItIsReadyAndAPlaceWithoutLatitudeGetsNoMarker() throws Exception {
        HomeActivity home = openHome();
        HomeFragment fragment = (HomeFragment) shown(home);
        GoogleMap map = field(fragment, "map");
        Map<Marker, String> places = field(fragment, "markersOrderNumbers");
        // The same home answer is fetched directly with the member's token and position, so it can
        // be edited before it is replayed.
        JsonObject data = TestApp.call("home_data", token(), "{\"latitude\":\"14.5547\",\"longitude\":\"121.0244\"}");
        for (JsonElement store : data.getAsJsonArray("store_list")) {
            if (store.getAsJsonObject().get("store_name").getAsString().equals("Glow Studio")) {
                // A blank latitude makes Glow Studio's place unusable for a marker.
                store.getAsJsonObject().getAsJsonObject("store_lat_long_id").addProperty("latitude", "");
            }
        }
        // The map is not ready yet when the data comes.
        Field mapField = HomeFragment.class.getDeclaredField("map");
        mapField.setAccessible(true);
        // With the map field null, the fragment sees the data before any map exists; clearing
        // places ensures only this replay's markers are counted.
        mapField.set(fragment, null);
        places.clear();
        fragment.onNetworkSuccess(data, 200, NetworkConstants.REQUEST_TYPE_HOME_DATA);
        // Handing over the kept map afterwards must draw the data that was held back.
        fragment.onMapReady(map);
        // Seven places minus Glow Studio's leaves six.
        assertEquals(6, new HashSet<>(places.values()).size());
        // A blank latitude joined to its longitude would give the key "_121.0231"; no such key may
        // exist.
        assertFalse(places.containsValue("_121.0231"));
    }

    @Test
    public void theCurrentLocationButtonBeforeAnyFixLeavesTheMapAsItIs() throws Exception {
        // Unlike openHome, no last known location is set, so the button press happens before any
        // fix exists.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.waitFor(() -> TestApp.answered(home));
        home.findViewById(R.id.btn_current_location).performClick();
        // A null cameraPosition on the map shows the camera was never moved.
        assertNull(field(field(shown(home), "map"), "cameraPosition"));
    }

    @Test
    public void categoryTapsWhenTheStoresCouldNotBeAskedForDoNothing() throws Exception {
        // The categories are fetched while still online, so they can be handed over after the
        // connection drops.
        JsonObject categories = TestApp.call("category_list", "", null);
        HomeActivity home = openHome();
        // The categories come just as the device goes offline: the stores can't be asked for.
        offline();
        home.findViewById(R.id.star).performClick();
        idle();
        // StarFragment is handed the categories directly; its store request can't go out, so
        // tapping a category and then All must show nothing.
        tapCategoryThenAll(home, (NetworkCallback) shown(home), categories);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // SearchActivity is its own NetworkCallback, so the same check runs on it.
        tapCategoryThenAll(search, search, categories);
    }

    @Test
    public void nearYouSortedBeforeTheStoreListCameKeepsTheScreen() throws Exception {
        JsonObject place = TestApp.call("get_data_by_category", token(), "{\"category_id\":1,\"latitude\":\"14.5547\",\"longitude\":\"121.0244\"}");
        // The near-you stores are parsed with the app's Gson so they can be passed in the intent
        // as the Serializable extra.
        List<GetCategoryFilterModel.NearYouBean> close = Helper.getGsonInstance().fromJson(place, GetCategoryFilterModel.class).getNear_you();
        // Offline, so no merchant list comes.
        offline();
        SearchActivity near = Robolectric.buildActivity(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("near_you_count", "3").putExtra("category_name", "Food & Beverages").putExtra("near_you", (Serializable) close)).setup().get();
        RecyclerView list = near.findViewById(R.id.recycler_search_list);
        sortBy(near, R.id.sort_name);
        assertEquals("Sort by name", ((TextView) near.findViewById(R.id.txt_sort)).getText().toString());
        // Sorting with no merchant answer must not create a list out of nothing.
        assertNull(list.getAdapter());
    }

    @Test
    public void anEmptyOrFailedCategoryListClosesTheProgressDialog() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Each screen's own loading is allowed to finish first, so its answers can't open or close
        // the dialog during the checks below.
        TestApp.waitFor(() -> ((RecyclerView) search.findViewById(R.id.recycler_search_list)).getAdapter() != null && TestApp.answered(search));
        HomeActivity home = openHome();
        home.findViewById(R.id.star).performClick();
        idle();
        TestApp.waitFor(() -> ((RecyclerView) home.findViewById(R.id.recyclerstar)).getAdapter() != null && TestApp.answered(home));
        for (NetworkCallback screen : Arrays.asList(search, (NetworkCallback) shown(home))) {
            // An empty category array with status 200 must still close the dialog.
            assertTrue(closesDialog(screen, 200, "{\"status\":200,\"message\":\"Category list\",\"response\":[]}"));
            assertTrue(closesDialog(screen, 404, "{\"status\":404,\"message\":\"Not found\"}"));
            // A non-200 status also shows the generic server error text.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
        }
    }

    // ---- helpers ----

    /** Opens Home as a member who allowed what it asks for, with a fix at the stored position, and waits for its data. */
    private static HomeActivity openHome() {
        // Storage and camera are granted as well, so Home raises no permission prompt of its own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(14.5547);
        fix.setLongitude(121.0244);
        // A current timestamp makes the fix look recent.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView strip = home.findViewById(R.id.recyclerviewtop);
        // HomeFragment asks for the home data twice (on create and on resume): wait for both answers.
        TestApp.waitFor(() -> strip.getAdapter() != null && TestApp.answered(home));
        // The closing layout pass makes the strip's rows exist for callers that tap them.
        layOut(home.getWindow().getDecorView());
        return home;
    }

    /** Taps the home strip's category at this position and waits for its place panel. */
    private static void openCategory(HomeActivity home, int position) {
        // Rows exist only after layout, so getChildAt(position) would be null without this pass.
        layOut(home.getWindow().getDecorView());
        ((RecyclerView) home.findViewById(R.id.recyclerviewtop)).getChildAt(position).findViewById(R.id.frametop).performClick();
        TestApp.waitFor(() -> home.findViewById(R.id.dialog_layout).getVisibility() == View.VISIBLE);
        layOut(home.getWindow().getDecorView());
    }

    /** Opens the near-you list of the home strip's category at this position, which counts this many stores close by, and waits for both its lists. */
    private static SearchActivity openNearYou(int position, String count) {
        HomeActivity home = openHome();
        openCategory(home, position);
        // Compares the first tvnumber in the opened panel with the expected count before the
        // near-you row is tapped.
        assertEquals(count, ((TextView) home.findViewById(R.id.tvnumber)).getText().toString());
        home.findViewById(R.id.rl_near).performClick();
        // The started intent carries the near-you extras; building from it reproduces the launch.
        SearchActivity near = Robolectric.buildActivity(SearchActivity.class, assertStarted(home, SearchActivity.class)).setup().get();
        RecyclerView list = near.findViewById(R.id.recycler_search_list);
        // The screen asks for the stores again once the categories came: wait for both lists.
        TestApp.waitFor(() -> list.getAdapter() != null && TestApp.answered(near));
        layOut(list);
        return near;
    }

    /**
     * Switches to the favourites tab and returns its list once the transaction has run.
     */
    private static RecyclerView openFavourites(HomeActivity home) {
        home.findViewById(R.id.fav).performClick();
        idle();
        return home.findViewById(R.id.recyclerfav);
    }

    /** Picks a sort order from the screen's sort popup. */
    private static void sortBy(android.app.Activity screen, int choice) {
        screen.findViewById(R.id.sort_btn).performClick();
        // The popup is not part of the activity's views, so it is reached through the application
        // shadow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        // The layout pass binds the re-sorted rows before the caller reads them.
        layOut(screen.findViewById(R.id.recycler_search_list));
    }

    private static Fragment shown(HomeActivity home) {
        // Whichever tab's fragment currently sits in the container.
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static Marker marker(Map<Marker, String> places, String place) {
        // Returns the first marker whose place key matches; get() throws if no marker has that
        // key.
        return places.entrySet().stream().filter(entry -> entry.getValue().equals(place)).findFirst().get().getKey();
    }

    private static Intent assertStarted(android.app.Activity from, Class<?> screen) {
        // Pops the next started intent; if nothing was started, the intent is null and the next
        // line fails on it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle() {
        // Advances the paused main looper by 50 ms and runs every task due by then, including
        // posted clicks and fragment commits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs pending work and a layout pass, so lists bind their rows. */
    private static void layOut(View view) {
        idle();
        View root = view.getRootView();
        // A root that was never laid out has size zero, so it falls back to 1600 by 16000 pixels,
        // tall enough for every row to bind.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : 1600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight() > 0 ? root.getHeight() : 16000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // The second idle runs work that the layout pass itself posted.
        idle();
    }

    /** Binds the first row's holder to a place without stores, then, as scrolling reuses it, to one with stores, which must take room. */
    @SuppressWarnings("unchecked")
    private static void assertShownWhenReused(RecyclerView list, int empty, int full, int row) {
        // Takes the holder of the first bound row, so the list must already have been laid out.
        RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(0));
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, empty);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, full);
        // An unspecified height lets the row's content decide its size, so a view left collapsed
        // measures zero.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertTrue(holder.itemView.findViewById(row).getMeasuredHeight() > 0);
    }

    private static void tapCategoryThenAll(android.app.Activity screen, NetworkCallback callback, JsonObject categories) {
        // Delivers the categories as if the screen had asked for them, then lays out so the
        // category cards exist.
        callback.onNetworkSuccess(categories, 200, NetworkConstants.REQUEST_TYPE_ALL_CATEGORY_GET);
        layOut(screen.getWindow().getDecorView());
        ((RecyclerView) screen.findViewById(R.id.recyclerviewfor_search)).getChildAt(1).findViewById(R.id.frametop).performClick();
        screen.findViewById(R.id.all_category).performClick();
        // Searches the whole window, so a store name shown anywhere on the screen would fail the
        // check.
        assertEquals(0, texts(screen.getWindow().getDecorView(), R.id.tv_name).size());
    }

    /** Hands the screen a category list answer while its progress dialog shows; true when that closed it. */
    private static boolean closesDialog(NetworkCallback screen, int status, String body) throws Exception {
        // The dialog is shown first, so a closed dialog afterwards can only come from the answer
        // handed over below.
        ProgressDialog progress = field(screen, "progress");
        progress.show();
        screen.onNetworkSuccess(JsonParser.parseString(body).getAsJsonObject(), status, NetworkConstants.REQUEST_TYPE_ALL_CATEGORY_GET);
        return !progress.isShowing();
    }

    private static void offline() {
        // A null active network tells the app that there is no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static String token() {
        // Returns an empty string when no token has been stored.
        return SharedPreference.getInstance(RuntimeEnvironment.getApplication()).getString("accessToken", "");
    }

    /** The texts of the shown views with this id under root, in layout order. */
    private static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        // A hidden view hides its whole subtree, so the walk stops at any view that is not
        // VISIBLE.
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (root.getId() == id) {
            // Any view with this id is assumed to be a TextView; a view of another type would
            // throw here.
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order, so the texts come back in layout order.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // Walks up from the runtime class, so fields declared in a superclass are found too.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Thrown only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }
}
