/*
 * Drives a lead request form that sits inside a parent flow dialog or bottom sheet, and acts as
 * the view for a presenter taken from a named Toothpick scope. Four Boolean arguments set by
 * newInstance choose the tour, exact-address, project or brochure variant, and most methods branch
 * on them. The presenter calls the public view methods to prefill fields, switch between the tour
 * date picker and the contact form, show progress and show validation errors. User input goes back
 * through presenter calls such as sendLead, selectDate and setAgreedToTerms. Chips in the short
 * layout swap prewritten messages, and selectedMessages keeps each action's edited text. The
 * nullable view binding exists only between onCreateView and onDestroyView, so callbacks check it
 * before touching views.
 */
package com.solsaria.ui.leadrequest.form

import androidx.core.text.HtmlCompat
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import com.solsaria.R
import com.solsaria.databinding.FragmentLrFormBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.DisplayPriceDetails
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.solsaria.ui.common.ProgressDialog
import com.solsaria.ui.leadrequest.flow.LeadRequestFlowDialogFragment
import com.solsaria.ui.leadrequest.flow.LeadRequestMvpFlowBottomSheetFragment
import com.solsaria.ui.leadrequest.form.recyclers.date.DatePickerAdapter
import com.solsaria.ui.leadrequest.form.recyclers.time.TimePickerAdapter
import com.solsaria.utilities.coil.loadRoundedImage
import com.solsaria.utilities.dpToPx
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.valsarex.system.ui.validation.MvpValidationFragment
import com.valsarex.system.ui.validation.ValidationListener
import com.valsarex.system.ui.validation.ValidationResult
import com.valsarex.system.ui.validation.ValidationState
import app.config.AppConfig
import extensions.observeInView
import args.withArguments
import app.text.TextFormatter
import navigation.BackPressHandler
import app.errorlog.ViewUtils
import toothpick.Toothpick
import java.math.BigDecimal
import java.time.LocalTime
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Implements ILeadRequestView for the Moxy presenter; validation callbacks from
 * MvpValidationFragment go to the presenter through getValidationListener.
 */
class LeadRequestFragment : MvpValidationFragment(), ILeadRequestView, BackPressHandler {

    /**
     * Filled by Toothpick.inject in onCreate, so these fields are usable from onCreate onward;
     * config supplies the base URL that is put in front of the consent links.
     */
    @Inject lateinit var config: AppConfig
    @Inject lateinit var regionalSettingsHolder: RegionalSettingsHolder
    @Inject lateinit var uiLocalizer: UiLocalizer

    /**
     * Moxy obtains this through providePresenter, which reads it from the same named scope the
     * fragment is injected from.
     */
    @InjectPresenter lateinit var presenter: LeadRequestPresentor

    private val layoutRes = R.layout.fragment_lr_form
    /**
     * Created in initTourDateChooser; reading either adapter before showTourLeadSelection has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dateAdapter: DatePickerAdapter
    private lateinit var timeAdapter: TimePickerAdapter

    /**
     * Kinds of request a chip can select; each one is the key for its own draft message in
     * selectedMessages.
     */
    private enum class Action {
        TOUR,
        MORE_INFO,
        EXACT_ADDRESS,
        REQUEST_BROCHURE
    }

    /**
     * One chip: the action it selects, its label, an optional leading icon and the string shown as
     * the message until the user has typed one for that action.
     */
    private data class ChipCfg(val action: Action, val labelRes: Int, val iconRes: Int? = null, val defaultMsg: Int)

    /**
     * Draft message per action, so switching to another chip and back restores what was typed.
     * Entries are never cleared here, so a later rebuild of the chips reuses earlier drafts.
     */
    private val selectedMessages = LinkedHashMap<Action, String>()
    /**
     * Action that the chips and the draft map currently refer to; populateForm and buildChips
     * reset it from the arguments, and the chip listener and the text watcher read it.
     */
    private var selectedAction: Action = Action.MORE_INFO

    /**
     * Getter alias for binding, so both names read the same nullable field.
     */
    private val _binding get() = binding
    /**
     * Set in onCreateView and cleared in onDestroyView; setup code that runs between those calls
     * uses !!, while presenter callbacks use ?. or an early return.
     */
    private var binding: FragmentLrFormBinding? = null

    /**
     * Each flag reads its argument through booleanArgument when accessed; a missing argument gives
     * null, which every == true check below treats as false.
     */
    private val isTourLead: Boolean? by booleanArgument("arg_is_tour_lead")
    private val isAddressReq: Boolean? by booleanArgument("arg_is_add_req")
    private val isProjectLead: Boolean? by booleanArgument("arg_is_project")
    private val isProjectBrochure: Boolean? by booleanArgument("arg_is_brochure")

