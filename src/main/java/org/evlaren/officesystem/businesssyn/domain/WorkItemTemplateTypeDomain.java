/*
 * Adds no members; all behaviour comes from the tree basic-data domain it extends.
 */
package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

public class WorkItemTemplateTypeDomain extends TreeBasicDataDomain implements IWorkItemTemplateTypeDomain {
}
