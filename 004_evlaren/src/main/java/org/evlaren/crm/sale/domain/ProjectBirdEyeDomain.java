package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 * Project bird's-eye view domain; all behaviour comes from PHdVoucherDomain.
 */
public class ProjectBirdEyeDomain extends PHdVoucherDomain implements IProjectBirdEyeDomain {
}