    // Sends the lead from the keyboard's send action or a hardware key press
    private val editorActionListener = TextView.OnEditorActionListener { _, i, e ->
        if (e == null && i == EditorInfo.IME_ACTION_SEND) {
            // With no KeyEvent the call came from the soft keyboard, and only the Send action
            // submits; the listener still returns false in that case.
            _binding?.let { presenter.sendLead(isTourLead, isAddressReq, isProjectLead, it.phone.phoneNumber) }
        } else if (e?.action == KeyEvent.ACTION_DOWN) {
            // A key-down event submits and consumes the event; the matching key-up falls through
            // and returns false.
            _binding?.let { presenter.sendLead(isTourLead, isAddressReq, isProjectLead, it.phone.phoneNumber) }
            return@OnEditorActionListener true
        }
        return@OnEditorActionListener false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate so they are already set if the base class uses
        // them during its own onCreate.
        Toothpick.inject(this, Toothpick.openScope("LEAD_REQUEST_FLOW_SCOPE"))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentLrFormBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared before the binding is dropped; once binding is null, later
        // presenter callbacks stop at their null checks and touch no views.
        _binding?.editComments?.setOnEditorActionListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the presenter which variant is active so it can choose its field rules before the
        // form is populated.
        presenter.updateValidators(isTourLead, isAddressReq)
        if (_binding != null) {
            hideHeaderViews()
            populateForm()
        }
    }

    /**
     * Hides the form's own back button, title and top spacer; the back button stays wired to
     * onFormSubmit.
     */
    private fun hideHeaderViews() {
        _binding?.let {
            it.backButton.setOnClickListener { onFormSubmit() }
            ViewUtils.setVisible(it.backButton, false)
            ViewUtils.setVisible(it.title, false)
            ViewUtils.setVisible(it.topFullScreenSpacer, false)
        }
    }

