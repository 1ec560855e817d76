/*
 * Relays progress-bar visibility: each setShown flag goes into a subject that shownObservable
 * subscribers receive.
 */
package com.solsaria.model.interactor.search

import relay.EventSubject

import io.reactivex.Observable

import javax.inject.Inject

class ProgressBarController @Inject constructor() {

  private val shownSubject = EventSubject.create<Boolean>()

  val shownObservable: Observable<Boolean> = shownSubject

  fun setShown(shown: Boolean) {
    shownSubject.accept(shown)
  }

}
