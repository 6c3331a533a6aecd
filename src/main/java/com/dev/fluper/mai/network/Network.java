/*
 * Sends the app's API requests through the Ion HTTP client and reports each outcome to a
 * NetworkCallback. Every request method starts from getIon (URL plus timeout), adds its own
 * headers (accessToken, timezone, lat/lon) and a body (JSON, form parameters or multipart), then
 * asks for a JSON reply together with the response metadata. Each completion handler takes the
 * same path: an exception goes to onNetworkTimeout with a fixed message; otherwise the HTTP code
 * is written to the shared static status field and passed, with the parsed body and the caller's
 * request code, to onNetworkSuccess. The static methods need no instance, while
 * getNetworkResponseForImage depends on the url and callback given to the constructor.
 */
package com.dev.fluper.mai.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;

import java.io.File;
import java.util.TimeZone;

public class Network {

    /**
     * Static, so every request from every instance writes to this one field. Each handler passes
     * its own reply's code to the callback by reading the field back right after writing it.
     */
    private static int status;
    private NetworkCallback callback;
    private String url;

    /**
     * Stores into this instance's fields. Only getNetworkResponseForImage reads the url and
     * callback set here; the static methods take their own.
     */
    public Network(NetworkCallback callback, String url) {
        this.url = url;
        this.callback = callback;
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. A null NetworkInfo, meaning no active network, yields false instead of throwing.
     * getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected());
    }

    /**
     * Shared first step of every request: it binds the load to the context and sets the timeout.
     * Ion takes the timeout in milliseconds, so 30000 gives up after 30 seconds and the handler
     * then receives an exception. Callers extend the returned builder with headers and a body
     * before asJsonObject sends it.
     */
    private static Builders.Any.B getIon(Context context, String url, int timeout) {
        return Ion.with(context).load(url).setTimeout(timeout);
    }

    /**
     * Sends jsonObject as a JSON body with the device's time-zone ID (for example "Asia/Manila")
     * as the only header; no accessToken header is attached.
     */
    public static void getNetworkResponseWithOutAuth(Context context, JsonObject jsonObject, int timeout, String url, final NetworkCallback callback, final int requestCode) {

        getIon(context, url, timeout)
                .addHeader("timezone", TimeZone.getDefault().getID())
                .setJsonObjectBody(jsonObject)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {

                        JsonObject response;
                        // Ion passes a non-null exception for timeouts, connection failures and
                        // replies that can't be parsed as JSON. All of these reach the callback as
                        // the same message, and result is not touched on this path.
                        if (e != null) {
                            callback.onNetworkTimeout("Connection error! Please try again");
                            return;
                        }
                        // Only the exception path is filtered out here. A 401 or 500 reply whose
                        // body is valid JSON still reaches onNetworkSuccess with that code, so the
                        // callback has to inspect the status itself.
                        status = result.getHeaders().code();
                        response = result.getResult();
                        // requestCode comes back unchanged, so one callback serving several
                        // requests can tell which reply this is.
                        callback.onNetworkSuccess(response, status, requestCode);
                    }
                });
    }

    /**
     * Same JSON-body request as the unauthenticated one above, but authenticated by the
     * accessToken header and without the timezone header.
     */
    public static void getNetworkResponseWithAuth(Context context, String token, JsonObject jsonObject, int timeout, String url, final NetworkCallback callback, final int requestCode) {

        getIon(context, url, timeout).addHeader("accessToken", token)
                .setJsonObjectBody(jsonObject)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {

                        JsonObject response;
                        if (e != null) {
                            callback.onNetworkTimeout("Connection error! Please try again");
                            return;
                        }
                        status = result.getHeaders().code();
                        response = result.getResult();
                        callback.onNetworkSuccess(response, status, requestCode);
                    }
                });
    }

    /**
     * Sends the profile fields as URL-encoded form parameters with both the accessToken and
     * timezone headers. Note that firstname travels under the key "name".
     * getNetorkProfilewithImage also falls back to this method when it has no image bytes to send.
     */
    public static void getNetworkResponseCompleteProfileWithAuth(Context context, String token, String salutation,
                                                                 String firstname,
                                                                 String countryCode,
                                                                 String mobile,
                                                                 String passcode,
                                                                 String dob,
                                                                 int timeout,
                                                                 String url,
                                                                 final NetworkCallback callback,
                                                                 final int requestCode) {

        getIon(context, url, timeout)
                .addHeader("accessToken", token)
                .addHeader("timezone", TimeZone.getDefault().getID())
                .setBodyParameter("salutation", salutation)
                .setBodyParameter("name", firstname)
                .setBodyParameter("country_code", countryCode)
                .setBodyParameter("mobile", mobile)
                .setBodyParameter("passcode", passcode)
                .setBodyParameter("dob", dob)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {

                        JsonObject response;
                        if (e != null) {
                            callback.onNetworkTimeout("Connection error! Please try again");
                            return;
                        }
                        status = result.getHeaders().code();
                        response = result.getResult();
                        callback.onNetworkSuccess(response, status, requestCode);
                    }
                });
    }


    /**
     * Same fields as the complete-profile call plus the image. Because a file is attached,
     * everything is sent as multipart parts rather than form parameters. An empty or missing file
     * sends the fields alone, as the complete-profile call does.
     */
    public static void getNetorkProfilewithImage(Context context, String token, String salutation,
                                                 String firstName,
                                                 String countryCode,
                                                 String mobile,
                                                 String passcode,
                                                 String dob,
                                                 File img_path,
                                                 int timeout,
                                                 String url,
                                                 final NetworkCallback callback,
                                                 final int requestCode

    ) {
        // A non-zero length selects the multipart branch. img_path must be non-null, because
        // length() is called on it directly.
        if (img_path.length() != 0) {
            getIon(context, url, timeout).addHeader("accessToken", token)
                    .addHeader("timezone", TimeZone.getDefault().getID())
                    .setMultipartParameter("salutation", salutation)
                    .setMultipartParameter("name", firstName)
                    .setMultipartParameter("country_code", countryCode)
                    .setMultipartParameter("mobile", mobile)
                    .setMultipartParameter("passcode", passcode)
                    .setMultipartParameter("dob", dob)
                    .setMultipartFile("profile_image", img_path)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {

                            JsonObject response;
                            if (e != null) {
                                callback.onNetworkTimeout("Connection error! Please try again");
                                return;
                            }
                            status = result.getHeaders().code();
                            response = result.getResult();
                            callback.onNetworkSuccess(response, status, requestCode);
                        }
                    });
        } else {
            // Delegating keeps both branches on the same keys and headers, so the server sees the
            // same request minus the file part.
            getNetworkResponseCompleteProfileWithAuth(context, token, salutation, firstName, countryCode, mobile, passcode, dob, timeout, url, callback, requestCode);
        }
    }

    /**
     * Picks the body encoding from profileImage alone. A non-empty path is wrapped in a File and
     * sent multipart with the three fields. Null or "" (TextUtils.isEmpty covers both) sends the
     * fields as form parameters. Only the string is checked, not the file, so any non-empty path
     * takes the multipart branch. Unlike the complete-profile calls, no country code, mobile or
     * passcode is sent.
     */
    public static void getNetworkResponseUpadateProfileWithAuth(Context context, final String token,
                                                                String salutation,
                                                                String firstname,
                                                                String dob,
                                                                String profileImage,
                                                                int timeout,
                                                                String url,
                                                                final NetworkCallback callback,
                                                                final int requestCode) {

        if (!TextUtils.isEmpty(profileImage)) {
            getIon(context, url, timeout).addHeader("accessToken", token)
                    .addHeader("timezone", TimeZone.getDefault().getID())
                    .setMultipartParameter("salutation", salutation)
                    .setMultipartParameter("name", firstname)
                    .setMultipartParameter("dob", dob)
                    .setMultipartFile("profile_image", new File(profileImage)).asJsonObject().withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {

                            JsonObject response;
                            if (e != null) {
                                callback.onNetworkTimeout("Connection error! Please try again");
                                return;
                            }
                            status = result.getHeaders().code();
                            response = result.getResult();
                            callback.onNetworkSuccess(response, status, requestCode);
                        }
                    });
        } else {
            // Without an image, the server receives only salutation, name and dob as form
            // parameters and no profile_image key at all.
            getIon(context, url, timeout).addHeader("accessToken", token)
                    .addHeader("timezone", TimeZone.getDefault().getID())
                    .setBodyParameter("salutation", salutation)
                    .setBodyParameter("name", firstname)
                    .setBodyParameter("dob", dob)
                    .asJsonObject().withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {

                            JsonObject response;
                            if (e != null) {
                                callback.onNetworkTimeout("Connection error! Please try again");
                                return;
                            }
                            status = result.getHeaders().code();
                            response = result.getResult();
                            callback.onNetworkSuccess(response, status, requestCode);
                        }
                    });
        }
    }

    /**
     * JSON body with an explicit Content-Type header and the token as the accessToken header. Unlike
     * most siblings, it sends no timezone header.
     */
    public static void getNetworkResponseForm(Context context, String token, JsonObject jsonObject, int timeout, String url, final NetworkCallback callback, final int requestCode) {
        // The token travels as the accessToken header, and the JSON body comes from jsonObject as
        // given.
        getIon(context, url, timeout)
                .addHeader("Content-Type", "application/json")
                .addHeader("accessToken", token)
                .setJsonObjectBody(jsonObject)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {
                        JsonObject response;
                        if (e != null) {
                            callback.onNetworkTimeout("Connection error! Please try again");
                            return;
                        }
                        status = result.getHeaders().code();
                        response = result.getResult();
                        callback.onNetworkSuccess(response, status, requestCode);
                    }
                });
    }

    /**
     * No body is set, so the request carries only the URL and the accessToken header. Note the
     * parameter order: requestCode comes before callback, the reverse of the JSON-body methods
     * above.
     */
    public static void getNetworkResponseGetWithAuth(Context context, String token, int timeout, String url, final int requestCode, final NetworkCallback callback) {

        getIon(context, url, timeout).addHeader("accessToken", token)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {

                        JsonObject response;
                        if (e != null) {
                            callback.onNetworkTimeout("Connection error! Please try again");
                            return;
                        }
                        status = result.getHeaders().code();
                        response = result.getResult();
                        callback.onNetworkSuccess(response, status, requestCode);
                    }
                });
    }

    /**
     * Sends categoryId under the form key "category_id".
     */
    public static void getNetworkResponseGetWithAuths(Context context, String token, String categoryId, int timeout, String url, final int requestCode, final NetworkCallback callback) {

        // Sends one form parameter alongside the accessToken header, and takes its parameters in
        // the same requestCode-then-callback order as the method above.
        getIon(context, url, timeout).addHeader("accessToken", token)
                .setBodyParameter("category_id", categoryId)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {

                        JsonObject response;
                        if (e != null) {
                            callback.onNetworkTimeout("Connection error! Please try again");
                            return;
                        }
                        status = result.getHeaders().code();
                        response = result.getResult();
                        callback.onNetworkSuccess(response, status, requestCode);
                    }
                });
    }

    /**
     * The four float sub-ratings are turned into text by String.valueOf, so 4f is sent as "4.0"
     * and 3.5f as "3.5". rating is already a String and is sent exactly as the caller gives it.
     * traxId goes under the key "trax_id".
     */
    public static void getNetworkResponseGetWithAuthsForRating(Context context, String token,
                                                               String storeId,
                                                               String review,
                                                               String rating,
                                                               float rating1,
                                                               float rating2,
                                                               float rating3,
                                                               float rating4,

                                                               String traxId,

                                                               int timeout, String url, final int requestCode, final NetworkCallback callback) {

        getIon(context, url, timeout)
                .addHeader("accessToken", token)
                .setBodyParameter("store_id", storeId)
                .setBodyParameter("review", review)
                .setBodyParameter("rating", rating)
                .setBodyParameter("rating1", String.valueOf(rating1))
                .setBodyParameter("rating2", String.valueOf(rating2))
                .setBodyParameter("rating3", String.valueOf(rating3))
                .setBodyParameter("rating4", String.valueOf(rating4))
                .setBodyParameter("trax_id", traxId)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {

                        JsonObject response;
                        if (e != null) {
                            callback.onNetworkTimeout("Connection error! Please try again");
                            return;
                        }
                        status = result.getHeaders().code();
                        response = result.getResult();
                        callback.onNetworkSuccess(response, status, requestCode);
                    }
                });
    }

    /**
     * Carries no headers and no body, so any parameters the endpoint needs must already be encoded
     * in url.
     */
    public static void getNetworkResponseGetWithoutHeader(Context context, int timeout, String url, final NetworkCallback callback, final int requestCode) {

        getIon(context, url, timeout)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {

                        JsonObject response;
                        if (e != null) {
                            callback.onNetworkTimeout("Connection error! Please try again");
                            return;
                        }
                        status = result.getHeaders().code();
                        response = result.getResult();
                        callback.onNetworkSuccess(response, status, requestCode);
                    }
                });
    }

    /**
     * The coordinates travel as the "lat" and "lon" headers rather than in a query or body, passed
     * as the caller's strings unchanged. They are the last two parameters, after the callback.
     */
    public static void getNetworkResponseGetWithAuthStoreFavorite(Context context, String token, int timeout, String url, final int requestCode, final NetworkCallback callback, String mLatitude, String mLongitude) {

        getIon(context, url, timeout).addHeader("accessToken", token)
                .addHeader("lat", mLatitude)
                .addHeader("lon", mLongitude)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {

                        JsonObject response;
                        if (e != null) {
                            callback.onNetworkTimeout("Connection error! Please try again");
                            return;
                        }
                        status = result.getHeaders().code();
                        response = result.getResult();
                        callback.onNetworkSuccess(response, status, requestCode);
                    }
                });
    }

    /**
     * Despite the name, this sends the accessToken header together with the lat/lon headers and a
     * JSON body.
     */
    public static void getNetworkResponseWithOutAuthFavorite(Context context, JsonObject jsonObject,
                                                             String token,
                                                             int timeout,
                                                             String url,
                                                             final int requestCode,
                                                             final NetworkCallback callback,
                                                             String mLatitude, String mLongitude) {

        getIon(context, url, timeout)
                .addHeader("accessToken", token)
                .addHeader("lat", mLatitude)
                .addHeader("lon", mLongitude)
                .setJsonObjectBody(jsonObject)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {

                        JsonObject response;
                        if (e != null) {
                            callback.onNetworkTimeout("Connection error! Please try again");
                            return;
                        }
                        status = result.getHeaders().code();
                        response = result.getResult();
                        callback.onNetworkSuccess(response, status, requestCode);
                    }
                });
    }

    /**
     * Sends a JSON body with only the accessToken header, with no timezone or coordinates.
     */
    public static void getNetworkResponseForTerms(Context context, JsonObject jsonObject,
                                                  String token,
                                                  int timeout,
                                                  String url,
                                                  final int requestCode,
                                                  final NetworkCallback callback) {

        getIon(context, url, timeout)
                .addHeader("accessToken", token)
                .setJsonObjectBody(jsonObject)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {

                        JsonObject response;
                        if (e != null) {
                            callback.onNetworkTimeout("Connection error! Please try again");
                            return;
                        }
                        status = result.getHeaders().code();
                        response = result.getResult();
                        callback.onNetworkSuccess(response, status, requestCode);
                    }
                });
    }

    /**
     * Requests this instance's url with no headers or body and reports to the constructor's
     * callback. The request code passed on is fixed at 1 rather than taken from a parameter, so
     * the callback always sees 1 for this call. The url and callback must be set through the
     * constructor before calling this.
     */
    public void getNetworkResponseForImage(Context context, int timeout) {
        getIon(context, url, timeout).asJsonObject().withResponse().setCallback(new FutureCallback<Response<JsonObject>>() {
            @Override
            public void onCompleted(Exception e, Response<JsonObject> result) {
                JsonObject response;
                if (e != null) {
                    callback.onNetworkTimeout("Connection error! Please try again");
                    return;
                }
                status = result.getHeaders().code();
                response = result.getResult();
                callback.onNetworkSuccess(response, status, 1);
            }
        });
    }

    /**
     * Sends a JSON body with no headers at all, so no token or timezone goes with it.
     */
    public static void hitSubscibeUrl(Context context, JsonObject jsonObject,
                                      int timeout,
                                      String url,
                                      final NetworkCallback callback,
                                      final int requestCode) {
        getIon(context, url, timeout).setJsonObjectBody(jsonObject)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {

                        JsonObject response;
                        if (e != null) {
                            callback.onNetworkTimeout("Connection error! Please try again");
                            return;
                        }
                        status = result.getHeaders().code();
                        response = result.getResult();
                        callback.onNetworkSuccess(response, status, requestCode);
                    }
                });

    }

    /**
     * Identical in request shape to hitSubscibeUrl; only the url and requestCode the caller passes
     * make the two calls differ.
     */
    public static void hitSubsciptionSuccessApi(Context context, JsonObject jsonObject,
                                                int timeout,
                                                String url,
                                                final NetworkCallback callback,
                                                final int requestCode) {
        getIon(context, url, timeout).setJsonObjectBody(jsonObject)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {

                        JsonObject response;
                        if (e != null) {
                            callback.onNetworkTimeout("Connection error! Please try again");
                            return;
                        }
                        status = result.getHeaders().code();
                        response = result.getResult();
                        callback.onNetworkSuccess(response, status, requestCode);
                    }
                });

    }
}
