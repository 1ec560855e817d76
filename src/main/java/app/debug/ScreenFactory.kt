/*
 * Builds the app's navigation destinations. Each public function on ScreenFactory or on one of its
 * nested objects passes a lambda to Screen.create or IntentAction.create, and that lambda calls a
 * private helper that constructs the Fragment or Intent. Arguments given to the public function
 * are captured by the lambda and forwarded to the helper, sometimes under another parameter name
 * or as a fixed flag. The object is therefore built only when the lambda is run, not when the
 * screen value is created. The object declares no properties, so the factory functions share no
 * state and need no call order.
 */
package app.debug

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import app.di.FlowScopes

import com.solsaria.features.agent.ui.base.AgentFragment
import com.solsaria.features.auth.ui.AuthMvpFlowFragment
import com.solsaria.features.auth.ui.AuthParams
import com.solsaria.features.auth.ui.newui.LoginFragmentV1
import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryFragment
import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryParams
import com.solsaria.features.b2bdashboard.ui.switchmodeguide.SwitchModeGuideFragment
import com.solsaria.features.b2bdashboard.ui.webcontainer.DashboardWebContainerFragment
import com.solsaria.features.bottomnav.ui.BottomNavFragment
import com.solsaria.features.chat.ui.webviewcontainer.ChatWebContainerFragment
import com.solsaria.features.estimate.ui.EstimateBaseFragment
import com.solsaria.features.estimate.ui.containers.properties.LoaderFragment
import com.solsaria.features.estimate.ui.containers.properties.ValuationPropertiesContainerFragment
import com.solsaria.features.estimate.ui.containers.wizard.ValuationWizardContainerFragment
import com.solsaria.features.estimate.ui.incomplete.ContinueValuationFragment
import com.solsaria.features.estimate.ui.propertieslist.PropertiesListFragment
import com.solsaria.features.estimate.ui.result.ValuationResultFragment
import com.solsaria.features.estimate.ui.sellprocess.SellProcessFragment
import com.solsaria.features.estimate.ui.start.ValuationStartFragment
import com.solsaria.features.estimate.ui.start.ValuationStartLandingFragment
import com.solsaria.features.estimate.ui.steps.amenities.AmenitiesFragment
import com.solsaria.features.estimate.ui.steps.areas.AreasFragment
import com.solsaria.features.estimate.ui.steps.condition.ConditionFragment
import com.solsaria.features.estimate.ui.steps.mail.UserMailFragment
import com.solsaria.features.estimate.ui.steps.name.UserNameFragment
import com.solsaria.features.estimate.ui.steps.phone.PhoneFragment
import com.solsaria.features.estimate.ui.steps.priceguess.PriceGuessFragment
import com.solsaria.features.estimate.ui.steps.propertytype.PropertyTypeFragment
import com.solsaria.features.estimate.ui.steps.rooms.RoomsFragment
import com.solsaria.features.estimate.ui.steps.saletiming.SaleTimingFragment
import com.solsaria.features.estimate.ui.steps.subpropertytype.SubPropertyTypeFragment
import com.solsaria.features.estimate.ui.steps.verifyaddress.VerifyAddressFragment
import com.solsaria.features.estimate.ui.steps.year.YearFragment
import com.solsaria.features.fav.ui.list.FavListFragment
import com.solsaria.features.fav.ui.unauth.UnauthFavFragment
import com.solsaria.features.myhome.ui.base.MyHomeBaseFragment
import com.solsaria.features.myhome.ui.init.MyHomeInitFragment
import com.solsaria.features.projects.base.ProjectDetailsFragment
import com.solsaria.features.projects.units.standalone.ProjectUnitDisplayFragment
import com.solsaria.features.searchflow.ui.SearchFlowFragment
import com.solsaria.features.sell.landing.SellLandingFragment
import com.solsaria.features.sell.promopages.SellPromoPagesFragment
import com.solsaria.features.sell.promopages.sellcontacform.SellContactFormFragment
import com.solsaria.features.startpage.ui.base.StartPageBaseFragment
import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.search.SearchRequestUi
import com.solsaria.ui.TopMvpFlowFragment
import com.solsaria.ui.common.SearchBarInfo
import com.solsaria.ui.debug.agent.AgentDebugFragment
import com.solsaria.ui.debug.auth.AuthDebugFragment
import com.solsaria.ui.debug.category.CategoryDebugFragment
import com.solsaria.ui.debug.delays.DebugDelaysFragment
import com.solsaria.ui.debug.details.DetailsDebugFragment
import com.solsaria.ui.debug.display.DisplayDebugFragment
import com.solsaria.ui.debug.leadrequest.LRDebugFragment
import com.solsaria.ui.debug.logs.LogsDebugFragment
import com.solsaria.ui.debug.main.DebugMainFragment
import com.solsaria.ui.debug.map.MapDebugFragment
import com.solsaria.ui.debug.notifications.NotificationsDebugFragment
import com.solsaria.ui.debug.profile.ProfileDebugFragment
import com.solsaria.ui.debug.search.SearchDebugFragment
import com.solsaria.ui.debug.searches.SearchesDebugFragment
import com.solsaria.ui.debug.valuation.ValuationDebugFragment
import com.solsaria.ui.details.base.DetailsFragment
import com.solsaria.ui.details.units.standalone.UnitDisplayFragment
import com.solsaria.ui.fullscreengallery.FSGFragment
import com.solsaria.ui.fullscreengallery.FSGParams
import com.solsaria.ui.leadrequest.flow.LeadRequestMvpFlowFragment
import com.solsaria.ui.leadrequest.form.LeadRequestFragment
import com.solsaria.ui.profile.myprofile.base.ProfileFragment
import com.solsaria.ui.profile.myprofile.newbase.ProfileNewFragment
import com.solsaria.ui.profile.myprofile.security.ProfileSecurityFragment
import com.solsaria.ui.search.filter.flow.FilterMvpFlowFragment
import com.solsaria.ui.search.filter.main.FilterMainFragment
import com.solsaria.ui.settings.SettingsMvpFlowFragment
import com.solsaria.ui.settings.currency.CurrencyPickerFragment
import com.solsaria.ui.settings.locale.LocalePickerFragment
import com.solsaria.ui.settings.main.SettingsMainFragment

