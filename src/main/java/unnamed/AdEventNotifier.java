/*
 * Extends java.util.Observable so that each notifyObservers call reaches the registered observers
 * without callers first calling setChanged. It also keeps its own list of observers, which
 * getObservers returns. addObserver registers with the superclass first and then appends to the
 * local list only when the observer is absent. deleteObservers empties both the superclass
 * registry and the local list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * An {@link Observable} that also keeps its own list of observers
 * and marks itself changed on every notification.
 */
public class AdEventNotifier extends Observable {

    /**
     * All observers.
     */
    private final List<Observer> observers;

    public AdEventNotifier() {
        observers = new ArrayList<>();
    }

    @Override
    public synchronized void addObserver(Observer o) {
        long startTime = System.currentTimeMillis();
        super.addObserver(o);

        if (null == o) {
            // Prints the elapsed time if it exceeds the limit
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683314L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Skipping observers already present keeps the list free of duplicates, as Observable's
        // own registry is.
        if (!observers.contains(o)) {
            observers.add(o);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683314L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObservers() {
        long startTime = System.currentTimeMillis();
        super.deleteObservers();
        // The local list is cleared as well so that getObservers reports no observers once the
        // superclass registry is empty.
        observers.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683314L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<Observer> getObservers() {
        long startTime = System.currentTimeMillis();
        // This is the live internal list, not a copy, so any change a caller makes to it alters
        // the notifier's own state outside the synchronized methods.
        List<Observer> observers = this.observers;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683314L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observers;
    }

    @Override
    public void notifyObservers(Object arg) {
        long startTime = System.currentTimeMillis();
        // Observable delivers nothing unless it is marked changed and clears the mark after
        // delivering, so setting it here makes every call notify.
        setChanged();
        super.notifyObservers(arg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683314L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
