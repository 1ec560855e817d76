package contentful

import com.solsaria.features.contentful.data.ContentfulRepo
import com.solsaria.features.contentful.domain.ContentfulInteractor
import di.ModuleFactory
import toothpick.config.Module

fun createModule(): Module {
    return ModuleFactory {
        registerBindings(this)
    }
}

/**
 * Binds the repository and interactor into the module that createModule builds.
 */
private fun registerBindings(module: Module) {
    module.bind(ContentfulRepo::class.java)
            .a()
    module.bind(ContentfulInteractor::class.java)
            .a()
}