import app.navigation.Screen
import app.navigation.IntentAction

/**
 * Public factories come first, grouped by feature into nested objects. Each one delegates to a
 * private helper declared further down, so a new destination needs both a public wrapper and a
 * helper. The lambda parameter is the FragmentFactory that the helper signatures declare.
 */
object ScreenFactory {

    /**
     * Both params and parentScope are captured by the lambda and reach FSGFragment.newInstance
     * unchanged when the screen is built.
     */
    fun fullscreenGalleryScreen(params: FSGParams, parentScope: String) = Screen.create({ fullscreenGalleryFragment(params, parentScope, it) })

    /**
     * isSell is optional and defaults to null, and the helper collapses null to false. For
     * example, detailsScreen(5, true, "scope") builds DetailsFragment with isSell = false, exactly
     * as if false had been passed.
     */
    fun detailsScreen(listingId: Long, showAgecnySearchButton: Boolean, parentScope: String, isSell: Boolean? = null) = Screen.create({ detailsFragment(listingId, showAgecnySearchButton, parentScope, isSell, it) })

    /**
     * Takes no arguments because the fragment is built with its no-argument constructor.
     */
    fun bottomNavScreen() = Screen.create({ bottomNavFragment(it) })

    /**
     * listingId is forwarded as the fragment's selectedUnit and parentScope as its scopeName.
     */
    fun unitDisplayScreen(listingId: Long, parentScope: String) = Screen.create({ unitDisplayFragment(listingId, parentScope, it) })

    /**
     * isWrapped defaults to false and is passed on to ProjectUnitDisplayFragment.
     */
    fun projectUnitScreen(projectId: Long, parentScope: String, isWrapped: Boolean = false) = Screen.create({ projectUnitFragment(projectId, parentScope, isWrapped, it) })

    /**
     * Forwards projectId and parentScope by name to ProjectDetailsFragment.newInstance.
     */
    fun projectDetailsScreen(projectId: Long, parentScope: String) = Screen.create({ projectDetailsFragment(projectId, parentScope, it) })

    /**
     * No arguments; the lambda builds TopMvpFlowFragment with its no-argument constructor.
     */
    fun topMvpFlowScreen() = Screen.create({ topMvpFlowFragment(it) })

    /**
     * agentUserId and parentScope are passed positionally, in this order, to
     * AgentFragment.newInstance.
     */
    fun agentScreen(agentUserId: Long, parentScope: String) = Screen.create({ agentFragment(agentUserId, parentScope, it) })

    /**
     * Destinations for editing a search filter: the whole filter flow, and its main page on its
     * own.
     */
    object FilterScreens {

        // searchId and initFilter are handed positionally to FilterMvpFlowFragment.newInstance,
        // which receives the filter the flow should start from.
        fun filterFlowScreen(searchId: Long, initFilter: Filter) = Screen.create({ filterFlowFragment(searchId, initFilter, it) })
        // Only a scope name is needed; it becomes the single argument of
        // FilterMainFragment.newInstance.
        fun filterMainScreen(scope: String) = Screen.create({ filterMainFragment(scope, it) })
    }

