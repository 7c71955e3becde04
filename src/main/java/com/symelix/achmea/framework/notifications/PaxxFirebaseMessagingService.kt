/*
 * Turns incoming push messages into local notifications and passes refreshed push tokens on for
 * registration. onMessageReceived reads the "type" data field to pick a notification channel and,
 * where it can, a deep-link PendingIntent into MainActivity's main navigation graph; any other
 * type produces no notification. onNewToken is separate: it launches a coroutine that runs the
 * injected registration interactor, which must be injected before either callback uses it.
 */
package com.symelix.achmea.framework.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.RemoteMessage
import com.symelix.achmea.presentation.main.MainActivity
import injection.InjectableMessagingService
import app.interactors.user.RegisterNotificationTokenInteractor
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import nl.paxx.zcnvervoer.R

class PaxxFirebaseMessagingService : InjectableMessagingService() {

    @Inject
    lateinit var registerNotificationToken: RegisterNotificationTokenInteractor

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // A null channel means nothing is shown. For example, type "1" with article_id "42" opens
        // the news fragment with newsItemId "42" on the news channel, while type "1" without
        // article_id still notifies on the news channel but has no tap target.
        val intentAndChannel: Pair<PendingIntent?, String?> = when {
            data["type"] == "1" -> {
                val articleId = data["article_id"]
                val channelId = "news_channel_id"
                if (articleId != null) {
                    val articleBundle = Bundle()
                    articleBundle.putString("newsItemId", data["article_id"])
                    NavDeepLinkBuilder(applicationContext).apply {
                        setArguments(articleBundle)
                        setGraph(R.navigation.main_graph)
                        setDestination(R.id.newsFragment)
                        setComponentName(MainActivity::class.java)
                    }.createPendingIntent() to channelId
                } else null to channelId
            }
            // Types 2, 4 and 5 all open the home screen on the trips channel and pass no
            // arguments.
            data["type"] == "2" || data["type"] == "4" || data["type"] == "5" -> {
                val channelId = "trips_channel_id"
                NavDeepLinkBuilder(applicationContext).apply {
                    setGraph(R.navigation.main_graph)
                    setDestination(R.id.home_screen)
                    setComponentName(MainActivity::class.java)
                }.createPendingIntent() to channelId
            }
            else -> {
                // Unknown or missing types fall through here and are silently dropped.
                null to null
            }
        }
        val displayIntent: PendingIntent? = intentAndChannel.first
        val channelId = intentAndChannel.second
        if (channelId != null) {
            val myNotificationBuilder = NotificationCompat.Builder(this, channelId)
            myNotificationBuilder.setContentIntent(displayIntent)
            // The title comes from the notification payload, so a data-only message gives a null
            // title.
            myNotificationBuilder.setContentTitle(remoteMessage.notification?.title)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true)
            val notification = myNotificationBuilder.build()
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A random id gives each message its own notification slot. A later one replaces an
            // earlier one only if their ids happen to match.
            manager.notify(Random.nextInt(), notification)
        }
    }

    override fun onNewToken(token: String) {
        GlobalScope.launch {
            // collect() without an action just drives the registration flow to completion.
            // GlobalScope keeps it from being tied to the service's lifetime.
            registerNotificationToken.registerToken(token).collect()
        }
    }

}
