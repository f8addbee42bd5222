/*
 * Adds no members; all behavior comes from HdVoucherDomain.
 */
package org.evlaren.core.template.domain;

public class VoucherWithAttachmentDomain extends HdVoucherDomain implements IVoucherWithAttachmentDomain{

}
