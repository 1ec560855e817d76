/*
 * Wraps the user network calls as RxJava or suspend functions and turns each user response into
 * UserData through UserDataMapper. Rx calls run on the io scheduler and deliver on the main
 * scheduler. Fetching a user first compares the stored timezone offset with the device's current
 * offset; when they differ, it patches the server before mapping. Update calls send a referer made
 * of a fixed app prefix plus the screen name.
 */
package com.solsaria.model.repository.users

import api.ProfileApi
import api.TokenApi
import api.services.UserApi
import schedulers.SchedulerProvider
import com.solsaria.data.api.auth_network.LoginMethodDto
import com.solsaria.data.api.auth_network.PatchUserDto
import com.solsaria.data.api.auth_network.UserResponseDto
import com.solsaria.data.api.auth_network.UserUpdateRequestDto
import com.solsaria.data.api.common_network.RegionalSettingsDto
import com.solsaria.model.interactor.users.PatchUserRequest
import mappers.UserDataMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt

class UsersRepo @Inject constructor(
  private val usersApi: UserApi,
  private val schedulers: SchedulerProvider,
  private val usersClientApi: ProfileApi,
  private val idApi: TokenApi
) {

/**
 * The response passes through unchanged when there is no user, no stored offset, or a matching
 * offset. Otherwise the updateUser result replaces it, so later mapping sees the server's reply to
 * the patch.
 */
private fun syncTimeZone(response: UserResponseDto?): Single<UserResponseDto> {
  val user = response?.user
  val fromTimezone = user?.regionalSettings?.timezoneOffset
  if (user == null || fromTimezone == null) {
    return Single.just(response)
  }

  val toTimezone = TimeZone.currentSystemDefault()
  val now = Clock.System.now()
  // Converts seconds to minutes so it can be compared with the stored offset. For example,
  // UTC+05:30 gives 19800 / 60 = 330.
  val currentOffset = toTimezone.offsetAt(now).totalSeconds / 60
  val currentTimeZoneId = toTimezone.id

  if (fromTimezone == currentOffset) {
    return Single.just(response)
  }

  // Only the offset in minutes and the zone id are sent
  val newRegionalSettings = RegionalSettingsDto(
    timezoneOffset = currentOffset,
    timezoneName = currentTimeZoneId,
  )

  // Update user profile with new timezone
  return usersApi.updateUser(
    userId = user.id.toString(),
    request = UserUpdateRequestDto(
      user = PatchUserDto(
        regionalSettings = newRegionalSettings
      )
    ),
    referer = "Acmeapp Android v2.33.00/profile"
  )
    .subscribeOn(schedulers.io())
    .observeOn(schedulers.main())
}
  private fun toUserData(responce: UserResponseDto) = UserDataMapper.fromDto(responce.user)

  private fun  toPatchedUserData(
    responce: UserResponseDto
  ) =
    UserDataMapper.fromDto( responce.user)
  private fun  toUpdatedUserData(
    responce: UserResponseDto
  ) = UserDataMapper.fromDto(
    responce.user)

  /**
   * Each variant becomes a patch with only its own field set, leaving every other field null.
   */
  private fun toUpdateRequest(request: PatchUserRequest): UserUpdateRequestDto {
    return when (request) {
      is PatchUserRequest.FullName -> {
        UserUpdateRequestDto(PatchUserDto(fullName = request.fullName))
      }
      is PatchUserRequest.Email -> {
        UserUpdateRequestDto(PatchUserDto(email = request.email))
      }
      is PatchUserRequest.Phone -> {
        UserUpdateRequestDto(PatchUserDto(phone = request.phone))
      }
      is PatchUserRequest.Mobile -> {
        UserUpdateRequestDto(PatchUserDto(mobile = request.mobile))
      }
      is PatchUserRequest.SpokenLanguages -> {
        UserUpdateRequestDto(PatchUserDto(spokenLanguages = request.spokenLanguages))
      }
      is PatchUserRequest.Empty -> {
        // Sets both trailing boolean flags of the patch
        UserUpdateRequestDto(
          PatchUserDto(null, null, null, null, null, null, null, null, null, true, true)
        )
      }
    }
  }

  /**
   * An id that does not parse becomes null through toLongOrNull before the call is made.
   */
  fun deleteUser(userId: String, screen:String): Completable = usersApi.deleteUser(userId.toLongOrNull(),"Acmeapp Android v2.33.00/"+screen)
    .subscribeOn(schedulers.io())
    .observeOn(schedulers.main())

  /**
   * Any exception, like a missing result, yields null, so callers cannot tell a failure from
   * having no login method.
   */
  suspend fun fetchLoginMethod(email: String): LoginMethodDto? =
    try {
      idApi.fetchLoginMethod(email).result?.loginMethod
    } catch (e: Exception) {
      null
    }


  /**
   * The timezone sync runs before mapping, so the returned UserData reflects the patched response
   * whenever the offset changed.
   */
  fun getUser(userId: String): Single<UserData> =
    usersApi.getUser(userId)
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.main())
      .flatMap( this::syncTimeZone)
      .map(this::toUserData)

  /**
   * Skips archived accounts and returns the first remaining id. It returns null when the list is
   * empty or every entry is archived.
   */
  suspend fun findUserIdByEmail(email: String): Long? {
    val users = usersApi.getUserByEmail(email).users
    return users.firstOrNull { !it.isArchived }?.id
  }

  /**
   * Sends the caller-built patch as given, whereas patchUser builds its patch from a
   * PatchUserRequest.
   */
  fun updateUser(userId: String, patch: UserUpdateRequestDto, screen: String): Single<UserData> =
    usersApi.updateUser(userId, patch,"Acmeapp Android v2.33.00/"+screen)
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.main())
      .map(this::toUpdatedUserData)

  /**
   * The request is converted by toUpdateRequest, so a single call changes only one field, or sets
   * the two flags for Empty.
   */
  fun patchUser(
    userId: String,
    patchUserRequest: PatchUserRequest,
    screen: String
  ): Single<UserData> =
    usersApi.updateUser(userId,
      patchUserRequest.let(this::toUpdateRequest),"Acmeapp Android v2.33.00/"+screen)
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.main())
      .map(this::toPatchedUserData)
}
