// Part of the stand-in server (see StandInServer).
package server;

final class UserApi {
    private final Routes routes;

    UserApi(Routes routes) {
        this.routes = routes;
    }

    void register() {
    }
}