    /**
     * Neither favourites screen takes arguments; both fragments come from no-argument
     * constructors.
     */
    object FavScreens {

        fun favListScreen() = Screen.create { favListFragment(it) }
        fun unauthFavScreen() = Screen.create { unauthFavFragment(it) }
    }

    /**
     * Only the flow and unit variants carry identifiers. The other four choose a
     * LeadRequestFragment variant purely through the flags set in their helpers.
     */
    object LeadRequestScreens {

        fun leadRequestFlowScreen(listingId: Long) = Screen.create { leadRequestFlowFragment(listingId, it) }
        fun leadRequestScreen() = Screen.create { leadRequestFragment(it) }
        fun leadRequestAltScreen() = Screen.create { leadRequestAltFragment(it) }
        fun leadRequestPlainScreen() = Screen.create { leadRequestPlainFragment(it) }
        fun leadRequestPromoScreen() = Screen.create { leadRequestPromoFragment(it) }
        fun leadRequestProjectScreen() = Screen.create { leadRequestProjectFragment(it) }
        /**
         * projectId comes first and unitId second. In the helper, unitId becomes the flow's
         * listingId, and the project lead flag is switched on.
         */
        fun leadRequestUnitScreen(projectId: Long, unitId: Long) = Screen.create { leadRequestUnitFragment(projectId, unitId, it) }
    }

    /**
     * Unlike the other groups, these produce IntentAction values. Their lambdas receive a Context
     * (the helper parameter type) instead of a FragmentFactory.
     */
    object IntentScreens {

        /**
         * The url string is parsed into a Uri only when the intent is built, so a malformed string
         * is not checked here.
         */
        fun viewUrlAction(url: String) = IntentAction.create { viewUrlIntent(url, it) }

        /**
         * The number is prefixed with "tel:" in the helper. For example, "5551234" becomes the URI
         * "tel:5551234" for ACTION_DIAL, which opens the dialer without placing the call.
         */
        fun dialAction(tel: String) = IntentAction.create { dialIntent(tel, it) }

        /**
         * This is the only action here given a string argument, "actionOpenFile", alongside its
         * lambda. Both uri and mimeType are captured and applied together in the helper.
         */
        fun openFileAction(uri: Uri, mimeType: String) = IntentAction.create("actionOpenFile") { openFileIntent(uri, mimeType, it) }
    }

    /**
     * Valuation and selling destinations. Most take only parentScope, and several pairs share one
     * fragment class while differing in the extra argument their helper passes.
     */
    object EstimateScreens {

        fun estimateBaseScreen(parentScope: String) = Screen.create { estimateBaseFragment(parentScope, it) }

        fun yearScreen(parentScope: String) = Screen.create { yearFragment(parentScope, it) }

        fun userMailScreen(parentScope: String) = Screen.create { userMailFragment(parentScope, it) }

        fun valuationWizardScreen(parentScope: String) = Screen.create { valuationWizardFragment(parentScope, it) }

        fun conditionScreen(parentScope: String) = Screen.create { conditionFragment(parentScope, it) }

        fun valuationStartLandingScreen(parentScope: String) = Screen.create { valuationStartLandingFragment(parentScope, it) }

        fun areasScreen(parentScope: String) = Screen.create { areasFragment(parentScope, it) }

        /**
         * Builds the same ValuationStartFragment as valuationStartScreen, but its helper passes
         * true as an extra first argument.
         */
        fun valuationStartWithFlagScreen(parentScope: String) = Screen.create { valuationStartWithFlagFragment(parentScope, it) }

        fun amenitiesScreen(parentScope: String) = Screen.create { amenitiesFragment(parentScope, it) }

        fun valuationStartScreen(parentScope: String) = Screen.create { valuationStartFragment(parentScope, it) }

        fun verifyAddressScreen(parentScope: String) = Screen.create { verifyAddressFragment(parentScope, it) }

        fun continueValuationScreen(parentScope: String) = Screen.create { continueValuationFragment(parentScope, it) }

        /**
         * Shares ValuationResultFragment with valuationResultStartScreen and
         * valuationResultErrorScreen; this variant supplies propertyId.
         */
        fun valuationResultScreen(propertyId: Long, parentScope: String) = Screen.create { valuationResultFragment(propertyId, parentScope, it) }

        fun userNameScreen(parentScope: String) = Screen.create { userNameFragment(parentScope, it) }

        /**
         * Builds EstimateBaseFragment, like estimateBaseScreen, but its helper adds the fixed
         * string "SellWithAnAgentWizard" as a second argument.
         */
        fun sellWithAgentWizardScreen(parentScope: String) = Screen.create { sellWithAgentWizardFragment(parentScope, it) }

