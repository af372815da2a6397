package stats;

/** A receiver of usage statistics, started once the application has set Statistics up. */
public interface StatisticsListener {
    void start();
}
