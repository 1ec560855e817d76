package com.solsaria.features.projects.behind

import listitem.ListItem
import com.solsaria.model.entity.CompanyDetails

data class CompanyItem(val company: CompanyDetails) : ListItem {

    override fun isSameItem(o: ListItem): Boolean =
        o is CompanyItem && company.id == o.company.id

    /**
     * Two company items report equal content when their company details are equal.
     */
    override fun isSameContent(o: ListItem): Boolean =
        o is CompanyItem && company == o.company
}
