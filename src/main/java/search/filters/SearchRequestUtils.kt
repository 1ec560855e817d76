/*
 * True when the request's filter names an account or agent user, or its transaction type resolves
 * to Agents.
 */
package search.filters

import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.model.entity.SearchRequest

fun SearchRequest.isAgentOrAccountSearch(): Boolean {
    return filter.accountId != null ||
            filter.agentUserId != null ||
            fromApiName(filter.transactionTypeId) == TransactionType.Agents
}
