/*
 * Holds a bundle entry's parcel size and its nested entries, and renders the tree as indented
 * text.
 */
package com.pribevan.xsb_main

data class BundleSize(
    val key: String,
    val value: String,
    val totalSize: Int,
    val depth: Int,
    val children: List<BundleSize>
) {
    override fun toString(): String {
        return buildString {
            if (depth > 0) {
                append("\n*$depth")
                repeat(depth) { append("  ") }
                append("$key = $value")
                append("\n* ")
                repeat(depth) { append("  ") }
            }
            // Depth-0 entries print only this line, while deeper ones follow a key = value line
            // indented two spaces per level. %,d groups digits, so 1234 prints as [1,234 B].
            append(String.format("$key is [%,d B] in Parcel.", totalSize))
            if (children.isNotEmpty()) {
                append(" It contains ${children.size} keys.")
                children.forEach {
                    append(it.toString())
                }
            }
        }
    }
}
