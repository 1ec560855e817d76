package app.ui.base

/** Base type of the providers that hand a view its parts (see app.ui.drawable.DrawableViewProvider). */
interface BaseProvider
