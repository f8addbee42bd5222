/*
 * Marker contract that adds no methods to the header-detail domain.
 */
package org.evlaren.core.domain;

public interface IDataWithAttachmentDomain extends IHdDomain {

}
