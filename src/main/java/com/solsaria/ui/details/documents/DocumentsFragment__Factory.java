/*
 * Produces DocumentsFragment instances for Toothpick. Each call constructs the fragment with no
 * arguments, then has a DocumentsFragment__MemberInjector assign its fields from the requesting
 * scope before returning it.
 */
package com.solsaria.ui.details.documents;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DocumentsFragment__Factory implements Factory<DocumentsFragment> {

    /**
     * A single injector is created with the factory and reused for every fragment.
     */
    private MemberInjector<DocumentsFragment> memberInjector = new DocumentsFragment__MemberInjector();

    @Override
    public DocumentsFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        DocumentsFragment documentsFragment = new DocumentsFragment();
        // Without this call the returned fragment would have its localizer, regional settings
        // holder and translator fields unassigned.
        memberInjector.inject(documentsFragment, targetScope);
        return documentsFragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }
}
