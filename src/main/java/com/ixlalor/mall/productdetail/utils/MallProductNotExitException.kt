package com.ixlalor.mall.productdetail.utils

/** The store answered successfully but without the requested product or code. */
class MallProductNotExitException(val errMsg: String) : Exception(errMsg)
