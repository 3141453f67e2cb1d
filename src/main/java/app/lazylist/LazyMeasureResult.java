package app.lazylist;

import java.util.List;

/** Result of measuring the lazy layout, with the measured items. */
public interface LazyMeasureResult extends q1.o, LazyMeasureScope {
  /**
   * Items placed by this measure pass.
   */
  List<LazyItemInfo> getItems();
}
