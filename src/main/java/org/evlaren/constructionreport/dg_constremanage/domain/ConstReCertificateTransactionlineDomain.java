/*
 * Certificate transaction-line domain with no code of its own; all behaviour comes from BfpDomain.
 */
package org.evlaren.constructionreport.dg_constremanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class ConstReCertificateTransactionlineDomain extends BfpDomain
        implements IConstReCertificateTransactionlineDomain {

}
