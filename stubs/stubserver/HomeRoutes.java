package stubserver;

/** The stub server's endpoints for the home tab, routes, discover, 政务便民 and steps. */
public class HomeRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
    }
}
