/*
 * Carries a user id string and an integer answer id, with property names kept in snake_case.
 */
package com.dalnolin.rest.body

data class AnswerPredictionBody(val user_id: String, val answer_id: Int)
