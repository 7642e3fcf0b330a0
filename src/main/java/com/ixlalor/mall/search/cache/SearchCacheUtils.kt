/*
 * Stores the search history as a list of ActionResponse objects in EasyDataStore under one key,
 * with the newest entry first. Each add reads the whole list, removes entries equal to the new
 * one, puts the new one at the front and writes the list back. Reads return either the items or
 * just their texts. Clearing writes an empty list instead of removing the key.
 */
package com.ixlalor.mall.search.cache

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.bean.ActionResponse
import com.ixlalor.store.datastore.EasyDataStore

object SearchCacheUtils {

    fun clearSearchHistory() {
        EasyDataStore.putObject("search_new_history_data", arrayListOf<ActionResponse>())
    }

    /**
     * 获取搜索历史
     */
    fun getSearchHistoryCache(): List<ActionResponse> {
        // 获取新的缓存数据
        val newSearchHistoryType = object : TypeToken<List<ActionResponse>>() {}.type
        // The TypeToken keeps the generic element type for deserialization, and a null result
        // becomes an empty list, so callers never get null.
        return EasyDataStore.getObject<List<ActionResponse>>("search_new_history_data", newSearchHistoryType) ?: emptyList()
    }

    /**
     * 获取搜索历史文本列表
     */
    fun getSearchTexts(): List<String?> {
        return getSearchHistoryCache().map {
            it.text
        }
    }

    /**
     * 根据文本创建ActionResponse对象
     */
    fun createActionResponse(type: String, uri: String, text: String): ActionResponse {
        // Only type, uri and text hold data; the other fields are empty strings, null or false.
        // Two keywords added through addSearchWord therefore count as the same entry when their
        // texts match.
        return ActionResponse(
            actionLogType = "",
            type = type,
            uri = uri,
            params = null,
            trackEventId = "",
            text = text,
            showText = "",
            traceId = "",
            reportExpose = false,
            functionCode = "",
            logKey = "",
            logPosition = "",
            contentId = ""
        )
    }

    /**
     * 添加搜索历史（ActionResponse类型）
     */
    fun addSearchHistory(word: ActionResponse) {
        // 获取当前缓存数据
        val newHistory = getSearchHistoryCache().toMutableList()
        // 移除所有相同的项
        newHistory.removeIf {
            // Entries are compared on text, uri and type only, and TextUtils.equals treats two
            // nulls as equal. For example, with [tv, phone], adding phone removes the old phone
            // and then gives [phone, tv].
            isSameAction(word, it)
        }
        // 添加到开头
        newHistory.add(0, word)
        // 更新新的缓存数据（添加到开头）
        EasyDataStore.putObject("search_new_history_data", newHistory)
    }

    /**
     * 添加搜索关键词
     */
    fun addSearchWord(word: String) {
        // 创建新的ActionResponse对象
        addSearchHistory(
            createActionResponse(
                type = "",
                uri = "",
                text = word
            )
        )
    }

    private fun isSameAction(resource: ActionResponse, target: ActionResponse): Boolean {
        return TextUtils.equals(target.text, resource.text) &&
                TextUtils.equals(target.uri, resource.uri) &&
                TextUtils.equals(target.type, resource.type)
    }

}
