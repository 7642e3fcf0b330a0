package com.ixlalor.store.base.component.header

/** A module header: its title and the "more" link. */
class HeaderEntity {
    var title: String = ""
    var moreText: String = ""
    var moreLink: String = ""
}
