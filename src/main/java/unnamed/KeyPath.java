/*
 * Holds the key list of a path and answers, for a content name met at a given depth during a tree
 * walk, whether it matches, whether the path ends there, whether children can still match and how
 * far the depth moves. addKey and resolve copy the path, so one walk never changes a path another
 * caller holds. The "__container" name always matches and never moves the depth.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of content names into an animation ("*" matches one name, "**" any number of them),
 * used to find the nodes a value callback applies to.
 */
public class KeyPath {

    private static final String CONTAINER = "__container";
    private static final String GLOBSTAR = "**";

    private final List<String> keys;
    @Nullable private ListenerBase resolvedElement;

    public KeyPath(String... keys) {
        this.keys = new ArrayList<>(Arrays.asList(keys));
    }

    private KeyPath(KeyPath keyPath) {
        keys = new ArrayList<>(keyPath.keys);
        resolvedElement = keyPath.resolvedElement;
    }

    public KeyPath addKey(String key) {
        KeyPath newKeyPath = new KeyPath(this);
        newKeyPath.keys.add(key);
        return newKeyPath;
    }

    public KeyPath resolve(ListenerBase element) {
        KeyPath keyPath = new KeyPath(this);
        keyPath.resolvedElement = element;
        return keyPath;
    }

    public boolean matches(String key, int depth) {
        if (CONTAINER.equals(key)) {
            return true;
        }
        if (depth >= keys.size()) {
            return false;
        }
        String keyAtDepth = keys.get(depth);
        // An exact name, "*" or "**" at this depth matches; a depth past the last key matches
        // nothing.
        return keyAtDepth.equals(key) || keyAtDepth.equals(GLOBSTAR) || keyAtDepth.equals("*");
    }

    /** How far a child's depth moves on from this node. */
    public int getSkip(String key, int depth) {
        if (CONTAINER.equals(key)) {
            return 0;
        }
        // An ordinary key moves one step. A last "**" stays, so it keeps matching every
        // descendant; if the key after it equals this name, both are consumed and depth moves by
        // 2. With ["**", "Fill"], "Fill" at depth 0 moves 2 and "Group" moves 0.
        if (!keys.get(depth).equals(GLOBSTAR)) {
            return 1;
        }
        if (depth == keys.size() - 1) {
            return 0;
        }
        if (keys.get(depth + 1).equals(key)) {
            return 2;
        }
        return 0;
    }

    public boolean fullyResolvesTo(String key, int depth) {
        if (depth >= keys.size()) {
            return false;
        }
        boolean isLastDepth = depth == keys.size() - 1;
        String keyAtDepth = keys.get(depth);
        // An ordinary key ends the path when it is the last key, or the one before a trailing
        // "**": ["Layer", "**"] resolves to "Layer" at depth 0.
        if (!keyAtDepth.equals(GLOBSTAR)) {
            boolean matches = keyAtDepth.equals(key) || keyAtDepth.equals("*");
            return (isLastDepth || (depth == keys.size() - 2 && endsWithGlobstar())) && matches;
        }
        // With ["**", "Fill"], "Fill" at depth 0 is the key after the globstar and ends the path;
        // a lone "**" ends at any name, and a globstar followed by other keys ends only at the
        // name after it.
        boolean isGlobstarButNextKeyMatches = !isLastDepth && keys.get(depth + 1).equals(key);
        if (isGlobstarButNextKeyMatches) {
            return depth == keys.size() - 2 || (depth == keys.size() - 3 && endsWithGlobstar());
        }
        if (isLastDepth) {
            return true;
        }
        if (depth + 1 < keys.size() - 1) {
            return false;
        }
        return keys.get(depth + 1).equals(key);
    }

    /** Whether the children of the node named key, at this depth, can still match. */
    public boolean hasNextKeyPath(String key, int depth) {
        if (CONTAINER.equals(key)) {
            return true;
        }
        // Children can match while keys remain after this depth, or while this key is "**", which
        // goes on matching deeper names.
        return depth < keys.size() - 1 || keys.get(depth).equals(GLOBSTAR);
    }

    private boolean endsWithGlobstar() {
        return keys.get(keys.size() - 1).equals(GLOBSTAR);
    }

    @Override
    public String toString() {
        return "KeyPath{keys=" + keys + ",resolved=" + (resolvedElement != null) + '}';
    }
}
