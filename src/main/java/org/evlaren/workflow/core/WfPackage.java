/*
 * A WfNode subtype that adds nothing. Nodes and lines refer to it as their package.
 */
package org.evlaren.workflow.core;

import java.io.Serializable;

public class WfPackage extends WfNode implements Serializable
{

}
