package com.solsaria.utilities.coil

import app.image.ImageCategory
import app.image.ImageCropMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The image URLs that cards and galleries ask of the files API. */
@RunWith(RobolectricTestRunner::class)
class FilesApiUrlTest {

    @Test
    fun aViewAsksForItsTemplateSizeModeAndFormat() {
        // a 300x200 listing card gets the smallest listing size that covers it
        assertEquals(
            "http://127.0.0.1/f/1.jpg?mode=crop&width=400&height=300&format=jpeg",
            FilesApiUrl("http://127.0.0.1/f/1.jpg", category = ImageCategory.LISTING).buildUrl(300, 200),
        )
        // agent photos are cut around the face; a URL with a query goes on with '&'
        assertEquals(
            "http://127.0.0.1/f/2.jpg?v=1&mode=face&width=200&height=200&format=jpeg",
            FilesApiUrl("http://127.0.0.1/f/2.jpg?v=1", category = ImageCategory.USER).buildUrl(100, 100),
        )
        // the full-screen gallery has no fixed size: the view's own is asked for
        assertEquals(
            "http://127.0.0.1/f/3.jpg?mode=max&width=1080&height=1920&format=jpeg",
            FilesApiUrl("http://127.0.0.1/f/3.jpg", ImageCropMode.Max, ImageCategory.FSG).buildUrl(1080, 1920),
        )
    }

    @Test
    fun aUrlThatAlreadyNamesItsModeOrFormatKeepsIt() {
        assertEquals("http://127.0.0.1/f/4.jpg?mode=max&format=jpeg", FilesApiUrl("http://127.0.0.1/f/4.jpg?mode=max").buildUrl(10, 10))
        assertEquals("http://127.0.0.1/f/5.jpg?mode=crop&format=avif", FilesApiUrl("http://127.0.0.1/f/5.jpg?mode=crop&format=avif").buildUrl(10, 10))
    }
}
