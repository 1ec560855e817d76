/*
 * Displays a profile screen as a Moxy view. The fragment implements ProfileView and gets its
 * ProfilePresenter and injected fields from the Toothpick scope named in its arguments. Toolbar
 * back, swipe refresh, zero-view retry and overlay taps are forwarded to the presenter. The
 * presenter drives the screen through the show methods, which switch among the content tabs, a
 * progress overlay and a zero-state error view. The content is a two-tab pager whose pages receive
 * the same scope name.
 */
package com.solsaria.ui.profile.myprofile.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import args.withArguments
import app.di.ScopeArgKeys
import app.errorlog.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentProfileBinding
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.system.ResourceManager
import com.solsaria.ui.common.BaseFragment
import com.solsaria.ui.common.ZeroViewHolder
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.profile.myprofile.about.ProfileAboutFragment
import com.solsaria.ui.profile.myprofile.contact.ProfileContactFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class ProfileFragment : BaseFragment(R.layout.fragment_profile), ProfileView {
    companion object {
        /**
         * parentScope must name a Toothpick scope that can supply ProfilePresenter,
         * ResourceManager and DebugSettingsHolder; storing it in the arguments keeps it across
         * fragment recreation.
         */
        fun newInstance(userId: String, parentScope: String): ProfileFragment {
            val fragment = ProfileFragment()
            return fragment.withArguments(
                ScopeArgKeys.parentScopeNameKey to parentScope,
                "arg_user_id" to userId
            )
        }
    }

    private val binding: FragmentProfileBinding by viewBinding(FragmentProfileBinding::bind)

    /**
     * Lazy, so the arguments are read on first use in createPresenter or onCreate; a missing scope
     * name throws IllegalStateException.
     */
    private val parentScope: String by lazy {
        requireArguments().getString(ScopeArgKeys.parentScopeNameKey)
            ?: throw IllegalStateException("Need parent scope")
    }

    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var debugSettingsHolder: DebugSettingsHolder

    /**
     * Nullable because both are built in onViewCreated; the safe calls in the show methods skip
     * the zero view until then.
     */
    private var zeroViewHolder: ZeroViewHolder? = null
    private var debugViewHolder: ProfileDebugViewHolder? = null

    @ProvidePresenter
    fun createPresenter(): ProfilePresenter {
        // openScope returns the scope already open under this name, or creates it.
        val scope = Toothpick.openScope(parentScope)
        return scope.getInstance(ProfilePresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected fields are set before any
        // base-class code that runs during onCreate.
        Toothpick.inject(this, Toothpick.openScope(parentScope))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Using childFragmentManager ties the pages to this fragment, so they are saved, restored
        // and destroyed with it.
        binding.vpager.adapter = ProfilePagerAdapter(
            childFragmentManager,
            parentScope,
            resourceManager
        )

        // The tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.vpager)

        binding.swipeToRefresh.setOnRefreshListener {
            presenter.reloadProfile()
        }

        zeroViewHolder = ZeroViewHolder(binding.includeZeroLayout) {
            presenter.reloadProfile()
        }

        debugViewHolder = ProfileDebugViewHolder(binding, this, debugSettingsHolder).also { it.bind() }
        // Giving the progress container a click listener consumes taps on the overlay, so they do
        // not reach the views beneath it.
        binding.pbar.progressContainer.setOnClickListener { presenter.noOp() }
    }

    override fun onBackPressed() {
        presenter.goBack()
    }

    override fun showData() {
        binding.tabLayout.setVisible(true)
        binding.swipeToRefresh.setVisible(true)
        showProgress(enable = false)
        zeroViewHolder?.hide()
    }

    override fun showRefreshProgress(enable: Boolean) {
        binding.swipeToRefresh.isRefreshing = enable
    }

    override fun showErrorMessage(msg: UserErrorMessage) {
        showSnackbar(msg.message, binding.coordinator)
    }

    /**
     * Full-screen loading: the tabs and content are hidden and the overlay shows no text.
     */
    override fun showEmptyProgress() {
        binding.tabLayout.setVisible(false)
        binding.swipeToRefresh.setVisible(false)
        showProgress(enable = true)
        zeroViewHolder?.hide()
    }

    override fun showLogoutProgress() {
        binding.tabLayout.setVisible(false)
        binding.swipeToRefresh.setVisible(false)
        showProgress(enable = true, message = "Logout...")
        zeroViewHolder?.hide()
    }

    /**
     * Unlike the other progress states, this one keeps the tabs and content visible under the
     * overlay, with the loading string as its text.
     */
    override fun showPatchProgress() {
        binding.tabLayout.setVisible(true)
        binding.swipeToRefresh.setVisible(true)
        showProgress(enable = true, message = resourceManager.getString(R.string.loading))
        zeroViewHolder?.hide()
    }

    /**
     * Error with nothing to show: the content is hidden, the overlay is turned off and the zero
     * view shows the message with its retry action.
     */
    override fun showEmptyError(message: UserErrorMessage) {
        binding.tabLayout.setVisible(false)
        binding.swipeToRefresh.setVisible(false)
        showProgress(enable = false)
        zeroViewHolder?.showError(message)
    }

    /**
     * When enable is true, shows the overlay and sets its text to message, hiding the text view if
     * message is null. When enable is false, only the overlay is hidden and the old text stays.
     * The dismiss icon is hidden in both cases.
     */
    private fun showProgress(enable: Boolean, message: String? = null) {
        val progressBinding = binding.pbar
        progressBinding.progressDismissIcon.setVisible(false)

        if (enable) {
            if (message != null) {
                progressBinding.progressText.text = message
                progressBinding.progressText.setVisible(true)
            } else {
                progressBinding.progressText.setVisible(false)
            }

            binding.progressOverlay.setVisible(true)
            return
        }

        binding.progressOverlay.setVisible(false)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED; the other
     * pages stop at STARTED.
     */
    class ProfilePagerAdapter(
        fm: FragmentManager,
        private val scopeName: String,
        resourceManager: ResourceManager
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The size of this array sets the page count, so a new page needs both a title here and a
         * branch in getItem.
         */
        private val titles: Array<String> = arrayOf(
            resourceManager.getString(R.string.profile_about),
            resourceManager.getString(R.string.profile_contact),
        )

        override fun getCount(): Int {
            return titles.size
        }

        /**
         * FragmentPagerAdapter calls this only when it has no fragment cached for the position.
         * Positions 0 and 1 build the about and contact pages with the shared scope name.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    ProfileAboutFragment.newInstance(scopeName)
                }

                1 -> {
                    ProfileContactFragment.newInstance(scopeName)
                }

                else -> {
                    // Any other position gives a placeholder numbered from one; for example,
                    // position 2 gives "Fragment #3".
                    PageFragment.newInstance(position+1)
                }
            }
        }

        override fun getPageTitle(position: Int): String {
            // Indexes straight into titles, so position must be below getCount.
            return titles[position]
        }
    }
}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `ProfileFragment$$PresentersBinder` : moxy.PresenterBinder<ProfileFragment>() {
    /**
     * Lists a single presenter field, so Moxy manages exactly one presenter for this fragment.
     */
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in ProfileFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : moxy.presenter.PresenterField<ProfileFragment>("presenter", null, ProfilePresenter::class.java) {
        // Moxy passes in the presenter it created or kept, and the cast stores it in the lateinit
        // field marked with @InjectPresenter.
        override fun bind(target: ProfileFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as ProfilePresenter
        }

        // Creation goes through createPresenter, so the presenter comes from the Toothpick scope
        // named in the fragment's arguments.
        override fun providePresenter(delegated: ProfileFragment): moxy.MvpPresenter<*> = delegated.createPresenter()
    }
}
