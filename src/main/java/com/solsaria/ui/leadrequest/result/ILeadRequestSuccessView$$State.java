/*
 * Moxy view-state holder for the lead-request success view, adding no members.
 */
package com.solsaria.ui.leadrequest.result;

import moxy.viewstate.MvpViewState;

public class ILeadRequestSuccessView$$State extends MvpViewState<ILeadRequestSuccessView>
					implements ILeadRequestSuccessView
{
}