    /**
     * Wires the form once per view creation: the title and initial action for the variant, the
     * switch between the short and full layouts, the buttons, the validated fields, the consent
     * links and the subscribe text. The SuppressLint covers the custom touch listener on
     * subscribeCheckText, which never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun populateForm() {
        _binding?.let { b ->
            if (isTourLead == true) {
                // Flags are tested in priority order, so a fragment created with both the tour and
                // address flags gets the tour title and action. isProjectBrochure is not checked
                // here, so a brochure request without isProjectLead gets the more-info title.
                b.title.text = getString(R.string.so_home_free_tour_screen_title)
                selectedAction = Action.TOUR
                presenter.restoreSelection()
            } else if (isAddressReq == true) {
                b.title.text = getString(R.string.lr_form_exact_address_subtitle_1)
                selectedAction = Action.EXACT_ADDRESS
            } else if (isProjectLead == true) {
                b.title.text = getString(R.string.listing_asset_project_brochure_headline)
                selectedAction = Action.REQUEST_BROCHURE
            } else {
                b.title.text = getString(R.string.lr_form_more_info_title)
                selectedAction = Action.MORE_INFO
            }
            // The short chip layout is used when presenter.isLeadAvailable() is true, except for
            // tours, which always get the full linearLayout form.
            if (presenter.isLeadAvailable() && isTourLead != true) {
                ViewUtils.setVisible(b.simpleLeadLayout, true)
                ViewUtils.setVisible(b.linearLayout, false)
            } else {
                ViewUtils.setVisible(b.simpleLeadLayout, false)
                ViewUtils.setVisible(b.linearLayout, true)
            }
        }

        // Example: isAddressReq true and isSubmitted false shows showMessageBtn and hides the
        // comments field and its hint; any other combination shows the comments field and hides
        // the button.
        val shouldShowExactForm = isAddressReq == true && !presenter.isSubmitted()
        ViewUtils.setVisible(_binding!!.showMessageBtn, shouldShowExactForm)
        ViewUtils.setVisible(_binding!!.comments, !shouldShowExactForm)
        ViewUtils.setVisible(_binding!!.commentsHint, !shouldShowExactForm)

        _binding!!.showMessageBtn.setOnClickListener {
            presenter.markSubmitted()
        }
        _binding!!.secondCard.setOnClickListener {
            // Hides the soft keyboard first so the date dialog does not open with it still up.
            hideKeyboard()
            presenter.showDateSelectionDialog()
        }

        // The phone field's default country follows the user's regional settings.
        _binding!!.phone.setDefaultCountry(regionalSettingsHolder.settings.countryISO)

        if (isProjectBrochure == true) {
            // Brochure requests change the send label and remove its icon; otherwise the button
            // keeps the text and icon set in the layout.
            _binding!!.sendButton.setText(getString(R.string.listing_asset_project_brochure_get_brochure_cta))
            _binding!!.sendButton.setIcon(null)
        }

        // Both send buttons and the keyboard action pass the same four values, and each reads the
        // phone number at the moment of the tap.
        _binding!!.sendButton.setOnClickListener {
            presenter.sendLead(isTourLead, isAddressReq, isProjectLead, binding!!.phone.phoneNumber)
        }

        // These field ids must match the keys handled in showServerValidationError and
        // showValidationStates: fullname, email, phone and comments.
        validationViewController.apply {
            registerField("fullname", binding!!.editFullname)
            registerField("email", binding!!.editEmail)
            registerField("phone", binding!!.phone.editText)
            registerField("comments", binding!!.editComments)
        }

        binding!!.editComments.apply {
            // Send as the IME action, together with a raw TYPE_CLASS_TEXT input type, makes the
            // keyboard offer a Send key that reaches editorActionListener.
            imeOptions = EditorInfo.IME_ACTION_SEND
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            setOnEditorActionListener(editorActionListener)
        }
        // The comment field of the short layout gets the same send behaviour.
        binding!!.simpleEditComments.apply {
            imeOptions = EditorInfo.IME_ACTION_SEND
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            setOnEditorActionListener(editorActionListener)
        }

        _binding!!.simpleSendButton.setOnClickListener {
            presenter.sendLead(isTourLead, isAddressReq, isProjectLead, binding!!.phone.phoneNumber)
        }

        val baseUrl = config.baseUrl
        val argRes = if (isTourLead == true) R.string.so_home_free_tour_screen_title else R.string.terms_and_conditions
        val rawHtml = getString(R.string.lead_request_consent_message_shortened, getString(argRes))
        // The base URL is inserted after every a href=", so a link written as href="/terms" in the
        // resource becomes href="<baseUrl>/terms". The format argument is the tour title for tours
        // and the terms-and-conditions label otherwise.
        val html = rawHtml.replace("a href=\"", "a href=\"$baseUrl")

        _binding!!.consentText.apply {
            text = TextFormatter.formatHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // LinkMovementMethod makes the anchors in the formatted HTML respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        _binding!!.subscribeCheckText.apply {
            val part1 = getString(R.string.ec_credit_details_notification)
            val part2 = getString(R.string.as_agent_notification_show_details_cta)
            // The clickable span covers only part2: it starts one character after part1 to skip
            // the joining space and runs to the end. Example: a part1 of 10 characters gives a
            // span from 11 to the total length.
            val combined = SpannableString("$part1 $part2")
            combined.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    presenter.toggleShowingDetails()
                }
            }, part1.length + 1, combined.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = combined
            movementMethod = LinkMovementMethod.getInstance()

            // A touch on the span is consumed on both down and up, and its onClick runs once, on
            // up. Because the event is consumed, the view's OnClickListener never fires, so
            // tapping the details link does not also toggle the checkbox. Touches anywhere else
            // return false and reach the click listener below.
            setOnTouchListener { v, event ->
                val action = event.action
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                    val textView = v as TextView
                    val spannable = Spannable.Factory.getInstance().newSpannable(textView.text)

                    val x = event.x.toInt()
                    val y = event.y.toInt()

                    val layout = textView.layout
                    // Converts the touch point to a character offset: first the line under y, then
                    // the offset nearest x on that line. getSpans with that offset at both ends
                    // returns the spans that cover it.
                    val line = layout.getLineForVertical(y)
                    val offset = layout.getOffsetForHorizontal(line, x.toFloat())

                    val link = spannable.getSpans(offset, offset, ClickableSpan::class.java)

                    if (link.isNotEmpty()) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(textView)
                        }
                        return@setOnTouchListener true
                    }
                }
                false
            }
        }

        // A tap outside the span flips the checkbox, which then reports the change through the
        // listener below.
        _binding!!.subscribeCheckText.setOnClickListener {
            binding!!.subscribeCheckbox.toggle()
        }

        // The presenter's agreement flag follows every change of the checkbox, including toggles
        // made by tapping the text.
        _binding!!.subscribeCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.setAgreedToTerms(isChecked)
        }
    }

    /**
     * Lets the short comment field scroll its own text inside a scrolling parent. On each move,
     * the parent is barred from intercepting only while the field can still scroll in the matching
     * direction. Example: startY 200 and y 150 give deltaY -50, so the field keeps the gesture
     * only if canScrollVertically(-1) is true.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupScrollableText() {
        val textView = _binding!!.simpleEditComments
        var startY = 0f

        textView.setOnTouchListener { v, event ->

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.y

                    // Each gesture starts with the parent allowed to intercept.
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaY = event.y - startY
                    val scrollingUp = deltaY < 0f
                    val scrollingDown = deltaY > 0f

                    val canScrollUp = textView.canScrollVertically(-1)
                    val canScrollDown = textView.canScrollVertically(1)

                    val shouldIntercept = (scrollingUp && canScrollUp) || (scrollingDown && canScrollDown)

                    v.parent.requestDisallowInterceptTouchEvent(shouldIntercept)
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // Lifts the bar at the end of the gesture so the next gesture starts from the
                    // default.
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returns false so the EditText still handles the touch itself for the cursor and
            // scrolling.
            false
        }

        textView.isNestedScrollingEnabled = true
    }

    /**
     * Rebuilds the action chips for the short layout from the listing details and the arguments,
     * checks the starting chip, fills both comment fields with its message, and wires the chip and
     * text listeners. Existing chips are removed first.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun buildChips(detailsResp: ListingDetails?) {
        val b = binding!!
        val group = b.chipGroup
        group.isSingleSelection = true
        group.removeAllViews()

        // For project leads, only whether detailsResp is null decides between the two project
        // cases: null gives isProjectWithContact and non-null gives isProjectNoContact.
        // hasExactAddress is true only when shortInfo.notFullAddress is exactly true.
        val isSellListing = detailsResp?.isSellListing == true
        val hasExactAddress = detailsResp?.shortInfo?.notFullAddress == true
        val isProjectNoContact = isProjectLead == true && detailsResp != null
        val isProjectWithContact = isProjectLead == true && detailsResp == null

        // This case forces the full form and prefills editComments, whatever populateForm chose.
        if (isProjectNoContact) {
            ViewUtils.setVisible(b.simpleLeadLayout, false)
            ViewUtils.setVisible(b.linearLayout, true)
            b.editComments.setText(R.string.contact_agent_at_the_unit_message)
        }

        // The first matching case wins. A project with null details gets more-info and brochure
        // chips, and a project with details gets more-info only. Listings that are not for sale
        // get more-info, plus exact-address when hasExactAddress is true. Listings for sale get
        // tour and more-info, plus the optional exact-address chip. Example: a listing for sale
        // with notFullAddress true gives three chips in that order.
        val actions = when {
            isProjectWithContact -> listOf(
                ChipCfg(Action.MORE_INFO, R.string.as_info_description_title_more_information, null, R.string.contact_agent_at_the_project_message),
                ChipCfg(Action.REQUEST_BROCHURE, R.string.listing_asset_project_brochure_get_brochure_cta, null, R.string.contact_agent_at_the_project_message_brochure_chip)
            )
            isProjectNoContact -> listOf(
                ChipCfg(Action.MORE_INFO, R.string.as_info_description_title_more_information, null, R.string.contact_agent_at_the_unit_message)
            )
            !isSellListing -> buildList {
                add(ChipCfg(Action.MORE_INFO, R.string.as_info_description_title_more_information, null, R.string.contact_agent_message_chip))
                if (hasExactAddress) {
                    add(ChipCfg(Action.EXACT_ADDRESS, R.string.lr_form_exact_address_cta, null, R.string.lr_form_exact_address_chip))
                }
            }

            else -> buildList {
                add(ChipCfg(Action.TOUR, R.string.so_home_free_tour_screen_title, R.drawable.ic_home, R.string.schedule_a_tour_message_chip))
                add(ChipCfg(Action.MORE_INFO, R.string.as_info_description_title_more_information, null, R.string.schedule_a_tour_message_chip))
                if (hasExactAddress) {
                    add(ChipCfg(Action.EXACT_ADDRESS, R.string.lr_form_exact_address_cta, null, R.string.lr_form_exact_address_tour_chip))
                }
            }
        }

        // Unlike populateForm, this also checks the brochure flag. The chosen action must be one
        // of the built chips, because first below throws NoSuchElementException when no chip
        // matches.
        selectedAction = when {
            isTourLead == true -> Action.TOUR
            isAddressReq == true -> Action.EXACT_ADDRESS
            isProjectBrochure == true -> Action.REQUEST_BROCHURE
            else -> Action.MORE_INFO
        }

        // Chips are added in list order, so a chip's index in the group equals its index in
        // actions; the check listener relies on that.
        actions.forEach { cfg ->
            val chip = Chip(requireContext()).apply {
                text = getString(cfg.labelRes)
                isCheckable = true
                isClickable = true
                layoutParams = ChipGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                cfg.iconRes?.let {
                    setChipIconResource(it)
                    isChipIconVisible = true
                    // Icon size and padding are converted from dp to pixels so they scale with
                    // screen density.
                    chipIconSize = 12.dpToPx().toFloat()
                    iconEndPadding = 4.dpToPx().toFloat()
                    iconStartPadding = 4.dpToPx().toFloat()
                }
                chipStrokeWidth = 1f
                checkedIcon = null
            }
            b.chipGroup.addView(chip)
            // The chip is checked before the check listener below is attached, so this first
            // selection does not run that listener.
            if (cfg.action == selectedAction) chip.isChecked = true
        }

        // Both comment fields get the selected action's saved draft, or its default message, and
        // the cursor moves to the end of the short field.
        actions.first { it.action == selectedAction }.let { cfg ->
            b.simpleEditComments.apply {
                setText(selectedMessages[cfg.action] ?: getString(cfg.defaultMsg))
                b.editComments.setText(selectedMessages[cfg.action] ?: getString(cfg.defaultMsg))
                setSelection(text?.length ?: 0)
            }
        }

        // The current text is saved under the old action before anything switches, so each chip
        // keeps its own draft. The listener then finds the checked chip, returns when none is
        // checked, and maps the chip's index back to actions.
        b.chipGroup.setOnCheckedStateChangeListener { gp, _ ->
            selectedMessages[selectedAction] = b.simpleEditComments.text?.toString() ?: ""

            val selected = (0 until gp.childCount).map { gp.getChildAt(it) as Chip }.firstOrNull { it.isChecked }
                ?: return@setOnCheckedStateChangeListener
            val cfg = actions[gp.indexOfChild(selected)]
            selectedAction = cfg.action

            // A tour switches to the full form and asks the parent container, whichever of the two
            // types it is, to refresh its title; no message is written into the field.
            if (cfg.action == Action.TOUR) {
                ViewUtils.setVisible(b.simpleLeadLayout, false)
                ViewUtils.setVisible(b.linearLayout, true)
                presenter.restoreSelection()
                (parentFragment as? LeadRequestFlowDialogFragment)?.updateTitle()
                (parentFragment as? LeadRequestMvpFlowBottomSheetFragment)?.setTitleText()
                return@setOnCheckedStateChangeListener
            }

            // Example: choosing exact-address for the first time shows its default string, and
            // going back to more-info restores whatever was typed under more-info.
            val message = selectedMessages[cfg.action] ?: getString(cfg.defaultMsg)
            b.simpleEditComments.apply {
                setText(message)
                setSelection(message.length)
            }
        }

        b.simpleEditComments.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Saves every edit under the current action. The setText in the check listener
                // also triggers this, after selectedAction has changed, so the message shown is
                // saved under the new action.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    selectedMessages[selectedAction] = s?.toString() ?: ""
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        // Touch handling for the short comment field is set up after its text and listeners.
        setupScrollableText()
    }

    /**
     * Creates the date and time pickers and binds them to the presenter's lists; a tap on a date
     * or a time item goes to presenter.selectDate or presenter.toggleTimeRange.
     */
    private fun initTourDateChooser(date: LocalDate?, time: List<Pair<LocalTime?, LocalTime?>>?) {
        dateAdapter = DatePickerAdapter({ presenter.selectDate(it) }, uiLocalizer)
        binding?.let { b ->
            b.recyclerView.apply {
                adapter = dateAdapter
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                setNestedScrollingEnabled(false)
            }
        }

        timeAdapter = TimePickerAdapter({ presenter.toggleTimeRange(it) }, uiLocalizer)
        binding?.let { b ->
            val rv = b.timeRecycler
            // The time grid is attached at the next pre-draw. Stable ids are turned on before the
            // adapter is attached, because RecyclerView does not allow that change once the
            // adapter has observers.
            rv.doOnPreDraw {
                timeAdapter.setHasStableIds(true)
                rv.adapter = timeAdapter
                val gridLayoutManager = GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false)
                // Two columns, with the first item spanning both through GridSpanSizeLookup.
                // Example: five items give one full-width row and then two rows of two.
                gridLayoutManager.setSpanSizeLookup(GridSpanSizeLookup(gridLayoutManager))
                rv.layoutManager = gridLayoutManager
                rv.setNestedScrollingEnabled(false)
            }
        }

