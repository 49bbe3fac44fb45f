package unnamed;

public interface PendingTask extends Runnable {
}
