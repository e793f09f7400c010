// Part of the stand-in server (see StandInServer).
package server;

final class SceneApi {
    private final Routes routes;

    SceneApi(Routes routes) {
        this.routes = routes;
    }

    void register() {
    }
}
