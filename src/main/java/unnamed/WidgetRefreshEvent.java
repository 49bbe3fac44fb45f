package unnamed;

/** Posted on EventBus when a home-screen widget was added or clicked, so the pages showing widgets refresh. */
public class WidgetRefreshEvent {
}
