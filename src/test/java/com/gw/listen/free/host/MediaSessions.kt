/*
 * Routes media session calls in-process: the service answers createSession with a new Record,
 * whose ISession proxy serves the app's session and whose ISessionController proxy serves every
 * controller through getController. Controller calls either read the values the session last
 * stored, or are forwarded to the session's ISessionCallback with this process's pid and uid
 * inserted after the package argument. Session setters store first and then notify each registered
 * controller callback, so a controller that registers later still reads the latest value. Each
 * interface is a reflective proxy attached to a Binder of its own, so asBinder always returns the
 * same binder for it.
 */
package com.gw.listen.free.host

import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.ISession
import android.media.session.ISessionCallback
import android.media.session.ISessionController
import android.media.session.ISessionControllerCallback
import android.media.session.ISessionManager
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import android.os.Process
import android.view.KeyEvent
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaSessionManager
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The media session service that Android's system server runs and Robolectric leaves out: a
 * controller's commands (play, pause, seek, skip, custom actions, media buttons) reach the
 * session's callback, and the session's state, metadata and events reach its controllers.
 */
object MediaSessions {
    /**
     * Only createSession is answered, with a[1] taken as the session's callback; every other call
     * returns null, which proxy turns into false, zero or null by return type.
     */
    val service: ISessionManager = proxy(ISessionManager::class.java) { m, a ->
        if (m.name == "createSession") Record(a[1] as ISessionCallback).session else null
    }

    /**
     * One session's shared state: both proxies below close over these fields, so whatever the
     * session sets is what its controllers read.
     */
    private class Record(val callback: ISessionCallback) {
        var state: PlaybackState? = null
        var metadata: MediaMetadata? = null
        var extras: Bundle? = null
        /**
         * Copy-on-write lets a callback register or unregister while a notification loop runs; a
         * callback added twice is kept twice and notified twice.
         */
        val listeners = CopyOnWriteArrayList<ISessionControllerCallback>()

        /**
         * Argument positions follow each AIDL signature: register takes its callback at a[1],
         * unregister at a[0] and removes every listener with that binder. sendMediaButton wraps
         * the KeyEvent in an ACTION_MEDIA_BUTTON intent and reports true; any name not listed
         * becomes a callback command.
         */
        val controller: ISessionController = proxy(ISessionController::class.java) { m, a ->
            when (m.name) {
                "registerCallback" -> listeners.add(a[1] as ISessionControllerCallback).let { null }
                "unregisterCallback" -> listeners.removeAll { it.asBinder() == (a[0] as IInterface).asBinder() }.let { null }
                "getPlaybackState" -> state
                "getMetadata" -> metadata
                "getExtras" -> extras
                "getPackageName" -> RuntimeEnvironment.getApplication().packageName
                "getTag", "getQueueTitle" -> ""
                "getSessionInfo" -> Bundle()
                "sendMediaButton" -> callback.onMediaButtonFromController(a[0] as String, Process.myPid(), Process.myUid(),
                    Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, a[1] as KeyEvent)).let { true }
                else -> command(m, a)
            }
        }

        /**
         * Destroying only notifies listeners; the stored state, metadata and extras stay as they
         * were.
         */
        val session: ISession = proxy(ISession::class.java) { m, a ->
            when (m.name) {
                "getController" -> controller
                "setPlaybackState" -> { state = a[0] as PlaybackState?; listeners.forEach { it.onPlaybackStateChanged(state) }; null }
                "setMetadata" -> { metadata = a[0] as MediaMetadata?; listeners.forEach { it.onMetadataChanged(metadata) }; null }
                "setExtras" -> { extras = a[0] as Bundle?; listeners.forEach { it.onExtrasChanged(extras) }; null }
                "sendEvent" -> listeners.forEach { it.onEvent(a[0] as String, a[1] as Bundle?) }.let { null }
                "destroySession" -> listeners.forEach { it.onSessionDestroyed() }.let { null }
                else -> null
            }
        }

        /** play(pkg) -> onPlay(pkg, pid, uid), seekTo(pkg, pos) -> onSeekTo(pkg, pid, uid, pos) ... */
        private fun command(m: Method, a: Array<Any?>): Any? {
            // Most names map as "on" plus the capitalised name (play to onPlay, seekTo to
            // onSeekTo); the three listed do not follow that pattern.
            val name = when (m.name) {
                "sendCustomAction" -> "onCustomAction"
                "sendCommand" -> "onCommand"
                "skipToQueueItem" -> "onSkipToTrack"
                else -> "on" + m.name.replaceFirstChar { it.uppercase() }
            }
            // The callback takes package, pid, uid and then the rest, so it has two more
            // parameters than the controller call: seekTo(pkg, pos) has 2 and matches onSeekTo
            // with 4. With no match the command is dropped.
            val target = ISessionCallback::class.java.methods.firstOrNull { it.name == name && it.parameterCount == a.size + 2 }
            // copyOfRange(1, 1) is empty, so a call carrying only the package passes just package,
            // pid and uid.
            target?.invoke(callback, a[0], Process.myPid(), Process.myUid(), *a.copyOfRange(1, a.size))
            return null
        }
    }

    /** An AIDL interface answered by [handle], with a binder of its own as a local service has. */
    private fun <T : IInterface> proxy(type: Class<T>, handle: (Method, Array<Any?>) -> Any?): T {
        // One binder per proxy keeps asBinder stable, which unregisterCallback's binder comparison
        // depends on.
        val binder = Binder()
        val descriptor = type.name
        // A no-argument method gets null args, hence the empty array; equals and hashCode go by
        // identity.
        val instance = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, args ->
            val a = args ?: emptyArray()
            when (m.name) {
                "asBinder" -> binder
                "equals" -> self === a[0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> descriptor
                else -> handle(m, a) ?: when (m.returnType) {
                    // A null can't be returned for a primitive return type, so unhandled primitive
                    // calls get false or zero instead, e.g. an unhandled boolean call returns
                    // false.
                    java.lang.Boolean.TYPE -> false
                    java.lang.Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    java.lang.Float.TYPE -> 0f
                    else -> null
                }
            }
        }
        // Registering under the interface's class name lets the binder's queryLocalInterface hand
        // back this proxy itself.
        @Suppress("UNCHECKED_CAST")
        return (instance as T).also { binder.attachInterface(it, descriptor) }
    }
}

/** Gives each MediaSessionManager the service above in place of Robolectric's inert one. */
@Implements(MediaSessionManager::class)
class HostMediaSessionManager : ShadowMediaSessionManager() {
    @RealObject
    private lateinit var manager: MediaSessionManager

    @Implementation
    override fun __constructor__(context: Context) {
        // The superclass constructor runs first, then the manager's mService field is replaced by
        // reflection, so every manager built shares one service and its sessions.
        super.__constructor__(context)
        MediaSessionManager::class.java.getDeclaredField("mService").apply { isAccessible = true }.set(manager, MediaSessions.service)
    }
}

/**
 * Leaves MediaController to Android's own code, which talks to the session through the service
 * above (Robolectric's default shadow keeps a state of its own that no session updates).
 */
@Implements(MediaController::class)
class RealMediaController
