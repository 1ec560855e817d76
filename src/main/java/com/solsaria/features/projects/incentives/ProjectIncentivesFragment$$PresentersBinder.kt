/*
 * Connects ProjectIncentivesFragment to Moxy: the single PresenterField returned here gets the
 * presenter through the fragment's providePresenter and stores it, cast, in the fragment's
 * presenter field.
 */
package com.solsaria.features.projects.incentives

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/** Реализация кодогенерации [moxy.PresenterBinder] */
internal class `ProjectIncentivesFragment$$PresentersBinder` :
	moxy.PresenterBinder<ProjectIncentivesFragment>() {

	override fun getPresenterFields(): List<PresenterField<in ProjectIncentivesFragment>> {
		val table = ArrayList<PresenterField<in ProjectIncentivesFragment>>(1)

		// There is one entry because the fragment has a single @InjectPresenter field, and the
		// list is sized to match.
		table.add(PresenterBinder())

		return table
	}

	inner class PresenterBinder :
		PresenterField<ProjectIncentivesFragment>(
			"presenter", null,
			ProjectIncentivesPresenter::class.java) {
			override fun bind(
				target: ProjectIncentivesFragment,
				presenter: MvpPresenter<*>
			) {
				target.presenter = presenter as ProjectIncentivesPresenter
			}

			override fun providePresenter(delegated: ProjectIncentivesFragment): MvpPresenter<*> {
				return delegated.`providePresenter`()
			}
		}

}
