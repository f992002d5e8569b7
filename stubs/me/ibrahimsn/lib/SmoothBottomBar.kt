// Stand-in for the JitPack-only bottom bar library com.github.ibrahimsn98:SmoothBottomBar. It hands
// on to material's BottomNavigationView, which inflates app:menu, shows one tab per item and marks
// the selected one; the library's listener reports the tapped item's position in the menu.
package me.ibrahimsn.lib

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

class SmoothBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BottomNavigationView(context, attrs) {

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        setOnItemSelectedListener(NavigationBarView.OnItemSelectedListener { item ->
            listener(menu.children.indexOf(item))
            true
        })
    }
}
