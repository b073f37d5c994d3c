// Stand-in for PermissionX InvisibleFragment's settings-result step (renamed): a Function0 for its host.
package app.result;

public class ResultHostTask implements kotlin.jvm.functions.Function0<Object> {
    public final ResultHost owner;

    public ResultHostTask(ResultHost owner) {
        this.owner = owner;
    }

    /**
     * Does nothing; PermissionX requests forwarded permissions again here.
     */
    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
