package stubserver;

/** The stub server's endpoints for the mine tab, login, account, real name, feedback and gold. */
public class AccountRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
    }
}