        // Each emission replaces the adapter's contents. For the time list, notifyDataSetChanged
        // after submitList redraws every item even when the diff finds no change.
        observeInView(this, presenter.dateItems) { dateAdapter.submitList(it) }
        observeInView(this, presenter.timeItems) {
            timeAdapter.submitList(it)
            timeAdapter.notifyDataSetChanged()
        }
        // The footer button asks the presenter to show the current selection.
        _binding?.footerButton?.setOnClickListener { presenter.showSelection() }
    }

    // ---------------  Public API ----------------
    override fun fillTimeZoneInfo(location: String, timeZone: TimeZone, currentTime: LocalTime) {
        val b = _binding ?: return
        // The offset is shown only when the zone's current offset differs from UTC's, so UTC zones
        // pass an empty string. Example: a zone at +04:00 passes "+04:00".
        val zoneOffset = timeZone.offsetAt(Clock.System.now())
        val utcOffset = TimeZone.UTC.offsetAt(Clock.System.now())
        val diffHours = if (zoneOffset == utcOffset) "" else timeZone.offsetAt(Clock.System.now()).toString()
        // Puts the location, the offset text and the current time, formatted by uiLocalizer, into
        // one subtitle.
        b.listSubtitleText.text = getString(R.string.free_tour_date_relative_timezone_text, location, diffHours, uiLocalizer.formatTime(currentTime))
    }

    override fun showDateNotSelectedError(visible: Boolean) {
        val b = _binding ?: return
        // The footer title serves as the "no date selected" error.
        ViewUtils.setVisible(b.footerTitleText, visible)
    }

    /**
     * Shows progress while sending; dismissing the dialog cancels pending requests through the
     * presenter.
     */
    override fun showSendingProgress(show: Boolean) =
        showProgressDialog(show, idRes = R.string.fragment_lead_request_progress_view_description, cancelAttempt = { presenter.cancelPendingRequests() })

    /**
     * Hides the soft keyboard for whichever view has focus in the activity; nothing happens when
     * no view has focus.
     */
    override fun hideKeyboard() {
        activity
            ?.currentFocus
            ?.let {
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    it.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
    }

    /**
     * Left empty, so presenter requests to show the keyboard have no effect.
     */
    override fun showKeyboard() {}

    /**
     * Dismisses only when the parent is a BottomSheetDialogFragment; with any other parent the
     * call does nothing.
     */
    override fun dismissDialog() {
        (parentFragment as? BottomSheetDialogFragment)?.dismiss()
    }

    /**
     * Moxy calls this when it needs a presenter; the instance comes from the scope with the same
     * name that onCreate injects from.
     */
    @ProvidePresenter
    fun providePresenter(): LeadRequestPresentor =
        Toothpick
            .openScope("LEAD_REQUEST_FLOW_SCOPE")
            .getInstance(LeadRequestPresentor::class.java)

    /**
     * Wired to the back button; the submit logic is in the presenter.
     */
    fun onFormSubmit() {
        presenter.submit()
    }

    /**
     * Turns a validation result into a localized message, shows it on the field through
     * showServerValidationError and returns an empty string. Example: FAIL_MIN with validator.min
     * 3 fills the minimum-characters string with "3". An OK result still ends in that call, with
     * show false, which clears the field's error state.
     */
    override fun provideErrorMessage(fieldId: String, validationState: ValidationState): String {
        val validationResult = validationState.validationResult
        val validator = validationState.validator

        val msg = when (validationResult) {
            ValidationResult.FAIL_REQUIRE -> resources.getString(R.string.lead_request_field_error_description_field_required)
            ValidationResult.FAIL_MIN -> resources.getString(R.string.lead_request_field_error_description_please_min_characters, validator.min.toString())
            ValidationResult.FAIL_MAX -> resources.getString(R.string.lead_request_field_error_description_please_max_characters, validator.max.toString())
            ValidationResult.FAIL_PATTERN -> {
                resources.getString(R.string.lead_request_field_error_description_please_correct)
            }

            ValidationResult.FAIL_VALUE -> resources.getString(R.string.lead_request_field_error_description_please_correct)
            else -> resources.getString(R.string.lead_request_field_error_description_please_correct)
        }
        showServerValidationError(fieldId, validationResult != ValidationResult.OK, msg)
        return ""
    }

    /**
     * Validation events from the base class go to the presenter.
     */
    override fun getValidationListener(): ValidationListener = presenter

    override fun toggleSubscribeDescription(visible: Boolean) {
        _binding?.let { ViewUtils.setVisible(it.subscribeDetailsText, visible) }
    }

    /**
     * Shows or clears the error on one field by its id; unknown ids are ignored. email, phone and
     * fullname also write the message into the shared unifiedError text, so the last of these to
     * be handled decides what it says.
     */
    override fun showServerValidationError(
        id: String,
        show: Boolean,
        message: String?
    ) {
        val b = _binding ?: return

        when (id) {
            "comments" -> {
                b.comments.apply {
                    error = message
                    isErrorEnabled = show
                }
            }

            "email" -> {
                b.unifiedError.text = message

                b.email.apply {
                    error = message
                    isErrorEnabled = show
                    elevation = if (show) 1f else 0f
                    // Any second child of the input layout is hidden every time this runs, whether
                    // the error is being shown or cleared.
                    if (childCount == 2) {
                        getChildAt(1).visibility = View.GONE
                    }
                }
            }

            "phone" -> {
                b.phone.elevation = if (show) 1f else 0f
                b.unifiedError.text = message

                b.phone.apply {
                    // The phone view gets the error text directly, and null clears it.
                    if (show) {
                        setError(message)
                    } else {
                        setError(null)
                    }
                }
            }

            "fullname" -> {
                b.unifiedError.text = message
                b.fullname.apply {
                    error = message
                    isErrorEnabled = show
                    elevation = if (show) 1f else 0f
                    if (childCount == 2) {
                        getChildAt(1).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * show true hides the reveal button and shows the comments field with its hint; false does the
     * reverse.
     */
    override fun showMessageField(show: Boolean) {
        _binding?.let {
            ViewUtils.setVisible(it.showMessageBtn, !show)
            ViewUtils.setVisible(it.commentsHint, show)
            ViewUtils.setVisible(it.comments, show)
        }
    }

    /**
     * Chips depend on the listing details, so they are built only when the presenter supplies
     * them.
     */
    override fun setUpSimpleLead(detailsResp: ListingDetails?) {
        buildChips(detailsResp)
    }

    /**
     * Calls provideErrorMessage for every entry so each field is shown or cleared, and shows
     * unifiedError unless email, phone and fullname all passed. Comments never affect it, and
     * fields missing from the map count as passing. Example: if only comments fails, unifiedError
     * stays hidden while the comments field shows its own error.
     */
    override fun showValidationStates(validationState: HashMap<String, ValidationState>) {
        var isValid = true
        validationState.forEach { (key, value) ->
            val validationResult = value.validationResult
            validationState[key]?.let {
                if (key == "email" || key == "phone" || key == "fullname") {
                    isValid = isValid && validationResult == ValidationResult.OK
                }
                provideErrorMessage(key, value)
            }
        }

        _binding?.let {
            ViewUtils.setVisible(it.unifiedError, !isValid)
        }
    }

    /**
     * Nothing is shown when show is false or the message is null.
     */
    override fun showSnackbarError(show: Boolean, message: UserErrorMessage?) {
        if (show && message != null) {
            _binding?.let { b ->
                Snackbar
                    .make(b.coordinatorContent, message.message, Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Fills and shows the selected unit card only for project leads; other variants ignore the
     * data.
     */
    override fun fillUnitInfo(data: ListingDetails) {
        if (isProjectLead == true) {
            _binding?.let { b ->
                ViewUtils.setVisible(b.selectedUnitHint, true)
                ViewUtils.setVisible(b.propertyCard, true)

                b.locationImage.loadRoundedImage(data.imageUrlList?.firstOrNull())
                b.titleUnit.text = data.reference ?: ""
                ViewUtils.setVisible(b.titleUnit, !data.reference.isNullOrBlank())
                // An amount is formatted as currency from a BigDecimal built from its string form,
                // a price string is used as it is, and a hidden price shows the hidden-price
                // label.
                val priceText = when (val price = data.displayPrice) {
                    is DisplayPriceDetails.PriceAmount ->
                        uiLocalizer.formatCurrency(BigDecimal(price.mainPrice.amount.toString()), price.mainPrice.currency)
                    is DisplayPriceDetails.PriceString -> price.priceString
                    is DisplayPriceDetails.Hidden -> getString(R.string.listing_price_hidden)
                }
                b.hintText.text = priceText
                // The short info line is shown only for a non-empty string; a null shortInfo or
                // infoString counts as length 0.
                val errorCondition = (data.shortInfo?.infoString?.length ?: 0) > 0
                ViewUtils.setVisible(b.shortInfo, errorCondition)
                if (errorCondition) {
                    b.shortInfo.text = data.shortInfo?.infoString
                }
            }
        }
    }

    /**
     * Any dialog already under the tag is dismissed, and the removal is executed at once before a
     * new dialog is added, so at most one progress dialog is left under the tag. Calls made while
     * the fragment is not added return early, before childFragmentManager is used.
     */
    private fun showProgressDialog(
        show: Boolean,
        message: String? = null,
        idRes: Int? = null,
        cancelAttempt: (() -> Unit)? = null,
    ) {
        if (!isAdded) {
            return
        }
        val tag = "bf_progress"
        val fm = childFragmentManager

        (fm.findFragmentByTag(tag) as ProgressDialog?)?.apply {
            // dismissAllowingStateLoss does not throw when the state has already been saved.
            dismissAllowingStateLoss()
            fm.executePendingTransactions()
        }

        if (show) {
            ProgressDialog().apply {
                setText(message)
                setTextResId(idRes)
                setDismissListener(cancelAttempt)
            }.show(fm, tag)
            // Executing now makes the new dialog findable by its tag on the next call.
            fm.executePendingTransactions()
        }
    }

    /**
     * Progress for the initial load, with the same cancel behaviour as sending.
     */
    override fun showInitProgress(show: Boolean) {
        showProgressDialog(show, idRes = R.string.fragment_listing_details_progress_view_description, cancelAttempt = { presenter.cancelPendingRequests() })
    }

    // ------------------ TOUR LEAD additions ----------------------------
    override fun showTourLeadSelection(date: LocalDate?, time: List<Pair<LocalTime?, LocalTime?>>?) {
        // Switches to the tour date step: shows the date container, hides every contact, consent
        // and subscribe view, and then builds fresh pickers.
        val b = _binding ?: return
        ViewUtils.setVisible(b.tourDateContainer, true)
        ViewUtils.setVisible(b.nameHint, false)
        ViewUtils.setVisible(b.fullname, false)
        ViewUtils.setVisible(b.email, false)
        ViewUtils.setVisible(b.phone, false)
        ViewUtils.setVisible(b.showMessageBtn, false)
        ViewUtils.setVisible(b.commentsHint, false)
        ViewUtils.setVisible(b.comments, false)
        ViewUtils.setVisible(b.sendButton, false)
        ViewUtils.setVisible(b.consentText, false)
        ViewUtils.setVisible(b.tourDateGroup, false)
        ViewUtils.setVisible(b.unifiedError, false)
        ViewUtils.setVisible(b.subscribeCheckbox, false)
        ViewUtils.setVisible(b.subscribeCheckText, false)
        ViewUtils.setVisible(b.subscribeDetailsText, false)

        initTourDateChooser(date, time)
    }

    /**
     * Returns to the contact form after the tour step and sums up the choice in the footer.
     * Comments stay hidden behind showMessageBtn, and the subscribe option appears only while the
     * email field is blank.
     */
    override fun showTourLeadFinal(date: LocalDate?, time: List<Pair<LocalTime?, LocalTime?>>) {
        val b = _binding ?: return

        ViewUtils.setVisible(b.tourDateContainer, false)
        ViewUtils.setVisible(b.nameHint, true)
        ViewUtils.setVisible(b.fullname, true)
        ViewUtils.setVisible(b.email, true)
        ViewUtils.setVisible(b.phone, true)
        ViewUtils.setVisible(b.showMessageBtn, true)
        ViewUtils.setVisible(b.commentsHint, false)
        ViewUtils.setVisible(b.comments, false)
        ViewUtils.setVisible(b.sendButton, true)
        ViewUtils.setVisible(b.consentText, true)
        ViewUtils.setVisible(b.tourDateGroup, true)
        ViewUtils.setVisible(b.subscribeCheckbox, b.editEmail.text.isNullOrBlank())
        ViewUtils.setVisible(b.subscribeCheckText, b.editEmail.text.isNullOrBlank())

        // A null date shows the not-selected text instead of a formatted date.
        val hint = if (date == null) {
            getString(R.string.free_tour_date_not_selected)
        } else {
            uiLocalizer.formatWeekdayAndDate(date)
        }

        b.footerHintText.text = hint
        // A (null, null) pair means any time and replaces the whole list with the anytime text.
        // Otherwise the ranges are sorted by start and joined. Example: ranges 14:00-16:00 and
        // 09:00-11:00 come out as 09:00-11:00 first, each time formatted by uiLocalizer. Every
        // pair here must have both ends set, because each end is unwrapped with !!.
        b.footerBodyText.text = if (null to null in time) {
            getString(R.string.free_tour_date_relative_timezone_anytime)
        } else {
            time.sortedBy { it.first }
                .joinToString(", ") { (from, to) ->
                    val start = uiLocalizer.formatTime(from!!)
                    val endTxt = uiLocalizer.formatTime(to!!)
                    "$start-$endTxt"
                }
        }
    }

    /**
     * Fills the contact fields from saved data; a null or blank phone leaves the phone field as it
     * is. The subscribe suggestion appears only when there is no email.
     */
    override fun preFillData(data: LeadRequestFormData) {
        val b = _binding ?: return
        b.editFullname.setText(data.fullName ?: "")
        data.phone?.takeIf { it.isNotBlank() }?.let {
            b.phone.editText.setText(it)
        }

        b.editEmail.setText(data.email ?: "")
        ViewUtils.setVisible(b.subscribeSuggestContainer, data.email.isNullOrBlank())

        // Tour comes first, then address; brochure and the default case share the same hint.
        when {
            isTourLead == true -> b.editComments.hint = getString(R.string.lr_form_comments_hint_tour_lead)
            isAddressReq == true -> b.editComments.hint = getString(R.string.lr_form_comments_hint_exact_address)
            isProjectBrochure == true -> b.editComments.hint = getString(R.string.lr_form_comments_hint_brochure)
            else -> b.editComments.hint = getString(R.string.lr_form_comments_hint_brochure)
        }

        // A field stays enabled only when its value is null or blank. Example: a saved name with a
        // null email disables fullname and leaves email editable.
        b.fullname.isEnabled = data.fullName?.isBlank() ?: true
        b.phone.isEnabled = data.phone?.isBlank() ?: true
        b.email.isEnabled = data.email?.isBlank() ?: true
    }


    /**
     * Stores the four flags as arguments under the keys that booleanArgument reads, so they are
     * kept when the fragment is recreated.
     */
    companion object {
        fun newInstance(
            isTourLead: Boolean = false,
            isAddressReq: Boolean = false,
            isProjectLead: Boolean = false,
            isProjectBrochure: Boolean = false,
        ) =
            LeadRequestFragment().withArguments(
                "arg_is_tour_lead" to isTourLead,
                "arg_is_add_req" to isAddressReq,
                "arg_is_project" to isProjectLead,
                "arg_is_brochure" to isProjectBrochure,
            )
    }
}

// Reads an optional Boolean fragment argument, failing when the stored value has another type.
private fun booleanArgument(key: String): ReadWriteProperty<Fragment, Boolean?> =
    BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(key)
        // A missing key or a null value gives null; any value that is not a Boolean throws instead
        // of being converted.
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Boolean?
    }
