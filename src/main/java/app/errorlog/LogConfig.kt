/*
 * Global settings the log helpers read: tag prefix, class-name tag switch, enable flag.
 */
package app.errorlog

object LogConfig {
    val tagPrefix = "deit/"
    var isShowClassName = true

    var isEnabled: Boolean = false
}
