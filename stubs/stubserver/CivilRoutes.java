package stubserver;

/** The stub server's endpoints for the civil affairs records and face checks. */
public class CivilRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
    }
}
