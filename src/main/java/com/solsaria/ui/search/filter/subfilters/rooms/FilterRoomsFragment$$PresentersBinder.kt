/*
 * Gives Moxy the presenter binding for FilterRoomsFragment. getPresenterFields returns a one-item
 * list holding PresenterBinder, which describes the field named "presenter" with no tag and the
 * FilterRoomsPresenter class. providePresenter passes creation to the fragment's own
 * providePresenter, and bind casts the result and assigns it to that field.
 */
package com.solsaria.ui.search.filter.subfilters.rooms

class `FilterRoomsFragment$$PresentersBinder` : moxy.PresenterBinder<FilterRoomsFragment>() {

	override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in com.solsaria.ui.search.filter.subfilters.rooms.FilterRoomsFragment>> {
		val presenters = ArrayList<moxy.presenter.PresenterField<in com.solsaria.ui.search.filter.subfilters.rooms.FilterRoomsFragment>>(1)

		presenters.add(PresenterBinder())

		return presenters
	}

	inner class PresenterBinder : moxy.presenter.PresenterField<com.solsaria.ui.search.filter.subfilters.rooms.FilterRoomsFragment>(
		"presenter",
		null,
		com.solsaria.ui.search.filter.subfilters.rooms.FilterRoomsPresenter::class.java
	) {
		override fun bind(target: com.solsaria.ui.search.filter.subfilters.rooms.FilterRoomsFragment, presenter: moxy.MvpPresenter<*>?) {
			// The cast throws if the presenter is null or of another type.
			target.presenter = presenter as com.solsaria.ui.search.filter.subfilters.rooms.FilterRoomsPresenter
		}

		override fun providePresenter(delegateProvider: com.solsaria.ui.search.filter.subfilters.rooms.FilterRoomsFragment): moxy.MvpPresenter<*> {
			return delegateProvider.providePresenter()
		}
	}
}
