/*
 * Adds no members; all behaviour comes from the basic-data domain it extends.
 */
package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.template.domain.HdBasicDataDomain;

public class WorkItemTemplateDomain extends HdBasicDataDomain implements IWorkItemTemplateDomain {
}
