/*
 * Another Gson token for List<BtnList>, the same type as the link-list token.
 */
package com.ixlalor.mall.search.cache

import com.google.gson.reflect.TypeToken
import com.ixlalor.mall.search.bean.BtnList

class SearchPopularListTypeToken : TypeToken<List<BtnList>>()
