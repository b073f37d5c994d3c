// Stand-in for a Glide internal set of registered values.
package collect;

import java.util.HashSet;

public class ValueSet<T> extends HashSet<T> {
}
