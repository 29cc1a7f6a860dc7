/*
 * HandConverter stores these as "L" or "R" and reads unmatched text as RIGHT.
 */
package com.dalnolin.model.property

enum class Hand {

    RIGHT,
    LEFT

}
