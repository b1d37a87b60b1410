package stubserver;

/** The stub server's endpoints for the card collection and the area lists. */
public class CardRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
    }
}
