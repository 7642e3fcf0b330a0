package com.ixlalor.mall.discover.api.response

/** The answer to counting a review's view (nothing in the app calls addViewCount). */
class ViewedCountResponse
