package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 * ArchivalObjectDomain
 */
public class ArchivalObjectDomain extends PHdVoucherDomain implements
		IArchivalObjectDomain {
}
