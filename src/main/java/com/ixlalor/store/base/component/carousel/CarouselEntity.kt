package com.ixlalor.store.base.component.carousel

/** A carousel: its title, slides and the taps on them. */
class CarouselEntity {
    var title: String? = null
    var subtitle: String = ""
    var items: List<CarouselItem> = emptyList()
    var time: Int = 0
    var autoPlay: Boolean = false
    var actionListener: CarouselAction? = null
}

/** One slide. */
class CarouselItem {
    var imageUrl: String? = null
    var title: String = ""
    var subtitle: String = ""
    var price: String = ""
    var buttonText: String = ""
    var secondButtonText: String = ""
    var uri: String = ""
    var textColor: Int = 0
}

/** The taps on a slide: the slide itself, its two buttons, and the slide shown changing. */
abstract class CarouselAction {
    abstract fun onMainClick(position: Int, data: CarouselItem)

    abstract fun onAltClick(position: Int, data: CarouselItem)

    abstract fun onSecondaryClick(position: Int, data: CarouselItem)

    abstract fun onSlideChanged(position: Int, data: CarouselItem)
}
