/*
 * Reads the platform SDK extension version for a fixed extension id on API 30 and above, and
 * returns 0 on older releases.
 */
package sdk

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

object ExtensionVersionProvider {
    fun getVersion(): Int {
        return if (Build.VERSION.SDK_INT >= 30) {
            Api30Provider.getExtensionVersion()
        } else {
            0
        }
    }

    /**
     * SdkExtensions is referenced only inside this object, which is reached only after the SDK_INT
     * check.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private object Api30Provider {
        /**
         * Keeps the call out of getVersion so the API 30 reference stays behind the version check.
         */
        @DoNotInline
        fun getExtensionVersion(): Int =
            SdkExtensions.getExtensionVersion(1000000)
    }
}
