package events

/**
 * A value posted to observers that should act on it once: getContentIfNotHandled hands it out the
 * first time and null after that, while content can still be read.
 */
open class Event<out T>(val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
