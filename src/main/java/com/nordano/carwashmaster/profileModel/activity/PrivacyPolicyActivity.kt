/*
 * Shows the privacy policy and the terms pages in two WebViews that are loaded once in onCreate.
 * Tapping a header row then only shows or hides its WebView, and the back image closes the screen.
 */
package com.nordano.carwashmaster.profileModel.activity

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.nordano.carwashmaster.databinding.ActivityPrivacyPolicyBinding
import com.nordano.carwashmaster.extra.CustomWindowInsets

class PrivacyPolicyActivity : AppCompatActivity() {

    lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)




        enableEdgeToEdge()
        CustomWindowInsets.setWindowInset(this,binding.relativeLayout)

        // Both pages begin loading right away, even while hidden, so a later tap only changes
        // visibility and never reloads the page.
        binding.privacyWebview.loadUrl("https://vendor.example/privacy-policy.html")
        binding.termWebview.loadUrl("https://vendor.example/term_condition.html")



        binding.privacyLy.setOnClickListener {

            // The header flips its WebView between VISIBLE and GONE. GONE also frees the layout
            // space, which INVISIBLE would keep.
            if (binding.privacyWebview.visibility==View.VISIBLE){
                binding.privacyWebview.visibility = View.GONE
            }else{
                binding.privacyWebview.visibility = View.VISIBLE
            }

        }

           // This works the same way as the privacy row, for the terms WebView only.
           binding.termLy.setOnClickListener {
               if (binding.termWebview.visibility==View.VISIBLE){
                   binding.termWebview.visibility = View.GONE
               }else{
                   binding.termWebview.visibility = View.VISIBLE
               }
        }

        binding.imgBackOption.setOnClickListener {
            // Finishing returns to whichever screen started this one, such as the profile tab.
            finish()
        }

    }

}
