/*
 * Banner event listener with argument-free show, click, close and error notifications.
 */
package unnamed;

public interface BannerCallback {

    void onShow();

    void onClick();

    void onClose();

    void onError();
}
