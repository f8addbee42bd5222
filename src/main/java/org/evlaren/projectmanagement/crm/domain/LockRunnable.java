/*
 * A Runnable that can also report a name through getName.
 */
package org.evlaren.projectmanagement.crm.domain;

public interface LockRunnable extends Runnable
{
	public String getName();
}
