/*
 * Builds a Toothpick module through ModuleFactory, whose configuration block hands that module to
 * registerBindings so ContentfulRepo and ContentfulInteractor are bound as singletons.
 */
package contentful

import com.solsaria.features.contentful.data.ContentfulRepo
import com.solsaria.features.contentful.domain.ContentfulInteractor
import modules.ModuleFactory
import toothpick.config.Module

object ContentfulModule {
    fun createModule(): Module {
        return ModuleFactory {
            registerBindings(this)
        }
    }
}

private fun registerBindings(module: Module) {
    module.bind(ContentfulRepo::class.java)
            .singleton()
    module.bind(ContentfulInteractor::class.java)
            .singleton()
}
