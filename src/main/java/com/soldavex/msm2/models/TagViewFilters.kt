/*
 * Keeps the user's selected tag and highlight filters, offering choices from the current Settings
 * and persisting selections as JSON strings in shared preferences. Construction restores any saved
 * selections. saveTagAndHighlightFiltersToSharedPreferences writes both lists and then updates
 * memory, while clear erases both stored keys and memory. When the preferences helper is null, as
 * in mock, nothing is loaded and the save method changes nothing. setSettings swaps the option
 * source without touching existing selections.
 */
package com.soldavex.msm2.models

import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.JSONUtil
import com.soldavex.msm2.models.mock.mock
import com.soldavex.msm2.models.shiftsettings.Highlight
import com.soldavex.msm2.models.shiftsettings.Settings
import com.soldavex.msm2.models.shiftsettings.Tag
import com.squareup.moshi.JsonAdapter
import javax.inject.Inject

class TagViewFilters @Inject constructor(private var settings: Settings, private val sharedPrefsUtil: SharedPrefsUtil?) {


    companion object{
        /**
         * Builds an instance with one mock tag and one mock highlight as options and no
         * preferences, so storage is never read or written.
         */
        fun mock(): TagViewFilters{
            val tagList = listOf(Tag.mock())
            val highlightList = listOf(Highlight.mock())
            val settings = Settings.default().copy(
                tags = tagList,
                highlights = highlightList
            )
            return TagViewFilters(settings,null)
        }
    }

    var selectedTagFilters: List<Tag> = emptyList()
    var selectedHiliteFilters: List<Highlight> = emptyList()

    val tagOptions: List<Tag>
        get() = settings.tags

    val highlightOptions: List<Highlight>
        get() = settings.highlights

    /**
     * Counts selections across both lists: two tags and one highlight give 3.
     */
    val filterCount: Int
        get() = selectedHiliteFilters.count() + selectedTagFilters.count()

    val isEmpty: Boolean
        get() = selectedTagFilters.isEmpty() && selectedHiliteFilters.isEmpty()

    fun clear() {
        sharedPrefsUtil?.remove("msm_tag_view_tag_filters")
        sharedPrefsUtil?.remove("msm_tag_view_hilite_filters")
        selectedTagFilters = listOf()
        selectedHiliteFilters = listOf()
    }

    fun setSettings(settingsIn: Settings){
        settings=settingsIn
    }

    /**
     * Runs after the property initializers above, so restored selections replace the empty
     * defaults instead of being reset by them.
     */
    init {
        loadSavedTagAndHiliteFilters()
    }

    /**
     * An empty list removes its key rather than storing an empty array, so a later load leaves
     * that selection empty. With no preferences helper the method returns before assigning, so the
     * in-memory selections stay unchanged.
     */
    fun saveTagAndHighlightFiltersToSharedPreferences(tags: List<Tag>, highlights: List<Highlight>){
        sharedPrefsUtil?: return
        if(tags.isNotEmpty()){
            val typAdapter = JSONUtil.getListTypeAdapter(com.soldavex.msm2.models.shiftsettings.Tag::class.java) as JsonAdapter<List<Tag>>
            val jsonString = typAdapter.toJson(tags)
            sharedPrefsUtil.save("msm_tag_view_tag_filters",jsonString)
        }else{
            sharedPrefsUtil.remove("msm_tag_view_tag_filters")
        }
        if(highlights.isNotEmpty()){
            val typAdapter = JSONUtil.getListTypeAdapter(com.soldavex.msm2.models.shiftsettings.Highlight::class.java) as JsonAdapter<List<Highlight>>
            val jsonString = typAdapter.toJson(highlights)
            sharedPrefsUtil.save("msm_tag_view_hilite_filters",jsonString)
        }else{
            sharedPrefsUtil.remove("msm_tag_view_hilite_filters")
        }
        selectedHiliteFilters=highlights
        selectedTagFilters=tags
    }

    private fun loadSavedTagAndHiliteFilters(
    ){
        sharedPrefsUtil?: return
        // A missing key yields the given default, which the check below skips just like a stored
        // empty value.
        val savedTags = sharedPrefsUtil.getString("msm_tag_view_tag_filters","")
        if(savedTags != null && savedTags.isNotEmpty()){
            val tagListAdapter = JSONUtil.getListTypeAdapter(com.soldavex.msm2.models.shiftsettings.Tag::class.java)
            val tags = tagListAdapter.fromJson(savedTags)
            selectedTagFilters = tags as List<com.soldavex.msm2.models.shiftsettings.Tag>
        }
        val savedHighlights = sharedPrefsUtil.getString("msm_tag_view_hilite_filters","")
        if(savedHighlights != null && savedHighlights.isNotEmpty()){
            val highlightListAdapter = JSONUtil.getListTypeAdapter(com.soldavex.msm2.models.shiftsettings.Highlight::class.java)
            val highlights = highlightListAdapter.fromJson(savedHighlights)
            selectedHiliteFilters = highlights as List<com.soldavex.msm2.models.shiftsettings.Highlight>
        }
    }
}
