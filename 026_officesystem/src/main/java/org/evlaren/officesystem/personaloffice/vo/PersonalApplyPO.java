package org.evlaren.officesystem.personaloffice.vo;

/**
 * One row of the list of a user's own applications (any voucher type).
 */
public class PersonalApplyPO {
}
