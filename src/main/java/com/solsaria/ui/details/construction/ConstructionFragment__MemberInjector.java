/*
 * Injects a ConstructionFragment in two steps. It first runs the ListSectionFragment injector for
 * inherited fields, then sets the fragment's own translator from the same scope.
 */
package com.solsaria.ui.details.construction;

import com.solsaria.model.common.TranslateManager;
import com.solsaria.ui.details.tools.ListSectionFragment;
import com.solsaria.ui.details.tools.ListSectionFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConstructionFragment__MemberInjector implements MemberInjector<ConstructionFragment> {

    private MemberInjector<ListSectionFragment> superMemberInjector = new ListSectionFragment__MemberInjector();

    @Override
    public void inject(ConstructionFragment target, Scope scope) {
        // Passing the target here works because ConstructionFragment is a ListSectionFragment.
        // Dropping this call would leave every inherited injected field unset.
        this.superMemberInjector.inject(target, scope);
        target.translator = scope.getInstance(TranslateManager.class);
    }
}
