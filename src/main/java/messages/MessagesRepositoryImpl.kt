/*
 * Implements RemoteApi over VkApi calls, turning each API reply into a Result. A non-null response
 * becomes Success and anything else becomes Failure with the reply's error, which must then be
 * non-null. fetchStatus also needs AppState.currentUser to be set.
 */
package messages

import vk.api.VkApi
import result.Result
import app.state.AppState

class MessagesRepositoryImpl(
    private val vkApi: VkApi
) : RemoteApi {

    override suspend fun fetchPage(offset: Int, chatId: Int?) =
        vkApi.getConversations(
            offset,
            chatId,
            1
        ).run {
            response?.let { Result.Success(it) }
                ?: Result.Failure(
                    error!!
                )
        }

    override suspend fun fetchStatus(peerId: Long, isChat: Boolean): Result<Int> {
        val userId = AppState.currentUser!!.userId
        return if (isChat) {
            vkApi.leaveAndDeleteConversation(
                peerId,
                userId
            )
        } else {
            // Peers below this offset are not group chats, so there is nothing to leave
            if (peerId < 2_000_000_000) {
                return Result.Success(1)
            }

            // Subtracts the offset so that, for example, peer 2_000_000_005 is sent as 5.
            vkApi.removeChatUser(
                peerId - 2_000_000_000,
                userId
            )
        }.run {
            // The first execute error takes precedence over any response.
            executeErrors?.let {
                return@run Result.Failure(it[0])
            }
            response?.let { Result.Success(it) }
                ?: Result.Failure(
                    error!!
                )
        }
    }

    override suspend fun fetchStats(peerId: Long) =
        vkApi.markAsRead(
            peerId
        ).run {
            response?.let { Result.Success(it) }
                ?: Result.Failure(
                    error!!
                )
        }

    override suspend fun fetchDetails(peerId: Long) =
        vkApi.deleteConversation(
            peerId
        ).run {
            response?.let { Result.Success(it) }
                ?: Result.Failure(
                    error!!
                )
        }
}
