// Stand-in for kotlinx-coroutines internal Symbol (internal to kotlinx, so not reachable from Kotlin here): a named marker.
package threadcontext;

public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
