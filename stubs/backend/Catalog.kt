// Stands in for the catalogue of the app's backend (the server behind base/net/RequestAddress.kt):
// the audiobooks, books, short dramas, channels, prices and texts it serves, read from catalog.json.
package backend

import com.google.gson.Gson
import java.io.InputStreamReader

class Named(val id: String = "", val name: String = "")

class Module(
    val id: String = "", val title: String = "", val style: Int = 0,
    val novels: List<String> = emptyList(), val dramas: List<String> = emptyList()
)

class AudioChannel(val id: String = "", val name: String = "", val modules: List<Module> = emptyList())

/** Chapters from number [vipFrom] on (when above 0) are VIP chapters of the old API. */
class AudioBook(
    val id: String = "", val name: String = "", val author: String = "",
    val announcers: List<String> = emptyList(), val classId: String = "", val tag: String = "",
    val intro: String = "", val chapters: List<String> = emptyList(), val vipFrom: Int = 0
)

class Text(val title: String = "", val content: String = "")

/** Chapters from number [vipFrom] on (when above 0) are VIP chapters. */
class Book(
    val id: String = "", val name: String = "", val author: String = "", val channel: String = "",
    val tag: String = "", val intro: String = "", val vipFrom: Int = 0, val chapters: List<Text> = emptyList()
)

/** Episodes after the first [freeSeries] are locked for a user who is not VIP. */
class Drama(
    val id: String = "", val name: String = "", val channel: String = "", val tag: String = "",
    val freeSeries: Int = 0, val desc: String = "", val episodes: List<String> = emptyList()
)

class Price(val id: String = "", val title: String = "", val price: String = "", val days: Int = 0, val gold: Int = 0)

class RewardAd(val text_time: String = "", val give_time: Long = 0, val sort: Int = 0)

class Catalog(
    val classes: List<Named> = emptyList(),
    val audioChannels: List<AudioChannel> = emptyList(),
    val dramaChannel: Named = Named(),
    val bookChannel: Named = Named(),
    val bookChannels: List<Named> = emptyList(),
    val tvChannels: List<Named> = emptyList(),
    val audiobooks: List<AudioBook> = emptyList(),
    val books: List<Book> = emptyList(),
    val dramas: List<Drama> = emptyList(),
    val vipPrices: List<Price> = emptyList(),
    val goldPrices: List<Price> = emptyList(),
    val vipRights: List<Text> = emptyList(),
    val messages: List<Text> = emptyList(),
    val rewardAds: List<RewardAd> = emptyList(),
    val chapterPrice: Int = 0,
    val dramaAdUnlock: Int = 0,
    val freeSeconds: Long = 0,
    val checkInSeconds: Long = 0,
    val shareSeconds: Long = 0,
    val sharesPerDay: Int = 0,
    /** The old API's download quota: chapters a day, and more for each share that day. */
    val downloadsPerDay: Int = 0,
    val downloadsPerShare: Int = 0
) {
    fun audio(id: String) = audiobooks.firstOrNull { it.id == id }
    fun book(id: String) = books.firstOrNull { it.id == id }
    fun drama(id: String) = dramas.firstOrNull { it.id == id }

    companion object {
        /** A chapter or episode id is its owner's id followed by its two-digit number. */
        fun partId(ownerId: String, number: Int) = ownerId + "%02d".format(number)

        fun ownerOf(partId: String) = if (partId.length > 2) partId.dropLast(2) else ""

        fun numberOf(partId: String) = if (partId.length > 2) partId.takeLast(2).toIntOrNull() ?: 0 else 0

        fun load(): Catalog =
            InputStreamReader(Catalog::class.java.getResourceAsStream("/backend/catalog.json")!!, Charsets.UTF_8)
                .use { Gson().fromJson(it, Catalog::class.java) }
    }
}
