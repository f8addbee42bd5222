/*
 * Workflow node type that adds no state or behaviour to WfNode.
 */
package org.evlaren.workflow.core;

public class WfStarter extends WfNode implements java.io.Serializable { 

}
