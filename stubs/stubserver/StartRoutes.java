package stubserver;

/** The stub server's endpoints for the start: splash configuration and statistics. */
public class StartRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        server.on("echo", req -> StubServer.map("state", 200, "result", req.host + "/" + req.param("q")));
    }
}
