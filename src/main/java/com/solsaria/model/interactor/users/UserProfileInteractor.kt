/*
 * Keeps the current user's profile in a UserStore and turns the store's side effects into
 * repository calls. Public methods only dispatch actions, and a collector started in init reacts
 * to effects by loading, patching or saving the profile. Results return to the store as NewData,
 * NewProfileData or Error actions. When AuthInteractor reports a user id, the work goes through
 * UsersRepo; otherwise it uses the anonymous profile from ProfileAccountRepo and
 * ProfileAccountRepoAuth. authState caches a reading of the latest store state, and the checks at
 * the end of the class use it.
 */
package com.solsaria.model.interactor.users

import arrow.core.Either
import com.solsaria.data.api.auth_network.LoginMethodDto
import com.solsaria.data.api.auth_network.PatchUserDto
import com.solsaria.data.api.auth_network.UserUpdateRequestDto
import com.solsaria.data.api.common_network.StatusResponseDto
import com.solsaria.model.entity.AuthState
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.ProfileAccountRepo
import com.solsaria.model.interactor.auth.ProfileAccountRepoAuth
import com.solsaria.model.interactor.auth.ProfileAuthRepo
import com.solsaria.model.interactor.auth.ProfileDetails
import com.solsaria.model.interactor.auth.SessionState
import com.solsaria.model.interactor.env.CloseableCoroutineScope
import com.solsaria.model.interactor.env.EnvScopeInteractor
import com.solsaria.model.navigation.ResultBus
import com.solsaria.model.repository.langs.LangsRepository
import com.solsaria.model.repository.users.UserData
import com.solsaria.model.repository.users.UsersRepo
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