        /**
         * A third EstimateBaseFragment variant, selected by passing propertyId as a named
         * argument.
         */
        fun estimateBaseScreenById(propertyId: Long, parentScope: String) = Screen.create { estimateBaseFragmentById(propertyId, parentScope, it) }

        /**
         * The only estimate screen with no parentScope; LoaderFragment is built with its
         * no-argument constructor.
         */
        fun loaderScreen() = Screen.create { loaderFragment(it) }

        fun phoneScreen(parentScope: String) = Screen.create { phoneFragment(parentScope, it) }

        fun valuationPropertiesScreen(parentScope: String) = Screen.create { valuationPropertiesFragment(parentScope, it) }

        fun propertiesListScreen(parentScope: String) = Screen.create { propertiesListFragment(parentScope, it) }

        fun subPropertyTypeScreen(parentScope: String) = Screen.create { subPropertyTypeFragment(parentScope, it) }

        fun propertyTypeScreen(parentScope: String) = Screen.create { propertyTypeFragment(parentScope, it) }

        fun roomsScreen(parentScope: String) = Screen.create { roomsFragment(parentScope, it) }

        fun priceGuessScreen(parentScope: String) = Screen.create { priceGuessFragment(parentScope, it) }

        fun saleTimingScreen(parentScope: String) = Screen.create { saleTimingFragment(parentScope, it) }

        fun sellContactFormScreen(parentScope: String) = Screen.create { sellContactFormFragment(parentScope, it) }

        fun sellLandingScreen(parentScope: String) = Screen.create { sellLandingFragment(parentScope, it) }

        /**
         * propertyId precedes parentScope here and in SellProcessFragment.newInstance, so the
         * order must be kept when editing.
         */
        fun sellProcessScreen(propertyId: Long, parentScope: String) = Screen.create { sellProcessFragment(propertyId, parentScope, it) }

        /**
         * Same argument shape as sellProcessScreen: propertyId first, then parentScope.
         */
        fun sellPromoPagesScreen(propertyId: Long, parentScope: String) = Screen.create { sellPromoPagesFragment(propertyId, parentScope, it) }

        /**
         * Builds ValuationResultFragment with a startParty flag instead of a property id.
         */
        fun valuationResultStartScreen(startParty: Boolean, parentScope: String) = Screen.create { valuationResultStartFragment(startParty, parentScope, it) }

        /**
         * The errorCode is forwarded as the fragment's errcode argument.
         */
        fun valuationResultErrorScreen(errorCode: String, parentScope: String) = Screen.create { valuationResultErrorFragment(errorCode, parentScope, it) }
    }

    /**
     * Every debug screen takes no arguments, and each fragment is created with its no-argument
     * constructor.
     */
    object DebugScreens {

        fun logsDebugScreen() = Screen.create({ logsDebugFragment(it) })
        fun debugMainScreen() = Screen.create({ debugMainFragment(it) })
        fun mapDebugScreen() = Screen.create { mapDebugFragment(it) }
        fun notificationsDebugScreen() = Screen.create { notificationsDebugFragment(it) }
        fun profileDebugScreen() = Screen.create { profileDebugFragment(it) }
        fun displayDebugScreen() = Screen.create { displayDebugFragment(it) }
        fun searchDebugScreen() = Screen.create { searchDebugFragment(it) }
        fun searchesDebugScreen() = Screen.create { searchesDebugFragment(it) }
        fun valuationDebugScreen() = Screen.create { valuationDebugFragment(it) }
        fun agentDebugScreen() = Screen.create { agentDebugFragment(it) }
        fun authDebugScreen() = Screen.create { authDebugFragment(it) }
        fun categoryDebugScreen() = Screen.create { categoryDebugFragment(it) }
        fun debugDelaysScreen() = Screen.create { debugDelaysFragment(it) }
        fun detailsDebugScreen() = Screen.create { detailsDebugFragment(it) }
        fun lrDebugScreen() = Screen.create { lrDebugFragment(it) }

    }

    /**
     * The perentScope parameter is forwarded under the name parentScope to each fragment's
     * newInstance.
     */
    object MyHomeScreens {

        fun myHomeBaseScreen(perentScope: String) = Screen.create { myHomeBaseFragment(perentScope, it) }
        fun myHomeInitScreen(perentScope: String) = Screen.create { myHomeInitFragment(perentScope, it) }
    }

    /**
     * The chat screen wraps ChatWebContainerFragment, built from parentScope alone.
     */
    object ChatScreens {

        fun chatScreen(parentScope: String) = Screen.create { chatFragment(parentScope, it) }
    }

    /**
     * The dashboard screen wraps DashboardWebContainerFragment, built from parentScope alone.
     */
    object DashboardScreens {

