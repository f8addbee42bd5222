package org.evlaren.workflow.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

/**
 * 審批要點Domain
 */
public interface IWfAuditPointDomain extends ITreeBasicDataDomain {
}