class UserProfileInteractor @Inject constructor(
    private val sessionState: SessionState,
    private val authInteractor: AuthInteractor,
    private val envScopeInteractor: EnvScopeInteractor,
    private val usersRepo: UsersRepo,
    private val profileAccountRepo: ProfileAccountRepo,
    private val profileAuthRepo: ProfileAuthRepo,
    private val profileAccountRepoAuth: ProfileAccountRepoAuth,
    private val resultBus: ResultBus,
    private val langsRepository: LangsRepository,
    private val eventDispatcher: EventDispatcher
) : CoroutineScope {

    private val scope: CloseableCoroutineScope = envScopeInteractor.scope
    /**
     * Delegating to the environment scope ties every launch in this class to that scope's
     * lifetime.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * The starting state is chosen once, from isUserLoggedIn at construction; later changes come
     * only from dispatched actions.
     */
    private val store = UserStore.Store(
        if (authInteractor.isUserLoggedIn()) UserStore.State.UserAuth() else UserStore.State.UserUnauth()
    )

    // Expose store state changes
    val userStateFlow: StateFlow<UserStore.State> = store.stateList

    /**
     * Reads the phone from whichever state is current and is null until profile data has been
     * loaded.
     */
    val phone: String?
        get() = when (val state = userStateFlow.value) {
            is UserStore.State.UserAuth -> state.data?.phone
            is UserStore.State.UserUnauth -> state.data?.details?.phone
        }

    /**
     * Starts from the state seen at construction and is then updated by the first collector in
     * init, so right after a dispatch it can still hold the previous value.
     */
    var authState: AuthState = resolveAuthState(userStateFlow.value)
        private set

    init {
        launch {
            userStateFlow.collect { state ->
                authState = resolveAuthState(state)
            }
        }
        launch {
            // A session opening refreshes the profile and a session closing logs the store out.
            sessionState.state.asFlow().collect { cmd ->
                when (cmd) {
                    is SessionState.Cmd.OpenSession -> store.dispatch(UserStore.Action.Refresh)
                    is SessionState.Cmd.CloseSession -> store.dispatch(UserStore.Action.Logout)
                }
            }
        }
        launch {
            store.effectsList.collect { effect ->
                when (effect) {
                    is UserStore.SideEffect.ShowLoading -> loadUserData()
                    is UserStore.SideEffect.PatchProfile -> {
                        patchProfileField(
                            field = effect.field,
                            value = effect.value,
                            screen = effect.screen
                        )
                    }
                    is UserStore.SideEffect.PatchProfileData -> {
                        // This only catches errors thrown while starting the save, because the
                        // save runs in its own coroutine and reports through the completion
                        // itself.
                        runCatching {
                            saveProfileDetailsOrFail(
                                details = effect.data,
                                screen = effect.screen,
                                completion = effect.completion
                            )
                        }.onFailure { error ->
                            effect.completion?.complete(Result.failure(error))
                        }
                    }
                    is UserStore.SideEffect.ErrorEvent -> store.dispatch(UserStore.Action.Logout)
                }
            }
        }
    }

    /**
     * Chooses one of three loads: the anonymous profile when there is no user id, a locally built
     * user for URL-token logins, or the server user otherwise.
     */
    private fun loadUserData() {
        val userId = authInteractor.getUserIdIfLoggedIn()
        val isUrlTokenFlow = authInteractor.isLoggedWithURLToken()
        // Without a user id, the anonymous profile is fetched or created and stored as
        // NewProfileData rather than NewData.
        if (userId == null) {
            launch {
                runCatching {
                    val profile = profileAccountRepo.getOrCreateProfile()
                    store.dispatch(UserStore.Action.NewProfileData(profile))
                }.onFailure { error ->
                    store.dispatch(UserStore.Action.Error(error))
                }
            }
            return
        }
        if (isUrlTokenFlow) {
            launch {
                runCatching {
                    val profile = profileAccountRepo.getOrCreateProfile()
                    val email = authInteractor.getUrlTokenMail() ?: profile.details?.email
                    // A non-numeric id falls back to 1, so "42" gives 42L and "abc" gives 1L; the
                    // e-mail from the URL token wins over the profile's.
                    val user = UserData(
                        id = userId.toLongOrNull() ?: 1L,
                        fullName = profile.details?.fullName,
                        avatarUrl = null,
                        spokenLanguages = emptyList(),
                        email = email,
                        phone = profile.details?.phone,
                        mobile = null,
                        authenticationState = "UserIdentifiedByUrlToken"
                    )
                    val languages = langsRepository.getLanguages().await()
                    user.allLanguages = languages
                    store.dispatch(UserStore.Action.NewData(user))
                }.onFailure { error ->
                    store.dispatch(UserStore.Action.Error(error))
                }
            }
            return
        }
        // The regular path fetches the user and then the language list one after the other and
        // marks the result "UserAuthenticated" before dispatching it.
        launch {
            runCatching {
                val user = usersRepo.getUser(userId).await()
                val languages = langsRepository.getLanguages().await()
                user.allLanguages = languages
                user.authenticationState = "UserAuthenticated"
                store.dispatch(UserStore.Action.NewData(user))
            }.onFailure { error ->
                store.dispatch(UserStore.Action.Error(error))
            }
        }
    }

    /**
     * Callers get the outcome only through completion, because the work is launched and this
     * method returns at once.
     */
    private fun saveProfileDetails(
        details: ProfileDetails,
        screen: String,
        completion: kotlinx.coroutines.CompletableDeferred<Result<Unit>>?
    ) {
        val userId = authInteractor.getUserIdIfLoggedIn()
        launch {
            runCatching {
                if (userId == null) {
                    val oldState = authState
                    val updatedProfile = profileAccountRepoAuth.updateProfileDetails(
                        details = details,
                        screen = screen
                    )
                    if (updatedProfile != null) {
                        store.dispatch(UserStore.Action.NewProfileData(updatedProfile))
                        // When the server reports an authentication state whose raw value differs
                        // from the cached one, the token is refreshed on the IO dispatcher so
                        // later requests carry the new state.
                        if (updatedProfile.authenticationState != oldState.rawValue) {
                            withContext(Dispatchers.IO) {
                                profileAuthRepo.refreshAndGetToken()
                            }
                        }
                    }
                    // A null updated profile still ends as success, so the completion is told
                    // success without any store update.
                    return@runCatching
                }
                val patch = PatchUserDto(
                    fullName = details.fullName,
                    email = details.email,
                    phone = details.phone
                )
                val user = usersRepo.updateUser(
                    userId = userId,
                    patch = UserUpdateRequestDto(user = patch),
                    screen = screen
                ).await()
                val languages = langsRepository.getLanguages().await()
                user.allLanguages = languages
                store.dispatch(UserStore.Action.NewData(user))
            }.onFailure { error ->
                store.dispatch(UserStore.Action.Error(error))
            }.onSuccess {
                completion?.complete(Result.success(Unit))
            }.onFailure { error ->
                completion?.complete(Result.failure(error))
            }
        }
    }

    /**
     * Unlike saveProfileDetails, this takes no completion; errors reach the store only as an Error
     * action.
     */
    private fun patchProfileField(
        field: String,
        value: Any,
        screen: String
    ) {
        val userId = authInteractor.getUserIdIfLoggedIn()
        launch {
            runCatching {
                // An unknown field name throws IllegalArgumentException and a value of the wrong
                // type throws ClassCastException; both are caught below and dispatched as Error.
                val request = when (field) {
                    "fullName" -> PatchUserRequest.FullName(value as String)
                    "phone" -> PatchUserRequest.Phone(value as String)
                    "email" -> PatchUserRequest.Email(value as String)
                    "mobile" -> PatchUserRequest.Mobile(value as String)
                    "spokenLanguages" -> PatchUserRequest.SpokenLanguages(value as List<String>)
                    else -> null
                } ?: throw IllegalArgumentException("Profile field $field is not supported")
                // Without a user id, only fullName, phone and email can be patched; mobile or
                // spokenLanguages instead dispatch Logout.
                val isAnonymousProfileField = request is PatchUserRequest.FullName ||
                    request is PatchUserRequest.Phone ||
                    request is PatchUserRequest.Email
                if (userId == null) {
                    if (!isAnonymousProfileField) {
                        store.dispatch(UserStore.Action.Logout)
                        return@runCatching
                    }
                    val oldState = authState
                    val updatedProfile = profileAccountRepoAuth.updateProfile(
                        patchUserRequest = request,
                        screen = screen
                    )
                    if (updatedProfile != null) {
                        store.dispatch(UserStore.Action.NewProfileData(updatedProfile))
                        // Same token refresh rule as in saveProfileDetails: a changed raw
                        // authentication state triggers refreshAndGetToken on IO.
                        if (updatedProfile.authenticationState != oldState.rawValue) {
                            withContext(Dispatchers.IO) {
                                profileAuthRepo.refreshAndGetToken()
                            }
                        }
                    }
                    return@runCatching
                }
                // Logged-in patches go to UsersRepo, and the returned user gets the language list
                // attached before it replaces the store data.
                val user = usersRepo.patchUser(
                    userId = userId,
                    patchUserRequest = request,
                    screen = screen
                ).await()
                val languages = langsRepository.getLanguages().await()
                user.allLanguages = languages
                store.dispatch(UserStore.Action.NewData(user))
            }.onFailure { error ->
                store.dispatch(UserStore.Action.Error(error))
            }
        }
    }

    /**
     * Turns an error thrown synchronously while starting the save into an Error action, in
     * addition to the completion handling inside saveProfileDetails.
     */
    private fun saveProfileDetailsOrFail(
        details: ProfileDetails,
        screen: String,
        completion: kotlinx.coroutines.CompletableDeferred<Result<Unit>>?
    ) {
        runCatching {
            saveProfileDetails(
                details = details,
                screen = screen,
                completion = completion
            )
        }.onFailure { error ->
            store.dispatch(UserStore.Action.Error(error))
        }
    }

    /**
     * The completion travels with the action; it is completed when the init collector handles a
     * PatchProfileData effect that carries it.
     */
    fun onProfileChanged(
        details: ProfileDetails,
        screen: String,
        completion: kotlinx.coroutines.CompletableDeferred<Result<Unit>>? = null
    ) {
        store.dispatch(
            UserStore.Action.ProfileChanged(
                data = details,
                screen = screen,
                completion = completion
            )
        )
    }

    /**
     * Both state kinds fall back to authInteractor.authStateFromStore when there is no data or no
     * authenticationState, and the raw string is parsed by AuthState.fromRawValue.
     */
    fun resolveAuthState(state: UserStore.State): AuthState {
        val raw = when (state) {
            is UserStore.State.UserAuth -> state.data?.authenticationState ?: authInteractor.authStateFromStore
            is UserStore.State.UserUnauth -> state.data?.authenticationState ?: authInteractor.authStateFromStore
        }
        return AuthState.fromRawValue(raw)
    }

    /**
     * A guest identified by e-mail counts too: saving a search already offers them the sign-in
     * sheet (onSaveSearchRequested), so callers must not offer it again.
     */
    fun isAuthenticated(): Boolean = authState.isAuthenticated || authState.isIdentifiedByEmail

    /**
     * An unauthenticated state always yields an empty string, even when its profile details hold
     * an e-mail.
     */
    private fun getEmailFromState(state: UserStore.State): String = when (state) {
        is UserStore.State.UserAuth -> state.data?.email.orEmpty()
        is UserStore.State.UserUnauth -> ""
    }

    fun onProfileFieldChanged(field: String, value: Any, screen: String) {
        store.dispatch(
            UserStore.Action.ProfileFieldDidChange(
                field = field,
                value = value,
                screen = screen
            )
        )
    }

    fun loadProfile() {
        store.dispatch(UserStore.Action.Load)
    }

    suspend fun requestLoginEmailCode(email: String): StatusResponseDto? {
        return profileAuthRepo.requestLoginEmailCode(email = email)
    }

    /**
     * Dispatches Fetch; any reload follows from how the store answers that action.
     */
    fun onSessionReset() {
        store.dispatch(UserStore.Action.Fetch)
    }

    // Falls back to the email from the current user state when none is given
    fun sendConsent(pageName: String, email: String? = null): Disposable {
        // A null or blank email, such as "  ", is replaced by the authenticated user's stored
        // e-mail, which may itself be empty.
        return profileAccountRepoAuth.sendConsent(
            pageName,
            if (email.isNullOrBlank()) getEmailFromState(userStateFlow.value) else email
        )
    }

    suspend fun trackUserScreen(screen: String) {
    }

    /**
     * The checks run in order: an identified user runs action at once; a user not identified by
     * e-mail gets the save-search sheet; an e-mail-identified user gets the login sheet unless
     * origin marks an automatic save after a lead request, in which case nothing happens.
     */
    suspend fun onSaveSearchRequested(
        contentId: Long,
        title: String?,
        extra: String?,
        origin: String?,
        action: () -> Unit
    ) {
        if (authState.isIdentified) {
            action()
            return
        }

        if (!authState.isIdentifiedByEmail) {
            // isEmailSubmitted is false because this branch is reached only when the user is not
            // identified by e-mail.
            val payload = Event.ShowSaveSearchBottomSheet(
                searchId = contentId,
                title = title.orEmpty(),
                subtitle = extra.orEmpty(),
                isEmailSubmitted = false
            )
            eventDispatcher.dispatch(payload)
            return
        }

        if (origin == "AutomaticallySavedSearchAfterLeadRequest") {
            return
        }

        val email = resolveUserEmail()
        // The login sheet is prefilled with the best known e-mail from resolveUserEmail.
        val payload = Event.ShowLoginBottomSheet(
            email = email,
            searchId = contentId
        )
        eventDispatcher.dispatch(payload)
    }

    /**
     * Uses the state's e-mail when it is non-blank, then the URL-token e-mail, then an empty
     * string; a blank state e-mail therefore falls through to the token one.
     */
    suspend fun resolveUserEmail(): String {
        val state = userStateFlow.value
        val stateEmail = when (state) {
            is UserStore.State.UserAuth -> state.data?.email
            is UserStore.State.UserUnauth -> state.data?.details?.email
        }
        val tokenEmail = authInteractor.getUrlTokenMail()
        return stateEmail?.takeIf { it.isNotBlank() } ?: tokenEmail.orEmpty()
    }

    suspend fun getLoginMethod(email: String): LoginMethodDto? {
        return usersRepo.fetchLoginMethod(email)
    }

    /**
     * Any exception from the lookup becomes a Left, and a missing user comes back as Right(null).
     */
    suspend fun getUserIdByEmail(email: String): Either<Throwable, Long?> = Either.catch {
        usersRepo.findUserIdByEmail(email)
    }

    /**
     * These checks read the cached authState, so each reflects the last state the init collector
     * has seen.
     */
    fun canEditProfile(): Boolean = authState.isAuthenticatedUser

    fun canUseAccountFeatures(): Boolean = authState.isAuthenticated

    fun isIdentifiedWithFirstProfile(): Boolean = authState == AuthState.USER_IDENTIFIED_WITH_FIRST_PROFILE

    fun isVerifiedUser(): Boolean = authState.isVerifiedUser
}
