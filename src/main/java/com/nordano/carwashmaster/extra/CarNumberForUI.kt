package com.nordano.carwashmaster.extra

object CarNumberForUI {
    // State code, district number, optional series letters, number: "MH12AB1234".
    private val PLATE = Regex("([A-Z]{2})(\\d{1,2})([A-Z]{0,3})(\\d{1,4})")

    /**
     * "MH12AB1234" becomes "MH 12 AB 1234"; text that is not in that form comes back unchanged.
     */
    fun getCarNumberForUI(carNo: String?): String? {
        val match = PLATE.matchEntire(carNo ?: return null) ?: return carNo
        return match.groupValues.drop(1).filter { it.isNotEmpty() }.joinToString(" ")
    }
}
