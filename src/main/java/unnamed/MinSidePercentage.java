/*
 * Measures a rectangle as a fixed fraction of its shorter side, and compares and prints itself by
 * that fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * A {@link dw} that scales the smaller side of a {@code RectF} by a fixed fraction.
 */
public final class MinSidePercentage implements dw {
  public final float fraction;

  public MinSidePercentage(float fraction) {
    this.fraction = fraction;
  }

  @Override
  public final float a(RectF rect) {
    // For a 200 by 100 rect and a fraction of 0.25, this gives 100 * 0.25 = 25.
    return Math.min(rect.width(), rect.height()) * fraction;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MinSidePercentage)) {
      return false;
    }
    MinSidePercentage that = (MinSidePercentage) o;
    return fraction == that.fraction;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {fraction});
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    // The int cast truncates the percentage, so a fraction of 0.255 prints as 25.
    return ew.i((int) (fraction * 100.0f), "%", sb);
  }
}
