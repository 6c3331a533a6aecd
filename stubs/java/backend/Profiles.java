package backend;

/** Part of the backend stand-in: subscription state, earned points, recent stores, profile update, passcode change and passcode mail. */
final class Profiles {

    private Profiles() {
    }

    static void register(MaiBackend backend) {
    }

    static MaiBackend.Reply subscription(MaiBackend backend, MaiBackend.Request request) {
        return MaiBackend.error(MaiBackend.BAD_REQUEST, "Not supported");
    }
}