        fun dashboardScreen(parentScope: String) = Screen.create { dashboardFragment(parentScope, it) }
    }

    object SearchScreens {

        /**
         * Only perentScope reaches StartPageBaseFragment.newInstance, through the helper's
         * parentScope parameter.
         */
        fun startPageScreen(perentScope: String, isChPromo: Boolean) = Screen.create { startPageFragment(perentScope, it) }
        /**
         * The request, the bar info and the scope are passed positionally, in this order, to
         * SearchFlowFragment.newInstance.
         */
        fun searchFlowScreen(searchRequestUi: SearchRequestUi, searchBarInfo: SearchBarInfo, perentScope: String) = Screen.create { searchFlowFragment(searchRequestUi, searchBarInfo, perentScope, it) }
    }

    /**
     * The three auth flow screens share AuthMvpFlowFragment and the same AuthParams, and differ
     * only in the welcome and alternative flags their helpers set.
     */
    object AuthScreens {

        fun passwordRecoveryScreen(params: PasswordRecoveryParams) = Screen.create { passwordRecoveryFragment(params, it) }
        fun authFlowScreen(params: AuthParams) = Screen.create { authFlowFragment(params, it) }
        fun authFlowWelcomeScreen(params: AuthParams) = Screen.create { authFlowWelcomeFragment(params, it) }
        fun authFlowAltScreen(params: AuthParams) = Screen.create { authFlowAltFragment(params, it) }

        /**
         * isWelcome decides which construction path the helper uses, not an argument passed to the
         * fragment.
         */
        fun loginScreen(isWelcome: Boolean) = Screen.create { loginFragment(isWelcome, it) }

    }

    /**
     * All settings screens are built with no-argument constructors.
     */
    object SettingsScreens {

        fun settingsFlowScreen() = Screen.create { settingsFlowFragment(it) }
        fun settingsMainScreen() = Screen.create { settingsMainFragment(it) }
        fun currencyPickerScreen() = Screen.create { currencyPickerFragment(it) }
        fun localePickerScreen() = Screen.create { localePickerFragment(it) }
    }

    object ProfileScreens {

        /**
         * When called without a scope, the parent scope defaults to FlowScopes.profileFlowScope.
         */
        fun profileNewScreen(parentScopeName: String = FlowScopes.profileFlowScope) = Screen.create { profileNewFragment(parentScopeName, it) }
        /**
         * The userId string is forwarded first; the scope falls back to
         * FlowScopes.profileFlowScope like profileNewScreen.
         */
        fun profileScreen(userId: String, parentScopeName: String = FlowScopes.profileFlowScope) = Screen.create { profileFragment(userId, parentScopeName, it) }
        /**
         * Unlike its siblings, this function has no default scope, so the caller must always
         * supply one.
         */
        fun profileSecurityScreen(scope: String) = Screen.create { profileSecurityFragment(scope, it) }
        /**
         * The parent scope is required and passed straight to SwitchModeGuideFragment.newInstance.
         */
        fun switchModeGuideScreen(parentScopeName: String) = Screen.create { switchModeGuideFragment(parentScopeName, it) }
    }

    /**
     * The nullable isSell is resolved here, since newInstance receives a non-null Boolean. A null
     * and an explicit false produce the same fragment.
     */
    private fun detailsFragment(listingId: Long, showAgecnySearchButton: Boolean, parentScope: String, isSell: Boolean?, f: FragmentFactory): Fragment =
        DetailsFragment.newInstance(listingId, showAgecnySearchButton, parentScope, isSell ?: false)

    private fun bottomNavFragment(f: FragmentFactory) = BottomNavFragment()

    /**
     * The named arguments map listingId to selectedUnit and parentScope to scopeName.
     */
    private fun unitDisplayFragment(listingId: Long, parentScope: String, f: FragmentFactory) = UnitDisplayFragment.newInstance(selectedUnit = listingId, scopeName = parentScope)

    private fun projectDetailsFragment(projectId: Long, parentScope: String, f: FragmentFactory) = ProjectDetailsFragment.newInstance(projectId = projectId, parentScope = parentScope)

    /**
     * projectId is supplied as selectedUnit, and isWrapped is forwarded unchanged.
     */
    private fun projectUnitFragment(projectId: Long, parentScope: String, isWrapped: Boolean, f: FragmentFactory) = ProjectUnitDisplayFragment.newInstance(selectedUnit = projectId, scopeName = parentScope, isWrapped = isWrapped)

    private fun topMvpFlowFragment(f: FragmentFactory) = TopMvpFlowFragment()

