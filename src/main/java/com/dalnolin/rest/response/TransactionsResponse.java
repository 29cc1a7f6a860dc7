/*
 * Jackson target for one page of transaction history, whose rows are in results.
 */
package com.dalnolin.rest.response;

import com.dalnolin.rest.TransactionData;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionsResponse {
    public List<TransactionData> results;
}
