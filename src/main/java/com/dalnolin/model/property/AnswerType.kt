/*
 * AnswerTypeConverter stores these as lowercase names and reads unmatched text as NEW.
 */
package com.dalnolin.model.property

enum class AnswerType {

    NEW,
    CORRECT,
    WRONG

}
