package com.ixlalor.store.service.data.repo

/** The warrantyStatus values of an insurance. */
enum class InsuranceStatus(val value: Int) {
    UNDER_WARRANTY(0), UNDER_USED(1), OUT_OF_WARRANTY(2)
}
