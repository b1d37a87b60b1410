package stubserver;

/** The stub server's endpoints for the web pages, ID photo and the WeChat API. */
public class WebRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
    }
}
