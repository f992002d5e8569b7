/*
 * Checks that the privacy policy screen loads a page into each of its two web views on start, lets
 * each row show or hide its own page, and finishes from the back icon.
 */
package com.nordano.carwashmaster.profileModel.activity

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyActivityTest {
    @Test
    fun loadsBothPagesTogglesEachAndCloses() {
        // setup() takes the activity through create, start and resume before any check runs.
        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        val pages = activity.binding.run { listOf(privacyWebview, termWebview) }
        assertEquals(
            listOf("https://vendor.example/privacy-policy.html", "https://vendor.example/term_condition.html"),
            pages.map { shadowOf(it).lastLoadedUrl }
        )
        activity.binding.privacyLy.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), pages.map { it.visibility })
        activity.binding.termLy.performClick()
        // A second tap on the privacy row hides its page again, while the terms page stays as the
        // terms tap left it.
        activity.binding.privacyLy.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), pages.map { it.visibility })
        activity.binding.imgBackOption.performClick()
        assertTrue(activity.isFinishing)
    }
}
