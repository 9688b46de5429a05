/*
 * Nullable message counts, defaulting to 0, for all, system and user messages.
 */
package unnamed

data class MessageChild(val allmessage: Int? = 0, val systemmessage: Int? = 0, val usermessage: Int? = 0)
