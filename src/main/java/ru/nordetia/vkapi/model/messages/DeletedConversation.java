/*
 * Holds a single long keyed last_deleted_id, with no getter.
 */
package ru.nordetia.vkapi.model.messages;

import x8.b_2;

public final class DeletedConversation {

    @b_2("last_deleted_id")
    private long lastDeletedId;
}
