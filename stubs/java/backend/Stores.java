package backend;

/** Part of the backend stand-in: store page, favourite toggle, visits, QR redemption, ratings and the premium subscription with its payment page. */
final class Stores {

    private Stores() {
    }

    static void register(MaiBackend backend) {
    }

    /** The POST (toggle) form of make_And_Get_store_favourite; Discovery answers its GET list form. */
    static MaiBackend.Reply toggleFavourite(MaiBackend backend, MaiBackend.Request request) {
        return MaiBackend.error(MaiBackend.BAD_REQUEST, "Not supported");
    }

    static MaiBackend.Reply recordVisit(MaiBackend backend, MaiBackend.Request request) {
        return MaiBackend.error(MaiBackend.BAD_REQUEST, "Not supported");
    }
}
