/*
 * Shows a full-screen, swipeable gallery of image URLs as a Moxy MVP fragment. newInstance packs
 * FSGParams and the parent scope name into arguments. On creation, a Toothpick child scope is
 * opened under that parent with ParamsModule binding the params; the fragment is injected, and the
 * presenter is taken from the same scope. Page selections go to the presenter, which calls back
 * through setImagePosition and setupSliderIndicator. Back press and the toolbar close icon both
 * end in presenter.close().
 */
package com.solsaria.ui.fullscreengallery

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentFullscreenGalleryBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.system.ResourceManager
import com.valsarex.system.mvp.MvpFragment
import app.di.ScopeArgKeys
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler
import toothpick.Toothpick
import toothpick.config.Module
import app.di.UiScopeDelegates

class FSGFragment : MvpFragment(R.layout.fragment_fullscreen_gallery), FSGView, BackPressHandler {

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    @InjectPresenter
    lateinit var presenter: FSGPresenter

    private val binding by viewBinding(FragmentFullscreenGalleryBinding::bind)
    private val params: FSGParams by lazy { params() }
    private val parentScopeName: String by lazy { parentScopeName() }
    /**
     * The installer receives the actual scope name and opens it as a child of parentScopeName, so
     * the arguments must be present before the scope is first used.
     */
    private val scopeName by UiScopeDelegates.fragmentScope(
        this,
        moduleInstaller = { realScopeName -> fSGModuleInstaller(realScopeName) })

    private lateinit var sliderAdapter: FSGSliderAdapter

    companion object {
        fun newInstance(data: FSGParams, parentScope: String): FSGFragment {
            return FSGFragment().withArguments(
                "arg_params" to data,
                ScopeArgKeys.parentScopeName to parentScope
            )
        }

        /**
         * requireNotNull throws IllegalArgumentException with this message when the fragment was
         * not built through newInstance.
         */
        private fun FSGFragment.params(): FSGParams {
            return requireNotNull(arguments?.getParcelable<FSGParams>("arg_params")) {
                "ARG_PARAMS required"
            }
        }

        private fun FSGFragment.parentScopeName(): String {
            return requireNotNull(arguments?.getString(ScopeArgKeys.parentScopeName)) {
                "ARG_PARENT_SCOPE_NAME required"
            }
        }

        private fun FSGFragment.fSGModuleInstaller(
            realScopeName: String
        ) {
            Toothpick.openScopes(parentScopeName, realScopeName).installModules(ParamsModule(this))
        }
    }

    class ParamsModule : Module {
        constructor(fragment: FSGFragment) {
            // Reading fragment.params here resolves the lazy property, so the arguments bundle
            // must already be set.
            bind(FSGParams::class.java).toInstance(fragment.params)
        }
    }

    override fun setImagePosition(pos: Int) {
        // false jumps without animation.
        binding.pager.setCurrentItem(pos, false)
    }

    override fun handleBackPress() {
        presenter.close()
    }

    @SuppressLint("SetTextI18n")
    override fun setupSliderIndicator(currentPos: Int, count: Int) = with(binding) {
        counterText.text = "${currentPos + 1}/$count"
        if (pager.currentItem != currentPos) {
            pager.setCurrentItem(
                currentPos, !presenter.isInRestoreState(this@FSGFragment)
            )
        }
    }

    /**
     * Both directions are clamped to the page range. With 3 pages on index 2, forward yields 2 and
     * the pager stays put; on index 0, back stays at 0.
     */
    private fun scrollToAdjacentPage(scrollForward: Boolean) {
        val currentItem = binding.pager.currentItem
        val count = sliderAdapter.count

        if (scrollForward) {
            val nextItem = (currentItem + 1).coerceAtMost(count - 1)
            binding.pager.setCurrentItem(nextItem, true)
        } else {
            val prevItem = (currentItem - 1).coerceAtLeast(0)
            binding.pager.setCurrentItem(prevItem, true)
        }
    }

    @ProvidePresenter
    fun providePresenter(): FSGPresenter {
        return Toothpick.openScope(scopeName).getInstance(FSGPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the scope is open and fields are set before the
        // base class's creation logic runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the view-binding delegate once into a local for the rest of the method.
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        // Initialize adapter with scroll callback
        sliderAdapter = FSGSliderAdapter(
            context = requireContext(),
            urls = params.urls,
            resMan = resourceManager,
            uiLocalizer = uiLocalizer,
            mediaUrls = params.mediasUrlList,
            onScrollClick = { scrollForward ->
                scrollToAdjacentPage(scrollForward)
            }
        )

        // Attach adapter to the pager
        binding.pager.setAdapter(sliderAdapter)

        // Make the pager focusable and clickable
        binding.pager.isFocusable = true
        binding.pager.isClickable = true

        // Handle system insets for toolbar
        ViewCompat.setOnApplyWindowInsetsListener(binding.galleryToolbar) { view, insets ->
            val statusBarSize = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.ime()
            )
            // The toolbar grows by the top system inset, and that inset becomes its top padding.
            // For example, an inset of 63 px with a 56 px toolbar gives height 119 and top padding
            // 63. The insets are returned unconsumed.
            val toolbarSize = view.resources.getDimensionPixelSize(R.dimen.toolbarSize)
            val systemInsets = statusBarSize.top.coerceAtLeast(0)
            val statusSize = statusBarSize.top.coerceAtLeast(0)
            view.layoutParams =
                view.layoutParams.apply { height = systemInsets + toolbarSize }
            view.setPadding(
                view.paddingLeft,
                statusSize,
                view.paddingRight,
                view.paddingBottom,
            )
            insets
        }

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            // Only the selection is forwarded; the counter text is updated later, when the
            // presenter calls setupSliderIndicator.
            override fun onPageSelected(position: Int) {
                presenter.onPageChanged(position)
            }
        })

        // Handle toolbar navigation
        binding.galleryToolbar.apply {
            setNavigationIcon(R.drawable.ic_action_close)
            setNavigationOnClickListener { handleBackPress() }
        }
    }
}
