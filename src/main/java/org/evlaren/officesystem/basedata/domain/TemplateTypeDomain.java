/*
 * Ties the template type domain interface to the shared tree basic-data implementation, adding
 * nothing.
 */
package org.evlaren.officesystem.basedata.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

public class TemplateTypeDomain extends TreeBasicDataDomain implements ITemplateTypeDomain {

}
