package backend;

/** Part of the backend stand-in: home data, categories, countries, places, sorting, top merchants and favourites lists. */
final class Discovery {

    private Discovery() {
    }

    static void register(MaiBackend backend) {
    }
}
