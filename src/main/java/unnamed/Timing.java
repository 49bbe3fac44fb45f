/*
 * Groups two contracts: SpeedControl reads and writes an int speed, and Stopwatch starts, records,
 * ends and resets using long amounts.
 */
package unnamed;

public interface Timing {

    interface SpeedControl {
        void setSpeed(int speed);

        int getSpeed();
    }

    interface Stopwatch {

        void start(long amount);

        void reset();

        void recordTime(long amount);

        void end(long amount);
    }
}
