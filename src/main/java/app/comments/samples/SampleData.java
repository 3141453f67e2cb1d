/*
 * Two fixed comment rows for previews: the first unselected, the second selected, so a preview
 * shows both selection states.
 */
package app.comments.samples;

import app.comments.Comment;
import app.groups.SelectableItem;
import java.util.Arrays;
import java.util.List;

/**
 * Preview-only sample comments for ComposableSingletons.BodyContent.
 */
public final class SampleData {
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws. The SelectableItem fields
     * are mutable and shared by everyone who reads ITEMS.
     */
    public static final List<SelectableItem<Comment>> ITEMS = Arrays.asList(
            new SelectableItem<>(new Comment(1L, 1L, "First comment", null, "01.01.2020", "https://vk.com/wall1_1?reply=1"), false),
            new SelectableItem<>(new Comment(2L, 1L, "Second comment", "photo", "02.01.2020", "https://vk.com/wall1_1?reply=2"), true));
}
