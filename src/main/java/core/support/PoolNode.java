/*
 * Singly linked node carrying a key and a value; POOL is one shared static list.
 */
package core.support;

import java.util.ArrayList;
import java.util.List;

public final class PoolNode {
    public static final List<PoolNode> POOL = new ArrayList<>();

    public PoolNode next;

    public NullCompare key;
    public Object value;
}
