/*
 * Posts system notifications on one default high-importance channel, optionally with a picture and
 * a tap action that opens AppActivity. Public entry points either load an image from a URL off the
 * main thread or take a ready bitmap. They then build a NotificationCompat notification in
 * BigPicture style when a bitmap exists and in BigText style otherwise. Image handling runs load,
 * then conversion to ARGB_8888, then centre-crop resizing, and each stage turns failure into null
 * or the unchanged bitmap instead of throwing. One rolling counter feeds both PendingIntent
 * request codes and notification IDs.
 */
package com.solsaria.notifications

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.media.ThumbnailUtils
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import coil3.ImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.request.crossfade
import coil3.toBitmap

import com.solsaria.R
import com.solsaria.ui.AppActivity

import javax.inject.Inject

import logging.Logger

import favorites.FavoriteStateType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class NotificationMessageManager @Inject constructor(
    private val context: Context
) {
    /**
     * Offset added to the clock in nextRequestCode. It runs from 0 to 1000 and then wraps, so
     * codes taken within the same millisecond still differ unless more than 1001 are drawn.
     */
    private var requestCounter = 0
    private val pendingLimit = 7

    init {
        // Running this from init means the channel exists before any notify call on Android O and
        // later, where a notification posted to a missing channel is not shown.
        createDefaultChannelIfNeeded()
    }

    /**
     * Produces both notification IDs and PendingIntent request codes. The millisecond clock is
     * truncated to its low 32 bits, so the result can be negative. For example, a truncated clock
     * of 5000 with the counter at 3 yields 5003 and leaves the counter at 4.
     */
    private fun nextRequestCode(): Int {
        val code = ((System.currentTimeMillis().toInt()) + requestCounter)
        requestCounter++
        if (requestCounter > 1000) requestCounter = 0
        return code
    }

    private fun createDefaultChannelIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("ProperstarNotifications", "Properstar Notifications")
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String) {
        // An existing channel is left as it is, so the settings below take effect only when this
        // channel ID is first created.
        if (getNotificationManager().getNotificationChannel(channelId) == null) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                // Tying the sound to the notification usage and stream makes it follow the
                // device's notification volume.
                setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                )
                enableLights(true)
                enableVibration(true)
            }
            getNotificationManager().createNotificationChannel(channel)
        }
    }

    private fun getNotificationManager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Suspends while the image loads, for up to the 10-second timeout in loadImage. A missing,
     * invalid or failed image URL yields a text-only notification rather than an error.
     */
    private suspend fun buildNotificationAsync(
        channelId: String,
        title: String,
        body: String,
        pendingIntent: PendingIntent?,
        imageUrl: String?
    ): Notification {
        val bitmap = imageUrl?.let { url ->
            val largeWidth = 1440
            val largeHeight = 540
            loadImage(url, largeWidth, largeHeight)
        }
        
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.properstar_quote)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setContentText(body)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        
        if (bitmap != null) {
            // Square 256x256 centre crop of the wide picture. For example, 1440x540 gives a
            // 540x540 region starting at x=450, which is then scaled down to 256x256.
            val smallIcon = resizeBitmap(bitmap, 256, 256, centerCrop = true)
            Logger.of(this@NotificationMessageManager).log("Creating BigPictureStyle with bitmap: ${bitmap.width}x${bitmap.height}")
            builder.setLargeIcon(smallIcon)
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .bigLargeIcon(null as Bitmap?)   // Hide large icon when expanded
                    .setSummaryText(body)
                    .setBigContentTitle(title)
            )
        } else {
            // Without a picture, BigTextStyle lets a long body expand to full length when the
            // notification is opened.
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        }
        
        return builder.build()
    }
    
    /**
     * Uses the same builder settings as buildNotificationAsync but takes a bitmap already in
     * memory, so no coroutine is needed. The picture passed to bigPicture keeps its given size and
     * is not cropped to 8:3.
     */
    private fun buildStyledNotification(
        channelId: String,
        title: String,
        body: String,
        pendingIntent: PendingIntent?,
        originalBitmap: Bitmap?
    ): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.properstar_quote)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setContentText(body)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        
        if (originalBitmap != null) {
            val displayBitmap = resizeBitmap(originalBitmap, 256, 256, centerCrop = true)
            Logger.of(this@NotificationMessageManager).log("Creating BigPictureStyle with bitmap: ${originalBitmap.width}x${originalBitmap.height}")
            
            builder.setLargeIcon(displayBitmap)
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(originalBitmap)
                    .bigLargeIcon(null as Bitmap?)          // Hide large icon when expanded
                    .setSummaryText(body)
                    .setBigContentTitle(title)
            )
            // Square thumbnail for the collapsed view
            builder.setLargeIcon(
                ThumbnailUtils.extractThumbnail(originalBitmap, 128, 128)
            )
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        }

        return builder.build()
    }

    /**
     * Each call gets a fresh request code, so the PendingIntents of different notifications stay
     * separate and FLAG_UPDATE_CURRENT does not rewrite another notification's extras. Apps
     * targeting Android 12 and later must state mutability, which FLAG_IMMUTABLE does.
     */
    private fun createPendingIntent(
        context: Context,
        type: String?,
        metadata: String?,
        id: String?,
        pushContext: String?
    ): PendingIntent {
        val intent = Intent(context, AppActivity::class.java).apply {
            putExtra("type", type)
            putExtra(
                "metadata",
                if (type == FavoriteStateType.UNCONTACTED_FAVORITES.value() ||
                    type == FavoriteStateType.ARCHIVED_FAVORITES.value()
                ) {
                    metadata ?: ""
                } else {
                    metadata
                }
            )
            putExtra("id", id)
            putExtra("context", pushContext)
        }
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(context, nextRequestCode(), intent, flags)
    }

    /**
     * Returns a software bitmap of exactly requestedWidth by requestedHeight. It returns null on a
     * bad URL, a timeout, an error result or running out of memory. The work runs on the IO
     * dispatcher.
     */
    private suspend fun loadImage(
        url: String, 
        requestedWidth: Int,
        requestedHeight: Int
    ): Bitmap? {
        return withContext(Dispatchers.IO) {
            // Check URL validity
            if (url.isBlank() || !url.startsWith("http://") && !url.startsWith("https://")) {
                Logger.of(this).log("Invalid notification image URL: $url")
                return@withContext null
            }
            
            Logger.of(this).log("Loading notification image from URL: $url (${requestedWidth}x${requestedHeight})")
            
            // Add timeout to prevent hanging
            val timeoutMillis = 10000L // 10 seconds timeout
            
            try {
                // On timeout this yields null rather than throwing, and the null branch of the
                // when below reports it.
                val result = withTimeoutOrNull(timeoutMillis) {
                    // Hardware bitmaps are disabled on both the loader and the request so the
                    // pixels sit in ordinary memory. The later Canvas drawing and
                    // Bitmap.createBitmap cropping need that.
                    val loader = ImageLoader.Builder(context).allowHardware(false).crossfade(false)
                        .build()
                    
                    val request = ImageRequest.Builder(context)
                        .data(url)
                        .allowHardware(false)
                        .size(requestedWidth, requestedHeight)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .networkCachePolicy(CachePolicy.ENABLED)
                        .build()
                    
                    loader.execute(request)
                }
                
                when (result) {
                    is SuccessResult -> {
                        Logger.of(this).log("Successfully loaded notification image from $url")
                        val bitmap = result.image.toBitmap()
                        if (bitmap == null) {
                            Logger.of(this).log("Failed to convert image to bitmap")
                            return@withContext null
                        }
                        
                        // Ensure bitmap is in ARGB_8888 format for notifications
                        val processedBitmap = convertToArgb8888(bitmap)
                        
                        // Resize to what we need with center cropping
                        val resizedBitmap = resizeBitmap(
                            processedBitmap ?: bitmap,
                            requestedWidth, 
                            requestedHeight, 
                            centerCrop = true
                        )
                        
                        // Clean up intermediate bitmap if we created a new one
                        if (processedBitmap != null && processedBitmap != bitmap) {
                            // The original is recycled only when conversion produced a separate
                            // copy. If convertToArgb8888 returned the same object, recycling here
                            // would destroy the bitmap just resized.
                            bitmap.recycle()
                        }
                        
                        Logger.of(this).log("Final bitmap created: ${resizedBitmap?.width}x${resizedBitmap?.height}")
                        resizedBitmap
                    }
                    // Null here means the timeout fired.
                    null -> {
                        Logger.of(this).log("Timeout loading notification image from $url after ${timeoutMillis}ms")
                        null
                    }
                    else -> {
                        // Any non-success result, such as Coil's error result, ends here.
                        Logger.of(this).log("Failed to load notification image from $url: unknown result type")
                        null
                    }
                }
            } catch (e: OutOfMemoryError) {
                Logger.of(this).log("Out of memory loading notification image from $url: ${e.message}")
                // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. The
                // image is dropped and the notification falls back to text.
                System.gc()
                null
            } catch (e: Exception) {
                Logger.of(this).log("Failed to load notification image from $url: ${e.message}")
                null
            }
        }
    }
    
    /**
     * Returns the same object when the bitmap is already ARGB_8888 or when copying fails, and a
     * new bitmap when a copy succeeds. It returns null only for a recycled input, so callers must
     * compare identity before recycling the input. For example, an RGB_565 image is drawn at 0,0
     * onto a blank ARGB_8888 bitmap of equal size.
     */
    private fun convertToArgb8888(bitmap: Bitmap): Bitmap? {
        if (bitmap.isRecycled) {
            Logger.of(this@NotificationMessageManager).log("Cannot process recycled bitmap")
            return null
        }
        
        return if (bitmap.config != Bitmap.Config.ARGB_8888) {
            Logger.of(this@NotificationMessageManager).log("Converting bitmap from ${bitmap.config} to ARGB_8888")
            try {
                val converted = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                Canvas(converted).drawBitmap(bitmap, 0f, 0f, null)
                Logger.of(this@NotificationMessageManager).log("Successfully converted bitmap to ARGB_8888")
                converted
            } catch (e: Exception) {
                Logger.of(this@NotificationMessageManager).log("Failed to convert bitmap format: ${e.message}")
                bitmap // Return original if conversion fails
            }
        } else {
            Logger.of(this@NotificationMessageManager).log("Bitmap already in ARGB_8888 format")
            bitmap
        }
    }
    
    /**
     * Returns null when there is no usable bitmap, meaning a null or recycled input or a failed
     * crop. Non-positive targets or a thrown exception give the input back unchanged. The input is
     * never recycled here, so the caller still owns it.
     */
    private fun resizeBitmap(
        bitmap: Bitmap?, 
        targetWidth: Int, 
        targetHeight: Int,
        centerCrop: Boolean
    ): Bitmap? {
        if (bitmap == null) {
            Logger.of(this@NotificationMessageManager).log("Cannot resize null bitmap")
            return null
        }
        
        if (targetWidth <= 0 || targetHeight <= 0) {
            Logger.of(this@NotificationMessageManager).log("Invalid target dimensions for bitmap resize: ${targetWidth}x${targetHeight}")
            return bitmap
        }
        
        // Check if bitmap is recycled
        if (bitmap.isRecycled) {
            Logger.of(this@NotificationMessageManager).log("Cannot resize recycled bitmap")
            return null
        }
        
        return try {
            // With centerCrop, the output has the exact target size and keeps its aspect ratio by
            // trimming edges. Without it, the picture is stretched to the target.
            if (centerCrop) {
                centerCropBitmap(bitmap, targetWidth, targetHeight)
            } else {
                // Simple scaling without cropping
                if (bitmap.width == targetWidth && bitmap.height == targetHeight) {
                    Logger.of(this@NotificationMessageManager).log("Bitmap already correct size: ${bitmap.width}x${bitmap.height}")
                    return bitmap
                }
                
                Logger.of(this@NotificationMessageManager).log("Scaling bitmap from ${bitmap.width}x${bitmap.height} to ${targetWidth}x${targetHeight}")
                Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
            }
        } catch (e: Exception) {
            Logger.of(this@NotificationMessageManager).log("Failed to resize notification bitmap: ${e.message}")
            bitmap // Return original if resize fails
        }
    }
    
    /**
     * Cuts the largest centred region with the target's aspect ratio, then scales it to the exact
     * target size. For example, a 1000x1000 source with a 1440x540 target gives a target ratio of
     * about 2.667. The else branch keeps width 1000 and height 375 and sets y to 312, and the
     * 1000x375 region is scaled up to 1440x540.
     */
    private fun centerCropBitmap(
        source: Bitmap,
        targetWidth: Int, 
        targetHeight: Int
    ): Bitmap? {
        if (source.isRecycled) {
            Logger.of(this@NotificationMessageManager).log("Source bitmap is recycled, cannot crop")
            return null
        }
        
        val width = source.width.toFloat()
        val height = source.height.toFloat()
        
        if (width <= 0 || height <= 0) {
            Logger.of(this@NotificationMessageManager).log("Invalid source bitmap dimensions: ${width}x${height}")
            return null
        }
        
        val targetRatio = targetWidth.toFloat() / targetHeight
        val sourceRatio = width / height
        
        // A source wider than the target keeps its full height and loses width. Otherwise it keeps
        // its full width and loses height.
        val (scaledWidth, scaledHeight) = if (sourceRatio > targetRatio) {
            val newWidth = height * targetRatio
            Pair(newWidth, height)
        } else {
            val newHeight = width / targetRatio
            Pair(width, newHeight)
        }
        
        if (scaledWidth <= 0 || scaledHeight <= 0) {
            Logger.of(this@NotificationMessageManager).log("Invalid crop dimensions calculated")
            return Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true)
        }
        
        // Float offsets are truncated to whole pixels, so 312.5 becomes 312.
        val x = ((width - scaledWidth) / 2).coerceAtLeast(0f).toInt()
        val y = ((height - scaledHeight) / 2).coerceAtLeast(0f).toInt()
        
        return try {
            // Clamping keeps x plus width and y plus height inside the source after rounding,
            // since Bitmap.createBitmap throws when the region passes an edge.
            val cropWidth = scaledWidth.toInt().coerceAtMost(width.toInt() - x)
            val cropHeight = scaledHeight.toInt().coerceAtMost(height.toInt() - y)
            
            val cropped = Bitmap.createBitmap(source, x, y, cropWidth, cropHeight)
            
            // Scale to target dimensions if needed
            if (cropped.width != targetWidth || cropped.height != targetHeight) {
                val scaled = Bitmap.createScaledBitmap(cropped, targetWidth, targetHeight, true)
                // Bitmap.createBitmap can return the source itself when the region covers all of
                // it. Recycling then would destroy the caller's bitmap.
                if (cropped != source) {
                    cropped.recycle() // Clean up intermediate bitmap only if it's not the source
                }
                scaled
            } else {
                cropped
            }.also {
                Logger.of(this@NotificationMessageManager).log("Created center-cropped bitmap: ${targetWidth}x${targetHeight} from ${width.toInt()}x${height.toInt()}")
            }
        } catch (e: OutOfMemoryError) {
            Logger.of(this@NotificationMessageManager).log("Out of memory creating center-cropped bitmap: ${e.message}")
            // After running out of memory, plain full-image scaling is tried once. If that throws
            // an Exception the result is null, whereas the Exception branch below returns the
            // source.
            System.gc()
            // Fallback to simple scaling
            try {
                Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true)
            } catch (fallbackError: Exception) {
                Logger.of(this@NotificationMessageManager).log("Fallback scaling also failed: ${fallbackError.message}")
                null
            }
        } catch (e: Exception) {
            Logger.of(this@NotificationMessageManager).log("Failed to create center-cropped bitmap: ${e.message}")
            // Fallback to simple scaling, keeping the source if that fails too
            try {
                Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true)
            } catch (fallbackError: Exception) {
                Logger.of(this@NotificationMessageManager).log("Fallback scaling also failed: ${fallbackError.message}")
                source
            }
        }
    }

    private fun showNotification(notification: Notification) {
        // A new ID per call means each notification is added alongside earlier ones rather than
        // replacing them.
        this.getNotificationManager().notify(nextRequestCode(), notification)
    }

    /**
     * Suspends until the image is loaded or given up, so it must be called from a coroutine. No
     * content intent is attached, so tapping opens no screen.
     */
    suspend fun sendNotification(
        title: String,
        body: String,
        imageUrl: String? = null
    ) {
        val notification = buildNotificationAsync("ProperstarNotifications", title, body, null, imageUrl)
        showNotification(notification)
    }

    /**
     * Posts at once, with no image loading and no content intent, so plain non-suspending code can
     * call it.
     */
    fun showTextNotification(title: String, body: String) {
        val notification = NotificationCompat.Builder(context, "ProperstarNotifications")
            .setSmallIcon(R.drawable.properstar_quote)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
        showNotification(notification)
    }

    fun showNotificationWithIntent(
        title: String,
        body: String,
        type: String?,
        data: String?,
        id: String?,
        bitmap: Bitmap?,
        notificationContext: String?
    ) {
        // AppActivity receives data under the extra key metadata and notificationContext under
        // context, alongside type and id.
        val pendingIntent = createPendingIntent(this.context, type, data, id, notificationContext)
        val notification = buildStyledNotification("ProperstarNotifications", title, body, pendingIntent, bitmap)
        showNotification(notification)
    }

    /**
     * Shows an image notification with BigPicture style.
     */
    fun showImageNotification(
        title: String,
        body: String,
        originalBitmap: Bitmap?
    ) {
        // Works like showNotificationWithIntent but has no tap action. A null bitmap gives a
        // BigText notification.
        val notification = buildStyledNotification("ProperstarNotifications", title, body, null, originalBitmap)
        showNotification(notification)
    }
}
