/*
 * Checks that an RxBus receiver gets only events with its own name and type: a String under
 * another name and an Int under the same name are both dropped.
 */
package com.heytap.store.base.core.rxbus

import org.junit.Test

class RxBusTest {

    @Test
    fun aReceiverGetsOnlyTheEventsOfItsNameAndType() {
        val received = RxBus.get().receiveEvent("rx_event_share", String::class.java).test()
        RxBus.get().sendEvent("rx_event_other", "other name")
        RxBus.get().sendEvent("rx_event_share", 7)
        RxBus.get().sendEvent("rx_event_share", "product-1")
        received.assertValuesOnly("product-1")
    }
}
