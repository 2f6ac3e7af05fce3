/*
 * Drives a home screen with two paged lists of CardRecord items: posts, filled from the
 * repository's getMyQueries call, and queries, filled from getAllAgriQueries. search and refresh
 * reset the page counter of whichever list isPostsMode selects, then send a load event through
 * setStateEvent. That method reads the current token, and for posts the user id, from the
 * preferences store and collects the repository flow in viewModelScope. Every request writes the
 * one shared loading flag, and a request id per list lets a page-1 reload drop results from
 * earlier loads.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import app.support.AllPostCardResponse
import app.support.CardRecord
import app.support.CardResponse
import app.support.QueriesModel
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.doctor.business.repository.DoctorRepository
import com.sybelix.doctor.ui.navigation.AgriPostsNavItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DoctorHomeViewModel(
    private val repository: DoctorRepository,
    private val basePreferencesManager: DataStoreTag
): ViewModel() {
    /**
     * The cast runs on each access, so a DataStoreTag that is not a PreferencesDataStore throws
     * ClassCastException at the first event that reads the token, not at construction.
     */
    private val prefs get() = basePreferencesManager as PreferencesDataStore
    val dataStore: DataStoreTag get() = basePreferencesManager
    var postsTotal = 0;
    private var queriesTotal = 0;
    val loading = mutableStateOf(false)
    /**
     * Each alias is the same state object as the field it copies, so a change made through either
     * name is seen through both.
     */
    val loadingAlias = loading
    val queries= mutableStateListOf<CardRecord>()
    val queriesAlias = queries
    val posts = mutableStateListOf<CardRecord>()
    val postsAlias = posts
    /**
     * Starts as LoadingState(false); here only the delete event emits into it, passing on its
     * error or success result.
     */
    val dataFlow:MutableStateFlow<DataState2> = MutableStateFlow(LoadingState(false))
    var postsPage = 1
    private var queriesPage = 1
    /**
     * A page-1 load increments its list's counter, and later pages reuse the current value, so
     * each reload from page 1 starts a new generation of results.
     */
    private var postsRequestId = 0
    private var queriesRequestId = 0
    /**
     * Sent as the page size with every posts and queries load.
     */
    private val pageSize = 5
    val queriesSearch = mutableStateOf("")
    val postsSearch = mutableStateOf("")
    // Decides whether search and refresh act on posts or on queries
    val isPostsMode = mutableStateOf(false)
    val selectedTab = mutableStateOf(0)
    val selectedRoute = mutableStateOf(AgriPostsNavItem.AGRI_POSTS.route)
    val postsFilter = mutableStateOf("")
    val queriesFilter = mutableStateOf("")


    /**
     * Resetting the total and page before storing the filter means the load that follows asks for
     * page 1 and replaces the list instead of appending to it.
     */
    fun search(filter:String) {
        if(isPostsMode.value){
            postsPage = 1
            postsTotal = 0
            postsSearch.value = filter
            loadPosts()
        }else {
            queriesPage = 1
            queriesTotal = 0
            queriesSearch.value = filter
            loadQueries()

        }
    }

    fun loadQueries(){
        setStateEvent(QueriesLoadEvent(queriesPage, pageSize))
    }

    fun loadPosts(){
        setStateEvent(PostsLoadEvent(postsPage, pageSize))
    }


    fun refresh(){
        if (isPostsMode.value){
            postsPage = 1
            postsTotal = 0
            loadPosts()
        }else {
            queriesPage = 1
            queriesTotal = 0
            loadQueries()
        }
    }
    /**
     * Each call launches its own coroutine, and each repository flow is collected separately with
     * launchIn, so several requests can run at once and their results can arrive in any order.
     */
    fun setStateEvent(stateEvent: HomeScreenState) {
        viewModelScope.launch {
            when(stateEvent) {

                is PostsLoadEvent -> {
                    // Example: a search sets postsRequestId to 3, while a page-2 load started
                    // earlier captured 2; when that older success arrives, 2 differs from 3 and it
                    // is dropped.
                    val requestId = if (stateEvent.page == 1) ++postsRequestId else postsRequestId
                    repository.getMyQueries(
                        prefs.getToken().first(),
                        prefs.userIdFlow().first(),
                        stateEvent.page,
                        stateEvent.pageSize,
                        postsFilter.value,
                        postsSearch.value
                    ).onEach { dataState ->
                        when (dataState) {
                            is DataStateError -> {
                            }
                            is LoadingState -> {
                                // Every request type writes this one flag, so a request that
                                // finishes first can clear it while another is still running.
                                loading.value = dataState.loading
                            }
                            is DataStateSuccess -> {
                                if (requestId != postsRequestId) return@onEach
                                // Expects the success payload to be a QueriesModel whose first
                                // data element is a QueryData; otherwise the cast or index throws
                                // inside the collector.
                                val page = (dataState.data as QueriesModel).data[0] as app.support.QueryData
                                postsTotal = page.totalCount;
                                // Page 1 replaces the list and later pages append; five records
                                // from page 1 followed by five from page 2 leave ten.
                                if(stateEvent.page == 1){
                                    posts.clear()
                                }
                                posts.addAll(page.records)

                            }
                        }
                    }.launchIn(viewModelScope)
                }

                is QueriesLoadEvent -> {
                    val requestId = if (stateEvent.page == 1) ++queriesRequestId else queriesRequestId
                    repository.getAllAgriQueries(
                        prefs.getToken().first(),
                        stateEvent.page,
                        stateEvent.pageSize,
                        queriesFilter.value,
                        queriesSearch.value
                    ).onEach { dataState ->
                        when (dataState) {
                            is DataStateError -> {
                            }
                            is LoadingState -> {
                                loading.value = dataState.loading
                            }
                            is DataStateSuccess -> {
                                if (requestId != queriesRequestId) return@onEach
                                val page = (dataState.data as AllPostCardResponse).data[0] as CardResponse
                                queriesTotal = page.totalCount;
                                if(stateEvent.page == 1){
                                    queries.clear()
                                }
                                queries.addAll(page.records)
                            }
                        }
                    }.launchIn(viewModelScope)
                }

                is UpdateLikeCount -> {
                    // Only the loading flag follows this request; its result changes neither list
                    // nor dataFlow.
                    repository.updateCount(
                        prefs.getToken().first(),
                        stateEvent.tickedId,
                        stateEvent.isliked
                    ).onEach { dataState ->
                        when (dataState) {
                            is DataStateError -> {
                            }
                            is LoadingState -> {
                                loading.value = dataState.loading
                            }
                            is DataStateSuccess -> {
                            }
                        }
                    }.launchIn(viewModelScope)
                }

                is DeleteQueryByQueryIdEvent -> {
                    repository.deletequery(
                        prefs.getToken().first(),
                        stateEvent.queryId
                    ).onEach { dataState ->
                        when(dataState) {
                            is DataStateError -> {
                                // Errors from deletion reach the UI through dataFlow, while errors
                                // from the load events are ignored.
                                dataFlow.emit(dataState)
                            }
                            is LoadingState -> {
                                loading.value = dataState.loading
                            }
                            is DataStateSuccess -> {
                                dataFlow.emit(dataState)
                                // The list is reloaded only once the deletion is done, so it no
                                // longer holds the deleted query.
                                refresh()
                            }
                        }
                    }.launchIn(viewModelScope)
                }

                else -> {

                }
            }
        }
    }

}
