// Stand-in for a CameraX release resolver (renamed): completes a session's release future (compile-only).
package app.camera;

public class CameraFutureResolver implements concurrent.FutureAdapter.Resolver<Void> {
    public final Object session;
    public final int kind;

    public CameraFutureResolver(Object session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object attach(concurrent.FutureAdapter.ResultCompleter<Void> completer) {
        completer.set(null);
        return "Release[session=" + session + "]";
    }
}
