package unnamed;

/** Sticky EventBus event: the main page is to be loaded (posted on main-activity creation and after login). */
public class MainPageEvent {
}
