package stubserver;

/** The stub server's endpoints for the news, notices and video. */
public class NewsRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
    }
}
