/*
 * Keeps the settings screen's state as StateFlows: the username and its validation status, the
 * score sync status and the last sync time, with the username and last sync time read first from
 * SharedPreferences. setUsername changes the username right away and marks it LOADING. A collector
 * started in init then waits for typing to pause, checks the name against the API and saves it.
 * syncScores fetches all personal bests for the current username, passes them to the chart
 * repository, and saves a localized timestamp. The Factory builds the view model from
 * TSEApplication's shared instances.
 */
package org.zalrofen.tse

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import retrofit2.await

class SettingsViewModel(
    private val chartRepository: ChartRepository,
    private val kamaitachiApi: KamaitachiApi,
    private val sharedPreferences: SharedPreferences
) :
    ViewModel() {

    /**
     * The empty default means a first launch starts with no name and a NONE status.
     */
    private val _username = MutableStateFlow(sharedPreferences.getString(TSEApplication.PREFERENCE_KEY_KAMAITACHI_USERNAME, "")!!)
    val username: StateFlow<String> = _username

    /**
     * A stored non-empty name counts as valid, because the init collector saves a name only after
     * it passes validation or when it is empty.
     */
    private val _usernameStatus =
        MutableStateFlow(if (username.value.isNotEmpty()) ProgressState.SUCCESS else ProgressState.NONE)
    val usernameStatus: StateFlow<ProgressState> = _usernameStatus

    private val _syncStatus = MutableStateFlow(ProgressState.NONE)
    val syncStatus: StateFlow<ProgressState> = _syncStatus

    /**
     * Stays null until a sync has succeeded and stored a date.
     */
    private val _lastSyncDate = MutableStateFlow(sharedPreferences.getString(TSEApplication.PREFERENCE_KEY_LAST_SYNC_DATE, null))
    val lastSyncDate: StateFlow<String?> = _lastSyncDate

    /**
     * The status stays LOADING until the debounced collector in init settles it, and each rapid
     * call restarts the 500 ms wait.
     */
    fun setUsername(username: String) {
        _username.value = username
        _usernameStatus.value = ProgressState.LOADING
    }

    /**
     * Uses username.value as it is when called, whatever its validation status.
     */
    fun syncScores() {
        viewModelScope.launch {
            _syncStatus.value = ProgressState.LOADING

            val scores = withContext(Dispatchers.IO) {
                // Any exception from the request or from await becomes null, so the code below
                // reports ERROR instead of failing the coroutine.
                try {
                    kamaitachiApi.getAllPbs(username.value).await()
                } catch (e: Exception) {
                    Log.e(TAG, "Error loading scores", e)
                    null
                }
            }

            // On failure the repository and the stored last sync date are left unchanged.
            scores ?: run {
                _syncStatus.value = ProgressState.ERROR
                return@launch
            }

            withContext(Dispatchers.Default) {
                chartRepository.updateScores(scores)
            }

            _syncStatus.value = ProgressState.SUCCESS

            // Stored as display text in the device locale's SHORT style and shown back as it is,
            // never parsed.
            val dateString =
                ZonedDateTime.now().format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))

            sharedPreferences.edit {
                putString(TSEApplication.PREFERENCE_KEY_LAST_SYNC_DATE, dateString)
            }

            _lastSyncDate.value = dateString
        }
    }

    companion object {
        private val TAG = SettingsViewModel::class.simpleName

        /**
         * Reads the application from the creation extras, so the cast fails unless the app class
         * is TSEApplication.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application =
                    (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as TSEApplication)
                SettingsViewModel(
                    application.chartRepository,
                    application.kamaitachiApi,
                    application.sharedPreferences
                )
            }
        }
    }

    init {
        // Validate and persist the username once typing has paused
        viewModelScope.launch {
            // drop(1) skips the value loaded from preferences, so it is not checked again on every
            // start. With debounce(500), typing "abc" quickly triggers one check, for "abc", 500
            // ms after the last keystroke.
            _username.drop(1).debounce(500).collect { username ->
                if (username.isEmpty()) {
                    // A cleared name is saved too, so it stays cleared after a restart.
                    sharedPreferences.edit {
                        putString(TSEApplication.PREFERENCE_KEY_KAMAITACHI_USERNAME, username)
                    }
                    _usernameStatus.value = ProgressState.NONE
                } else {
                    // On any failure the previously saved name stays in preferences.
                    try {
                        validateUsername(username)
                        sharedPreferences.edit {
                            putString(TSEApplication.PREFERENCE_KEY_KAMAITACHI_USERNAME, username)
                        }
                        _usernameStatus.value = ProgressState.SUCCESS
                    } catch (e: Exception) {
                        Log.e(TAG, "Error validating username", e)
                        _usernameStatus.value = ProgressState.ERROR
                    }
                }
            }
        }
    }

    /**
     * Callers ignore the returned user; only success or a thrown exception matters, and await
     * throws for a non-2xx response.
     */
    private suspend fun validateUsername(username: String): KamaitachiApi.GetUserResponse {
        return withContext(Dispatchers.IO) {
            kamaitachiApi.getUserByUsername(username).await()
        }
    }
}
