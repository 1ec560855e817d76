/*
 * Shows a placeholder page whose text reads "Fragment #N". N is the page number that newInstance
 * stores in the fragment's arguments, that onCreate reads back and that onViewCreated writes into
 * the bound text view.
 */
package com.solsaria.ui.profile.myprofile.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentPageBinding

class PageFragment : Fragment(R.layout.fragment_page) {

    companion object {
        private const val ARG_PAGE = "ARG_PAGE"

        /**
         * The page number goes into the arguments bundle rather than a constructor, so it is
         * restored when the system rebuilds this fragment from saved state.
         */
        fun newInstance(page: Int): PageFragment {
            val args = Bundle().apply { putInt(ARG_PAGE, page) }
            val fragment = PageFragment()
            fragment.arguments = args
            return fragment
        }

        fun getArgPageKey(): String {
            return ARG_PAGE
        }
    }

    private val binding: FragmentPageBinding by viewBinding(FragmentPageBinding::bind)

    /**
     * Stays 0 when the fragment was built without arguments, and getInt also yields 0 if the key
     * is absent.
     */
    private var page: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null)
            page = requireArguments().getInt(PageFragment.getArgPageKey())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pageText.text = "Fragment #$page"
    }
}
