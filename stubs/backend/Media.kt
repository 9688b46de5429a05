// Stands in for the media and pages of the app's backend: chapter audio (short PCM WAV tones made
// here), the episode video (drama.mp4, a tiny clip), plain one-colour covers and agreement pages.
package backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

object Media {
    const val AUDIO_SECONDS = 5
    private const val RATE = 8000

    fun wavSize() = 44 + RATE * AUDIO_SECONDS * 2

    /** A mono 16-bit PCM WAV: a tone whose pitch follows the chapter number. */
    fun wav(number: Int): ByteArray {
        val samples = RATE * AUDIO_SECONDS
        val out = ByteBuffer.allocate(wavSize()).order(ByteOrder.LITTLE_ENDIAN)
        out.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        out.putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
        out.put("data".toByteArray()).putInt(samples * 2)
        val hz = 220.0 * (1 + number % 8 / 4.0)
        for (i in 0 until samples) out.putShort((sin(2 * PI * hz * i / RATE) * 6000).toInt().toShort())
        return out.array()
    }

    fun video(): ByteArray = Media::class.java.getResourceAsStream("/backend/drama.mp4")!!.use { it.readBytes() }

    /** A plain cover in one colour taken from the id (neighbouring ids get hues far apart). */
    fun png(id: String): ByteArray {
        val image = BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = colour(id)
        g.fillRect(0, 0, 90, 120)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    fun colour(id: String): Color = Color.getHSBColor((id.hashCode() * 47 and 0xff) / 255f, 0.45f, 0.8f)

    private val PAGES = mapOf(
        "user" to "用户协议", "privacy" to "隐私政策", "children" to "儿童个人信息保护规则", "vip" to "会员服务协议",
        "thirdparty" to "第三方信息共享清单", "person" to "个人信息收集清单", "rule" to "平台规则", "share" to "分享"
    )

    fun page(name: String): ByteArray? = PAGES[name]?.let {
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$it</title></head><body><h1>$it</h1>" +
            "<p>本页由本地服务提供，内容仅用于演示。</p></body></html>"
    }?.toByteArray()
}
