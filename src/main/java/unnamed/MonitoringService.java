/*
 * Three constants; their declaration order fixes each ordinal, from 0 to 2.
 */
package unnamed;

public enum MonitoringService {
  CRASHLYTICS,
  PERFORMANCE,
  MATT_SAYS_HI,
}
