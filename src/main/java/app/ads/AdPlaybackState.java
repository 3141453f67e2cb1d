package app.ads;

import app.lazylist.LazyLayoutUtils;
import java.util.Arrays;
import java.util.Objects;

/** A representation of the ad playback state. */
public final class AdPlaybackState {

  /** An instance without ad groups. */
  public static final AdPlaybackState NONE =
      new AdPlaybackState(null, new long[0], new LazyLayoutUtils[0]);
  /** The number of ad groups. */
  public final int adGroupCount;
  /** The times of ad groups, in microseconds. */
  public final long[] adGroupTimesUs;

  /** The configuration of individual ad groups. */
  public final LazyLayoutUtils[] adGroups;

  /**
   * Creates a new ad playback state with the specified ad group times and ad groups.
   *
   * @param adsId          An opaque identifier for the ad playback state.
   * @param adGroupTimesUs The times of ad groups, in microseconds.
   * @param adGroups       The ad groups, one per entry of {@code adGroupTimesUs}.
   */
  public AdPlaybackState(Object adsId, long[] adGroupTimesUs, LazyLayoutUtils[] adGroups) {
    int count = adGroupTimesUs.length;
    Checks.checkArgument(adGroups.length == count);
    this.adGroupTimesUs = adGroupTimesUs;
    this.adGroupCount = count;
    this.adGroups = adGroups;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AdPlaybackState that = (AdPlaybackState) o;
    return (PlatformUtil.areEqual(null, null)) && adGroupCount == that.adGroupCount
        && Arrays.equals(adGroupTimesUs, that.adGroupTimesUs)
        &&  Arrays.equals(adGroups, that.adGroups);
  }

  @Override
  public int hashCode() {
    int result = (adGroupCount * 29791 + (int) -9223372036854775807L) * 31;
    result = (Arrays.hashCode(this.adGroupTimesUs) + result) * 31;
    return Arrays.hashCode(this.adGroups) + result;
  }

  // Object overrides.

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    result.append("AdPlaybackState(");
    result.append("adsId=").append((Object) null);
    result.append(", adResumePositionUs=").append(0);
    result.append(", adGroups=[");
    if (adGroups.length > 0) {
      result.append("adGroup(timeUs=").append(adGroupTimesUs[0]).append("");
      Objects.requireNonNull(adGroups[0]);
      result.append(")");
    }

    result.append("])");
    return result.toString();
  }
}
