/*
 * Codes separating rectification-notice attachments (1) from post-rectification attachments (2).
 */
package org.evlaren.engineeringmanaging.constant;

public class AttachTypeInAbarbeitungCon {
	public final static short commanAttachments = 1;//整改通知附件
	public final static short changeAttachments = 2;//整改后附件
}
