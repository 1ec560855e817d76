/*
 * Builds a Toothpick module that binds NotificationsInteractor and NotificationsRepo as
 * singletons, so injections within the scope share one instance of each.
 */
package app.notifications.di

import com.solsaria.notifications.data.NotificationsRepo
import com.solsaria.notifications.domain.NotificationsInteractor
import modules.module
import toothpick.config.Module

fun createNotificationsModule(): Module = module {
    bindNotifications(this)
}


private fun bindNotifications(module: Module) {
    module.bind(NotificationsInteractor::class.java).singleton()
    module.bind(NotificationsRepo::class.java).singleton()
}