    /**
     * The filter parameter carries the initFilter value that filterFlowScreen captured.
     */
    private fun filterFlowFragment(searchId: Long, filter: Filter, f: FragmentFactory) = FilterMvpFlowFragment.newInstance(searchId, filter)
    private fun filterMainFragment(scope: String, f: FragmentFactory) = FilterMainFragment.newInstance(scope)

    private fun favListFragment(f: FragmentFactory) = FavListFragment()
    private fun unauthFavFragment(f: FragmentFactory) = UnauthFavFragment()

    /**
     * Variants of LeadRequestFragment are told apart only by these named boolean arguments.
     * Each variant sets the one flag the form reads (address request, tour, project, project brochure).
     */
    private fun leadRequestFragment(f: FragmentFactory) = LeadRequestFragment.newInstance(isAddressReq = true)
    /**
     * Only listingId is set here. The unit variant below also sets isProjectLead and projectId on
     * the same flow fragment.
     */
    private fun leadRequestFlowFragment(listingId: Long, f: FragmentFactory) = LeadRequestMvpFlowFragment.newInstance(listingId = listingId)
    private fun leadRequestAltFragment(f: FragmentFactory) = LeadRequestFragment.newInstance(isTourLead = true)
    /**
     * Uses the plain constructor, so none of the named flags is set.
     */
    private fun leadRequestPlainFragment(f: FragmentFactory) = LeadRequestFragment()
    /**
     * This variant sets two flags at once, isProjectLead and isProjectBrochure.
     */
    private fun leadRequestPromoFragment(f: FragmentFactory) = LeadRequestFragment.newInstance(isProjectLead = true, isProjectBrochure = true)
    private fun leadRequestProjectFragment(f: FragmentFactory) = LeadRequestFragment.newInstance(isProjectLead = true)
    /**
     * The unit id is supplied as listingId, and the project id travels in its own projectId
     * argument.
     */
    private fun leadRequestUnitFragment(projectId: Long, unitId:Long, f: FragmentFactory) = LeadRequestMvpFlowFragment.newInstance(listingId = unitId, isProjectLead = true, projectId = projectId)

