package unnamed;

/**
 * Declares one handler for an OrderTask and three boolean checks over a task or over a key paired
 * with an AdFilter2.
 */
public interface EventFilter {

   void onEvent(OrderTask task);

   boolean accepts(OrderTask task);

   boolean matches(String key, AdFilter2 filter);

   boolean matchesKey(String key, AdFilter2 filter);
}
