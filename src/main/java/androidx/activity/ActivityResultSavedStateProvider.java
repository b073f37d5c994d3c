/*
 * Writes the activity's result-registry state into a new Bundle whenever the saved-state registry
 * asks for it. The registry is read from ComponentActivity field m. The values and keys of map b,
 * the contents of d and a clone of bundle g are stored under four fixed keys. Reading the state
 * back requires exactly the same key strings.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;

import java.util.ArrayList;
import java.util.Objects;

public final class ActivityResultSavedStateProvider implements androidx.savedstate.SavedStateRegistry.SavedStateProvider
{
    /**
     * Only the activity is kept. Its registry is looked up again on every save, not cached.
     */
    public final ComponentActivity activity;

    public ActivityResultSavedStateProvider(ComponentActivity componentActivity)
    {
        activity = componentActivity;
    }

    @Override
    public final Bundle saveState()
    {
        // Throws NullPointerException if the activity or its registry is null, before anything is
        // saved.
        Objects.requireNonNull(activity);
        Bundle bundle = new Bundle();
        ActivityResultRegistry activityResultRegistry = activity.m;
        Objects.requireNonNull(activityResultRegistry);
        // RCS and KEYS come from values() and keySet() of the same unmodified map, so index i in
        // both lists belongs to one entry.
        bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS",
                new ArrayList<>(activityResultRegistry.b.values()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS",
                new ArrayList<>(activityResultRegistry.b.keySet()));
        // Each list is a new copy, so later registry changes don't alter the saved bundle.
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS",
                new ArrayList<>(activityResultRegistry.d));
        // Cloned for the same reason, so results arriving later aren't written into the saved
        // state.
        bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT",
                (Bundle) activityResultRegistry.g.clone());
        // Each call returns a new Bundle, and the provider keeps no state between saves.
        return bundle;
    }
}
