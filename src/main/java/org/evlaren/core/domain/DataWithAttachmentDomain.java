/*
 * Domain for data with attachments; it adds nothing to HdDomain.
 */
package org.evlaren.core.domain;

public class DataWithAttachmentDomain extends HdDomain
  implements IDataWithAttachmentDomain
{
}
