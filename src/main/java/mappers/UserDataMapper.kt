package mappers

import com.solsaria.data.api.auth_network.UserDto
import com.solsaria.model.repository.users.UserData
import com.solsaria.model.repository.users.UserDataUI

/** The signed-in user: from the API's DTO to the app's data, and from that to what the screens show. */
object UserDataMapper {

    fun fromDto(dto: UserDto): UserData = UserData(
        id = dto.id,
        fullName = dto.fullName,
        avatarUrl = dto.avatar,
        spokenLanguages = dto.spokenLanguages.orEmpty(),
        email = dto.email,
        phone = dto.phone,
        mobile = dto.mobile,
        accountsRoles = dto.accountsRoles,
    )

    /** Spoken languages are shown by name where [UserData.allLanguages] knows the code, else by code; the editor gets the codes. */
    fun map(data: UserData): UserDataUI {
        val languages = data.spokenLanguages.map { code -> data.allLanguages[code] ?: code }
        return UserDataUI(
            fullName = data.fullName.orEmpty(),
            iSpeak = languages.joinToString(", "),
            iSpeakValues = data.spokenLanguages,
            avatarUrl = data.avatarUrl,
            email = data.email.orEmpty(),
            phone = data.phone.orEmpty(),
            mobile = data.mobile.orEmpty(),
            allLangs = data.allLanguages,
        )
    }

    fun toUserDataUI(data: UserData): UserDataUI = map(data)
}
