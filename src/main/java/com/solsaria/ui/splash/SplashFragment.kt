/*
 * Shows the splash screen. The Next button asks the presenter to move on, and back press asks it
 * to exit. The three show methods set whether the progress bar, Next and Cancel are visible, as
 * the presenter directs. The presenter comes from the top flow Toothpick scope.
 */
package com.solsaria.ui.splash

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentSplashBinding
import com.solsaria.ui.common.BaseFragment
import app.di.FlowScopes
import app.di.ToothpickUtils
import app.errorlog.setVisible
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler

class SplashFragment : BaseFragment(R.layout.fragment_splash), SplashView,
  BackPressHandler {

  @InjectPresenter
  lateinit var presenter: SplashPresenter

  @ProvidePresenter
  fun providePresenter() = ToothpickUtils.safeGetInstance<SplashPresenter>(
    FlowScopes.topFlowScope,
    SplashPresenter::class.java
  )

  private val binding: FragmentSplashBinding by viewBinding(FragmentSplashBinding::bind)

  override fun onResume() {
    super.onResume()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This listener is set in onViewCreated because the view binding can only be used while the
    // view exists.
    binding.btnNext.setOnClickListener { presenter.navigateToNext() }
  }

  override fun showNextButton(show: Boolean) {
    binding.btnNext.setVisible(show)
  }

  override fun showCancelButton(show: Boolean) {
    binding.btnCancel.setVisible(show)
  }

  override fun showProgress(show: Boolean) {
    binding.progressBar.setVisible(show)
  }

  override fun onBackPressed() {
    presenter.navigateBack()
  }
}
