/*
 * Read interface over timestamped entries: a count, a timestamp by index, and a list loaded up to
 * a timestamp.
 */
package unnamed;

import java.util.ArrayList;

public interface EventLog
{
    int size();

    ArrayList loadRange(long upToTimestamp);

    long timestampAt(int n);
}
