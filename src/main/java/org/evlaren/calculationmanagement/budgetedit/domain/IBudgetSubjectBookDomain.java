/*
 * Declares no methods, so implementing it adds no obligations.
 */
package org.evlaren.calculationmanagement.budgetedit.domain;

public interface IBudgetSubjectBookDomain {

}
