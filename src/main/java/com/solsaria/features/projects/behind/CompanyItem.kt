package com.solsaria.features.projects.behind

import listitem.ListItem
import com.solsaria.model.entity.CompanyDetails

data class CompanyItem(val company: CompanyDetails) : ListItem {

    override fun isSameItem(o: ListItem): Boolean =
        o is CompanyItem && company.id == o.company.id

    /**
     * Any two company items report equal content, whatever their fields differ in.
     */
    override fun isSameContent(o: ListItem): Boolean =
        o is CompanyItem
}
