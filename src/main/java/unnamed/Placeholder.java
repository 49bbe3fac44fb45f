package unnamed;

/** 空类，用于事件的占位 */
public class Placeholder {
}
