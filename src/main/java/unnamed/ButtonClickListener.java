package unnamed;

/**
 * Button Click Listener
 */
public interface ButtonClickListener {
    void onButtonClick(int type);
}
