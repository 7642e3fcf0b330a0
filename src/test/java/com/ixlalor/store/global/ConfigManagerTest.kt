/*
 * Requests the global config from StoreServer with the default locale set to German. It checks
 * that the language strings, search config and questionnaire arrive in German, and that one
 * language-config event is sent. It also checks the notification prompt delay. The locale and
 * RxJava plugins are restored after the test.
 */
package com.ixlalor.store.global

import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.stub.server.StoreServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StoreServer.start()
        }
    }

    /**
     * The default locale is read when the test instance is built and restored afterwards, so
     * German does not leak into other tests.
     */
    private val locale = Locale.getDefault()

    @After
    fun restore() {
        Locale.setDefault(locale)
        RxJavaPlugins.reset()
    }

    @Test
    fun theConfigFromTheServerComesInTheUsersLanguage() {
        Locale.setDefault(Locale.GERMANY)
        // With io work on the trampoline scheduler, requestConfig finishes before the assertions
        // run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The subscription is made before the request, so the single event it sends is caught.
        val told = RxBus.get().receiveEvent("rx_event_language_config", Any::class.java).test()

        ConfigManager.requestConfig()

        assertEquals("Einschalten", AppServiceHelper.getLocalStringResponse()?.btnOpen)
        assertEquals("Beliebte Suchen", AppServiceHelper.getSearchConfig()?.suggestedSearches)
        // The questionnaire is read back from EasyDataStore under its key.
        val questionnaire = EasyDataStore.getObject<QuestionnaireVO>("storeQuestionnaireResponse", QuestionnaireVO::class.java)
        assertEquals(50, questionnaire?.npsConfigMap?.triggerPercentage)
        told.assertValueCount(1)
        // The notification prompt waits the configured delay, and never comes again once asked.
        assertEquals(3000L, ConfigManagerDataHelper.getNotificationPermissionDelay())
        ConfigManager.setNotificationPermissionRequested(true)
        assertEquals(0L, ConfigManagerDataHelper.getNotificationPermissionDelay())
    }
}