    /**
     * ACTION_VIEW with a parsed URI lets the system pick a handler for the URL's scheme.
     */
    private fun viewUrlIntent(url: String, c: Context) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * The number is not encoded, so it is concatenated into the tel URI exactly as given.
     */
    private fun dialIntent(tel: String, c: Context) = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel))

    /**
     * Builds a view intent for a file and wraps it in a chooser. The caller receives the chooser
     * intent, with the file intent as its target.
     */
    private fun openFileIntent(uri: Uri, mimeType: String, c: Context): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        // Data and type are set in one call because setting them separately with setData and
        // setType makes each clear the other.
        intent.setDataAndType(uri, mimeType)
        // Grant read access to the URI and start in a new task
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK

        // Chooser title string resource
        return Intent.createChooser(intent, c.resources.getString(2131952743))
    }

    /**
     * The factory's perentScope arrives here as parentScope and is the only argument
     * StartPageBaseFragment.newInstance receives.
     */
    private fun startPageFragment(parentScope: String, f: FragmentFactory) = StartPageBaseFragment.newInstance(parentScope)
    private fun searchFlowFragment(searchRequestUi: SearchRequestUi, searchBarInfo: SearchBarInfo, parentScope: String, f: FragmentFactory)
            = SearchFlowFragment.newInstance(searchRequestUi, searchBarInfo, parentScope)

    /**
     * Both MyHome helpers pass the scope as the named argument parentScope.
     */
    private fun myHomeBaseFragment(perentScope: String, f: FragmentFactory) = MyHomeBaseFragment.newInstance(parentScope = perentScope)
    private fun myHomeInitFragment(perentScope: String, f: FragmentFactory) = MyHomeInitFragment.newInstance(parentScope = perentScope)

    /**
     * Argument order is agentUserId, then parentScope.
     */
    private fun agentFragment(agentUserId: Long, parentScope: String, f: FragmentFactory) = AgentFragment.newInstance(agentUserId, parentScope)

    /**
     * FSGParams is passed through as a single object together with the scope.
     */
    private fun fullscreenGalleryFragment(params: FSGParams, parentScope: String, f: FragmentFactory) = FSGFragment.newInstance(params, parentScope)

    /**
     * This block of debug helpers, down to lrDebugFragment, consists of plain no-argument
     * constructions.
     */
    private fun logsDebugFragment(f: FragmentFactory) = LogsDebugFragment()
    private fun debugMainFragment(f: FragmentFactory) = DebugMainFragment()
    private fun mapDebugFragment(f: FragmentFactory) = MapDebugFragment()
    private fun notificationsDebugFragment(f: FragmentFactory) = NotificationsDebugFragment()
    private fun profileDebugFragment(f: FragmentFactory) = ProfileDebugFragment()
    private fun displayDebugFragment(f: FragmentFactory) = DisplayDebugFragment()
    private fun searchDebugFragment(f: FragmentFactory) = SearchDebugFragment()
    private fun searchesDebugFragment(f: FragmentFactory) = SearchesDebugFragment()
    private fun valuationDebugFragment(f: FragmentFactory) = ValuationDebugFragment()
    private fun agentDebugFragment(f: FragmentFactory) = AgentDebugFragment()
    private fun authDebugFragment(f: FragmentFactory) = AuthDebugFragment()
    private fun categoryDebugFragment(f: FragmentFactory) = CategoryDebugFragment()
    private fun debugDelaysFragment(f: FragmentFactory) = DebugDelaysFragment()
    private fun detailsDebugFragment(f: FragmentFactory) = DetailsDebugFragment()
    private fun lrDebugFragment(f: FragmentFactory) = LRDebugFragment()

    private fun loaderFragment(f: FragmentFactory) = LoaderFragment()

    /**
     * The estimate step helpers from here on mostly pass parentScope as the only argument to their
     * fragment's newInstance.
     */
    private fun phoneFragment(parentScope: String, f: FragmentFactory) = PhoneFragment.newInstance(parentScope)

    private fun valuationPropertiesFragment(parentScope: String, f: FragmentFactory) = ValuationPropertiesContainerFragment.newInstance(parentScope)

    private fun propertiesListFragment(parentScope: String, f: FragmentFactory) = PropertiesListFragment.newInstance(parentScope)

    private fun subPropertyTypeFragment(parentScope: String, f: FragmentFactory) = SubPropertyTypeFragment.newInstance(parentScope)


    private fun propertyTypeFragment(parentScope: String, f: FragmentFactory) = PropertyTypeFragment.newInstance(parentScope)

    private fun roomsFragment(parentScope: String, f: FragmentFactory) = RoomsFragment.newInstance(parentScope)

    private fun priceGuessFragment(parentScope: String, f: FragmentFactory) = PriceGuessFragment.newInstance(parentScope)

    private fun saleTimingFragment(parentScope: String, f: FragmentFactory) = SaleTimingFragment.newInstance(parentScope)

    private fun sellContactFormFragment(parentScope: String, f: FragmentFactory) = SellContactFormFragment.newInstance(parentScope)

    private fun sellLandingFragment(parentScope: String, f: FragmentFactory) = SellLandingFragment.newInstance(parentScope)

    /**
     * Both sell helpers with a property pass propertyId positionally before parentScope.
     */
    private fun sellProcessFragment(propertyId: Long, parentScope: String, f: FragmentFactory) = SellProcessFragment.newInstance(propertyId, parentScope)

    private fun sellPromoPagesFragment(propertyId: Long, parentScope: String, f: FragmentFactory) = SellPromoPagesFragment.newInstance(propertyId, parentScope)

    private fun continueValuationFragment(parentScope: String, f: FragmentFactory) = ContinueValuationFragment.newInstance(parentScope)

    private fun verifyAddressFragment(parentScope: String, f: FragmentFactory) = VerifyAddressFragment.newInstance(parentScope)

    private fun valuationStartFragment(parentScope: String, f: FragmentFactory) = ValuationStartFragment.newInstance(parentScope)

    private fun amenitiesFragment(parentScope: String, f: FragmentFactory) = AmenitiesFragment.newInstance(parentScope)

    private fun areasFragment(parentScope: String, f: FragmentFactory) = AreasFragment.newInstance(parentScope)

    /**
     * Passing true positionally before the scope selects the flagged start variant of
     * ValuationStartFragment.
     */
    private fun valuationStartWithFlagFragment(parentScope: String, f: FragmentFactory) = ValuationStartFragment.newInstance(true, parentScope)

    private fun valuationStartLandingFragment(parentScope: String, f: FragmentFactory) = ValuationStartLandingFragment.newInstance(parentScope)

    private fun conditionFragment(parentScope: String, f: FragmentFactory) = ConditionFragment.newInstance(parentScope)

    /**
     * The wizard container receives the same parentScope that its step screens take.
     */
    private fun valuationWizardFragment(parentScope: String, f: FragmentFactory) = ValuationWizardContainerFragment.newInstance(parentScope)

    private fun userMailFragment(parentScope: String, f: FragmentFactory) = UserMailFragment.newInstance(parentScope)

    private fun yearFragment(parentScope: String, f: FragmentFactory) = YearFragment.newInstance(parentScope)

    /**
     * The plain base estimate fragment, with scope only. The two helpers below add a wizard name
     * or a property id.
     */
    private fun estimateBaseFragment(parentScope: String, f: FragmentFactory) = EstimateBaseFragment.newInstance(parentScope)

    /**
     * The fixed string "SellWithAnAgentWizard" is the second positional argument, placed after the
     * scope.
     */
    private fun sellWithAgentWizardFragment(parentScope: String, f: FragmentFactory) = EstimateBaseFragment.newInstance(parentScope, "SellWithAnAgentWizard")

    private fun userNameFragment(parentScope: String, f: FragmentFactory) = UserNameFragment.newInstance(parentScope)

    /**
     * Named arguments are used so that propertyId is not confused with the positional parameters
     * used above.
     */
    private fun estimateBaseFragmentById(propertyId: Long, parentScope: String, f: FragmentFactory) = EstimateBaseFragment.newInstance(propertyId = propertyId, parentScope = parentScope)

    /**
     * The result screen built for a given property, via the propertyId named argument.
     */
    private fun valuationResultFragment(propertyId: Long, parentScope: String, f: FragmentFactory) = ValuationResultFragment.newInstance(propertyId = propertyId, parentScope = parentScope)

    /**
     * The chat and dashboard helpers both wrap web container fragments built from the scope alone.
     */
    private fun chatFragment(parentScope: String, f: FragmentFactory) = ChatWebContainerFragment.newInstance(parentScope)

    private fun dashboardFragment(parentScope: String, f: FragmentFactory) = DashboardWebContainerFragment.newInstance(parentScope)

    /**
     * Result variant with startParty set instead of a property id.
     */
    private fun valuationResultStartFragment(startParty: Boolean, parentScope: String, f: FragmentFactory) = ValuationResultFragment.newInstance(startParty = startParty, parentScope = parentScope)

    /**
     * The errc parameter is forwarded as the named argument errcode.
     */
    private fun valuationResultErrorFragment(errc: String, parentScope: String, f: FragmentFactory) = ValuationResultFragment.newInstance(errcode = errc, parentScope = parentScope)

    /**
     * PasswordRecoveryParams is passed through whole.
     */
    private fun passwordRecoveryFragment(params: PasswordRecoveryParams, f: FragmentFactory) = PasswordRecoveryFragment.newInstance(params)

    private fun authFlowFragment(params: AuthParams, f: FragmentFactory) = AuthMvpFlowFragment.newInstance(params)
    /**
     * Sets welcome to true while alternative is left to newInstance's own default.
     */
    private fun authFlowWelcomeFragment(params: AuthParams, f: FragmentFactory) = AuthMvpFlowFragment.newInstance(params, welcome = true)
    /**
     * Sets welcome to false explicitly and alternative to true.
     */
    private fun authFlowAltFragment(params: AuthParams, f: FragmentFactory) = AuthMvpFlowFragment.newInstance(params, welcome = false, alternative = true)

    /**
     * When isWelcome is true, the fragment comes from LoginFragmentV1.newInstance(). When it is
     * false, the plain constructor is used, so no arguments are attached.
     */
    private fun loginFragment(isWelcome: Boolean, f: FragmentFactory) =
        if (isWelcome)
            LoginFragmentV1.newInstance()
        else
            LoginFragmentV1()

    /**
     * The profile and settings helpers name their factory parameter factory rather than f; it is
     * not referenced in their bodies.
     */
    private fun switchModeGuideFragment(parentScopeName: String, factory: FragmentFactory) =
        SwitchModeGuideFragment.newInstance(parentScopeName)

    /**
     * The scope name reaching here is FlowScopes.profileFlowScope unless the caller overrode the
     * default.
     */
    private fun profileNewFragment(parentScopeName: String, factory: FragmentFactory) =
        ProfileNewFragment.newInstance(parentScopeName)

    /**
     * userId comes first, then the scope name, in the order ProfileFragment.newInstance takes
     * them.
     */
    private fun profileFragment(userId: String, parentScopeName: String, factory: FragmentFactory) =
        ProfileFragment.newInstance(userId, parentScopeName)

    /**
     * Takes a required scope, matching profileSecurityScreen, which has no default.
     */
    private fun profileSecurityFragment(scope: String, factory: FragmentFactory) =
        ProfileSecurityFragment.newInstance(scope)

    /**
     * The four settings helpers build their fragments with no-argument constructors.
     */
    private fun settingsFlowFragment(factory: FragmentFactory) = SettingsMvpFlowFragment()
    private fun settingsMainFragment(factory: FragmentFactory) = SettingsMainFragment()
    private fun currencyPickerFragment(factory: FragmentFactory) = CurrencyPickerFragment()
    private fun localePickerFragment(factory: FragmentFactory) = LocalePickerFragment()


}
