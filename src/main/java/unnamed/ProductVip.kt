/*
 * Holds one purchasable plan. Every field is nullable and defaults to an empty string or zero.
 */
package unnamed

data class ProductVip(
    val priceid: String? = "",
    val price: String? = "",
    val title: String? = "",
    val days: String ?= "",
    val subscript_switch: Int ?= 0,
    val subscript_bkcolor: String ?= "",
    val subscript_text: String ?= "",
    val subscript_text_color: String ?= "",
    val is_select: Int ?= 0
)
